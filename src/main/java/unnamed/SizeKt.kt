// Java-callable names of foundation-layout's size modifiers that the decompiled Java calls (`size_3ABfNKs`,
// `width_3ABfNKs`, `fillMaxWidth$default`); their real JVM names carry a hyphen. Handed on to the real modifiers.
@file:JvmName("SizeKt")

package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@JvmName("size_3ABfNKs")
fun sizeCompat(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

@JvmName("width_3ABfNKs")
fun widthCompat(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

// The decompiled call passes the default mask itself; bit 0 set means the default fraction, 1f.
@JvmName("fillMaxWidth\$default")
fun fillMaxWidthDefault(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)
