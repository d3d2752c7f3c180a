// Stand-in for the app's REST back end, not the real server: its store. It holds the seed data
// (BackEndData.kt) and what calls change (users, tokens, carts, orders, active clients) in memory,
// does the work of each endpoint and builds the answers with the app's JSON field names.
package standin.backend

import com.google.gson.GsonBuilder
import java.io.ByteArrayOutputStream
import java.net.URI
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.zip.CRC32
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** An answer with HTTP status [status]; [errors] goes out as result.errors (form field errors). */
class ApiError(val status: Int, message: String, val errors: Map<String, List<String>>? = null) : RuntimeException(message)

/** A successful answer: the envelope's result and message. */
class Reply(val result: Any?, val message: String? = null)

/** An answer sent as it is, without the envelope. */
class Raw(val body: Any?)

class ServedFile(val bytes: ByteArray, val contentType: String)

class CartLine(var count: Int, var updatedAt: Long)

private class Tok(val userId: Int, val createdAt: Long, val ttl: Long)

private class PhoneCode(val phone: String, val code: String, val sentAt: Long)

private fun o(vararg pairs: Pair<String, Any?>): MutableMap<String, Any?> = linkedMapOf(*pairs)

private fun now(): Long = System.currentTimeMillis() / 1000

class BackEndStore(val seed: Seed, var baseUrl: String) {

    val settings: Settings get() = seed.settings

    /** Mails and text messages the real server would send (reset links, phone codes), newest last. */
    val outbox: MutableList<String> = mutableListOf()

    val files: MutableMap<String, ServedFile> = java.util.concurrent.ConcurrentHashMap()

    /** Served files whose names match this fail with 500, as when the server breaks down part-way through a download. */
    @Volatile var failingFiles: Regex? = null

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private val accessTokens = HashMap<String, Tok>()
    private val refreshTokens = HashMap<String, Tok>()
    private val carts = HashMap<String, LinkedHashMap<Long, CartLine>>()
    private val activeClients = HashMap<Int, Int>()
    private val resetHashes = HashMap<String, Int>()
    private val phoneCodes = HashMap<Int, PhoneCode>()

    private val categories = seed.categories.associateBy { it.id }
    private val categoryOrder = HashMap<Long, Int>()
    private val products = HashMap<Long, Pair<ModelS, ProductS>>()

    init {
        val start = now()
        seed.models.forEach { m ->
            m.updatedAt = start - m.updatedDaysAgo * 86400L
            m.products.forEach { products[it.id] = m to it }
        }
        seed.users.forEach {
            it.createdAt = start - it.createdDaysAgo * 86400L
            it.accessedAt = start - it.accessedHoursAgo * 3600L
            it.updatedAt = it.createdAt
        }
        seed.orders.forEach { order ->
            order.createdAt = start - order.createdDaysAgo * 86400L
            order.updatedAt = start - order.updatedDaysAgo * 86400L
            order.discount = user(order.clientId)?.discount ?: 0f
            order.lines.forEach { if (it.price == 0f) it.price = products[it.productId]?.first?.price ?: 0f }
        }
        var index = 0
        fun walk(parent: Long?) {
            seed.categories.filter { it.parentId == parent }.sortedBy { it.sort }.forEach {
                categoryOrder[it.id] = index++
                walk(it.id)
            }
        }
        walk(null)
    }

    // ---- helpers -------------------------------------------------------------------------------

    fun json(value: Any?): String = gson.toJson(value)

    private fun newToken(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun day(seconds: Long, pattern: String = "dd.MM.yyyy"): String =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(seconds * 1000))

    /** [a] falls in the day that starts at [dayStart] (the app sends the picked day's midnight, in its own time zone). */
    private fun sameDay(a: Long, dayStart: Long) = a - dayStart in 0 until 86400

    private fun fail(status: Int, message: String): Nothing = throw ApiError(status, message)

    fun user(id: Int?): UserS? = seed.users.firstOrNull { it.id == id }

    private fun isManager(u: UserS) = u.role == "ROLE_MANAGER" || u.role == "ROLE_SENIOR_MANAGER"

    private fun roleName(role: String) = when (role) {
        "ROLE_MANAGER" -> "Manager"
        "ROLE_SENIOR_MANAGER" -> "Senior manager"
        "ROLE_CLIENT" -> "Client"
        else -> role.removePrefix("ROLE_").lowercase().replaceFirstChar { it.uppercase() }
    }

    private fun clientsOf(manager: UserS) = seed.users.filter { it.managerId == manager.id && it.role == "ROLE_CLIENT" }

    /** The client the user acts for: itself for a client, the chosen client (or none) for a manager. */
    private fun actingClient(u: UserS): UserS? = if (isManager(u)) user(activeClients[u.id]) else u

    private fun visibleClient(u: UserS, id: Int?): UserS? =
        user(id)?.takeIf { it.id == u.id || (isManager(u) && it.managerId == u.id) }

    private fun store(id: Int) = seed.stores.firstOrNull { it.id == id } ?: seed.stores.first()

    private fun color(code: String) = seed.colors.firstOrNull { it.code == code } ?: ColorS(code, code)

    private fun brand(id: Int) = seed.brands.firstOrNull { it.id == id }

    private fun status(code: String) = seed.orderStatuses.firstOrNull { it.code == code } ?: seed.orderStatuses.first()

    private fun isPreorder(m: ModelS) = m.badges.any { it.type == "pre_order" }

    private fun isOutlet(m: ModelS) = m.badges.any { it.type == "outlet" }

    private fun maxCount(m: ModelS, p: ProductS) = if (isPreorder(m)) 999 else p.stock + p.delay

    private fun categoryPath(id: Long): List<CategoryS> {
        val path = mutableListOf<CategoryS>()
        var c = categories[id]
        while (c != null) {
            path.add(0, c)
            c = c.parentId?.let { categories[it] }
        }
        return path
    }

    private fun categoryHash(c: CategoryS) =
        categoryPath(c.id).joinToString("-") { it.name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-') }

    private fun productSku(m: ModelS, p: ProductS) = "${m.sku}-${p.color}-${p.size}"

    private fun money(v: Float) = Math.round(v * 100) / 100f

    private fun clientPrice(m: ModelS, discount: Float) = if (isOutlet(m)) m.price else money(m.price * (1 - discount / 100))

    fun img(path: String, offline: Boolean = false) = if (offline) "/$path" else "$baseUrl/images/$path"

    private fun modelImage(m: ModelS) = "models/${m.id}.png"

    private fun photoPaths(m: ModelS, colorCode: String) = (1..m.photosPerColor.coerceAtLeast(1)).map { "photos/${m.id}-$colorCode-$it.png" }

    private fun colors(m: ModelS) = m.products.map { it.color }.distinct()

    /** Colour for a generated image: the colour code found in its path, else one made from the path. */
    fun imageColor(path: String): String {
        val name = path.substringAfterLast('/').substringBeforeLast('.')
        seed.colors.firstOrNull { name.split('-').contains(it.code) }?.let { return it.hex }
        if (path.startsWith("models/")) {
            seed.models.firstOrNull { "${it.id}" == name }?.let { m -> return color(colors(m).firstOrNull() ?: "").hex }
        }
        return "#%06X".format(path.hashCode() and 0x7F7F7F or 0x404040)
    }

    // ---- sessions ------------------------------------------------------------------------------

    private fun tokenPair(u: UserS): Map<String, Any?> {
        val t = now()
        val access = newToken()
        val refresh = newToken()
        accessTokens[access] = Tok(u.id, t, settings.accessTokenTtl)
        refreshTokens[refresh] = Tok(u.id, t, settings.refreshTokenTtl)
        u.accessedAt = t
        return o(
            "accessToken" to o("token" to access, "createdAt" to t, "ttl" to settings.accessTokenTtl),
            "refreshToken" to o("token" to refresh, "createdAt" to t, "ttl" to settings.refreshTokenTtl),
        )
    }

    /** The user a token names; 401 for a missing, unknown or expired token (the app then refreshes). */
    fun authenticate(token: String?): UserS {
        if (token.isNullOrBlank()) fail(401, "Access token was not provided")
        val tok = accessTokens[token] ?: fail(401, "Access token was not found")
        if (now() >= tok.createdAt + tok.ttl) fail(401, "Access token expired")
        val u = user(tok.userId) ?: fail(401, "User not found")
        u.accessedAt = now()
        return u
    }

    /** Makes every access token given so far expired, as if their time had passed. */
    fun expireAccessTokens() {
        val expired = accessTokens.mapValues { Tok(it.value.userId, 0, 0) }
        accessTokens.putAll(expired)
    }

    /** Makes every refresh token given so far expired, so that security/refresh refuses them. */
    fun expireRefreshTokens() {
        refreshTokens.putAll(refreshTokens.mapValues { Tok(it.value.userId, 0, 0) })
    }

    private fun dropTokens(u: UserS) {
        accessTokens.values.removeIf { it.userId == u.id }
        refreshTokens.values.removeIf { it.userId == u.id }
    }

    fun login(login: String?, password: String?): Reply {
        val key = login?.trim()?.lowercase() ?: ""
        val u = seed.users.firstOrNull { it.login.lowercase() == key || it.email.lowercase() == key }
        if (u == null || u.password != password) fail(400, "Wrong login or password")
        return Reply(tokenPair(u))
    }

    fun refresh(refreshToken: String?): Reply {
        val tok = refreshTokens.remove(refreshToken ?: "") ?: fail(401, "Refresh token was not found")
        if (now() >= tok.createdAt + tok.ttl) fail(401, "Refresh token expired")
        return Reply(tokenPair(user(tok.userId) ?: fail(401, "User not found")))
    }

    fun register(r: Req): Reply {
        val errors = linkedMapOf<String, List<String>>()
        fun need(field: String, label: String) {
            if (r.str(field).isNullOrBlank()) errors[field] = listOf("$label is required")
        }
        need("lastName", "Last name"); need("firstName", "First name"); need("companyName", "Company name")
        need("clientType", "Client type"); need("phone", "Phone"); need("taxpayerNumber", "Taxpayer number")
        val email = r.str("email")?.trim() ?: ""
        when {
            !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) -> errors["email"] = listOf("Enter a valid e-mail")
            seed.users.any { it.email.equals(email, true) } -> errors["email"] = listOf("This e-mail is already registered")
        }
        val country = seed.countries.firstOrNull { it.id == r.int("country") }
        if (country == null) errors["country"] = listOf("Choose a country")
        val cityName = r.str("city")?.trim() ?: ""
        val regionIds = seed.regions.filter { it.countryId == country?.id }.map { it.id }
        val city = seed.cities.firstOrNull { it.name.equals(cityName, true) && it.regionId in regionIds }
        if (city == null) errors["city"] = listOf("Choose a city")
        if (r.str("clientType")?.let { t -> seed.clientTypes.none { it.code == t } } == true) errors["clientType"] = listOf("Unknown client type")
        val password = r.str("password") ?: ""
        if (password.length < 6) errors["password"] = listOf("The password must have at least 6 characters")
        if (password != r.str("password2")) errors["password2"] = listOf("The passwords do not match")
        if (errors.isNotEmpty()) throw ApiError(400, "Check the form", errors)
        val u = UserS(
            id = (seed.users.maxOfOrNull { it.id } ?: 0) + 1,
            login = email.lowercase(), email = email, password = password,
            firstName = r.str("firstName")!!.trim(), lastName = r.str("lastName")!!.trim(),
            position = r.str("position") ?: "", phone = r.str("phone")!!.trim(),
            managerId = seed.users.firstOrNull { isManager(it) }?.id,
            clientType = r.str("clientType"), countryId = country!!.id, cityId = city!!.id,
            companies = mutableListOf(newCompany(r.str("companyName")!!.trim(), r.str("taxpayerNumber")!!.trim())),
        )
        u.createdAt = now(); u.updatedAt = u.createdAt
        seed.users.add(u)
        return Reply(tokenPair(u))
    }

