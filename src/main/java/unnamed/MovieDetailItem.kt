/*
 * Renders one lazy-list item for a movie: its title and optional details from the loaded VodInfo,
 * a Back/Watch button row, and, when `active` is false, a download control and error text. The
 * caller owns all state passed in. This composable reads the scale states and writes focus flags
 * back through onFocusChanged, so the caller can animate the buttons from those flags. Watching
 * goes through playbackHandler. Tapping the downloaded button only raises downloadCancelState for
 * the caller to handle, and a new download starts by invoking a CaptureAction.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.VodInfo

/**
 * Movie metadata view with its action buttons.
 */
@Composable
internal fun LazyItemScope.MovieDetailItem(
    stream: IptvStream,
    active: Boolean,
    isDownloaded: Boolean,
    isDownloading: Boolean,
    portal: UserPortal,
    context: Context,
    errorMessage: String?,
    vodInfoState: MutableState<VodInfo?>,
    focusRequester: FocusRequester,
    playbackHandler: (IptvStream, UserPortal) -> Unit,
    focusScaleState: State<Float>,
    focusedState: MutableState<Boolean>,
    downloadScaleState: State<Float>,
    downloadFocusedState: MutableState<Boolean>,
    playingState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
    downloadCancelState: MutableState<Boolean>,
    downloadProgress: Float,
    onBack: () -> Unit,
) {
            // Falls back to the stream name both when no VodInfo has loaded yet (value is null)
            // and when the loaded VodInfo has a null title.
            val displayTitle = vodInfoState.value?.title ?: stream.name
            // The title has no maxLines, so a long title wraps over as many lines as it needs
            // instead of being cut off.
            Text(displayTitle, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 30.sp)
            Spacer(Modifier.height(8.dp))

            // --- Rich metadata section ---
            if (!vodInfoState.value?.releaseDate.isNullOrBlank()) {
                // The `!!` relies on the check above: a non-blank result from the safe call means
                // vodInfoState.value was non-null when it was checked.
                Text(vodInfoState.value!!.releaseDate, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(4.dp))
            }
            // Each optional field is shown only when it is non-null and not blank. A field of only
            // spaces is skipped together with its spacer, so hidden fields leave no gap.
            if (!vodInfoState.value?.genre.isNullOrBlank()) {
                Text(vodInfoState.value!!.genre, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(4.dp))
            }
            if (!vodInfoState.value?.cast.isNullOrBlank()) {
                // Cast is cut to two lines with an ellipsis, so a long cast list cannot push the
                // buttons down.
                Text(vodInfoState.value!!.cast, color = Color.White, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Spacer(Modifier.height(8.dp))
            }
            // The plot is limited to five lines at a 20sp line height, so it takes at most about
            // 100sp of height.
            if (!vodInfoState.value?.plot.isNullOrBlank()) {
                Text(
                    vodInfoState.value!!.plot,
                    color = Color.White,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    maxLines = 5,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(8.dp))
            }
            if (!vodInfoState.value?.director.isNullOrBlank()) {
                Text(vodInfoState.value!!.director, color = Color.White, fontSize = 12.sp)
                // The director line gets a larger 16dp gap because it ends the text block before
                // the badge or the buttons.
                Spacer(Modifier.height(16.dp))
            }

            // --- Rating badge ---
            if (!vodInfoState.value?.rating.isNullOrBlank()) {
                // The badge shows the rating string as given, with a star prefix; for example
                // "7.5" becomes "⭐ 7.5". No parsing or range check is done here.
                Box(
                    modifier = Modifier
                        .background(Color(0xFF1E88E5), RoundedCornerShape(4.dp))
                        .padding(horizontal = 8.dp, vertical = 3.dp)
                ) {
                    Text("⭐ ${vodInfoState.value!!.rating}", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.height(16.dp))
            }

            // --- Action buttons ---
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            // --- Back button ---
                OutlinedButton(
                    onClick = onBack,
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                        .scale(focusScaleState.value)
                        .onFocusChanged { focusedState.value = it.isFocused },
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(
                        width = if (active && focusedState.value) 3.dp else 1.dp,
                        color = if (active && focusedState.value) Color.White else Color(0xFF444444)
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = if (active && focusedState.value) Color.White else Color.Transparent
                    )
                ) {
                    // When `active` and focused, the button swaps to a white fill with black text
                    // and a 3dp white border. Otherwise it has a transparent fill, white text and
                    // a 1dp grey border. The scale comes from focusScaleState, which the caller
                    // may drive from focusedState.
                    Text(
                        "Back",
                        color = if (active && focusedState.value) Color.Black else Color.White,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        softWrap = false
                    )
                }

            // --- Watch button ---
                Button(
                    onClick = { playbackHandler(stream, portal) },
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                        .focusRequester(focusRequester)
                        .scale(downloadScaleState.value)
                        .onFocusChanged { downloadFocusedState.value = it.isFocused }
                        .border(
                            if (active && downloadFocusedState.value) BorderStroke(3.dp, Color.White)
                            else BorderStroke(0.dp, Color.Transparent),
                            RoundedCornerShape(8.dp)
                        ),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1E88E5))
                ) {
                    // The focusRequester is attached to this Watch button, not to Back, so a
                    // caller requesting focus through it lands on Watch. Its focus border is 3dp
                    // white only while `active`; otherwise a 0dp transparent border keeps the
                    // modifier chain the same in both cases.
                    Text("▶  Watch", fontWeight = FontWeight.Bold, maxLines = 1, softWrap = false)
                }
            }

            // --- Download section (only when not active) ---
            if (!active) {
                // The whole download area and the error text appear only while `active` is false.
                Spacer(Modifier.height(8.dp))
                // isDownloaded is checked before isDownloading, so if both are true the finished
                // state wins and no progress bar is drawn.
                if (isDownloaded) {
                    // Tapping this button does not delete anything here; it only sets
                    // downloadCancelState to true for the caller to react to.
                    OutlinedButton(
                        onClick = { downloadCancelState.value = true },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(8.dp),
                        border = BorderStroke(1.dp, Color(0xFF1A5E1A))
                    ) {
                        Text("Downloaded", fontWeight = FontWeight.Bold, maxLines = 1, softWrap = false)
                    }
                } else if (isDownloading) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // downloadProgress is read as a 0 to 1 fraction. The lambda form lets the
                        // indicator read the current value when it draws.
                        LinearProgressIndicator(
                            progress = { downloadProgress },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(4.dp)
                                .clip(RoundedCornerShape(2.dp)),
                            color = Color(0xFF1E88E5),
                            trackColor = Color(0xFF333333)
                        )
                        Spacer(Modifier.height(4.dp))
                        // The percentage is truncated, not rounded: 0.374 gives "37%
                        // downloading..." and 0.999 gives "99%". A progress of 0 or below shows
                        // "Starting download..." instead.
                        Text(
                            if (downloadProgress > 0f) "${(100f * downloadProgress).toInt()}% downloading..." else "Starting download...",
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(0xFF888888),
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    // The toast uses the same title fallback as the header. A CaptureAction is
                    // then built from the stream, portal, context, VodInfo state and a fixed
                    // argument of 8, and invoked at once. Nothing here changes isDownloading, so
                    // the progress view appears only once the caller updates that flag.
                    OutlinedButton(
                        onClick = {
                            Toast.makeText(context, "Downloading ${vodInfoState.value?.title ?: stream.name}", Toast.LENGTH_SHORT).show()
                            CaptureAction(stream, portal, context, vodInfoState, 8).invoke()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(8.dp),
                        border = BorderStroke(1.dp, Color(0xFF444444))
                    ) {
                        Text("Download", fontWeight = FontWeight.Bold, maxLines = 1, softWrap = false)
                    }
                }

                // --- Error message ---
                if (errorMessage != null) {
                    // Any non-null message is shown, including an empty one, which still adds the
                    // 6dp spacer. Because it sits inside the `!active` block, errors stay hidden
                    // while the item is active.
                    Spacer(Modifier.height(6.dp))
                    Text(
                        errorMessage,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Red,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

}
