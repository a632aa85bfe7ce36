/*
 * Gives Coil's AsyncImage composable a plain JVM name under the SingletonAsyncImageKt file facade,
 * so Java code can call it directly. Because fallback defaults to error, one painter covers both a
 * failed load and a null model unless the caller passes both.
 */
@file:JvmName("SingletonAsyncImageKt")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.EqualityDelegate

/**
 * Coil's AsyncImage under a name Java can call (the published one carries a "-" suffix).
 * filterQuality and modelEqualityDelegate are taken at Coil's defaults.
 */
@Composable
fun AsyncImage_Vb_qNX0(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: Int = 0,
    clipToBounds: Boolean = true,
    modelEqualityDelegate: EqualityDelegate? = null,
) {
    // Arguments go on by position up to colorFilter. clipToBounds has to be named because this
    // call skips the filterQuality slot that comes before it.
    AsyncImage(
        model, contentDescription, modifier, placeholder, error, fallback, onLoading, onSuccess, onError,
        alignment, contentScale, alpha, colorFilter, clipToBounds = clipToBounds
    )
}