    private fun newCompany(name: String, taxpayerNumber: String) = CompanyS(
        id = (seed.users.flatMap { it.companies }.maxOfOrNull { it.id } ?: 0) + 1,
        name = name, taxpayerNumber = taxpayerNumber,
    )

    fun resetPassword(email: String?): Reply {
        val u = seed.users.firstOrNull { it.email.equals(email?.trim(), true) }
            ?: fail(400, "No user with this e-mail was found")
        val hash = newToken()
        resetHashes[hash] = u.id
        mail("To ${u.email}: reset your password at https://${baseUrl.substringAfter("://")}/app/reset/$hash")
        return Reply(o(), "A link to set a new password was sent to ${u.email}")
    }

    fun resetByHash(hash: String, password: String?, password2: String?): Reply {
        val u = user(resetHashes[hash]) ?: fail(404, "The reset link is out of date")
        if (password == null && password2 == null) return Reply(o("email" to u.email, "hash" to hash))
        if ((password ?: "").length < 6) fail(400, "The password must have at least 6 characters")
        if (password != password2) fail(400, "The passwords do not match")
        u.password = password!!
        resetHashes.remove(hash)
        dropTokens(u)
        return Reply(tokenPair(u))
    }

    /**
     * Unlike the real server, which mails reset links and texts phone codes, this sends nothing:
     * the text only goes to outbox and standard output, where a test can read the link or code
     * back.
     */
    private fun mail(text: String) {
        outbox.add(text)
        println("[back-end stand-in] $text")
    }

    // ---- user ----------------------------------------------------------------------------------

    fun userMe(u: UserS): Map<String, Any?> {
        val orders = seed.orders.filter { it.clientId == u.id }
        val city = seed.cities.firstOrNull { it.id == u.cityId }
        val country = seed.countries.firstOrNull { it.id == u.countryId }
        val language = seed.languages.firstOrNull { it.id == u.languageId }
        val store = store(u.storeId)
        return o(
            "fullName" to u.fullName, "firstName" to u.firstName, "lastName" to u.lastName,
            "creationTime" to day(u.createdAt), "email" to u.email,
            "store" to o("id" to store.id, "name" to store.name),
            "id" to u.id, "login" to u.login, "phone" to u.phone, "updateTime" to day(u.updatedAt),
            "username" to u.login, "position" to u.position,
            "phoneVerified" to u.phoneVerified, "forcePhoneVerify" to false,
            "amountOrders" to orders.sumOf { amounts(it).second.toDouble() }.toFloat(),
            "canCreateClients" to (isManager(u) && u.canCreateClients),
            "countOrders" to orders.size, "countProductsOrders" to orders.sumOf { ord -> ord.lines.sumOf { it.count } },
            "rate" to u.discount,
            "roles" to o("id" to u.role, "name" to roleName(u.role)),
            "city" to city?.let { o("id" to "${it.id}", "name" to it.name, "region" to it.regionId, "checked" to false) },
            "country" to country?.let { o("id" to it.id, "name" to it.name, "code" to it.code) },
            "language" to language?.let { o("id" to it.id, "name" to it.name, "code" to it.code) },
            "currency" to seed.currency,
            "companies" to if (isManager(u)) null else u.companies.map { company(it, u) },
        )
    }

    fun userEdit(u: UserS, r: Req): Reply {
        val email = r.str("email")?.trim()
        if (email != null && email != u.email) {
            if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) fail(400, "Enter a valid e-mail")
            if (seed.users.any { it !== u && it.email.equals(email, true) }) fail(400, "This e-mail is already registered")
            u.email = email
        }
        r.str("firstName")?.takeIf { it.isNotBlank() }?.let { u.firstName = it.trim() }
        r.str("lastName")?.takeIf { it.isNotBlank() }?.let { u.lastName = it.trim() }
        r.str("position")?.let { u.position = it.trim() }
        // The same number typed through the app's mask ("+7 (999) 000-00-02") is not a new number.
        r.str("phone")?.takeIf { it.isNotBlank() && it.filter(Char::isDigit) != u.phone.filter(Char::isDigit) }?.let { u.phone = it.trim(); u.phoneVerified = false }
        r.int("city_id")?.let { id ->
            val city = seed.cities.firstOrNull { it.id == id } ?: fail(400, "Unknown city")
            u.cityId = city.id
            u.countryId = seed.regions.firstOrNull { it.id == city.regionId }?.countryId ?: u.countryId
        }
        r.int("language_id")?.let { id -> u.languageId = seed.languages.firstOrNull { it.id == id }?.id ?: fail(400, "Unknown language") }
        u.updatedAt = now()
        return Reply(o(), "The profile was saved")
    }

    fun changePassword(u: UserS, r: Req): Reply {
        if (r.str("current_password") != u.password) fail(400, "The current password is wrong")
        val password = r.str("new_password") ?: ""
        if (password.length < 6) fail(400, "The password must have at least 6 characters")
        if (password != r.str("new_password_repeat")) fail(400, "The passwords do not match")
        u.password = password
        dropTokens(u)
        return Reply(tokenPair(u), "The password was changed")
    }

    fun deleteUser(u: UserS): Reply {
        dropTokens(u)
        seed.users.remove(u)
        carts.keys.removeIf { it.startsWith("${u.id}:") }
        return Reply(o(), "The account was deleted")
    }

    fun settingsOf(u: UserS) = o("merge_models_with_sku" to u.mergeModelsWithSku, "split_models_by_color" to u.splitModelsByColor)

    fun setSettings(u: UserS, r: Req): Reply {
        r.bool("merge_models_with_sku")?.let { u.mergeModelsWithSku = it }
        r.bool("split_models_by_color")?.let { u.splitModelsByColor = it }
        return Reply(settingsOf(u))
    }

    fun setPushToken(u: UserS, r: Req): Reply {
        val device = r.str("deviceId") ?: fail(400, "deviceId is required")
        u.pushTokens[device] = r.str("token") ?: fail(400, "token is required")
        return Reply(o())
    }

    fun removePushToken(u: UserS, r: Req): Reply {
        u.pushTokens.remove(r.str("deviceId") ?: "")
        return Reply(o())
    }

