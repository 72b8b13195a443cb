/*
 * Downloads images over HTTP, decodes them to Bitmaps and keeps them in an in-memory cache sized
 * from the device's memory class. loadBitmap works on Dispatchers.Default and serves cache hits
 * directly; otherwise it fetches synchronously with OkHttp, stores the decoded bitmap and then
 * reports it. Both the success and error callbacks run on Dispatchers.Main.
 */
package image.loading

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.adyen.checkout.core.exception.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

internal class ImageLoader(context: Context) : EventProperties {
    private val client = OkHttpClient()
    private val cache = ImageCache(getCacheSize(context))

    override suspend fun loadBitmap(
        imageUrl: String,
        onSuccess: suspend (image: Bitmap) -> Unit,
        onError: suspend (throwable: Throwable) -> Unit,
    ): Unit = withContext(Dispatchers.Default) {
        // A hit skips the network entirely, so a cached URL never reaches the HTTP error paths.
        val cachedImage = cache[imageUrl]
        if (cachedImage != null) {
            withContext(Dispatchers.Main) {
                onSuccess(cachedImage)
            }
        } else {
            val request = Request.Builder()
                .url(imageUrl)
                .get()
                .build()

            val call = client.newCall(request)

            try {
                val response = call.execute()
                if (response.isSuccessful) {
                    // A missing body yields an empty array, which decodes to null and so raises
                    // the IOException below, reaching onError through the catch.
                    val imageByteArray = response.body?.bytes() ?: ByteArray(0)
                    val image = BitmapFactory.decodeByteArray(
                        /* data = */ imageByteArray,
                        /* offset = */ 0,
                        /* length = */ imageByteArray.size
                    ) ?: throw IOException("Unable to decode image from $imageUrl")

                    cache.put(imageUrl, image!!)

                    withContext(Dispatchers.Main) {
                        onSuccess(image)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        onError(HttpException(
                            /* status = */ response.code,
                            /* message = */ response.message,
                            /* cause = */ null,
                        ))
                    }
                }
                response.body?.close()
            } catch (exception: IOException) {
                withContext(Dispatchers.Main) {
                    onError(exception)
                }
            } catch (exception: CancellationException) {
                call.cancel()
            }
        }
    }

    companion object {
        /**
         * Cache size in bytes is a fraction of the app's heap limit in megabytes, using the
         * large-heap limit when the app requests a large heap.
         */
        private fun getCacheSize(context: Context): Int {
            return try {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryClass =
                    if (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0) {
                        am.largeMemoryClass
                    } else {
                        am.memoryClass
                    }

                // For memoryClass 128: 0.2 × 128 × 1048576 = 26843545.6, truncated to 26843545; on
                // a low-RAM device 0.15 gives 20132659.
                val calculatedMemoryCacheSize: Int = (when {
                    am.isLowRamDevice -> 0.15
                    else -> 0.2
                } * memoryClass * 1024 * 1024).toInt()
                calculatedMemoryCacheSize
            } catch (_: Exception) {
                // Fixed fallback used when the memory query throws.
                53687091
            }
        }
    }
}
