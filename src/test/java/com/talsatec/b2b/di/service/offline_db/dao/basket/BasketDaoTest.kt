/*
 * Checks that the offline cart API, on the database RoomModule builds, keeps one line per product
 * and client with the latest count, and that it prices totals from the stored product. Two
 * changeCart calls for the same product run in order, and the test then reads both the returned
 * totals and the stored cart line.
 */
package com.talsatec.b2b.di.service.offline_db.dao.basket

import android.app.Application
import com.talsatec.b2b.di.module.RoomModule
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.requests.CartItem
import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.ModelImages
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ProductsEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketDaoTest {

    @Test
    fun aCountChangedOfflineIsReadBackFromTheCart() = runBlocking {
        // The database as RoomModule provides it to the app.
        val offlineDb = RoomModule().provideDataBase(RuntimeEnvironment.getApplication())
        // The product row is inserted before any cart change; the later asserts expect the cart
        // line's size, currency and images to equal this row's values.
        offlineDb.dbService.productsDao().insertProducts(
            listOf(ProductsEntity(id = 15, modelId = 3, price = 100f, size = "M", currency = Currency("EUR", "€"),
                images = ModelImages("a.jpg", "a_s.jpg"), product_sorting = 1))
        )

        // The first change sets count 2 for client 7. The second change must replace that count
        // rather than add to it: the test expects 5, not 7.
        offlineDb.basketDbApi.changeCart(CartChangeRequest(mutableListOf(CartItem(15, 2, "1"))), 7)
        // single() fails unless this call returns exactly one totals item; 5 × price 100 gives the
        // expected 500.
        val totals = offlineDb.basketDbApi.changeCart(CartChangeRequest(mutableListOf(CartItem(15, 5, "1"))), 7).single()

        assertEquals(5, totals.totalCount)
        assertEquals(500f, totals.totalAmount)
        // single { } fails if client 7 has no line or more than one, so a duplicated line from the
        // two calls would fail here.
        val line = offlineDb.basketDbApi.loadAllBaskets().single { it.clientId == 7 }
        assertEquals(5, line.count)
        assertEquals(1, line.store)
        assertEquals("M", line.size)
        assertEquals(Currency("EUR", "€"), line.currency)
        assertEquals("a.jpg", line.images.original)
    }
}