    fun sendPhoneCode(u: UserS, phone: String?, resend: Boolean): Reply {
        val p = phone?.replace(" ", "")?.takeIf { it.length >= 7 } ?: fail(400, "Enter a phone number")
        val last = phoneCodes[u.id]
        if (resend && last != null && now() < last.sentAt + settings.phoneCodeResendSeconds) {
            fail(400, "A new code can be asked for in ${last.sentAt + settings.phoneCodeResendSeconds - now()} s")
        }
        val code = "%04d".format(random.nextInt(10000))
        phoneCodes[u.id] = PhoneCode(p, code, now())
        mail("Text to $p: your confirmation code is $code")
        return Reply(o("time" to settings.phoneCodeResendSeconds, "phone" to p))
    }

    fun checkPhoneCode(u: UserS, phone: String?, code: String?): Reply {
        val sent = phoneCodes[u.id] ?: fail(400, "Ask for a code first")
        if (sent.phone != phone?.replace(" ", "") || sent.code != code?.trim()) fail(400, "The code is wrong")
        phoneCodes.remove(u.id)
        u.phone = sent.phone
        u.phoneVerified = true
        u.updatedAt = now()
        return Reply(o(), "The phone number was confirmed")
    }

    // ---- settings ------------------------------------------------------------------------------

    fun languages() = seed.languages.map { o("id" to it.id, "name" to it.name, "code" to it.code) }

    fun clientTypes() = seed.clientTypes.map { o("code" to it.code, "name" to it.name) }

    fun countries() = seed.countries.map { o("id" to it.id, "name" to it.name, "code" to it.code) }

    fun orderStatuses() = seed.orderStatuses.map { statusJson(it) }

    private fun statusJson(s: StatusS) = o("id" to s.id, "name" to s.name, "color" to s.color, "code" to s.code, "textColor" to s.textColor)

    fun regionsAndCities(countryId: Int?): Map<String, Any?> {
        val regions = seed.regions.filter { it.countryId == countryId }
        val ids = regions.map { it.id }
        return o(
            "cities" to seed.cities.filter { it.regionId in ids }.map { o("id" to "${it.id}", "name" to it.name, "region" to it.regionId, "checked" to false) },
            "regions" to regions.map { o("id" to it.id, "name" to it.name, "code" to null) },
        )
    }

    fun cityAutocomplete(search: String?, countryId: Int?, regionId: Int?): List<Any?> {
        val text = search?.trim() ?: ""
        return seed.cities.filter { c ->
            val region = seed.regions.firstOrNull { it.id == c.regionId }
            (regionId == null || regionId == 0 || c.regionId == regionId) &&
                (countryId == null || countryId == 0 || region?.countryId == countryId) &&
                c.name.contains(text, true)
        }.sortedBy { it.name }.map { c ->
            o("id" to c.id, "value" to c.name, "label" to "${c.name}, ${seed.regions.firstOrNull { it.id == c.regionId }?.name ?: ""}")
        }
    }

    // ---- catalog -------------------------------------------------------------------------------

    private fun categoryJson(c: CategoryS): Map<String, Any?> {
        val childs = seed.categories.filter { it.parentId == c.id }.sortedBy { it.sort }.map { categoryJson(it) }
        val image = img("categories/${c.id}.png")
        return o(
            "id" to c.id, "name" to c.name, "hash" to categoryHash(c), "last" to childs.isEmpty(), "sort" to c.sort,
            "type" to c.type, "parent_id" to c.parentId, "language_id" to 1,
            "images" to o("original" to image, "thumb_50" to image, "thumb_100" to image, "thumb_150" to image),
            "childs" to childs,
        )
    }

    fun categoriesTree() = seed.categories.filter { it.parentId == null }.sortedBy { it.sort }.map { categoryJson(it) }

    private fun inCategory(m: ModelS, category: Long) = category == 0L || categoryPath(m.categoryId).any { it.id == category }

    private fun tag(slug: String) = seed.tags.firstOrNull { it.slug == slug }

    private fun badgesJson(m: ModelS) = m.badges.map { o("color" to it.color, "text" to it.text, "type" to it.type) }

    private fun photosJson(m: ModelS, colorCodes: List<String>, offline: Boolean) = colorCodes.flatMap { c ->
        photoPaths(m, c).map { p -> val u = img(p, offline); o("colorCodes" to listOf(c), "original" to u, "thumb_1" to u, "thumb_2" to u, "thumb_3" to u, "thumb_4" to u, "thumb_5" to u) }
    }

    private fun sortIndexes(m: ModelS) = Triple(categoryOrder[m.categoryId] ?: 0, day(m.updatedAt, "yyyy-MM-dd"), m.priority)

    /** One model as ModelItem; with [colorCode] it stands for that colour only (split by colour). */
    private fun modelJson(m: ModelS, colorCode: String? = null, filterSearch: Pair<Long, String>? = null): Map<String, Any?> {
        val items = if (colorCode == null) m.products else m.products.filter { it.color == colorCode }
        val path = categoryPath(m.categoryId)
        val image = img(colorCode?.let { photoPaths(m, it).first() } ?: modelImage(m))
        val (group, updated, priority) = sortIndexes(m)
        return o(
            "id" to m.id, "badge" to badgesJson(m), "boxQuantity" to m.boxQuantity, "gpQuantity" to m.gpQuantity,
            "brand" to brand(m.brandId)?.name, "category" to path.lastOrNull()?.name, "categories" to path.map { it.name },
            "currency" to seed.currency, "description" to m.description, "full_description" to m.fullDescription,
            "groupCode" to m.groupCode, "images" to o("original" to image, "thumb_grid" to image), "localImage" to null,
            "material" to m.material, "modelCode" to m.id.toInt(), "name" to m.name, "oldPrice" to m.oldPrice,
            "patternCode" to m.patternCode, "photos" to photosJson(m, colorCode?.let { listOf(it) } ?: colors(m), false),
            "photoPackage" to photosJson(m, colors(m), false), "price" to m.price, "retail" to m.retail, "retailMax" to m.retailMax,
            "sku" to m.sku, "filterSearch" to o("id" to filterSearch?.first?.toString(), "name" to filterSearch?.second),
            "typeCode" to 1, "videos" to emptyList<Any>(),
            "countAvailable" to items.sumOf { it.stock }, "countDelay" to items.sumOf { it.delay },
            "color" to colorCode?.let { color(it).name }, "isShowColorName" to (colorCode != null),
            "isOutlet" to if (isOutlet(m)) "1" else null, "categoryGroup" to "$group",
            "brand_index" to "${m.brandId}", "priority" to "$priority", "updated" to updated, "isHonestSign" to m.isHonestSign,
        )
    }

    fun model(id: String): Map<String, Any?> =
        seed.models.firstOrNull { "${it.id}" == id.trim() }?.let { modelJson(it) } ?: fail(404, "The model was not found")

    private fun matches(m: ModelS, p: ProductS?, text: String): Boolean {
        val t = text.trim()
        if (t.isEmpty()) return true
        val products = if (p == null) m.products else listOf(p)
        return m.name.contains(t, true) || m.fullDescription.contains(t, true) || (brand(m.brandId)?.name ?: "").contains(t, true) ||
            m.sku.contains(t, true) || m.patternCode == t || products.any { it.barcode == t || productSku(m, it).equals(t, true) }
    }

    private fun availableMatches(m: ModelS, items: List<ProductS>, available: List<String>) = available.isEmpty() || available.any {
        when (it) {
            "on_stock" -> !isPreorder(m) && items.any { p -> p.stock > 0 }
            "under_the_order" -> !isPreorder(m) && items.any { p -> p.delay > 0 }
            "pre_order" -> isPreorder(m)
            else -> false
        }
    }

