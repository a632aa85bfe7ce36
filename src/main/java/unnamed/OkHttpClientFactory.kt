package unnamed

import okhttp3.OkHttpClient

/** Builds the OkHttp client Coil fetches images with; [kind] 0 is the only one used. */
class OkHttpClientFactory(val kind: Int) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = OkHttpClient.Builder().build()
}
