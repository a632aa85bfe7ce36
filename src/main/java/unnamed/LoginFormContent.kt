/*
 * Lays out a login panel's content inside a parent column: a header with a toggle switch, a faded
 * divider and a date-time display, then optional contact buttons and a short title. The flags
 * `centered` and `large` are read once per composition to choose alignment, sizing and what the
 * header helpers receive. Each `MutableState` is read through `.value` during composition, so
 * changing any flag or text from outside recomposes this content. Button clicks hand the caller's
 * `Context` to `callThisNumber`, `sendThisMsg` or `openThisUrl`.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Being a `ColumnScope` extension, this must be called from inside a `Column`. `centered` applies
 * the same horizontal alignment to both inner columns, and `large` goes to `ToggleSwitch` and
 * `DateTimeDisplay` and also sets the contact box height.
 */
@Composable
private fun ColumnScope.LoginFormContent(
    centered: Boolean,
    large: Boolean,
    title: MutableState<String>,
    modifier: Modifier,
    textAlign: TextAlign,
    showPhone: MutableState<Boolean>,
    phoneText: MutableState<String>,
    context: Context,
    showSend: MutableState<Boolean>,
    sendText: MutableState<String>,
    showLanguage: MutableState<Boolean>,
    languageText: MutableState<String>
) {
    SpacerHelper.VerticalSpacer(1f, Modifier.Companion)

    // Header
    Column(
        modifier = Modifier.Companion.fillMaxWidth(),
        horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start
    ) {
        ToggleSwitchKt.ToggleSwitch(large = large, modifier = null)
        SpacerHelper.VerticalSpacer(16f, Modifier.Companion)
        HorizontalDivider(
            modifier = Modifier.Companion.fillMaxWidth(),
            thickness = 1.dp,
            color = Color.Companion.White.copy(alpha = 0.4f)
        )
        SpacerHelper.VerticalSpacer(16f, Modifier.Companion)
        DateTimeDisplay(
            modifier = Modifier.Companion.fillMaxWidth(),
            textColor = Color.Companion.White,
            horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start,
            centerAligned = large,
            true
        )
    }
    // This second column holds the contact box and the title beneath it, aligned the same way as
    // the header.
    Column(
        modifier = Modifier.Companion.fillMaxWidth(),
        horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start
    ) {
        // Contact links
        Box(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .height(if (large) 100.dp else 80.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The box keeps a fixed height whatever is shown: 100dp when `large`, else 80dp. The
            // visible buttons are centred vertically inside it and kept start-aligned even when
            // the panel is centred.
            Column(
                modifier = Modifier.Companion.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Each 4dp spacer belongs to the button above it. Hiding a button therefore also
                // removes its gap, and the language button, being last, has none.
                if (showPhone.value) {
                    loginContactButton(
                        icon = Icons.Default.Phone,
                        text = phoneText.value,
                        color = Color(0xFF25D366),
                        onClick = { callThisNumber(context) }
                    )
                    Spacer(
                        Modifier.Companion.height(4.dp)
                    )
                }
                if (showSend.value) {
                    loginContactButton(
                        icon = Icons.Default.Send,
                        text = sendText.value,
                        color = Color(0xFF0088CC),
                        onClick = { sendThisMsg(context) }
                    )
                    Spacer(
                        modifier = Modifier.Companion.height(4.dp)
                    )
                }
                if (showLanguage.value) {
                    loginContactButton(
                        icon = Icons.Default.Language,
                        text = languageText.value.removePrefix("https://")
                            .removePrefix("http://"),
                        color = primaryColor,
                        onClick = { openThisUrl(context) }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.Companion.height(8.dp))
        // The title uses the caller's `modifier` and `textAlign` and is capped at two lines, with
        // an ellipsis past that.
        Text(
            text = title.value,
            modifier = modifier,
            color = Color.Companion.Black,
            fontSize = 11.sp,
            textAlign = textAlign,
            maxLines = 2,
            overflow = TextOverflow.Companion.Ellipsis
        )
    }
}
