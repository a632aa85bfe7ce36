// Java-callable names of the key-event accessors the decompiled Java calls (`getKey_ZmokQxo`,
// `getType_ZmokQxo`); their real JVM names carry a hyphen. Handed on to the real accessors.
@file:JvmName("KeyEvent_androidKt")

package unnamed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

@JvmName("getKey_ZmokQxo")
fun keyOf(event: KeyEvent): Key = event.key

@JvmName("getType_ZmokQxo")
fun typeOf(event: KeyEvent): KeyEventType = event.type
