package files

/** A downloaded file's extension; its text is what follows the dot in the saved file's name. */
enum class FileExtension(private val text: String) {
    PDF("pdf");

    override fun toString() = text
}
