/*
 * Renders one of a fixed set of small Compose fragments, chosen by an integer index set at
 * construction: labels, spacers, icon rows, slider tracks and a loading indicator. Each instance
 * acts as a three-argument function taking a layout scope, the Composer and the changed-flags int,
 * so it can be passed where a scoped composable lambda is expected. invoke captures the scope in a
 * no-argument composable and calls that composable's compiled (Composer, Int) form, which runs
 * Content. Content switches on index and casts the scope to the receiver type that branch needs,
 * so the caller's scope must match the branch.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * index never changes after construction, so an instance always renders the same branch. Values 0
 * to 28 have their own branch, and every other value, including negative ones, takes the else
 * branch.
 */
class ComposableLambdaHolder(private val index: Int) : Function3<Any, Composer, Int, Unit> {

    // Compiled by Compose into a (scope, composer, changed) function that invoke forwards to
    private val content: @Composable (Any) -> Unit = { scope -> Content(scope) }

    /**
     * The LazyItemScope receiver only limits where the helper can be called, and the body uses
     * nothing from it. Branches 27 and 28 currently draw identical 32 dp spacers.
     */
    @Composable
    private fun LazyItemScope.renderSeriesHeaderSpacer() = Spacer(modifier = Modifier.height(32.dp))

    @Composable
    private fun LazyItemScope.renderSeriesFooterSpacer() = Spacer(modifier = Modifier.height(32.dp))

    @Composable
    private fun RowScope.renderCloseText() = Text("Close", color = Color(0xFF1E88E5))

    @Composable
    private fun RowScope.renderMaybeLaterText() = Text("Maybe Later", color = Color(0xFF888888))

    /**
     * The enclosing row lays out the icon, the 8 dp gap and the bold label from left to right, all
     * in white.
     */
    @Composable
    private fun RowScope.renderWhatsAppContent() {
        Icon(Icons.Default.Chat, null, Modifier.size(18.dp), Color.White)
        Spacer(Modifier.width(8.dp))
        Text("Contact on WhatsApp", fontWeight = FontWeight.Bold, color = Color.White)
    }

    @Composable
    private fun RowScope.renderRetryText() = Text("Retry", color = Color.White, fontWeight = FontWeight.Bold)

