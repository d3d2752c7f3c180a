/*
 * Downloads every archive listed in the zip descriptor into the app's Downloads folder, then
 * unpacks each one into the images folder before moving to the next file. One progress callback
 * covers both stages. The download stage is scaled by loadingPercentage, and the unzip stage is
 * added on top of the full download share. Failed attempts resume through an HTTP Range request
 * and retry up to three times before OfflineDownloadFailedException is thrown. Cancellation is
 * rethrown at once and never retried.
 */
package com.talsatec.b2b.di.service.offline_db

import android.os.Build
import android.util.Log
import com.talsatec.b2b.di.service.data.ZipFile
import com.talsatec.b2b.utils.exceptions.OfflineDownloadFailedException
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Attempts per file before the download fails, and the pause in ms between attempts.
private const val tryCountMax = 3
private const val timeout = 3000L

/**
 * fileSize is written here so the caller can read the current file's total length. It holds -1
 * when the server sends no length.
 */
suspend fun ConteDataBaseInteractor.downloadAndUnzipImages(
    zipFile: ZipFile,
    fileSize: Ref.LongRef,
    loadingPercentage: Double,
    progressCallback: ((Int) -> Unit)?,
    unzippingPercentage: Double
) {
    with(zipFile){
        files.forEach { file ->

        val downloadDirPath = "${context.filesDir}/Downloads"

        // The local name is the last URL segment, so two URLs that end the same way write to the
        // same file.
        val fileName = file.url.substringAfterLast("/")

        val zipFile = File(downloadDirPath, fileName)
            if (!zipFile.exists()) {

                zipFile.parentFile?.mkdir()

                withContext(Dispatchers.IO){
                    zipFile.createNewFile() // Create an empty file to write to
                }
            }
            val url = URL(file.url)

            // Reset for each file so that the length check below reads the new file's length
            // instead of reusing the previous file's.
            fileSize.element = 0L
            // This is kept across retries, so a new attempt asks only for the bytes still missing.
            var currentOffset = 0L
            var tryCount = 0
            var inputStream: InputStream? = null
            var outputStream: RandomAccessFile? = null
            var connection: HttpURLConnection? = null
            while (tryCount < tryCountMax) {
                try {
                    connection = url.openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    // Requesting uncompressed transfer keeps Content-Length and Range offsets in
                    // the same raw bytes that are written to disk.
                    connection.setRequestProperty("Accept-Encoding", "identity")
                    connection.connectTimeout = 30000
                    connection.readTimeout = 30000

                    // Resume from the offset already written by a previous attempt
                    if (currentOffset > 0) {
                        connection.setRequestProperty("Range", "bytes=$currentOffset-")
                    }

                    connection.connect()
                    // A server that ignores the range sends the whole body, so writing restarts at 0.
                    if (currentOffset > 0 && connection.responseCode != HttpURLConnection.HTTP_PARTIAL) {
                        currentOffset = 0L
                    }
                    // The length is taken only on the first connect. A resumed 206 response
                    // reports only the remaining bytes, which would distort progress.
                    if (fileSize.element == 0L) {
                        fileSize.element = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) connection.contentLength.toLong() else connection.contentLengthLong
                    }

                    inputStream = connection.inputStream // Get an input stream to download the file
                    outputStream =
                        RandomAccessFile(zipFile, "rw") // Create an output stream to write the file to
                    val buffer = ByteArray(4096)

                    while (true) {
                        if (!coroutineContext.isActive) {
                            connection.disconnect()
                            throw CancellationException()
                        }
                        val bytesRead = inputStream.read(buffer)
                        if (bytesRead != -1) {
                            // Seeking before every write lets a restart at 0 overwrite the file
                            // from its start.
                            outputStream.seek(currentOffset)
                            outputStream.write(buffer, 0, bytesRead)
                            currentOffset += bytesRead

                            if (fileSize.element != -1L) {
                                // Integer percent first, then scaling, e.g. 2,500,000 of 5,000,000
                                // bytes with loadingPercentage 0.6 gives 50 × 0.6 = 30. minOf caps
                                // the result at 100 if more bytes arrive than announced.
                                val percent = (minOf(100 * currentOffset / fileSize.element, 100L) * loadingPercentage).toInt()
                                progressCallback?.invoke(percent)
                            }
                        } else {
                            break

                        }
                    }
                    // The whole body was read, so this leaves the retry loop.
                    break
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    tryCount++
                    if (tryCount == tryCountMax) {
                        throw OfflineDownloadFailedException()
                    }
                    // The pause happens only between attempts, after the first and second
                    // failures.
                    delay(timeout)
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                    connection?.disconnect()
                }
            }
            Log.d("getImagesFromUrl", "Загрузка зипа завершена, начинаем анзипинг")

            val downloadTo = "${context.filesDir}/images"
            unzipFile(zipFile, downloadTo, true) {
                // With loadingPercentage 0.5 and unzippingPercentage 0.5, an unzip report of 40
                // gives 50 + 20 = 70.
                progressCallback?.invoke((100 * loadingPercentage).toInt() + (it * unzippingPercentage).toInt())
            }
    }
    }
}
