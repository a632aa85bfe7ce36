/*
 * Two stateless pieces of the search screen's body, the hint text and the busy spinner; the caller
 * decides which one shows and when.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** What to type before the phone search starts. */
@Composable
fun SearchHintText() {
    Text("Type at least 3 characters to search", color = Color(0xFF888888), fontSize = 14.sp, modifier = Modifier.padding(8.dp))
}

/** The spinner shown while a search runs. */
@Composable
fun SearchLoadingIndicator() {
    // fillMaxWidth with Center alignment keeps the 32 dp spinner centred across the row, with 16
    // dp of space on every side.
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        // Shares tabBackgroundColor, so changing that value recolours this spinner too.
        CircularProgressIndicator(modifier = Modifier.size(32.dp), color = tabBackgroundColor)
    }
}