    /** catalogs/models: filters, search, tag, sorting and paging as the request asks. */
    fun catalogModels(r: Req): Map<String, Any?> {
        val filters = r.obj("filters")
        fun list(name: String) = filters?.let { Req.strings(it, name) } ?: emptyList()
        val available = list("available"); val brands = list("brands"); val colorNames = list("colors")
        val density = list("density"); val sizes = list("sizes"); val skuMf = list("skuMf")
        val names = list("model_name") + listOfNotNull(r.str("model_name")?.takeIf { it.isNotBlank() })
        val search = r.str("search")?.trim() ?: ""
        val byBarcode = r.strings("searchFilter").contains("barcode")
        val catalogSearch = r.str("catalogSearch")?.trim() ?: ""
        val category = r.long("category") ?: 0L
        val tag = r.str("productTag")?.takeIf { it.isNotBlank() }?.let { tag(it) ?: fail(404, "The collection was not found") }
        val split = r.bool("isSplitByColor") == true && search.isEmpty() && !byBarcode

        // One group per model, or per model and colour when split; each keeps its products.
        val groups = seed.models.filter { inCategory(it, category) }.flatMap { m ->
            if (split) colors(m).map { c -> Triple(m, c as String?, m.products.filter { it.color == c }) } else listOf(Triple(m, null as String?, m.products))
        }.mapNotNull { (m, c, all) ->
            val items = all.filter { p ->
                (sizes.isEmpty() || p.size in sizes) && (colorNames.isEmpty() || color(p.color).name in colorNames) &&
                    (tag == null || p.id in tag.products) &&
                    (search.isEmpty() || if (byBarcode) p.barcode == search else matches(m, p, search) || matches(m, null, search)) &&
                    (catalogSearch.isEmpty() || matches(m, p, catalogSearch) || matches(m, null, catalogSearch))
            }
            val keep = items.isNotEmpty() && availableMatches(m, items, available) &&
                (brands.isEmpty() || "${m.brandId}" in brands || brand(m.brandId)?.name in brands) &&
                (density.isEmpty() || m.density in density) && (skuMf.isEmpty() || m.sku in skuMf) &&
                (names.isEmpty() || m.name in names)
            if (keep) Triple(m, c, items) else null
        }

        val order = r.str("order_field") ?: "name_asc"
        val chosen: Comparator<Triple<ModelS, String?, List<ProductS>>> = when (order) {
            "price_asc" -> compareBy { it.first.price }
            "price_desc" -> compareByDescending { it.first.price }
            "patternCode_asc" -> compareBy { it.first.patternCode }
            "skuMf_asc" -> compareBy { it.first.sku }
            "discount_asc" -> compareByDescending { m -> m.first.oldPrice.let { if (it > 0) (it - m.first.price) / it else 0f } }
            "updated_desc" -> compareByDescending { it.first.updatedAt }
            "relevant_asc" -> compareBy<Triple<ModelS, String?, List<ProductS>>> { !it.first.name.contains(search, true) }.thenBy { it.first.name.lowercase() }
            else -> compareBy { it.first.name.lowercase() }
        }
        val searching = search.isNotEmpty() || byBarcode
        val sorted = groups.sortedWith(
            compareBy<Triple<ModelS, String?, List<ProductS>>> { isOutlet(it.first) }
                .thenBy { categoryOrder[it.first.categoryId] ?: 0 }
                .then(chosen).thenBy { it.first.id }.thenBy { it.second ?: "" }
        )
        val start = (r.int("start") ?: 0).coerceAtLeast(0)
        val length = (r.int("length") ?: 24).coerceAtLeast(0)
        val page = if (r.bool("onlyCount") == true) emptyList() else sorted.drop(start).take(length)
        return o(
            "count" to sorted.size,
            "items" to page.map { (m, c, _) ->
                val found = if (searching) m.categoryId to categoryPath(m.categoryId).joinToString(" / ") { it.name } else null
                modelJson(m, c, found)
            },
            "productTagName" to tag?.name,
        )
    }

    /** catalogs/filters: what the models of a category (and tag) offer to filter by. */
    fun catalogFilters(category: Long, productTag: String?): Map<String, Any?> {
        val tag = productTag?.takeIf { it.isNotBlank() }?.let { tag(it) }
        val pairs = seed.models.filter { inCategory(it, category) }.flatMap { m -> m.products.filter { tag == null || it.id in tag.products }.map { m to it } }
        val models = pairs.map { it.first }.distinct()
        fun simple(v: String) = o("id" to v, "name" to v)
        val available = listOfNotNull(
            o("id" to "on_stock", "name" to "In stock").takeIf { pairs.any { (m, p) -> !isPreorder(m) && p.stock > 0 } },
            o("id" to "under_the_order", "name" to "Under the order").takeIf { pairs.any { (m, p) -> !isPreorder(m) && p.delay > 0 } },
            o("id" to "pre_order", "name" to "Pre-order").takeIf { models.any { isPreorder(it) } },
        )
        val sizeOrder = models.flatMap { m -> m.products.map { it.size } }.distinct()
        return o(
            "sorting" to listOf(
                "name_asc" to "By name", "price_asc" to "Cheaper first", "price_desc" to "Dearer first", "discount_asc" to "By discount",
                "patternCode_asc" to "By pattern", "skuMf_asc" to "By article", "updated_desc" to "Newest first",
                "relevant_asc" to "By relevance",
            ).map { o("id" to it.first, "name" to it.second) },
            "filters" to o(
                "filtered_available" to available,
                "filtered_brands" to models.map { it.brandId }.distinct().mapNotNull { brand(it) }.sortedBy { it.name }.map { o("id" to "${it.id}", "name" to it.name) },
                "filtered_colors" to pairs.map { it.second.color }.distinct().map { color(it) }.sortedBy { it.name }
                    .map { o("id" to it.name, "name" to it.name, "icon" to img("colors/${it.code}.png")) },
                "filtered_density" to models.map { it.density }.filter { it.isNotBlank() }.distinct().sorted().map { simple(it) },
                "filtered_sizes" to pairs.map { it.second.size }.distinct().sortedBy { sizeOrder.indexOf(it) }.map { simple(it) },
                "filtered_skuMf" to models.map { it.sku }.distinct().sorted().map { simple(it) },
            ),
        )
    }

    private fun availability(m: ModelS, p: ProductS) = when {
        isPreorder(m) -> Triple(3, "Pre-order", "To order")
        p.stock > 0 -> Triple(1, "In stock", "${p.stock} pcs")
        p.delay > 0 -> Triple(2, "Under the order", "${p.delay} pcs")
        else -> Triple(0, "Not available", "0 pcs")
    }

    private fun productJson(m: ModelS, p: ProductS, count: Int, offline: Boolean): MutableMap<String, Any?> {
        val (view, label, text) = availability(m, p)
        val image = img(photoPaths(m, p.color).first(), offline)
        val c = color(p.color)
        return o(
            "id" to p.id, "availableLabel" to label, "availableLimitDisabled" to isPreorder(m), "availableText" to text,
            "availableView" to view, "boxQuantity" to m.boxQuantity, "colorCode" to p.color, "colorSrc" to img("colors/${p.color}.png", offline),
            "barcode" to p.barcode, "count" to count, "countAvailable" to p.stock, "countDelay" to p.delay,
            "gpQuantity" to m.gpQuantity, "material" to m.material, "maxCountAvailable" to maxCount(m, p),
            "notInStock" to (maxCount(m, p) == 0), "oldPrice" to m.oldPrice.takeIf { it > 0f }, "originalColor" to c.name,
            "patternCode" to m.patternCode, "price" to m.price, "showSize" to true, "size" to p.size,
            "sku" to productSku(m, p), "name" to m.name, "images" to o("original" to image, "thumb_grid" to image),
            "amount" to money(m.price * count), "retailPrice" to m.retail, "currency" to seed.currency,
            "photos" to photoPaths(m, p.color).map { val u = img(it, offline); o("image" to u, "thumb" to u, "thumb_244" to u, "thumb_320" to u, "thumb_400" to u, "thumb_1000" to u) },
        )
    }

    /** catalogs/products: the sizes of a model (and of models with its article when merged) with cart counts. */
    fun modelProducts(u: UserS, r: Req): Map<String, Any?> {
        val m = seed.models.firstOrNull { it.id == r.long("model") } ?: fail(404, "The model was not found")
        val models = if (r.bool("merge_models_with_sku") == true) seed.models.filter { it.sku == m.sku } else listOf(m)
        val cart = cart(u)
        val items = models.flatMap { mm -> mm.products.map { productJson(mm, it, cart[it.id]?.count ?: 0, false).apply { put("videos", emptyList<Any>()) } } }
        return o("count" to items.size, "items" to items)
    }

    // ---- cart ----------------------------------------------------------------------------------

    private fun cartKey(u: UserS) = "${u.id}:${actingClient(u)?.takeIf { it !== u }?.id ?: 0}"

    private fun cart(u: UserS) = carts.getOrPut(cartKey(u)) { LinkedHashMap() }

    private fun setLine(cart: MutableMap<Long, CartLine>, productId: Long, count: Int, at: Long = now()) {
        val (m, p) = products[productId] ?: fail(404, "Product $productId was not found")
        val max = maxCount(m, p)
        val c = if (max > 0) count.coerceAtMost(max) else count
        if (c <= 0) cart.remove(productId) else cart.getOrPut(productId) { CartLine(0, at) }.apply { this.count = c; updatedAt = at }
    }

    /** Where a cart line sits: list name, store and outOfStock (1: can be had under the order only). */
    private fun placeOf(m: ModelS, p: ProductS) = when {
        isPreorder(m) -> Triple("preOrder", m.storeId, 0)
        p.stock > 0 -> Triple("inAvailable", m.storeId, 0)
        p.delay > 0 -> Triple("delayAvailable", m.storeId, 1)
        else -> Triple("unavailable", m.storeId, 0)
    }

    private fun cartProductJson(m: ModelS, p: ProductS, count: Int, oldCount: Int, price: Float, discount: Float, lineId: Long): Map<String, Any?> {
        val image = img(photoPaths(m, p.color).first())
        val priceClient = if (isOutlet(m)) price else money(price * (1 - discount / 100))
        return o(
            "id" to lineId, "model_id" to m.id, "product_id" to p.id, "patternCode" to m.patternCode, "sku" to productSku(m, p),
            "skuMf" to m.sku, "name" to m.name, "color" to color(p.color).name, "colorSrc" to img("colors/${p.color}.png"),
            "size" to p.size, "amount" to money(priceClient * count), "price" to price, "count" to count, "oldCount" to oldCount,
            "currency" to seed.currency, "images" to o("original" to image, "thump_1" to image, "thumb_2" to image),
            "maxCountAvailable" to maxCount(m, p), "isSelected" to false, "isUnavailable" to (maxCount(m, p) == 0),
            "storeType" to "", "priceClient" to priceClient,
        )
    }

