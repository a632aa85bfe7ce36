/*
 * Renders a catch-up picker for one live stream. The user picks a recent date, a start hour and
 * minute, and a duration, and the Watch button builds a timeshift URL through XtreamApi and passes
 * it to onPlay. All selection state lives in CatchupScreen as remembered Compose state. The chips
 * and steppers receive only a selected flag or a display value plus a callback, so every change
 * flows back up to that state. DateChip, DurationChip and StepperButton are focusable boxes that
 * draw an accent border while focused and treat a D-pad centre key-down as a click, so the screen
 * works with a remote control.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.XtreamApi
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.max

/**
 * Values are in minutes, and each one becomes a DurationChip in list order. The Watch button sends
 * the chosen value unchanged as the duration argument.
 */
@JvmField val durationOptions = listOf(30, 60, 90, 120, 180) // minutes
/**
 * The minute stepper stores an index into this list rather than a minute value, so the start
 * minute can only be one of these four entries.
 */
@JvmField val minuteOptions   = listOf(0, 15, 30, 45)

// The palette names this screen uses, read from the app's colour scheme.
private val ColorScheme.Background get() = background
/**
 * Each property maps a screen-level name onto a Material 3 ColorScheme slot; for example, TopBar
 * reads surface and TextMuted reads onSurfaceVariant.
 */
private val ColorScheme.TopBar get() = surface
private val ColorScheme.Accent get() = primary
private val ColorScheme.Surface get() = surfaceVariant
private val ColorScheme.TextMuted get() = onSurfaceVariant

/**
 * Shows the whole picker and produces a playback URL only when Watch is pressed. Nothing is sent
 * while the user is choosing. The modifier may be null, in which case a plain Modifier is used.
 */
@Composable
fun CatchupScreen(
    portal: UserPortal,
    stream: IptvStream,
    onPlay: (url: String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier?
) {
    // Build list of available dates, starting with today
    val availableDates = remember(stream.catchupDays) {
        (0 until max(1, stream.catchupDays)).map { daysBack ->
            LocalDate.now().minusDays(daysBack.toLong())
        }
    }

    // The selection is keyed on availableDates, so it resets to today whenever the date list is
    // rebuilt. The max(1, ...) guard above keeps the list non-empty, so first() cannot throw even
    // when catchupDays is 0 or negative.
    var selectedDate by remember(availableDates) { mutableStateOf(availableDates.first()) }
    // The defaults are hour 20, minute index 0 and 60 minutes, so the screen opens at 20:00 for
    // one hour. The raw state holders are kept so they can be handed to the stepper and chip
    // callbacks, while the delegated vals are only read.
    val hourState = remember { mutableIntStateOf(20) }
    val selectedHour by hourState
    val minuteIdxState = remember { mutableIntStateOf(0) }
    val selectedMinuteIdx by minuteIdxState
    val durationState = remember { mutableIntStateOf(60) }
    val selectedDurationMin by durationState

    val dateFormatter = remember { DateTimeFormatter.ISO_LOCAL_DATE }

    // This looks up the start minute from the stored index; index 2 gives 30. The index must stay
    // within 0..3, or the lookup throws IndexOutOfBoundsException during composition.
    val startMin = minuteOptions[selectedMinuteIdx]

    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .background(AppColors.Background),
        verticalArrangement = Arrangement.Top
    ) {
        // Top bar
        Row(
            modifier              = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(AppColors.TopBar)
                .padding(horizontal = 8.dp),
            verticalAlignment     = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
            // A long stream name is cut to one line with an ellipsis, so the 56 dp bar height
            // holds.
            Text(
                text = "Catch-up · ${stream.name}",
                style = MaterialTheme.typography.titleMedium,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(start = 4.dp)
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {

            // ── Date picker ───────────────────────────────────────────────
            SectionLabel("Select date — last ${max(1, stream.catchupDays)} day(s)")

            // The row scrolls horizontally, so a stream with many catch-up days still fits. A chip
            // is highlighted by LocalDate equality with selectedDate, and tapping it replaces that
            // state.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                items(availableDates) { date ->
                    DateChip(
                        date     = date,
                        selected = date == selectedDate,
                        onClick  = { selectedDate = date }
                    )
                }
            }

            // ── Time picker ───────────────────────────────────────────────
            SectionLabel("Start time")
            // Both values are zero-padded to two digits, so hour 7 and minute 0 display as "07"
            // and "00".
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
                // Hour picker
                Stepper(
                    label   = "Hour",
                    value   = "%02d".format(selectedHour),
                    onDecrease = IndexStepper(hourState, 0),
                    onIncrease = IndexStepper(hourState, 1)
                )
                // Minute picker
                Stepper(
                    label   = "Minute",
                    value   = "%02d".format(startMin),
                    onDecrease = IndexStepper(minuteIdxState, 2),
                    onIncrease = IndexStepper(minuteIdxState, 3)
                )
            }

            // ── Duration picker ───────────────────────────────────────────
            SectionLabel("Duration")
            LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // The chip whose minutes equal the current duration is marked selected, so the
                // default of 60 highlights the "1h" chip.
                items(durationOptions) { minutes ->
                    DurationChip(
                        selected  = minutes == selectedDurationMin,
                        minutes   = minutes,
                        onClick   = SetIntStateAction(minutes, durationState, 0)
                    )
                }
            }

            // The Watch button below sends the chosen date at hour:minute as the portal's
            // timeshift start (yyyy-MM-dd:HH-mm), so 20:00 is local wall-clock time.
            Spacer(Modifier.height(4.dp))

            // ── Watch button ──────────────────────────────────────────────
            Button(
                onClick = {
                    val start = selectedDate
                        .atTime(selectedHour, startMin)
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm"))
                    val url = XtreamApi.timeshiftUrl(
                        portal.serverUrl, portal.username, portal.password,
                        streamId = stream.streamId,
                        start    = start,
                        duration = selectedDurationMin
                    )
                    onPlay(url)
                },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                colors   = ButtonDefaults.buttonColors(containerColor = AppColors.Accent),
                shape    = RoundedCornerShape(6.dp)
            ) {
                // The icon carries no content description because the "Watch" text beside it
                // already labels the button.
                Icon(Icons.Default.PlayArrow, contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
                Text("Watch", fontWeight = FontWeight.Bold, fontSize = 16.sp)
            }
        }
    }
}

