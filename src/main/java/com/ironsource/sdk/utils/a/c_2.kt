/*
 * Loads a Drawable from a string that is either an HTTPS URL or a local file path. A URL is read
 * through the stream returned by a.a and closed once it is decoded. Any thrown exception, or a
 * null decode, comes back as a failed Result.
 */
package com.ironsource.sdk.utils.a

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import java.io.File

class c_2(connectionFactory: a_2 = b) :
    d<Drawable> {
    @JvmField
    val a: a_2 = connectionFactory

    override fun a(url: String): Result<Drawable> = try {
        // Anything not HTTPS, including an http URL, is treated as a file path.
        if (!URLUtil.isHttpsUrl(url)) {
            val file = File(url)
            if (file.exists()) {
                Drawable.createFromPath(file.path)?.let { Result.success(it) }
                    ?: Result.failure(Exception("failed to create a drawable"))
            } else {
                Result.failure(Exception("file does not exists"))
            }
        } else {
            val inputStream = a.a(url)
            inputStream.use { input ->
                Drawable.createFromStream(input, File(url).name)?.let {
                    Result.success(it)
                } ?: Result.failure(Exception("failed to create a drawable"))
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
