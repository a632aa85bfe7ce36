// Java-callable name of material3's ButtonDefaults.buttonColors(Color, Color, Color, Color): the
// decompiled Java calls `buttonColors_ro_MJ88`, whose real JVM name carries a hyphen. Same defaults.
@file:JvmName("ButtonDefaultsKt")

package unnamed

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
@JvmName("buttonColors_ro_MJ88")
fun buttonColorsCompat(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
