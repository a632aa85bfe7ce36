/*
 * Lays out one clickable row: a tinted circle holding a white icon, a two-line text column, then a
 * trailing arrow pushed to the far end. Every colour and the click action come from the caller,
 * and the row keeps no state of its own.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A row of the support dialog (ComposeLambdaDispatcher kind 18), drawn like its Telegram row: [icon]
 * in an [iconColor] circle, [label] over [value], an arrow at the end; a click runs [onClick].
 */
@Composable
fun SupportRow(
    background: Color,
    iconColor: Color,
    icon: ImageVector,
    label: String,
    labelColor: Color,
    value: String,
    arrowColor: Color,
    onClick: () -> Unit,
) {
    // Modifier order matters here. clip comes before background and clickable, so the fill and the
    // press ripple both stay inside the 10dp corners. padding comes last, so the padded margin is
    // clickable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(background)
            .clickable(onClick = onClick)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Centring the 20dp icon in the 36dp circle leaves (36 - 20) / 2 = 8dp on each side.
        Box(Modifier.size(36.dp).background(iconColor, CircleShape), contentAlignment = Alignment.Center) {
            // The icon is decorative because the label text beside it carries the meaning.
            Icon(icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(20.dp))
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(label, color = labelColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(value, color = Color.White, fontSize = 13.sp)
        }
        // The weighted spacer takes all width left after the circle, the gap and the text, which
        // pins the arrow to the row's end. This works because fillMaxWidth gives the row a bounded
        // width.
        Spacer(modifier = Modifier.weight(1f))
        // The auto-mirrored arrow points the other way in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null, tint = arrowColor, modifier = Modifier.size(16.dp))
    }
}
