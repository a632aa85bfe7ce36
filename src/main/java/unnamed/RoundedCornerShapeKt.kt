// Java-callable name of foundation's RoundedCornerShape(Dp): the decompiled Java calls
// `RoundedCornerShape_0680j_4`, whose real JVM name carries a hyphen. Handed on to it.
@file:JvmName("RoundedCornerShapeKt")

package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

@JvmName("RoundedCornerShape_0680j_4")
fun roundedCornerShapeCompat(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
