/*
 * Holds an order built in the basket as a Room row. fromRestObject copies a BasketOrderRequest and
 * its cart items into a new row. toRestObject turns a stored row back into a
 * BasketOrderWithProductsRequest, converting each cart item along the way.
 */
package com.talsatec.b2b.di.service.offline_db.entity.basket

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talsatec.b2b.di.service.data.BasketOrderRequest
import com.talsatec.b2b.di.service.data.BasketOrderWithProductsRequest

@Entity
data class BasketOrderCreateEntity(
    @PrimaryKey(autoGenerate = true) var id: Int,
    var payment_type: Int = 1,
    var comment: String = "",
    var company: Int? = 0,
    var new_company_name: String? = null,
    var new_company_tax_number: String? = null,
    var address_existed: Int? = 0,
    var address_new: String = "",
    var confirm: Int = 1,
    var userId: Int = 0,
    var date: Long,
    var products: List<OrderCartItem>,
    var isOrderCreateUnderClient: Boolean = false
) {
    /**
     * confirm is always sent as 1, whatever the stored value. date, id and
     * isOrderCreateUnderClient are not carried into the request.
     */
    fun toRestObject() =
        BasketOrderWithProductsRequest(
            payment_type = payment_type,
            address_new = address_new,
            comment = comment,
            company = company,
            address_existed = address_existed,
            confirm = 1,
            userId = userId,
            new_company_name = new_company_name,
            new_company_tax_number = new_company_tax_number,
            products = products.map { it.toOrderWithProductsProducts() }
        )

    companion object {
        fun fromRestObject(
            item: BasketOrderRequest,
            products: List<OrderCartItem>,
            isOrderCreateUnderClient: Boolean
        ): BasketOrderCreateEntity {
            // date is whole seconds since the Unix epoch, from integer division of the millisecond
            // clock: 5,250 ms gives 5. id is left at 0 so Room assigns a new one on insert.
            return BasketOrderCreateEntity(
                id = 0,
                payment_type = item.payment_type,
                comment = item.comment,
                company = item.company,
                new_company_name = item.new_company_name,
                new_company_tax_number = item.new_company_tax_number,
                address_existed = item.address_existed,
                address_new = item.address_new,
                confirm = 1,
                userId = item.userId,
                date = System.currentTimeMillis() / 1000,
                products = products,
                isOrderCreateUnderClient = isOrderCreateUnderClient
            )
        }
    }


}
