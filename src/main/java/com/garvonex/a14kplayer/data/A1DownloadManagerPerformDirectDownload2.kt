/*
 * Downloads a stream's URL straight to a file in a folder under the public Downloads directory and
 * returns that file's absolute path. It builds the file name from the stream's name, its download
 * id and an extension taken from the URL. It then makes a blocking OkHttp call and copies the
 * response body in 8 KB chunks, reporting the fraction done through onProgress. A non-success
 * status or a missing body throws IllegalStateException.
 */
package com.garvonex.a14kplayer.data

import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

private suspend fun performDirectDownload(
    stream: IptvStream,
    onProgress: (Float) -> Unit
): String? {
    val rawVal = stream.url.substringBefore('?')
    // For "…/film.mkv?t=1" the query is cut off first, giving "mkv". With no dot the default "mp4"
    // is used. At most five letters or digits are kept, falling back to "mp4" if none remain.
    val ext = rawVal.substringAfterLast('.', "mp4").take(5)
        .filter { it.isLetterOrDigit() }
        .ifBlank { "mp4" }
    // Each non-alphanumeric character becomes an underscore, and the result is capped at 50
    // characters.
    val safeName = stream.name.replace(Regex("[^a-zA-Z0-9]"), "_").take(50)
    // The download id keeps names apart for movies whose titles map to the same safe name.
    val idPart = DownloadManagerKt.movieDownloadId(stream).replace(Regex("[^a-zA-Z0-9]"), "_")
    val fileName = "${safeName}_$idPart.$ext"

    val downloadDir = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
        "A1 IPTV"
    ).also { if (!it.exists()) it.mkdirs() }

    val file = File(downloadDir, fileName)

    // No read timeout so long downloads are not cut off
    val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.SECONDS)
        .addInterceptor(Interceptor { chain -> chain.proceed(chain.request()) })
        .build()

    val request = Request.Builder().url(stream.url).build()
    Log.d("A1Download", "URL: ${stream.url}")
    // execute() blocks the calling thread until the response headers arrive.
    val response = client.newCall(request).execute()
    Log.d("A1Download", "Response: ${response.code}")
    if (!response.isSuccessful) {
        response.close()
        throw IllegalStateException("Server error: ${response.code} — Download not supported for this content")
    }
    // A missing body or an unknown length gives -1, so the check at the progress step skips
    // reporting.
    val total = response.body?.contentLength() ?: -1L
    val input = response.body?.byteStream() ?: run {
        response.close()
        throw IllegalStateException("No data received")
    }

    val output = FileOutputStream(file)

    val buffer = ByteArray(8_192)
    var downloaded = 0L
    var bytes: Int

    try {
        while (input.read(buffer).also { bytes = it } != -1) {

            output.write(buffer, 0, bytes)
            downloaded += bytes

            if (total > 0) {
                onProgress(downloaded.toFloat() / total.toFloat())
            }
        }

        output.flush()

    } finally {
        // Both streams are closed even when a read or write throws, and the exception still
        // reaches the caller.
        output.close()
        input.close()
    }

    return file.absolutePath
}