/**
 * Shows one selectable date. The label is the short weekday name in the device locale followed by
 * an unpadded day/month, for example "Mon 5/3" in an English locale. A focused chip draws a 3 dp
 * accent border; a selected but unfocused chip draws a 1 dp border.
 */
@Composable
private fun DateChip(date: LocalDate, selected: Boolean, onClick: () -> Unit) {
    val label = date.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, Locale.getDefault()) +
            " ${date.dayOfMonth}/${date.monthValue}"
    // This focus flag is per chip, set by onFocusChanged. That modifier sits before focusable() so
    // it observes that focus target. Only a centre key-down is consumed, and returning false for
    // other keys lets D-pad arrows keep moving focus between chips.
    var focused by remember { mutableStateOf(false) }
    val bg = if (selected) AppColors.Accent else AppColors.Surface
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(bg)
            .border(if (focused) 3.dp else if (selected) 1.dp else 0.dp, if (focused || selected) AppColors.Accent else Color.Transparent, RoundedCornerShape(8.dp))
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
            .focusable()
            .onKeyEvent { if (it.key == Key.DirectionCenter && it.type == KeyEventType.KeyDown) { onClick(); true } else false }
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Text(
            label,
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        )
    }
}

/**
 * Shows one duration choice. Unlike DateChip, the border reflects focus only; selection shows
 * through the accent background and bold text. The onClick result is ignored, because the lambdas
 * wrap it in a Unit call.
 */
@Composable
private fun DurationChip(minutes: Int, selected: Boolean, onClick: () -> Any?) {
    // Under an hour shows minutes only; whole hours show hours only; anything else shows both. For
    // example, 30 gives "30m", 120 gives "2h" and 90 gives "1h 30m".
    val label = when {
        minutes < 60  -> "${minutes}m"
        minutes % 60 == 0 -> "${minutes / 60}h"
        else          -> "${minutes / 60}h ${minutes % 60}m"
    }
    var focused by remember { mutableStateOf(false) }
    val bg = if (selected) AppColors.Accent else AppColors.Surface
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(bg)
            .border(if (focused) 3.dp else 0.dp, if (focused) AppColors.Accent else Color.Transparent, RoundedCornerShape(8.dp))
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() }
            .focusable()
            .onKeyEvent { if (it.key == Key.DirectionCenter && it.type == KeyEventType.KeyDown) { onClick(); true } else false }
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Text(
            label,
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        )
    }
}

/**
 * Draws a muted, upper-cased heading above each picker group.
 */
@Composable
private fun SectionLabel(text: String) {
    Text(
        text       = text.uppercase(),
        color      = AppColors.TextMuted,
        style      = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold)
    )
}

/**
 * Shows a labelled value between a minus and a plus button. The caller passes value already
 * formatted, so the stepper never sees the raw number or its limits. The fixed 64 dp text width
 * keeps both buttons in place as the digits change.
 */
@Composable
private fun Stepper(label: String, value: String, onDecrease: () -> Any?, onIncrease: () -> Any?) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label.uppercase(), color = AppColors.TextMuted, style = MaterialTheme.typography.labelSmall)
        Spacer(Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Each button's content description combines the action and the label, for example
            // "Decrease Hour" for accessibility services.
            StepperButton(Icons.Default.Remove, "Decrease $label", onDecrease)
            Text(
                text      = value,
                color     = Color.White,
                modifier  = Modifier.width(64.dp),
                textAlign = TextAlign.Center,
                style     = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
            )
            StepperButton(Icons.Default.Add, "Increase $label", onIncrease)
        }
    }
}

/**
 * A round 40 dp button with the same focus border and centre-key handling as the chips, but
 * clipped and bordered as a circle. Any value returned by onClick is discarded.
 */
@Composable
private fun StepperButton(icon: ImageVector, description: String, onClick: () -> Any?) {
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(AppColors.Surface)
            .border(if (focused) 3.dp else 0.dp, if (focused) AppColors.Accent else Color.Transparent, CircleShape)
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() }
            .focusable()
            .onKeyEvent { if (it.key == Key.DirectionCenter && it.type == KeyEventType.KeyDown) { onClick(); true } else false },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            icon,
            contentDescription = description,
            modifier = Modifier.size(20.dp),
            tint = Color.White
        )
    }
}
