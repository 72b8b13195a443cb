/*
 * Builds a download request for an invoice's PDF receipt, taking the URI from the invoice URL and
 * naming the file after the invoice id.
 */
package app.donkey.state

import android.net.Uri
import bike.donkey.core.android.networking.requests.FileDownloadRequest
import bike.donkey.core.model.Invoice
import app.view.ext.formatStr
import app.view.ext.getStringOrEmpty
import files.FileExtension

fun Invoice.toPdfDownloadRequest(): FileDownloadRequest = FileDownloadRequest(
    uri = Uri.parse(url),
    name = R.string.receipt_download_filename_pattern.formatStr(id.toString()),
    description = getStringOrEmpty(R.string.receipt_download_category),
    extension = FileExtension.PDF
)
