// Stand-in for an ironSource SDK internal (not in this project): the default connection factory,
// which opens the URL's stream.
package com.ironsource.sdk.utils.a

import java.io.InputStream
import java.net.URL

object b : a_2 {
    override fun a(url: String): InputStream = URL(url).openStream()
}
