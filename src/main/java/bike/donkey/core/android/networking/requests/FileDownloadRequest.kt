package bike.donkey.core.android.networking.requests

import android.net.Uri
import files.FileExtension

/**
 *  A request to download a file
 *  @property uri       The file uri to download
 *  @property name      The file name
 *  @property extension The file extension
 *  @property description A short description of the file being downloaded
 */
data class FileDownloadRequest(val uri: Uri, val name: String, val description: String,
                               val extension: FileExtension)
