// Stand-in for an ironSource SDK internal (not in this project): the loader interface the
// project's SDK image loader (c_2) implements.
package com.ironsource.sdk.utils.a

interface d<T> {
    fun a(url: String): Result<T>
}
