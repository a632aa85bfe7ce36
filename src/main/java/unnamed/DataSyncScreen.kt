/*
 * Shows a portal's first sync and leaves the screen when it finishes. The SyncViewModel is keyed
 * by portal id, and its state is collected for drawing. Three effects work alongside it: a task
 * keyed on the portal id, a title rotator and the completion handler. The title rotator and
 * completion handler read the model directly through modelState. Until overallComplete is set, the
 * title cycles through SyncLoading's messages by messageIndex. Below the title, each section gets
 * a row showing its label and its current stage.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvonex.a14kplayer.data.SyncStage
import com.garvonex.a14kplayer.data.SyncUiState
import com.garvonex.a14kplayer.data.SyncViewModel
import com.garvonex.a14kplayer.data.UserPortal
import kotlinx.coroutines.CoroutineScope

/** Messages the sync screen's title rotates through until the sync completes. */
object SyncLoading {
    /**
     * Five entries; messageIndex is used directly as an index, so it must stay in 0..4.
     */
    val loadingMessages = listOf(
        "Connecting to your playlist…",
        "Loading categories…",
        "Counting channels, movies and series…",
        "Preparing the TV guide…",
        "Almost there…",
    )
}

/**
 * First sync of a newly chosen portal: one row per section with its stage and count, then
 * [onDone] shortly after the sync completes.
 */
@Composable
fun DataSyncScreen(
    portal: UserPortal,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
    syncViewModel: SyncViewModel = viewModel(key = portal.id),
) {
    // Recomposes on each new state; overallComplete read from here keys the two rotating and
    // completion effects.
    val uiState = syncViewModel.uiState.collectAsState()
    // Starts on the first message and survives recomposition.
    val messageIndex = remember { mutableIntStateOf(0) }
    // Alpha swings between 0.4 and 1 over 900 ms each way, so one full pulse takes 1.8 s;
    // SyncTitleContent uses it.
    val alpha = rememberInfiniteTransition(label = "sync_title").animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(900), RepeatMode.Reverse),
        label = "sync_title_alpha",
    )

    // The effects read the model's own state: after a refresh the collected state still holds the
    // previous sync's completion until the next frame.
    val modelState = remember(syncViewModel) {
        // The getter reads the model on every access instead of holding a copy, so a running
        // effect always sees the latest state. Remembered per model, so a different model gets a
        // new wrapper.
        object : State<SyncUiState> { override val value get() = syncViewModel.uiState.value }
    }
    // Keyed on portal.id, so the task is cancelled and relaunched when the portal changes.
    LaunchedEffect(portal.id, LaunchedTaskCoroutine(syncViewModel, portal, null, 3) as suspend CoroutineScope.() -> Unit)
    // Rotates the title every 4 s until the sync completes.
    LaunchedEffect(uiState.value.overallComplete, CoroutineTask2(modelState, messageIndex, 7) as suspend CoroutineScope.() -> Unit)
    // Moves on 1.2 s after completion, so the final counts stay readable for a moment.
    LaunchedEffect(uiState.value.overallComplete, CoroutineTask2(onDone, modelState, 8) as suspend CoroutineScope.() -> Unit)

    // After completion the title stays fixed, so messageIndex no longer matters.
    val title = if (uiState.value.overallComplete) "Sync complete"
        else SyncLoading.loadingMessages[messageIndex.intValue]
    Column(
        modifier = modifier.fillMaxSize().background(AppBackground).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Keyed on the title string, so each new message plays a transition and an unchanged
        // string does not.
        AnimatedContent(targetState = title, label = "sync_title") { s ->
            SyncTitleContent(uiState, alpha)(this, s)
        }
        Spacer(Modifier.height(24.dp))
        // Rows follow the order of the state's categories; an empty list shows only the title.
        uiState.value.categories.forEach { category ->
            Row(Modifier.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(category.label, color = Color.White, fontSize = 16.sp, modifier = Modifier.width(160.dp))
                val stage = category.stage
                // Covers every stage; a completed stage shows its count as digits, e.g. 1250 gives
                // "1250". Failed stages show their error text in their own colour; all other
                // stages use FocusAccent.
                Text(
                    text = when (stage) {
                        SyncStage.Waiting -> "Waiting"
                        SyncStage.Syncing -> "Syncing…"
                        is SyncStage.Completed -> stage.count.toString()
                        is SyncStage.Failed -> stage.error
                    },
                    color = if (stage is SyncStage.Failed) Color(0xFFE57373) else FocusAccent,
                    fontSize = 16.sp,
                )
            }
        }
    }
}
