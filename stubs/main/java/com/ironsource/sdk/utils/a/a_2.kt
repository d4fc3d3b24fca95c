// Stand-in for an ironSource SDK internal (not in this project): the connection factory that the
// project's SDK image loader (c_2) reads HTTPS images through.
package com.ironsource.sdk.utils.a

import java.io.InputStream

interface a_2 {
    fun a(url: String): InputStream
}
