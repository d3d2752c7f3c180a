package com.talsatec.b2b.di.service.offline_db.dao.basket

import android.app.Application
import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.ModelImages
import com.talsatec.b2b.di.service.offline_db.ConteDataBase
import com.talsatec.b2b.di.service.offline_db.entity.basket.BasketOrderItemsEntity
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
        // The same builder ConteDatabaseService (provided by RoomModule) calls.
        val db = ConteDataBase.getInstance(RuntimeEnvironment.getApplication())
        db.productsDao().insertProducts(
            listOf(ProductsEntity(id = 15, modelId = 3, price = 100f, size = "M", currency = Currency("EUR", "€"),
                images = ModelImages("a.jpg", "a_s.jpg"), product_sorting = 1))
        )
        val product = db.productsDao().getProductsByProductId(15)!!

        db.basketDao().insertOrReplace(BasketOrderItemsEntity.fromProductEntity(product, 7, null, 2, 1, 100))
        db.basketDao().insertOrReplace(BasketOrderItemsEntity.fromProductEntity(product, 7, null, 5, 1, 101))

        val line = db.basketDao().getItemsByClientId(7).single()
        assertEquals(5, line.count)
        assertEquals(101L, line.cartUpdate)
        assertEquals("M", line.size)
        assertEquals(Currency("EUR", "€"), line.currency)
        assertEquals("a.jpg", line.images.original)
    }
}
