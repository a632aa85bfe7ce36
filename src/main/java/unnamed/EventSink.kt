package unnamed

import androidx.activity.ComponentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * ComponentActivity with the two members its registerForActivityResult uses, which the activities
 * call themselves: the result registry and the counter that keys each registration.
 */
open class EventSink : ComponentActivity() {
    val resultRegistry get() = activityResultRegistry
    val nextRequestCode = AtomicInteger()
}
