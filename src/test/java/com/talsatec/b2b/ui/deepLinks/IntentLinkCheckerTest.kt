/*
 * Checks IntentLinkChecker's routing with an ILinkOpener double that records each call as a short
 * string in opened. One assertion can then compare both the order and the arguments of every
 * routed link.
 */
package com.talsatec.b2b.ui.deepLinks

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntentLinkCheckerTest {

    private val opened = mutableListOf<String>()

    /**
     * Each override appends its own prefix plus its argument, so a link routed to the wrong opener
     * method shows up as a different string.
     */
    private val opener = object : ILinkOpener {
        override fun openOrders(link: String) { opened += "orders $link" }
        override fun pushClicked(pushId: Long) { opened += "push $pushId" }
        override fun openOrderById(id: Long) { opened += "order $id" }
        override fun openClientById(id: Int) { opened += "client $id" }
        override fun openClients() { opened += "clients" }
        override fun openCatalog(catalogLink: String) { opened += "catalog $catalogLink" }
        override fun openCatalogByTag(tag: String) { opened += "tag $tag" }
        override fun orderConfirmation(id: Long) { opened += "confirm $id" }
    }

    /**
     * A fresh checker is built for each call, but all of them share this opener and so append to
     * the same list.
     */
    private fun check(link: String) =
        IntentLinkChecker(opener).checkIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    @Test
    fun aClientLinkOpensThatClientAndNotTheClientsList() {
        check("https://shop.example/users/one/42")
        check("https://shop.example/users")
        assertEquals(listOf("client 42", "clients"), opened)
    }
}
