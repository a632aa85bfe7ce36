// Java-callable name of material3's Icon for an ImageVector: the decompiled Java calls `IconKt.Icon_ww6aTOc_3`,
// whose real JVM name (`Icon-ww6aTOc`) Java can't spell. Same parameters and defaults, handed on to Icon.
@file:JvmName("IconKt")

package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
@JvmName("Icon_ww6aTOc_3")
fun IconCompat(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(imageVector, contentDescription, modifier, tint)
