package com.talsatec.b2b.di.service.api.responses

/**
 * The link to a file made on the server for download.
 */
class DownloadStringFileResponse (
  val file: String
)
