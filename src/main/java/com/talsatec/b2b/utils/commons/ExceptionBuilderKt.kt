/*
 * Logging helpers that write to logcat in debug builds and, in the two logError overloads, report
 * to Sentry otherwise.
 */
@file:JvmName("ExceptionBuilderKt")

package com.talsatec.b2b.utils.commons

import android.util.Log
import com.talsatec.b2b.utils.constants.Constant
import io.sentry.Sentry
import java.util.concurrent.CancellationException

/**
 * Returns the receiver so the call can be chained; coroutine cancellations are not sent to Sentry.
 */
fun <T:Any?> T.logError(tag: String, message: String, error: Throwable): T {
    if (Constant.isDebug) {
        Log.e(tag, message, error)
    } else {
        if (error !is CancellationException) {
            Sentry.captureException(error, "tag = $tag \n $message")
        }
    }
    return this
}

fun <T:Any?> T.logError(tag: String, message: String): T {
    if (Constant.isDebug) {
        Log.e(tag, message)
    } else {
        // The tag is used only for logcat.
        Sentry.captureMessage(message)
    }
    return this
}

fun e(tag: String, message: String?, throwable: Throwable) {
// нужно чтобы в проде логи не писать в логкэт
    if (Constant.isDebug) {
        Log.e(tag, message.orEmpty(), throwable)
    }
}
