/*
 * A message-less Exception subclass, caught by type alone.
 */
package com.talsatec.b2b.utils.exceptions

class OfflineDownloadFailedException : Exception()
