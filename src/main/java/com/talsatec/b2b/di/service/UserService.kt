/*
 * Holds the current user's profile as mutable fields, filled from a User by updateUser and turned
 * back into a User by toProfileUser. City and language each keep a pending selection apart from
 * the stored value. newSelectedCity and newSelectedLanguage return that selection when one is set
 * and otherwise fall back to the stored value. As a result, toProfileUser sends the selections,
 * while updateUser overwrites only the stored values.
 */
package com.talsatec.b2b.di.service

import com.talsatec.b2b.di.service.data.City
import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.Language
import com.talsatec.b2b.di.service.data.SimpleItem
import com.talsatec.b2b.di.service.data.SimpleItemStringId
import com.talsatec.b2b.di.service.data.User

class UserService {
	var id = 0
	var firstName = ""
	var lastName = ""
	var creationTime: String? = ""
	var email: String? = ""
	var fullName = ""
	var login: String? = ""
	var phone: String? = ""
	var phoneVerified: Boolean? = false
	var forcePhoneVerify: Boolean? = false
	var updateTime: String? = ""
	var username: String? = ""
	var position = ""
	var amountOrders: Float? = 0f
	var countOrders: Int? = 0
	var countProductsOrders: Int? = 0
	var canCreateClients: Boolean? = false
	var rate: Float? = 0f
	var city: City? = City("", "", 0)
	private var selectedCity: City? = null
	var country: SimpleItem? = SimpleItem(0, "")
	private var selectedLanguage: Language? = null
	var language: Language? = Language(0, "", "")
	var currency: Currency? = Currency()
	var roles = SimpleItemStringId("", "")

	/**
	 * Setting null clears the selection, so reads fall back to city again. updateUser never resets
	 * selectedCity, so a set selection outlives a refresh from the server.
	 */
	var newSelectedCity: City?
		get() = selectedCity ?: city
		set(value) {
			selectedCity = value
		}

	var newSelectedLanguage: Language?
		get() = selectedLanguage ?: language
		set(value) {
			selectedLanguage = value
		}


	/**
	 * JvmName gives these functions JVM names that differ from the property getters, which would
	 * otherwise clash. Java callers see them as phoneVerified(), country() and so on.
	 */
	@JvmName("phoneVerified") fun getPhoneVerified() = phoneVerified
	@JvmName("forcePhoneVerify") fun getForcePhoneVerify() = forcePhoneVerify
	@JvmName("country") fun getCountry() = country
	@JvmName("language") fun getLanguage() = language
	@JvmName("roles") fun getRoles() = roles

	fun toProfileUser(): User {
		return User(
				fullName = this.fullName,
				firstName = this.firstName,
				lastName = this.lastName,
				email = this.email,
				phone = this.phone,
				position = this.position,
				city = this.newSelectedCity,
				language = this.newSelectedLanguage
		)
	}

	/**
	 * A null fullName or position becomes an empty string. Every other nullable field copies a
	 * null through unchanged.
	 */
	fun updateUser(user: User) {
		firstName = user.firstName
		lastName = user.lastName
		creationTime = user.creationTime
		email = user.email
		fullName = user.fullName ?: ""
		id = user.id
		login = user.login
		phone = user.phone
		updateTime = user.updateTime
		username = user.username
		position = user.position ?: ""
		amountOrders = user.amountOrders
		countOrders = user.countOrders
		countProductsOrders = user.countProductsOrders
		rate = user.rate
		city = user.city
		phoneVerified = user.phoneVerified
		forcePhoneVerify = user.forcePhoneVerify
		country = user.country
		language = user.language
		currency = user.currency
		roles = user.roles
		canCreateClients = user.canCreateClients
	}
}
