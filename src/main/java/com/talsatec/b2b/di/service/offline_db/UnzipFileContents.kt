/*
 * Extracts a zip archive into a target directory, reporting percent progress through an optional
 * callback. Entries are read one after another from a ZipInputStream, while a separate ZipFile is
 * opened only to count the entries for the percentage. Each entry's path is checked against the
 * canonical target directory before any directory or file is created for it. The archive is
 * deleted only when the whole extraction finishes without throwing.
 */
package com.talsatec.b2b.di.service.offline_db

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

/**
 * Unzip file function
 */

private suspend fun unzipFileContents(
    zipFile: File,
    toPath: String,
    progressCallback: ((Int) -> Unit)?,
    removeZipFile: Boolean
) {
    val fileInp = FileInputStream(zipFile)
    val zipStream = ZipInputStream(fileInp)

    var zipEntry: ZipEntry?

    val buffer = ByteArray(4096)

    var readLen = 0
    var progress = 0

    try {
        val fileProgress = ZipFile(zipFile)
        // The entry count is the divisor for progress, so with 4 entries the callback receives 25,
        // 50, 75 and 100.
        val progressMax = fileProgress.use { it.size() }

        val baseDir = File(toPath, "").canonicalFile.toPath()

        while (zipStream.nextEntry.also { zipEntry = it } != null) {
            val entryName = zipEntry!!.name
            val entryFile = File(toPath, entryName)
            // An entry whose canonical path falls outside toPath, such as one climbing out through
            // parent segments, stops extraction before anything is written.
            if (!entryFile.canonicalFile.toPath().startsWith(baseDir)) {
                throw FileNotFoundException("Invalid path: " + entryFile.absolutePath)
            }
            // Directory that has to exist before the entry is written
            val entryDir = if (zipEntry!!.isDirectory) entryFile else entryFile.parentFile

            if (!entryDir.isDirectory && !entryDir.mkdirs()) {
                throw FileNotFoundException("Invalid path: " + entryDir.absolutePath)
            }
            // Directory entries only need their folder created, yet still count toward progress.
            if (zipEntry!!.isDirectory) {
                progress++
                progressCallback?.invoke((100 * progress) / progressMax)
                continue
            }

            val outFile = FileOutputStream(entryFile, false)

            try {
                // Copies the current entry in 4096-byte chunks until read returns -1 at its end.
                while (zipStream.read(buffer).also { readLen = it } != -1) {
                    outFile.write(buffer, 0, readLen)
                }
            } catch (e: Exception) {
                // Cancellation propagates; other read or write errors are printed and rethrown,
                // which stops the extraction.
                if (e is CancellationException) {
                    throw e
                }
                e.printStackTrace()
                throw e
            } finally {
                // Progress advances and the output file is closed even when copying this entry
                // failed.
                progress++
                progressCallback?.invoke((100 * progress) / progressMax)
                outFile.close()
            }
        }
    } finally {
        zipStream.close()
    }

    if (removeZipFile) {
        zipFile.deleteRecursively()
    }
}

/**
 * Unzips zipFile into toPath, reporting progress in percent, and deletes the archive afterwards
 * when removeZipFile is true.
 */
suspend fun unzipFile(
    zipFile: File,
    toPath: String,
    removeZipFile: Boolean,
    progressCallback: ((Int) -> Unit)?
) = unzipFileContents(zipFile, toPath, progressCallback, removeZipFile)
