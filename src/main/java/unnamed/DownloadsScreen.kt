/*
 * Lists the downloaded copies and lets the user play or remove them. The rows come from the
 * downloaded-movie DAO's observeAll flow, collected as state, so the list follows the table as
 * rows are added or removed. A row's bin stores that movie in toRemove and sets showRemove. The
 * prompt shows only while both are set, and its confirm button passes them to DownloadLauncher
 * with kind 0, which removes the copy on the screen's scope and then closes the prompt. PLAY
 * converts the row with toIptvStream and passes the result to onPlay.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.garvonex.a14kplayer.R
import com.garvonex.a14kplayer.data.DownloadManagerKt
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.DownloadedMovie

/**
 * Downloaded movies and episodes, newest first. PLAY plays the local file; the bin asks before
 * removing the copy from the device.
 */
@Composable
fun DownloadsScreen(onBack: () -> Unit, onPlay: (IptvStream) -> Unit, modifier: Modifier?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember runs the lookup only on the first composition, so recompositions reuse the same
    // database object.
    val db = remember { AppDatabase.getInstance(context) }
    // The list is empty until the flow first emits. Because the items below are keyed by id, each
    // id must be unique in this list.
    val downloads by db.downloadedMovieDao().observeAll().collectAsState(initial = emptyList())
    // The two states are kept apart: closing the prompt clears only showRemove, so toRemove keeps
    // the last movie until another bin is pressed.
    val toRemove = remember { mutableStateOf<DownloadedMovie?>(null) }
    val showRemove = remember { mutableStateOf(false) }

    // A null modifier falls back to an empty Modifier.
    Column((modifier ?: Modifier).fillMaxSize().background(Color(0xFF0A0A0A))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { ComposableLambda2(23).invoke(currentComposer, 0) }
            Text("Downloads", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keying by id lets Compose keep each row's state with its movie when rows are
            // inserted or removed.
            items(downloads, key = { it.id }) { movie ->
                DownloadedMovieRow(movie, onPlay = { onPlay(DownloadManagerKt.toIptvStream(movie)) }) {
                    // Recording the movie ties the prompt to this row; the dialog below checks
                    // both values before it shows.
                    toRemove.value = movie
                    showRemove.value = true
                }
            }
            // One extra item follows the last row.
            item { ComposableLambdaDispatcher(22).invoke(this, currentComposer, 0) }
        }
    }

    // Copying the state into a local lets the null check below smart-cast it, so the dialog's
    // lambdas get a non-null movie.
    val movie = toRemove.value
    if (showRemove.value && movie != null) {
        // Dismissing, by tapping outside or with the second button, only clears showRemove and
        // leaves the file and its row in place.
        AlertDialog(
            onDismissRequest = { showRemove.value = false },
            title = { ComposableLambda2(24).invoke(currentComposer, 0) },
            text = { ComposableLambda2(25).invoke(currentComposer, 0) },
            confirmButton = {
                TextButton(onClick = DownloadLauncher(scope, context, movie, db, showRemove, 0)) {
                    ComposableLambdaDispatcher(23).invoke(this, currentComposer, 0)
                }
            },
            dismissButton = {
                TextButton(onClick = { showRemove.value = false }) { ComposableLambdaDispatcher(24).invoke(this, currentComposer, 0) }
            },
            containerColor = Color(0xFF1A1A2E),
        )
    }
}

/** One downloaded copy: thumbnail, title, size, the "DOWNLOADED" mark, PLAY and remove. */
@Composable
fun DownloadedMovieRow(movie: DownloadedMovie, onPlay: () -> Unit, onRemove: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().background(Color(0xFF1A1A1A), RoundedCornerShape(8.dp)).padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One painter serves as both the loading placeholder and the error image, so a thumbnail
        // that fails to load looks the same as one still loading.
        val placeholder = painterResource(R.drawable.ic_movie_placeholder)
        AsyncImage(
            model = movie.thumbnailUrl,
            contentDescription = movie.title,
            placeholder = placeholder,
            error = placeholder,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(width = 60.dp, height = 84.dp).clip(RoundedCornerShape(6.dp)),
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column whatever width is left after the thumbnail, spacer,
        // PLAY button and bin.
        Column(Modifier.weight(1f)) {
            Text(movie.title, color = Color.White, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // fileSize is divided by 1048576 (1024 × 1024) and shown to one decimal place; for
            // example, 734003200 gives "700.0 MB". format uses the default locale, so the decimal
            // separator can be a comma.
            Text("%.1f MB".format(movie.fileSize / 1048576.0), color = Color(0xFF888888), fontSize = 12.sp)
            Spacer(Modifier.height(4.dp))
            Row { ComposableLambdaDispatcher(26).invoke(this, currentComposer, 0) }
        }
        Button(
            onClick = onPlay,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1E88E5)),
        ) { ComposableLambdaDispatcher(25).invoke(this, currentComposer, 0) }
        // The bin only reports the row through onRemove; nothing is deleted until the prompt is
        // confirmed.
        IconButton(onClick = onRemove) { Icon(Icons.Default.Delete, contentDescription = "Remove", tint = Color(0xFFEF9A9A)) }
    }
}
