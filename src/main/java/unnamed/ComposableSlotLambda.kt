/*
 * Renders one of three pieces of button content, chosen by the kind integer fixed at construction,
 * and colors it from a shared boolean state. Kind 0 draws an exit icon with a Logout label, kind 1
 * an account icon with an Account label, and every other value a round dismiss button sized by
 * PlayerContent.buttonSize. Because selectedState.value is read inside the composable body,
 * changing that state makes invoke recompose with the selected styling. The icon, spacer and label
 * of kinds 0 and 1 are emitted as siblings, so the caller's layout decides how they line up.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Size of the player's round buttons, as the player's control bar sizes its own (72 dp). */
object PlayerContent {
    val buttonSize = 72.dp
}

/**
 * The caller owns selectedState, and toggling it is the only thing that switches between the
 * selected and unselected colors.
 */
class ComposableSlotLambda(
    private val selectedState: MutableState<Boolean>,
    private val kind: Int,
) {
    @Composable
    fun invoke(scope: Any) {
        // Any kind other than 0 or 1, negative values included, falls to the dismiss button
        // branch.
        when (kind) {
            0 -> {
                // Icon and label use the same tint expression, so they always change color
                // together.
                Icon(
                    imageVector = Icons.Default.ExitToApp,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = if (selectedState.value) Color(0xFF1E88E5) else Color.White,
                )
                // The spacer only adds width, so it separates icon and label only when the caller
                // places them in a row.
                Spacer(Modifier.width(6.dp))
                Text(
                    "Logout",
                    color = if (selectedState.value) Color(0xFF1E88E5) else Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }

            1 -> {
                Icon(
                    Icons.Default.AccountCircle,
                    null,
                    Modifier.size(18.dp),
                    tint = if (selectedState.value) Color(0xFF121212) else Color.White,
                )
                Spacer(Modifier.width(6.dp))
                Text("Account", color = if (selectedState.value) Color(0xFF121212) else Color.White)
            }

            else -> {
                // Clipping comes before background, so the fill stays inside the circle; when
                // selected, the fill is darker and the border grows from 1 dp to 2 dp.
                Box(
                    modifier = Modifier
                        .size(PlayerContent.buttonSize)
                        .clip(CircleShape)
                        .background(if (selectedState.value) Color(0xCC000000) else Color(0x88000000))
                        .border(
                            width = if (selectedState.value) 2.dp else 1.dp,
                            color = if (selectedState.value) Color.White else Color(0x66FFFFFF),
                            shape = CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // Only this branch gives its icon a content description, because no text label
                    // accompanies it.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Dismiss mini player",
                        modifier = Modifier.size(28.dp),
                        tint = if (selectedState.value) AppColors.highlight else Color.White,
                    )
                }
            }
        }
    }
}
