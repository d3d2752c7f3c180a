/*
 * Routes an incoming Intent to one ILinkOpener action by testing its data URI and its "push_link"
 * extra against path fragments. checkIntent first reports any push id, then tries each matcher in
 * a fixed order and stops at the first that returns true. Each matcher reads the data URI before
 * the extra. Numeric ids come from the text after the last slash, with trailing whitespace
 * removed.
 */
package com.talsatec.b2b.ui.deepLinks

import android.content.Intent

class IntentLinkChecker(
    private val linkOpener: ILinkOpener
) {
    /**
     * The push id is reported whether or not a link matches. Because the matchers run in a fixed
     * order, the earlier one wins: a link containing both "app/catalog" and "order/list" opens
     * only the catalog.
     */
    fun checkIntent(intent: Intent?) {
        if (intent == null || (intent.data == null && intent.extras == null)) return
        checkPushId(intent)
        if (checkCatalog(intent)) return
        if (checkClients(intent)) return
        if (checkClient(intent)) return
        if (checkOrders(intent)) return
        if (checkOrder(intent)) return
        if (checkOrderConfirmation(intent)) return
        if (checkCatalogTag(intent)) return
    }
    private fun checkPushId(intent: Intent) {
        // Bundle.getLong returns 0 for a missing key, so 0 is treated as no push id.
        val pushId = intent.extras?.getLong("push_id")
        if(pushId != null && pushId != 0L){
            linkOpener.pushClicked(pushId)
        }
    }
    private fun checkClients(intent: Intent) : Boolean {
        // Matches the client list but excludes "users/one", so single-client links fall through to
        // checkClient.
        val isClients = (intent.data?.encodedPath?.contains("users") == true &&
                intent.data?.encodedPath?.contains("users/one") == false) ||
                (intent.extras?.getString("push_link")?.contains("users") == true &&
                        intent.extras?.getString("push_link")?.contains("users/one") == false)

        if (isClients) {
            linkOpener.openClients()
            return true
        }else{
            return false
        }
    }
    private fun checkClient(intent: Intent) : Boolean {
        // The data path's last segment is preferred, and if it is absent or not an integer the
        // push_link's last segment is tried; for example ".../users/one/17 " trims to "17" and
        // yields 17.
        val clientId = intent.data?.encodedPath?.substringAfterLast("/")?.trimEnd()?.toIntOrNull()
            ?: intent.extras?.getString("push_link")?.substringAfterLast("/")?.trimEnd()?.toIntOrNull()

        val isAnswerClient = intent.data?.encodedPath?.contains("users/one/") == true || intent.extras?.getString("push_link")?.contains("users/one/") == true
        val isQuestionClient = intent.data?.encodedPath?.contains("/app/manager/clients/edit/") == true || intent.extras?.getString("push_link")?.contains("/app/manager/clients/edit/") == true

        // A recognised client path and a parsed id are both required, so a matching path that ends
        // in a non-number returns false.
        if ((isAnswerClient || isQuestionClient) && clientId != null) {
            linkOpener.openClientById(clientId)
            return true
        } else {
            return false
        }
    }
    private fun checkOrders(intent: Intent) : Boolean {
        val isOrders =
            intent.data?.encodedPath?.contains("order/list") == true ||
                    intent.extras?.getString("push_link")?.contains("order/list") == true

        // The whole link, not only the path, is passed on, so the scheme, host and query also
        // reach openOrders.
        val link = intent.data?.toString() ?: intent.extras?.getString("push_link")
        if (isOrders && link != null) {
            linkOpener.openOrders(link.trimEnd())
            return true
        } else {
            return false
        }
    }
    private fun checkOrder(intent: Intent) : Boolean {
        // Parsed like the client id but as a Long, so "order/one/42" gives 42.
        val orderId = intent.data?.encodedPath?.substringAfterLast("/")?.trimEnd()?.toLongOrNull()
            ?: intent.extras?.getString("push_link")?.substringAfterLast("/")?.trimEnd()?.toLongOrNull()

        val isAnswerOrder =
            intent.data?.encodedPath?.contains("order/one/") == true
                    || intent.extras?.getString("push_link")?.contains("order/one/") == true
        if (isAnswerOrder && orderId != null) {
            linkOpener.openOrderById(orderId)
            return true
        } else {
            return false
        }
    }
    private fun checkOrderConfirmation(intent: Intent) : Boolean {
        val link = intent.data?.toString()
        if (link?.contains("/order/confirm") == true){
            // The id is read from the full URI string, so a query after the last slash stops
            // parsing here and the push_link branch is tried instead.
            val confirmOrderId = link.substringAfterLast("/").trimEnd().toLongOrNull()
            if (confirmOrderId != null) {
                linkOpener.orderConfirmation(confirmOrderId)
                return true
            }
        }
        // This branch also requires "/order/confirm" in the push_link.
        // The earlier checks get to claim their links first.
        val linkNotif = intent.extras?.getString("push_link")
        val confirmOrderId = if (linkNotif?.contains("/order/confirm") == true) linkNotif.substringAfterLast("/").trimEnd().toLongOrNull() else null
        if (confirmOrderId != null) {
            linkOpener.orderConfirmation(confirmOrderId)
            return true
        } else {
            return false
        }
    }

    private fun checkCatalog(intent: Intent) : Boolean {
        val link = intent.data?.toString()
        // The data URI wins over push_link, and the trimmed full link is forwarded.
        if (link?.contains("app/catalog") == true) {
            linkOpener.openCatalog(link.trimEnd())
            return true
        }
        val linkNotif = intent.extras?.getString("push_link")
        if (linkNotif?.contains("app/catalog") == true) {
            linkOpener.openCatalog(linkNotif.trimEnd())
            return true
        }
        return false
    }

    private fun checkCatalogTag(intent: Intent) : Boolean {
        val link = intent.data?.toString()
        if (link?.contains("app/tag/") == true) {
            // Takes everything after the last "app/tag/", so ".../app/tag/sale" gives "sale"; a
            // blank tag returns false without looking at push_link.
            val tag = link.substringAfterLast("app/tag/")
            if(tag.isBlank()) return false
            linkOpener.openCatalogByTag(tag.trimEnd())
            return true
        }
        val linkNotif = intent.extras?.getString("push_link")
        if (linkNotif?.contains("app/tag/") == true) {
            val tag = linkNotif.substringAfterLast("app/tag/")
            if(tag.isBlank()) return false
            linkOpener.openCatalogByTag(tag.trimEnd())
            return true
        }
        return false
    }

}