    /** cart/index: the cart of the user and its active client, by store section, with totals. */
    fun fullCart(u: UserS): Map<String, Any?> {
        val discount = actingClient(u)?.discount ?: 0f
        val mainStore = store(actingClient(u)?.storeId ?: u.storeId).name
        val sections = LinkedHashMap<Pair<Int, Int>, MutableMap<String, MutableList<Map<String, Any?>>>>()
        val totals = LinkedHashMap<Pair<Int, Int>, FloatArray>()
        val lines = cart(u)
        lines.forEach { (id, line) ->
            val (m, p) = products[id] ?: return@forEach
            val (list, storeId, outOfStock) = placeOf(m, p)
            val key = storeId to outOfStock
            sections.getOrPut(key) { linkedMapOf("unavailable" to mutableListOf(), "inAvailable" to mutableListOf(), "delayAvailable" to mutableListOf(), "preOrder" to mutableListOf()) }[list]!!
                .add(cartProductJson(m, p, line.count, 0, m.price, discount, p.id))
            val t = totals.getOrPut(key) { FloatArray(3) }
            t[0] += line.count
            if (list != "unavailable") {
                t[1] += m.price * line.count
                t[2] += clientPrice(m, discount) * line.count
            }
        }
        val cartUpdate = lines.values.maxOfOrNull { it.updatedAt } ?: 0L
        fun info(type: String, t: FloatArray, outOfStock: Int, storeName: String?, typeName: String) = o(
            "baseTotalAmount" to money(t[1]), "totalCount" to t[0].toInt(), "totalAmount" to money(t[2]), "currency" to seed.currency,
            "type" to type, "cartUpdate" to cartUpdate, "outOfStock" to outOfStock, "storeName" to storeName,
            "mainStoreName" to mainStore, "typeName" to typeName,
        )
        val all = FloatArray(3).also { a -> totals.values.forEach { t -> for (i in 0..2) a[i] += t[i] } }
        return o(
            "cartData" to sections.map { (key, cart) ->
                o("store" to o("id" to key.first, "name" to store(key.first).name), "outOfStock" to key.second, "cart" to cart)
            },
            "cartInfo" to listOf(info("all", all, 0, null, "All")) + totals.map { (key, t) ->
                info("${key.first}_${key.second}", t, key.second, store(key.first).name, if (key.second == 1) "Under the order" else "In stock")
            },
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun shortCart(u: UserS) = fullCart(u)["cartInfo"] as List<Any?>

    fun changeCart(u: UserS, r: Req): List<Any?> {
        val cart = cart(u)
        r.objects("carts").forEach { item ->
            setLine(cart, Req.long(item, "id") ?: fail(400, "A cart item has no id"), Req.long(item, "count")?.toInt() ?: 0)
        }
        return shortCart(u)
    }

    fun clearCart(u: UserS, r: Req): Reply {
        val cart = cart(u)
        val storeId = r.int("store")
        val outOfStock = r.int("outOfStock")
        if (r.bool("is_all") == true || storeId == null) cart.clear()
        else cart.keys.removeIf { id ->
            val (m, p) = products[id] ?: return@removeIf true
            val (_, s, oos) = placeOf(m, p)
            s == storeId && (outOfStock == null || oos == outOfStock)
        }
        return Reply(emptyList<Any>(), "The cart was cleared")
    }

    /** offline/cart-merge: a line the device changed later than the server replaces the server's. */
    fun mergeCart(u: UserS, r: Req): Map<String, Any?> {
        val cart = cart(u)
        r.objects("items").forEach { item ->
            val id = Req.long(item, "productId") ?: return@forEach
            val at = Req.long(item, "updatedAt") ?: 0L
            if (products[id] != null && (cart[id]?.updatedAt ?: Long.MIN_VALUE) <= at) setLine(cart, id, Req.long(item, "count")?.toInt() ?: 0, at)
        }
        return fullCart(u)
    }

    // ---- clients -------------------------------------------------------------------------------

    private fun company(c: CompanyS, owner: UserS) = o(
        "id" to c.id, "name" to c.name, "companyName" to c.name, "ogrn" to c.ogrn, "taxpayerNumber" to c.taxpayerNumber,
        "addresses" to c.addresses.map { o("id" to it.id, "data" to it.data, "place" to it.place, "code" to it.code, "allManagers" to listOfNotNull(owner.managerId)) },
    )

    private fun clientJson(c: UserS, viewer: UserS): Map<String, Any?> {
        val ago = now() - c.accessedAt
        val orders = seed.orders.filter { it.clientId == c.id }
        val city = seed.cities.firstOrNull { it.id == c.cityId }
        val country = seed.countries.firstOrNull { it.id == c.countryId }
        val store = store(c.storeId)
        val missing = if (c.companies.isEmpty()) listOf("companyName", "taxpayerNumber")
        else listOfNotNull("companyName".takeIf { c.companies.first().name.isBlank() }, "taxpayerNumber".takeIf { c.companies.first().taxpayerNumber.isBlank() })
        return o(
            "id" to c.id, "fullName" to c.fullName, "position" to c.position, "company" to c.companies.firstOrNull()?.name,
            "companies" to c.companies.map { company(it, c) },
            "accessTimeColor" to when { ago < 86400 -> "#27AE60"; ago < 7 * 86400 -> "#F39C12"; else -> "#7F8C8D" },
            // Seconds, as a string: the client card shows it through Utils.convertTimeToDateString.
            "accessTime" to "${c.accessedAt}",
            "accessTimeHuman" to when { ago < 3600 -> "${ago / 60} min ago"; ago < 86400 -> "${ago / 3600} h ago"; else -> "${ago / 86400} days ago" },
            "statistic" to o("timeActive" to "${(now() - c.createdAt) / 86400} days", "countOrders" to orders.size,
                "amountOrders" to orders.sumOf { amounts(it).second.toDouble() }.toFloat()),
            "phone" to c.phone, "email" to c.email, "role" to o("id" to c.role, "name" to roleName(c.role)), "currency" to seed.currency,
            "isSwitch" to (isManager(viewer) && c.managerId == viewer.id),
            "clientType" to seed.clientTypes.firstOrNull { it.code == c.clientType }?.let { o("code" to it.code, "name" to it.name) },
            "creationTime" to c.createdAt, "manager" to (user(c.managerId)?.fullName ?: ""),
            "store" to o("id" to store.id, "name" to store.name),
            "country" to country?.let { o("id" to it.id, "name" to it.name) }, "city" to city?.let { o("id" to it.id, "name" to it.name) },
            "discount" to c.discount, "missingCompanyData" to missing,
        )
    }

    fun clientSorts() = listOf(
        "accessTime_desc" to "Last visit", "fullName_asc" to "Name A-Z", "fullName_desc" to "Name Z-A", "creationTime_desc" to "Newest first",
        "creationTime_asc" to "Oldest first", "company_asc" to "Company A-Z", "city_asc" to "City",
    ).map { o("id" to it.first, "name" to it.second) }

    private fun visibleClients(u: UserS) = if (isManager(u)) clientsOf(u) else emptyList()

    fun clientsList(u: UserS, r: Req): Map<String, Any?> {
        val search = r.str("search")?.trim() ?: ""
        val found = visibleClients(u).filter { c ->
            search.isEmpty() || c.fullName.contains(search, true) || "${c.id}".contains(search) || c.email.contains(search, true) ||
                c.companies.any { it.name.contains(search, true) }
        }
        val cityName = { c: UserS -> seed.cities.firstOrNull { it.id == c.cityId }?.name ?: "я" }
        val sorted = when (r.str("order")) {
            "fullName_asc" -> found.sortedBy { it.fullName.lowercase() }
            "fullName_desc" -> found.sortedByDescending { it.fullName.lowercase() }
            "creationTime_asc" -> found.sortedBy { it.createdAt }
            "creationTime_desc" -> found.sortedByDescending { it.createdAt }
            "accessTime_asc" -> found.sortedBy { it.accessedAt }
            "id_asc" -> found.sortedBy { it.id }
            "id_desc" -> found.sortedByDescending { it.id }
            "company_asc" -> found.sortedBy { it.companies.firstOrNull()?.name?.lowercase() ?: "" }
            "company_desc" -> found.sortedByDescending { it.companies.firstOrNull()?.name?.lowercase() ?: "" }
            "city_asc" -> found.sortedBy(cityName)
            "city_desc" -> found.sortedByDescending(cityName)
            else -> found.sortedByDescending { it.accessedAt }
        }
        val offset = (r.int("offset") ?: 0).coerceAtLeast(0)
        val length = (r.int("length") ?: 10).coerceAtLeast(0)
        return o("count" to sorted.size, "items" to sorted.drop(offset).take(length).map { clientJson(it, u) })
    }

    fun client(u: UserS, id: Int?): Map<String, Any?> = clientJson(visibleClient(u, id) ?: fail(404, "The client was not found"), u)

    fun activeUser(u: UserS) = o("id" to if (isManager(u)) (activeClients[u.id] ?: 0) else null)

    fun switchClient(u: UserS, id: Int?): Map<String, Any?> {
        // Leaving the client (id 0) is allowed to anyone: the app sends it after offline work for every role.
        if (!isManager(u) && id != null && id != 0) fail(400, "Only a manager can act as a client")
        if (id == null || id == 0) activeClients.remove(u.id)
        else activeClients[u.id] = (visibleClient(u, id)?.takeIf { it !== u } ?: fail(404, "The client was not found")).id
        return activeUser(u)
    }

    fun createClient(u: UserS, r: Req): Map<String, Any?> {
        if (!isManager(u) || !u.canCreateClients) fail(403, "You may not add clients")
        val email = r.str("email")?.trim() ?: ""
        if (r.str("firstName").isNullOrBlank() || r.str("lastName").isNullOrBlank()) fail(400, "Enter the client's first and last name")
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) fail(400, "Enter a valid e-mail")
        if (seed.users.any { it.email.equals(email, true) }) fail(400, "This e-mail is already registered")
        val password = r.str("password") ?: ""
        if (password.length < 6) fail(400, "The password must have at least 6 characters")
        val type = r.str("clientType")?.takeIf { it.isNotBlank() }
        if (type != null && seed.clientTypes.none { it.code == type }) fail(400, "Unknown client type")
        val c = UserS(
            id = (seed.users.maxOfOrNull { it.id } ?: 0) + 1, login = email.lowercase(), email = email, password = password,
            firstName = r.str("firstName")!!.trim(), lastName = r.str("lastName")!!.trim(), phone = r.str("phone")?.trim() ?: "",
            managerId = u.id, clientType = type, countryId = u.countryId, cityId = u.cityId, storeId = u.storeId,
            companies = r.str("companyName")?.takeIf { it.isNotBlank() }?.let { mutableListOf(newCompany(it.trim(), r.str("taxpayerNumber")?.trim() ?: "")) } ?: mutableListOf(),
        )
        c.createdAt = now(); c.updatedAt = c.createdAt; c.accessedAt = c.createdAt
        seed.users.add(c)
        return clientJson(c, u)
    }

    fun managersClients(u: UserS, forceCurrentUser: Boolean): List<Any?> {
        val list = if (isManager(u)) clientsOf(u) else if (forceCurrentUser) listOf(u) else emptyList()
        return list.map { c -> o("id" to c.id, "fullName" to c.fullName, "email" to c.email, "companies" to c.companies.map { company(it, c) }) }
    }

    // ---- orders --------------------------------------------------------------------------------

    private fun visibleOrders(u: UserS) = seed.orders.filter { ord ->
        if (isManager(u)) user(ord.clientId)?.managerId == u.id else ord.clientId == u.id
    }

    private fun order(u: UserS, id: Long?) = visibleOrders(u).firstOrNull { it.id == id } ?: fail(404, "The order was not found")

    /** Base total and total after the client's discount (outlet models keep their price). */
    private fun amounts(order: OrderS): Pair<Float, Float> {
        var base = 0f
        var total = 0f
        order.lines.forEach { l ->
            val m = products[l.productId]?.first
            base += l.price * l.count
            total += (if (m != null && isOutlet(m)) l.price else l.price * (1 - order.discount / 100)) * l.count
        }
        return money(base) to money(total)
    }

    private fun orderAddress(order: OrderS): Map<String, Any?> {
        val a = user(order.clientId)?.companies?.flatMap { it.addresses }?.firstOrNull { it.id == order.addressId }
        return o("data" to (a?.data ?: order.newAddress), "code" to a?.code, "creationTime" to day(order.createdAt), "id" to (a?.id ?: 0).toLong())
    }

    private fun orderCompany(order: OrderS): Map<String, Any?> {
        val c = user(order.clientId)?.companies?.firstOrNull { it.id == order.companyId }
        return o("companyName" to (c?.name ?: ""), "id" to "${c?.id ?: ""}", "ogrn" to (c?.ogrn ?: ""), "taxpayerNumber" to (c?.taxpayerNumber ?: ""))
    }

    private fun orderLines(order: OrderS) = order.lines.mapIndexedNotNull { i, l ->
        val (m, p) = products[l.productId] ?: return@mapIndexedNotNull null
        cartProductJson(m, p, l.count, l.oldCount, l.price, order.discount, order.id * 100 + i + 1)
    }

    private fun orderListItem(order: OrderS, withProducts: Boolean): Map<String, Any?> {
        val (base, total) = amounts(order)
        return o(
            "extId" to order.id, "creationTime" to order.createdAt, "updateTime" to order.updatedAt, "amount" to total,
            "currency" to seed.currency, "client" to o("id" to order.clientId, "fullName" to user(order.clientId)?.fullName),
            "status" to statusJson(status(order.status)), "company" to orderCompany(order), "address" to orderAddress(order),
            "skuCount" to order.lines.size, "productsCount" to order.lines.sumOf { it.count },
            "products" to if (withProducts) orderLines(order) else null, "discountAmount" to money(base - total), "comment" to order.comment,
        )
    }

    private fun isReserved(order: OrderS) = order.status in setOf("reserveNotChanged", "reserveChanged", "confirmedClient")

    fun singleOrder(u: UserS, id: Long?): Map<String, Any?> {
        val order = order(u, id)
        val (base, total) = amounts(order)
        val type = seed.orderTypes.firstOrNull { it.id == status(order.status).type }
        return o(
            "order" to o(
                "id" to order.id, "extId" to order.id, "creationTime" to order.createdAt, "updateTime" to order.updatedAt,
                "amount" to total, "discountAmount" to money(base - total), "comment" to order.comment, "currency" to seed.currency,
                "client" to o("id" to order.clientId, "fullName" to user(order.clientId)?.fullName),
                "status" to statusJson(status(order.status)), "company" to orderCompany(order), "address" to orderAddress(order),
                "type" to type?.let { o("id" to it.id, "name" to it.name, "code" to it.id, "color" to it.color) },
                "isReserved" to isReserved(order),
            ),
            "products" to orderLines(order),
        )
    }

    fun orderTypes() = o("archive" to seed.orderTypes.map { o("id" to it.id, "name" to it.name, "code" to it.id, "color" to it.color) })

    fun ordersList(u: UserS, r: Req): Map<String, Any?> {
        val archive = r.str("archive")?.takeIf { it.isNotBlank() && it != "all" }
        val status = r.str("status")?.takeIf { it.isNotBlank() }
        val searchId = r.str("searchId")?.trim()?.takeIf { it.isNotEmpty() }
        val client = r.long("client") ?: 0L
        val amount = r.int("amount") ?: 0
        val created = r.long("creationDate") ?: 0L
        val updated = r.long("updateDate") ?: 0L
        val found = visibleOrders(u).filter { ord ->
            (archive == null || status(ord.status).type == archive) && (status == null || ord.status == status) &&
                (searchId == null || "${ord.id}".contains(searchId)) && (client == 0L || ord.clientId.toLong() == client) &&
                (amount == 0 || amounts(ord).second > amount) && (created == 0L || sameDay(ord.createdAt, created)) &&
                (updated == 0L || sameDay(ord.updatedAt, updated))
        }.sortedByDescending { it.id }
        val offset = (r.int("offset") ?: 0).coerceAtLeast(0)
        val length = (r.int("length") ?: 20).coerceAtLeast(0)
        return o("countFilter" to found.size, "items" to found.drop(offset).take(length).map { orderListItem(it, false) })
    }

    fun orderProceed(u: UserS): Map<String, Any?> {
        val client = actingClient(u)
        val store = store(client?.storeId ?: u.storeId)
        return o(
            "store" to o("prepaymentAvailable" to store.prepaymentAvailable, "prepaymentDiscount" to store.prepaymentDiscount,
                "prepaymentDiscountType" to store.prepaymentDiscountType, "currency" to seed.currency.name),
            "companies" to (client?.companies ?: emptyList()).map { company(it, client!!) },
            "cartInfo" to shortCart(u),
        )
    }

    private fun orderClient(u: UserS, userId: Int?): UserS = when {
        !isManager(u) -> u
        userId != null && userId != 0 -> visibleClient(u, userId)?.takeIf { it !== u } ?: fail(400, "The client was not found")
        else -> actingClient(u) ?: fail(400, "Choose the client the order is for")
    }

    /** Company and address of a new order: chosen ones of the client, or new ones named in the request. */
    private fun placeOrderFor(client: UserS, r: Req, order: OrderS) {
        val companyId = r.int("company") ?: 0
        val newCompanyName = r.str("new_company_name")?.trim() ?: ""
        val company = when {
            companyId != 0 -> client.companies.firstOrNull { it.id == companyId } ?: fail(400, "The company was not found")
            newCompanyName.isNotEmpty() -> newCompany(newCompanyName, r.str("new_company_tax_number")?.trim() ?: "").also { client.companies.add(it) }
            else -> client.companies.firstOrNull() ?: fail(400, "Enter the company name")
        }
        val addressId = r.int("address_existed") ?: 0
        val newAddress = r.str("address_new")?.trim() ?: ""
        when {
            addressId != 0 -> client.companies.flatMap { it.addresses }.firstOrNull { it.id == addressId } ?: fail(400, "The address was not found")
            newAddress.isEmpty() -> fail(400, "Enter the delivery address")
        }
        order.companyId = company.id
        order.addressId = addressId
        order.newAddress = newAddress
        order.comment = r.str("comment") ?: ""
        order.paymentType = r.int("payment_type") ?: 1
        order.discount = client.discount
    }

    private fun newOrder(client: UserS): OrderS = OrderS(id = (seed.orders.maxOfOrNull { it.id } ?: 1000) + 1, clientId = client.id, status = "new")
        .also { it.createdAt = now(); it.updatedAt = it.createdAt }

    /** order/create: an order from one store section of the cart; those lines leave the cart. */
    fun createOrder(u: UserS, r: Req): Reply {
        val client = orderClient(u, r.int("userId"))
        val cart = cart(u)
        val storeId = r.int("cartOrder") ?: 0
        val outOfStock = r.int("outOfStock") ?: 0
        val lines = cart.entries.filter { (id, _) ->
            val (m, p) = products[id] ?: return@filter false
            val (list, s, oos) = placeOf(m, p)
            list != "unavailable" && (storeId == 0 || s == storeId) && oos == outOfStock
        }
        if (lines.isEmpty()) fail(400, "There is nothing to order in this part of the cart")
        val order = newOrder(client)
        placeOrderFor(client, r, order)
        val short = lines.filter { (id, line) -> val (m, p) = products[id]!!; !isPreorder(m) && outOfStock == 0 && line.count > p.stock }
        if (r.int("confirm") != 1 && short.isNotEmpty()) {
            fail(422, "<b>Not all of it is in stock:</b><br>" + short.joinToString("<br>") { (id, line) ->
                val (m, p) = products[id]!!
                "${productSku(m, p)}: ${line.count} ordered, ${p.stock} in stock"
            } + "<br>Place the order anyway?")
        }
        lines.forEach { (id, line) -> order.lines.add(LineS(id, line.count, 0, products[id]!!.first.price)) }
        seed.orders.add(order)
        lines.map { it.key }.forEach { cart.remove(it) }
        return Reply(o("id" to order.id), "Order #${order.id} was placed")
    }

    /** order/create_with_products: an order from the listed products (orders made offline). */
    fun createOrderWithProducts(u: UserS, r: Req): Reply {
        val client = orderClient(u, r.int("userId"))
        val order = newOrder(client)
        placeOrderFor(client, r, order)
        val notFound = mutableListOf<Map<String, Any?>>()
        r.objects("products").forEach { item ->
            val id = Req.long(item, "id") ?: 0L
            val count = Req.long(item, "count")?.toInt() ?: 0
            val found = products[id]
            if (found == null || maxCount(found.first, found.second) == 0) notFound.add(o("id" to id, "sku" to (found?.let { productSku(it.first, it.second) } ?: "-"), "count" to count))
            else if (count > 0) order.lines.add(LineS(id, count.coerceAtMost(maxCount(found.first, found.second)), 0, found.first.price))
        }
        if (order.lines.isEmpty()) fail(400, "None of the products of the order can be had")
        seed.orders.add(order)
        return Reply(o("notFoundProducts" to notFound.ifEmpty { null }), "Order #${order.id} was placed")
    }

    /** order/repeat: asks first when the cart is not empty; clearCart 1 empties it, 0 adds to it. */
    fun repeatOrder(u: UserS, r: Req): Reply {
        val order = order(u, r.long("id"))
        val cart = cart(u)
        val clear = r.int("clearCart")
        if (clear == null && cart.isNotEmpty()) {
            return Reply(o(), "Your cart already holds ${cart.size} products. Remove them or keep them before adding the products of the order?")
        }
        if (clear == 1) cart.clear()
        order.lines.filter { products[it.productId] != null }.forEach { l -> setLine(cart, l.productId, (cart[l.productId]?.count ?: 0) + l.count) }
        return Reply(o())
    }

    fun allowedStatuses(u: UserS, id: Long?): List<Any?> {
        val order = order(u, id)
        val s = status(order.status)
        return (if (isManager(u)) s.managerNext else s.clientNext).map { statusJson(status(it)) }
    }

    /** order/update: a reserve keeps what is in stock; it is "changed" when a line gets less than ordered. */
    fun updateStatus(u: UserS, id: Long?, code: String?): Reply {
        val order = order(u, id)
        val s = status(order.status)
        if (code !in (if (isManager(u)) s.managerNext else s.clientNext)) fail(400, "The order can't go to this status")
        if (code == "reserveNotChanged") {
            order.lines.forEach { l ->
                val p = products[l.productId]?.second
                val reserved = minOf(l.count, p?.stock ?: 0)
                if (reserved != l.count) { l.oldCount = l.count; l.count = reserved }
            }
            order.status = if (order.lines.any { it.oldCount != 0 }) "reserveChanged" else "reserveNotChanged"
        } else {
            order.status = code!!
        }
        order.updatedAt = now()
        return Reply(o("status" to statusJson(status(order.status))), "The status is now \"${status(order.status).name}\"")
    }

    /** order/confirm_reserve: the client accepts a reserve, then the manager sends it to assembly. */
    fun confirmReserve(u: UserS, id: Long?): Reply {
        val order = order(u, id)
        order.status = when {
            !isManager(u) && order.status in setOf("reserveNotChanged", "reserveChanged") -> "confirmedClient"
            isManager(u) && order.status in setOf("reserveNotChanged", "reserveChanged", "confirmedClient") -> "assembly"
            else -> fail(400, "This order has no reserve to confirm")
        }
        order.updatedAt = now()
        return Reply(o(), "The reserve was confirmed")
    }

    fun cancelReserve(u: UserS, id: Long?): Reply {
        val order = order(u, id)
        if (!isReserved(order)) fail(400, "This order has no reserve to cancel")
        order.status = "cancelled"
        order.updatedAt = now()
        return Reply(o(), "The order was cancelled")
    }

    fun orderFile(u: UserS, id: Long?): Map<String, Any?> {
        val order = order(u, id)
        val text = StringBuilder("Order;${order.id}\nDate;${day(order.createdAt)}\nsku;name;colour;size;count;price;amount\n")
        order.lines.forEach { l ->
            val (m, p) = products[l.productId] ?: return@forEach
            text.append("${productSku(m, p)};${m.name};${color(p.color).name};${p.size};${l.count};${l.price};${money(l.price * l.count)}\n")
        }
        text.append("Total;;;;;;${amounts(order).second}\n")
        return o("file" to serve("orders/order-${order.id}-${newToken().take(8)}.csv", text.toString().toByteArray(), "text/csv; charset=utf-8"))
    }

    fun priceList(u: UserS): Map<String, Any?> {
        val discount = actingClient(u)?.discount ?: 0f
        val text = StringBuilder("sku;name;colour;size;barcode;price;stock\n")
        seed.models.forEach { m ->
            m.products.forEach { p -> text.append("${productSku(m, p)};${m.name};${color(p.color).name};${p.size};${p.barcode};${clientPrice(m, discount)};${p.stock}\n") }
        }
        return o("file" to serve("prices/price-list-${newToken().take(8)}.csv", text.toString().toByteArray(), "text/csv; charset=utf-8"))
    }

    private fun serve(name: String, bytes: ByteArray, type: String): String {
        files[name] = ServedFile(bytes, type)
        return "$baseUrl/files/$name"
    }

    // ---- home, brands, links -------------------------------------------------------------------

    /** help/parse-link-catalog: /catalog/{category or hash}[/model/{id}], /model/{id}, /search?q=, filters as query lists. */
    fun parseLink(link: String): Map<String, Any?> {
        val uri = runCatching { URI(link.trim()) }.getOrNull()
        val query = (uri?.rawQuery ?: "").split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        fun list(name: String): List<String> = query[name]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        // The app's own links (deep links) carry the site's paths under "app/", e.g. app/catalog/11.
        val parts = (uri?.path ?: "").split('/').filter { it.isNotEmpty() }.let { if (it.firstOrNull() == "app") it.drop(1) else it }
        var category = 0L
        var model: Long? = null
        var search = query["search"] ?: ""
        when (parts.firstOrNull()) {
            "catalog" -> {
                val key = parts.getOrNull(1) ?: ""
                category = key.toLongOrNull() ?: seed.categories.firstOrNull { categoryHash(it) == key }?.id ?: 0L
                if (parts.getOrNull(2) == "model") model = parts.getOrNull(3)?.toLongOrNull()
            }
            "model" -> model = parts.getOrNull(1)?.toLongOrNull()
            "search" -> search = query["q"] ?: search
        }
        return o(
            "category" to category, "model" to model, "search" to search,
            "filters" to o(
                "available" to list("available"), "brands" to list("brands"), "colors" to list("colors"), "density" to list("density"),
                "sizes" to list("sizes"), "skuMf" to list("skuMf"), "model_name" to list("model_name"), "discountedPrices" to list("discountedPrices"),
            ),
        )
    }

    fun bannersBounds(width: Int?): Map<String, Any?> {
        val w = width ?: fail(400, "width is required")
        val rate = w.toFloat() / settings.designWidth
        return o("width" to w, "height" to (settings.designHeight * rate).toInt(), "rate" to rate)
    }

    fun bannersList() = o("items" to seed.banners.map {
        o("image" to img("banners/${it.id}.png"), "width" to it.width, "height" to it.height, "positionTop" to it.positionTop,
            "positionLeft" to it.positionLeft, "link" to it.link, "parsedLink" to parseLink(it.link))
    })

    fun bannersHtml() = seed.banners.joinToString("\n", "<div class=\"banners\">\n", "\n</div>") {
        "<a href=\"${it.link}\" style=\"left:${it.positionLeft}px;top:${it.positionTop}px\"><img src=\"${img("banners/${it.id}.png")}\" width=\"${it.width}\" height=\"${it.height}\"></a>"
    }

    fun slider() = o("items" to seed.slider.map { o("image" to img("slider/${it.id}.png"), "link" to it.link, "parsedLink" to parseLink(it.link)) })

    private fun brandedJson(b: BrandedS) =
        o("id" to b.id, "name" to b.name, "file" to img("branded/${b.id}-file.png"), "thumb" to img("branded/${b.id}.png"), "order" to b.order)

    fun brandsList(r: Req): Map<String, Any?> {
        val brandId = r.int("brand") ?: -1
        val all = seed.brandedCatalogs.sortedWith(compareBy<BrandedS> { it.order ?: Int.MAX_VALUE }.thenBy { it.id })
        val found = all.filter { brandId == -1 || brandId == 0 || it.brandId == brandId }
        val offset = (r.int("offset") ?: 0).coerceAtLeast(0)
        val limit = (r.int("limit") ?: 20).coerceAtLeast(0)
        return o("count" to all.size, "countFilter" to found.size, "items" to found.drop(offset).take(limit).map { brandedJson(it) })
    }

    fun brandFilters() = o("brands" to seed.brands.filter { b -> seed.brandedCatalogs.any { it.brandId == b.id } }
        .map { o("id" to it.id, "name" to it.name, "img" to img("brands/${it.id}.png")) })

    // ---- offline -------------------------------------------------------------------------------

    /** Offline JSON lists are served as files of at most offlineFileItems items; the answer names them. */
    private fun jsonFiles(kind: String, items: List<Any?>): Map<String, Any?> {
        val chunks = items.chunked(settings.offlineFileItems.coerceAtLeast(1)).ifEmpty { listOf(emptyList()) }
        val stamp = newToken().take(12)
        return o("files" to chunks.mapIndexed { i, chunk ->
            val bytes = json(chunk).toByteArray()
            o("url" to serve("offline/$kind-$stamp-${i + 1}.json", bytes, "application/json; charset=utf-8"), "size" to bytes.size.toLong())
        })
    }

    private fun offlineModel(m: ModelS): Map<String, Any?> {
        val path = categoryPath(m.categoryId)
        val image = img(modelImage(m), true)
        val (group, updated, priority) = sortIndexes(m)
        val items = m.products.map { p -> productJson(m, p, 0, true).apply { put("skuMf", m.sku); put("badge", badgesJson(m)); put("store", m.storeId) } }
        return o(
            "id" to m.id, "name" to m.name, "badge" to badgesJson(m), "boxQuantity" to m.boxQuantity, "gpQuantity" to m.gpQuantity,
            "density" to m.density.ifBlank { null }, "brand" to brand(m.brandId)?.name, "category" to path.lastOrNull()?.name,
            "categories" to path.map { it.name }, "currency" to seed.currency, "description" to m.description,
            "full_description" to m.fullDescription, "groupCode" to m.groupCode, "images" to o("original" to image, "thumb_grid" to image),
            "material" to m.material, "modelCode" to m.id.toInt(), "oldPrice" to m.oldPrice, "patternCode" to m.patternCode,
            "photoPackage" to photosJson(m, colors(m), true), "photos" to photosJson(m, colors(m), true), "price" to m.price,
            "retail" to m.retail, "retailMax" to m.retailMax, "sku" to m.sku, "filterSearch" to o("id" to null, "name" to null),
            "typeCode" to 1, "countAvailable" to m.products.sumOf { it.stock }, "countDelay" to m.products.sumOf { it.delay },
            "categoriesIds" to path.map { it.id }, "color" to null, "isShowColorName" to false, "updatedSort" to m.updatedAt,
            "products" to o("count" to items.size, "items" to items),
            "sortIndexes" to o("categoryGroup" to group, "updated" to updated, "brand" to m.brandId, "priority" to priority),
            "isHonestSign" to m.isHonestSign,
        )
    }

    fun offlineCatalog() = jsonFiles("catalog", seed.models.map { offlineModel(it) })

    fun offlineCategories() = jsonFiles("categories", categoriesTree())

    fun offlineBranded() = jsonFiles("branded", seed.brandedCatalogs.map { brandedJson(it) })

    fun offlineTags() = jsonFiles("tags", seed.tags.map { o("id" to it.id, "name" to it.name, "description" to it.description, "slug" to it.slug, "products" to it.products) })

    fun offlineClients(u: UserS, since: Long = 0) = jsonFiles("users", visibleClients(u).filter { maxOf(it.createdAt, it.updatedAt) > since }.map { clientJson(it, u) })

    fun offlineOrders(u: UserS, withProducts: Boolean, since: Long = 0) =
        jsonFiles("orders", visibleOrders(u).filter { it.updatedAt > since }.sortedByDescending { it.id }.map { orderListItem(it, withProducts) })

    private fun imagePaths(kind: String): List<String> = when (kind) {
        "models" -> seed.models.map { modelImage(it) }
        "colors" -> seed.models.flatMap { colors(it) }.distinct().map { "colors/$it.png" }
        else -> seed.models.flatMap { m -> colors(m).flatMap { photoPaths(m, it) } }
    }

    private fun zipOf(kind: String): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            imagePaths(kind).forEach { path ->
                zip.putNextEntry(ZipEntry(path))
                zip.write(png(imageColor(path)))
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /** offline/catalog_*: one zip of the images the offline JSON names by path ("/photos/...") */
    fun offlineImages(kind: String): Map<String, Any?> {
        val bytes = zipOf(kind)
        return o("files" to listOf(o("url" to serve("offline/images-$kind-${newToken().take(12)}.zip", bytes, "application/zip"), "size" to bytes.size.toLong())))
    }

    /** offline/statistic: sizes in MB of what a download fetches, and seconds it takes at 1 MB/s. */
    fun offlineStatistic(u: UserS): Map<String, Any?> {
        fun mb(bytes: Int) = bytes / 1048576f
        val sizes = linkedMapOf(
            "categories" to mb(json(categoriesTree()).length), "catalogs" to mb(json(seed.models.map { offlineModel(it) }).length),
            "image" to mb(zipOf("photos").size), "preview" to mb(zipOf("models").size), "icon_color" to mb(zipOf("colors").size),
            "users" to mb(json(visibleClients(u).map { clientJson(it, u) }).length),
            "orders_without_product" to mb(json(visibleOrders(u).map { orderListItem(it, false) }).length),
            "orders_with_product" to mb(json(visibleOrders(u).map { orderListItem(it, true) }).length),
            "branded_catalog" to mb(json(seed.brandedCatalogs.map { brandedJson(it) }).length),
        )
        return o("average_size" to sizes, "average_time" to sizes.mapValues { it.value + 0.2f })
    }

    // ---- images --------------------------------------------------------------------------------

    /** A small PNG of one colour ("#RRGGBB"), written by hand: RGB, 8 bits, no filter. */
    fun png(hex: String, width: Int = 16, height: Int = 16): ByteArray {
        val rgb = hex.removePrefix("#").toInt(16)
        val raw = ByteArray((width * 3 + 1) * height)
        for (y in 0 until height) for (x in 0 until width) {
            val i = y * (width * 3 + 1) + 1 + x * 3
            raw[i] = (rgb shr 16).toByte(); raw[i + 1] = (rgb shr 8).toByte(); raw[i + 2] = rgb.toByte()
        }
        val deflater = Deflater().apply { setInput(raw); finish() }
        val packed = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!deflater.finished()) packed.write(buffer, 0, deflater.deflate(buffer))
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val head = type.toByteArray()
            fun int(v: Int) = out.write(byteArrayOf((v shr 24).toByte(), (v shr 16).toByte(), (v shr 8).toByte(), v.toByte()))
            int(data.size)
            out.write(head); out.write(data)
            int(CRC32().apply { update(head); update(data) }.value.toInt())
        }
        chunk("IHDR", ByteArray(13).also {
            it[0] = (width shr 24).toByte(); it[1] = (width shr 16).toByte(); it[2] = (width shr 8).toByte(); it[3] = width.toByte()
            it[4] = (height shr 24).toByte(); it[5] = (height shr 16).toByte(); it[6] = (height shr 8).toByte(); it[7] = height.toByte()
            it[8] = 8; it[9] = 2
        })
        chunk("IDAT", packed.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
