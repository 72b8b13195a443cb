package preload

/**
 * Image loader that preloads images by url
 */
interface ImagePreloader {
    /**
     * Preload list of images
     */
    fun preloadImages(urls: List<String?>, successBlock:(String?)->Unit)

    /**
     * Preload list of images silently
     */
    fun preloadImagesSilently(urls: List<String?>, successBlock: (String?)->Unit)
}