    /**
     * The cast is unchecked because a composable lambda's (Composer, Int) shape exists only at
     * runtime. p3 is passed through unchanged as the changed flags, and p1 is only captured here,
     * never inspected.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        // A runtime composable lambda counts as two-argument for Kotlin's cast check, so the scope
        // is closed over and the (Composer, Int) form is called.
        val scoped: @Composable () -> Unit = { content(p1) }
        (scoped as (Composer, Int) -> Unit).invoke(p2, p3)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content(p1: Any) {
        when (index) {

            28 -> (p1 as LazyItemScope).renderSeriesFooterSpacer()
            27 -> (p1 as LazyItemScope).renderSeriesHeaderSpacer()
            26 -> (p1 as RowScope).renderRetryText()
            25 -> (p1 as RowScope).renderWhatsAppContent()
            24 -> (p1 as RowScope).renderMaybeLaterText()
            23 -> (p1 as RowScope).renderCloseText()
            22 -> {
                // Branches 21 and 22 are identical: a 6 dp track whose inactive part is white at
                // 30% alpha. p1 must be the SliderState that the slider passes to its track slot.
                SliderDefaults.Track(
                    sliderState = p1 as SliderState,
                    modifier = Modifier.height(6.dp),
                    colors = androidx.compose.material3.SliderDefaults.colors(
                        activeTrackColor = Color(0xFF1E88E5),
                        inactiveTrackColor = Color.White.copy(alpha = 0.3f)
                    )
                )
            }
            21 -> {
                SliderDefaults.Track(
                    sliderState = p1 as SliderState,
                    modifier = Modifier.height(6.dp),
                    colors = androidx.compose.material3.SliderDefaults.colors(
                        activeTrackColor = Color(0xFF1E88E5),
                        inactiveTrackColor = Color.White.copy(alpha = 0.3f)
                    )
                )
            }
            // Branches 19 and 20 draw default-styled labels. Branches 5 and 6 below duplicate each
            // other and differ from 19 only by white text.
            20 -> with(p1 as RowScope) { Text("Back") }
            19 -> with(p1 as RowScope) { Text("Retry") }
            // Branches 18 and 9 draw the same word but take their colour from different holders,
            // so changing one does not affect the other.
            18 -> with(p1 as RowScope) { Text("Close", color = NotificationColors.textColor) }
            17 -> with(p1 as LazyItemScope) { Spacer(Modifier.height(16.dp)) }
            // At 12 sp this label is smaller than the 13 sp used by the download and play labels.
            16 -> with(p1 as RowScope) { Text("Mark All Read", color = Color.White, fontSize = 12.sp) }
            15 -> with(p1 as RowScope) { Text("Remove", color = Color.White, fontWeight = FontWeight.Bold) }
            14 -> with(p1 as RowScope) { Text("Cancel", color = Color.White) }
            13 -> with(p1 as RowScope) { Text("Play Downloaded", color = Color(0xFF1A5E1A), fontWeight = FontWeight.Bold) }
            12 -> {
                (p1 as RowScope).apply {
                    Icon(Icons.Default.Download, null, Modifier.size(18.dp), Color.White)
                    Spacer(Modifier.width(8.dp))
                    Text("DOWNLOAD", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
            }
            // Uses the same text colour as branch 13 and the else branch, at the 13 sp size of
            // branch 12.
            11 -> {
                with(p1 as RowScope) {
                    Text(
                        "\u2713 DOWNLOADED",
                        color = Color(0xFF1A5E1A),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // The gap after the icon is 4 dp, where branch 12 uses 8 dp.
            10 -> {
                (p1 as RowScope).apply {
                    Icon(Icons.Default.PlayArrow, null, Modifier.size(18.dp), Color.White)
                    Spacer(modifier = Modifier.width(4.dp))
                    Text("PLAY VIDEO", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
            }
            9 -> with(p1 as RowScope) { Text("Close", color = AppColors.textColor) }
            // This is the only ColumnScope branch. fillMaxWidth combined with TextAlign.Center
            // centres the text across the column, with 16 dp above and below.
            8 -> with(p1 as ColumnScope) {
                Text(
                    "Welcome",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 16.dp),
                    color = Color.White,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
            // The Box fills the item width and adds 32 dp of padding on every side, so the 40 dp
            // indicator sits centred in a block 40 + 2 × 32 = 104 dp tall.
            7 -> {
                with(p1 as LazyItemScope) {
                    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(modifier = Modifier.size(40.dp), color = tabBackgroundColor)
                    }
                }
            }
            6 -> with(p1 as RowScope) { Text("Retry", color = Color.White) }
            5 -> with(p1 as RowScope) { Text("Retry", color = Color.White) }
            // Branches 4 and 17 are identical 16 dp spacers.
            4 -> with(p1 as LazyItemScope) { Spacer(Modifier.height(16.dp)) }
            // Branches 1 to 3 share one style: 8 dp padding on every side and bold text in
            // tabBackgroundColor.
            3 -> with(p1 as LazyItemScope) { Text("Series", modifier = Modifier.padding(8.dp), color = tabBackgroundColor, fontWeight = FontWeight.Bold) }
            2 -> with(p1 as LazyItemScope) { Text("Movies", modifier = Modifier.padding(8.dp), color = tabBackgroundColor, fontWeight = FontWeight.Bold) }
            1 -> with(p1 as LazyItemScope) { Text("Live TV", modifier = Modifier.padding(8.dp), color = tabBackgroundColor, fontWeight = FontWeight.Bold) }
            // This branch uses the same text as branch 3, but with padding only at the top (8 dp)
            // and bottom (4 dp) and an explicit 14 sp size. The else branch after it repeats
            // branch 13, so an out-of-range index still needs a RowScope argument.
            0 -> with(p1 as LazyItemScope) { Text("Series", modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 4.dp), color = tabBackgroundColor, fontSize = 14.sp, fontWeight = FontWeight.Bold) }
            else -> with(p1 as RowScope) { Text("Play Downloaded", color = Color(0xFF1A5E1A), fontWeight = FontWeight.Bold) }
        }
    }

}
