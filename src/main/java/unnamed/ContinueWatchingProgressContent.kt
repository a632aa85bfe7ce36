/*
 * Shows a continue-watching card body, stacking the title, a thin progress bar and a last-watched
 * line from top to bottom with 8 dp gaps between them.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ContinueWatchingProgressContent(
    private val title: String,
    private val progress: Float,
    private val lastWatched: String,
) {
    @Composable
    fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // maxLines = 2 cuts off longer titles after the second line.
            Text(title, color = Color(0xFFCCCCCC), fontSize = 14.sp, maxLines = 2)
            // Progress is passed as a lambda and read as a 0 to 1 fraction, so 0.25f fills a
            // quarter of the bar's width.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp)),
                color = Color(0xFF1E88E5),
                trackColor = Color(0xFF333333),
            )
            // lastWatched is inserted as given, with no formatting here.
            Text(
                text = "Last watched: $lastWatched",
                color = Color(0xFF888888),
                fontSize = 12.sp,
            )
        }
    }
}
