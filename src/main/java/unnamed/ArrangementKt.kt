// Java-callable name of foundation-layout's Arrangement.spacedBy(Dp): the decompiled Java calls
// `spacedBy_0680j_4` on the Arrangement object, whose real JVM name carries a hyphen. Handed on to it.
@file:JvmName("ArrangementKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

@JvmName("spacedBy_0680j_4")
fun spacedByCompat(arrangement: Arrangement, space: Dp): Arrangement.HorizontalOrVertical = arrangement.spacedBy(space)
