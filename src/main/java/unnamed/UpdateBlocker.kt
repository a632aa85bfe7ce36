/*
 * Draws a full-screen dark page telling the user an update is required, with a warning icon, a
 * bold title, the caller's message and a button. The content sits in one column, centred both ways
 * inside a box that fills the available space.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun UpdateBlockerScreen(updateMessage: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFF0A0A0A)),
        contentAlignment = Alignment.Center
    ) {
        // widthIn caps the column at 480 dp, and the padding then takes 32 dp from each side, so
        // on a 360 dp wide screen the content gets 296 dp.
        Column(
            modifier = Modifier
                .widthIn(max = 480.dp)
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon de alerta
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = "Update warning",
                modifier = Modifier.size(72.dp),
                tint = AccentColor
            )

            // Spacers of 24, 16 and 32 dp separate the icon, title, message and button.
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = "Update Required",
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))

            // A 22 sp line height over the 16 sp font spaces out the lines of a long, wrapped
            // message.
            Text(
                text = updateMessage,
                color = Color(0xFFCCCCCC),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )

            Spacer(modifier = Modifier.height(32.dp))

            // remember keyed on context keeps one ContactActionLambda across recompositions and
            // builds a new one only when the Context changes. The button's label comes from the
            // shared UpdateBlockerSingletons content.
            Button(
                onClick = remember(context) { ContactActionLambda(context, 14) },
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AccentColor
                ),
                content = UpdateBlockerSingletons.buttonContent
            )
        }
    }
}
