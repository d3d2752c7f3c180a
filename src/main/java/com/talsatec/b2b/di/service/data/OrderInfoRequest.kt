/*
 * Request body whose newCart flag Gson serializes as new_cart, defaulting to true.
 */
package com.talsatec.b2b.di.service.data

import com.google.gson.annotations.SerializedName

class OrderInfoRequest(
	@SerializedName("new_cart")
	var newCart: Boolean = true
)
