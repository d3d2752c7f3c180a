/*
 * Turns a failure into a user-facing reaction through registered callbacks. Callers set a message
 * callback with handle, optional http and unauthorized callbacks, may claim exception types with
 * add, and call handleError last. The first matching add marks the exception handled, after which
 * later add calls and handleError do nothing. Otherwise handleError routes HTTP errors by status
 * code and the rest to a localized message.
 */
package com.talsatec.b2b.utils.commons

import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.api.responses.ErrorResponse
import com.talsatec.b2b.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import retrofit2.Response

class ExceptionBuilder(val throwable: Throwable, val obj: Any) {

    private var action: ((String) -> Unit)? = null

    private var httpAction: ((Int, ErrorResponse) -> Unit)? = null

    private var unauthorizedAction: (() -> Unit)? = null

    var exceptionHasHandled = false // чтобы не падали ошибки, если уже обработано исключение, то не обрабатываем дальше

    fun handle(action: (message: String) -> Unit): ExceptionBuilder {
        this.action = action
        return this
    }

    /**
     * Reified so the type check works at runtime; being public and inline, it can only use public
     * members, hence the public throwable, obj and handled flag.
     */
    inline fun <reified T: Throwable> add(action: (T) -> Unit): ExceptionBuilder {
        if (exceptionHasHandled) return this

        if (throwable is T) {
            e(obj.javaClass.simpleName, throwable.message, throwable)
            action.invoke(throwable)
            exceptionHasHandled = true
        }
        return this
    }

    fun unauthorized(unauthorizedAction: () -> Unit): ExceptionBuilder {
        this.unauthorizedAction = unauthorizedAction
        return this
    }

    fun http(action: (code: Int, error: ErrorResponse) -> Unit): ExceptionBuilder {
        this.httpAction = action
        return this
    }

    fun handleError() {
        if (exceptionHasHandled) return
        e(obj.javaClass.simpleName, throwable.message, throwable)

        // An HttpException without a response is treated like a non-HTTP failure.
        if (throwable is HttpException) {
            throwable.response()?.let {
                httpCase(response = it)
            } ?: anotherCases()
        } else {
            anotherCases()
        }
    }

    private fun httpCase(response: Response<*>) {
        // если текст ошибки прописан в errorResponse.message
        val code = response.code()

        if (response.message() == null) {
            doAction(Utils.getString(R.string.alert_message_network_connection_error))
            return
        }

        // A 401 goes to the unauthorized callback and a 500 to the generic message; other codes
        // try to parse the error body.
        when (code) {
            401 -> {
                doUnauthorizedAction()
                return
            }
            500 -> {
                anotherCases()
                return
            }
        }

        // If the body cannot be parsed into ErrorResponse, getErrorResponse runs the generic
        // message callback.
        getErrorResponse(response)?.let {
            // Without an http callback, a parsed error still ends in the generic message for the
            // throwable.
            httpAction?.let { ha -> ha(code, it) } ?: anotherCases()
        }
    }

    private fun anotherCases() {
        // For example, an UnknownHostException yields the no-internet text; unmatched types are
        // also reported through logError.
        val message = when (throwable) {
            is SocketTimeoutException -> Utils.getString(R.string.alert_message_error_timeout)
            is NoRouteToHostException -> Utils.getString(R.string.alert_message_no_route)
            is UnknownHostException -> Utils.getString(R.string.alert_message_error_no_internet_connection)
            is ConnectException -> Utils.getString(R.string.alert_message_no_route)
            else -> {
                logError(obj.javaClass.simpleName, throwable.message.orEmpty(), throwable)
                Utils.getString(R.string.alert_message_unknown_error_in_app)
            }
        }
        doAction(message)
    }

    private fun doUnauthorizedAction() {
        // Without an unauthorized callback, the generic callback is called instead, with an empty
        // message.
        unauthorizedAction?.invoke() ?: doAction("")
    }

    private fun doAction(m: String) {
        action?.invoke(m)
    }

    private fun getErrorResponse(response: Response<*>): ErrorResponse? {
        return try {
            val rawError = response.errorBody()?.string()
            Gson().fromJson(rawError, ErrorResponse::class.java)
        } catch (e: JsonSyntaxException) {
            logError(obj.javaClass.simpleName, e.message.orEmpty(), e)
            // An unparseable body is answered here with the generic message, so the caller gets
            // null and does nothing more.
            anotherCases()
            return null
        }
    }

}
