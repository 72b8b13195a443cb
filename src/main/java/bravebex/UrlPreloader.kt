/*
 * Contract for preloading URLs, with a callback that receives a string on success.
 */
package bravebex

interface UrlPreloader {
    fun preload(urls: List<String>, successBlock: (String) -> Unit)
}
