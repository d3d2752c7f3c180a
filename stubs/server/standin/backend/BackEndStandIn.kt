// Stand-in for the app's REST back end, not the real server. It answers the endpoints of
// ApiService.Api on 127.0.0.1 (port 18080, or the system property backend.port) under /api/, from a
// store seeded with stubs/server/backend-data.json (or the file the property backend.data names).
//
// In a test:   val backEnd = BackEndStandIn.start(); ...; backEnd.stop()
// On its own:  mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.backend.BackEndStandIn
//
// Answers are wrapped as the app's BaseResponse reads them: {"code": 200, "message": ..., "result": ...}.
// Errors carry the same fields with the HTTP status as code, as ErrorResponse reads them: message,
// and for form errors result.errors (field -> messages). 401: missing, unknown or expired token
// (the app then calls security/refresh); 410: Version-App older than settings.minAppVersion;
// 503: settings.technicalWorks. Generated files are served under /files/, generated PNGs under /images/.
package standin.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A request's fields: its JSON body, or its form fields, and its query parameters. */
class Req(val body: JsonObject, val headers: Headers) {
    fun str(name: String) = str(body, name)
    fun int(name: String) = long(body, name)?.toInt()
    fun long(name: String) = long(body, name)
    fun bool(name: String) = str(name)?.let { it == "true" || it == "1" }
    fun strings(name: String) = strings(body, name)
    fun obj(name: String): JsonObject? = body.get(name)?.takeIf { it.isJsonObject }?.asJsonObject
    fun objects(name: String): List<JsonObject> =
        body.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()

    companion object {
        private fun text(e: JsonElement?): String? =
            e?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

        fun str(o: JsonObject, name: String): String? = text(o.get(name))

        fun long(o: JsonObject, name: String): Long? = str(o, name)?.trim()?.toBigDecimalOrNull()?.toLong()

        fun strings(o: JsonObject, name: String): List<String> =
            o.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { text(it) } ?: emptyList()
    }
}

/** A running stand-in; [store] holds its data (outbox, settings) for tests that need to look in. */
class BackEndHandle internal constructor(
    private val server: HttpServer,
    private val pool: ExecutorService,
    val store: BackEndStore,
) : AutoCloseable {
    val port: Int get() = server.address.port
    val apiUrl: String get() = "http://127.0.0.1:$port/api/"

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
    }

    override fun close() = stop()
}

object BackEndStandIn {
    const val DEFAULT_PORT = 18080

    private class Call(val r: Req, private val u: UserS?) {
        val user: UserS get() = u!!
    }

    /** Answered without a token; every other call needs X-Auth-Token. */
    private val open = setOf(
        "settings/languages", "settings/client_types", "settings/countries", "settings/change_country",
        "settings/city_autocomplete", "help/ping",
    )

    private fun routes(s: BackEndStore): Map<String, (Call) -> Any?> = mapOf(
        "security/login" to { c: Call -> s.login(c.r.str("login"), c.r.str("password")) },
        "security/register" to { c: Call -> s.register(c.r) },
        "security/reset" to { c: Call -> s.resetPassword(c.r.str("email")) },
        "security/refresh" to { c: Call -> s.refresh(c.r.str("refreshToken")) },
        "user/me" to { c: Call -> s.userMe(c.user) },
        "user/edit" to { c: Call -> s.userEdit(c.user, c.r) },
        "user/change_password" to { c: Call -> s.changePassword(c.user, c.r) },
        "user/delete" to { c: Call -> s.deleteUser(c.user) },
        "user/get_settings" to { c: Call -> s.settingsOf(c.user) },
        "user/set_settings" to { c: Call -> s.setSettings(c.user, c.r) },
        "user/set_push_token" to { c: Call -> s.setPushToken(c.user, c.r) },
        "user/remove_push_token" to { c: Call -> s.removePushToken(c.user, c.r) },
        "user/phone-verification/phone" to { c: Call -> s.sendPhoneCode(c.user, c.r.str("phone"), false) },
        "user/phone-verification/resend" to { c: Call -> s.sendPhoneCode(c.user, c.r.str("phone"), true) },
        "user/phone-verification/code" to { c: Call -> s.checkPhoneCode(c.user, c.r.str("phone"), c.r.str("code")) },
        "settings/languages" to { _: Call -> s.languages() },
        "settings/client_types" to { _: Call -> s.clientTypes() },
        "settings/countries" to { _: Call -> s.countries() },
        "settings/change_country" to { c: Call -> s.regionsAndCities(c.r.int("countryId")) },
        "settings/city_autocomplete" to { c: Call -> s.cityAutocomplete(c.r.str("search"), c.r.int("countryId"), c.r.int("regionId")) },
        "settings/order_statuses" to { _: Call -> s.orderStatuses() },
        "catalogs/categories" to { _: Call -> s.categoriesTree() },
        "catalogs/filters" to { c: Call -> s.catalogFilters(c.r.long("category") ?: 0L, c.r.str("productTag")) },
        "catalogs/models" to { c: Call -> s.catalogModels(c.r) },
        "catalogs/products" to { c: Call -> s.modelProducts(c.user, c.r) },
        "help/ping" to { _: Call -> Reply(mapOf<String, Any>()) },
        "help/parse-link-catalog" to { c: Call -> mapOf("link" to c.r.str("link"), "parsedLink" to s.parseLink(c.r.str("link") ?: "")) },
        "cart/change" to { c: Call -> s.changeCart(c.user, c.r) },
        "cart/info" to { c: Call -> s.shortCart(c.user) },
        "cart/index" to { c: Call -> s.fullCart(c.user) },
        "cart/clear" to { c: Call -> s.clearCart(c.user, c.r) },
        "offline/cart-merge" to { c: Call -> s.mergeCart(c.user, c.r) },
        "order/proceed" to { c: Call -> s.orderProceed(c.user) },
        "order/create" to { c: Call -> s.createOrder(c.user, c.r) },
        "order/create_with_products" to { c: Call -> s.createOrderWithProducts(c.user, c.r) },
        "order/list" to { c: Call -> s.ordersList(c.user, c.r) },
        "order/one" to { c: Call -> s.singleOrder(c.user, c.r.long("id")) },
        "order/repeat" to { c: Call -> s.repeatOrder(c.user, c.r) },
        "order/cancel" to { c: Call -> s.cancelReserve(c.user, c.r.long("id")) },
        "order/confirm_reserve" to { c: Call -> s.confirmReserve(c.user, c.r.long("id")) },
        "order/update" to { c: Call -> s.updateStatus(c.user, c.r.long("id"), c.r.str("status")) },
        "order/get_allowed_statuses" to { c: Call -> s.allowedStatuses(c.user, c.r.long("id")) },
        "order/get_filters" to { _: Call -> s.orderTypes() },
        "order/get_managers_clients" to { c: Call -> s.managersClients(c.user, c.r.bool("force_current_user") == true) },
        "order/download" to { c: Call -> s.orderFile(c.user, c.r.long("id")) },
        "clients/list" to { c: Call -> s.clientsList(c.user, c.r) },
        "clients/get_filters" to { _: Call -> mapOf("order" to s.clientSorts()) },
        "clients/one" to { c: Call -> s.client(c.user, c.r.int("id")) },
        "clients/active_user" to { c: Call -> s.activeUser(c.user) },
        "clients/switch" to { c: Call -> s.switchClient(c.user, c.r.int("id")) },
        "clients/create" to { c: Call -> s.createClient(c.user, c.r) },
        "brands/list" to { c: Call -> s.brandsList(c.r) },
        "brands/filters" to { _: Call -> s.brandFilters() },
        "main/banners" to { c: Call -> s.bannersBounds(c.r.int("width")) },
        "main/banners/list" to { _: Call -> s.bannersList() },
        "main/slider" to { _: Call -> s.slider() },
        "banners" to { _: Call -> s.bannersHtml() },
        "prices/download" to { c: Call -> s.priceList(c.user) },
        "offline/orders" to { c: Call -> s.offlineOrders(c.user, c.r.int("withProducts") == 1) },
        "offline/users" to { c: Call -> s.offlineClients(c.user) },
        "offline/catalogs" to { _: Call -> s.offlineCatalog() },
        "offline/branded_catalog" to { _: Call -> s.offlineBranded() },
        "offline/categories" to { _: Call -> s.offlineCategories() },
        "offline/tags" to { _: Call -> s.offlineTags() },
        "offline/new_users" to { c: Call -> s.offlineClients(c.user, c.r.long("updateDate") ?: 0L) },
        "offline/new_orders" to { c: Call -> s.offlineOrders(c.user, c.r.int("withProducts") != 0, c.r.long("updateDate") ?: 0L) },
        "offline/catalog_images" to { _: Call -> s.offlineImages("photos") },
        "offline/catalog_icon_colors" to { _: Call -> s.offlineImages("colors") },
        "offline/catalog_model_images" to { _: Call -> s.offlineImages("models") },
        "offline/statistic" to { c: Call -> Raw(s.offlineStatistic(c.user)) },
    )

    /** Starts the stand-in; port 0 takes a free port. Stop it with [BackEndHandle.stop]. */
    @JvmStatic
    @JvmOverloads
    fun start(
        port: Int = Integer.getInteger("backend.port", DEFAULT_PORT),
        dataFile: File = dataFile(),
        log: Boolean = false,
    ): BackEndHandle {
        val seed = dataFile.reader(Charsets.UTF_8).use { Gson().fromJson(it, Seed::class.java) }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        val store = BackEndStore(seed, "http://127.0.0.1:${server.address.port}")
        val routes = routes(store)
        val pool = Executors.newFixedThreadPool(4) { Thread(it, "back-end-stand-in").apply { isDaemon = true } }
        server.executor = pool
        server.createContext("/") { exchange ->
            try {
                val status = handle(exchange, store, routes)
                if (log) println("[back-end stand-in] ${exchange.requestMethod} ${exchange.requestURI} -> $status")
            } catch (e: Exception) {
                e.printStackTrace()
                runCatching { send(exchange, 500, store.json(mapOf("code" to 500, "message" to "Server error", "result" to null)).toByteArray(), JSON) }
            } finally {
                exchange.close()
            }
        }
        server.start()
        return BackEndHandle(server, pool, store)
    }

    /** backend.data, else stubs/server/backend-data.json in the working folder or one above it. */
    @JvmStatic
    fun dataFile(): File {
        System.getProperty("backend.data")?.let { return File(it) }
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            val f = File(dir, "stubs/server/backend-data.json")
            if (f.isFile) return f
            dir = dir.parentFile
        }
        error("stubs/server/backend-data.json was not found; name it with -Dbackend.data=...")
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val handle = start(log = true)
        println("[back-end stand-in] listening on ${handle.apiUrl} (stop with Ctrl+C)")
        Runtime.getRuntime().addShutdownHook(Thread { handle.stop() })
        Thread.currentThread().join()
    }

    private const val JSON = "application/json; charset=utf-8"

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun handle(exchange: HttpExchange, store: BackEndStore, routes: Map<String, (Call) -> Any?>): Int {
        val path = exchange.requestURI.rawPath
        when {
            path.startsWith("/api/") -> return api(exchange, store, routes, path.removePrefix("/api/").trimEnd('/'))
            path.startsWith("/images/") && path.endsWith(".png") -> {
                val name = path.removePrefix("/images/")
                val wide = name.startsWith("banners/") || name.startsWith("slider/")
                send(exchange, 200, store.png(store.imageColor(name), if (wide) 48 else 16, if (wide) 20 else 16), "image/png")
                return 200
            }
            path.startsWith("/files/") -> {
                val name = path.removePrefix("/files/")
                if (store.failingFiles?.matches(name) == true) return 500.also { send(exchange, it, "Server error".toByteArray(), "text/plain") }
                val file = store.files[name]
                    ?: return 404.also { send(exchange, it, "Not found".toByteArray(), "text/plain") }
                // A download resumed with "Range: bytes=N-" gets the rest from byte N.
                val from = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull()
                // Only the open form "bytes=N-" with N from 1 to size-1 gets a partial answer, and
                // any end the client names is ignored. For example, "bytes=5-9" on a 20-byte file
                // gets bytes 5 to 19. "bytes=-5", "bytes=0-" or an N past the end get the whole
                // file with 200. HTTP range rules would answer those with the asked span or with
                // 416.
                if (from != null && from in 1 until file.bytes.size) {
                    exchange.responseHeaders.set("Content-Range", "bytes $from-${file.bytes.size - 1}/${file.bytes.size}")
                    send(exchange, 206, file.bytes.copyOfRange(from, file.bytes.size), file.contentType)
                    return 206
                }
                send(exchange, 200, file.bytes, file.contentType)
                return 200
            }
            else -> {
                send(exchange, 404, store.json(mapOf("code" to 404, "message" to "Not found", "result" to null)).toByteArray(), JSON)
                return 404
            }
        }
    }

    private fun api(exchange: HttpExchange, store: BackEndStore, routes: Map<String, (Call) -> Any?>, route: String): Int {
        val req = Req(body(exchange), exchange.requestHeaders)
        val (status, body) = synchronized(store) {
            try {
                if (store.settings.technicalWorks) throw ApiError(503, "Technical works are under way, please wait")
                val min = store.settings.minAppVersion
                val version = req.headers.getFirst("Version-App")
                if (min.isNotBlank() && version != null && olderThan(version, min)) {
                    throw ApiError(410, "A new version of the app is out: please update it")
                }
                val hash = route.removePrefix("security/reset/").takeIf { route.startsWith("security/reset/") }
                val handler: (Call) -> Any? = when {
                    hash != null -> { c: Call -> store.resetByHash(URLDecoder.decode(hash, "UTF-8"), c.r.str("password"), c.r.str("password2")) }
                    route.startsWith("catalogs/model/") -> { _: Call -> store.model(URLDecoder.decode(route.removePrefix("catalogs/model/"), "UTF-8")) }
                    else -> routes[route] ?: throw ApiError(404, "Unknown method: $route")
                }
                val user = if (route.startsWith("security/") || route in open) null
                else store.authenticate(req.headers.getFirst("X-Auth-Token"))
                when (val answer = handler(Call(req, user))) {
                    is Raw -> 200 to answer.body
                    is Reply -> 200 to mapOf("code" to 200, "message" to answer.message, "result" to answer.result)
                    else -> 200 to mapOf("code" to 200, "message" to null, "result" to answer)
                }
            } catch (e: ApiError) {
                e.status to mapOf("code" to e.status, "message" to e.message, "result" to e.errors?.let { mapOf("errors" to it) })
            }
        }
        send(exchange, status, store.json(body).toByteArray(), JSON)
        return status
    }

    /** The JSON body's fields, or the form fields, over the query parameters. */
    private fun body(exchange: HttpExchange): JsonObject {
        val fields = JsonObject()
        fun form(text: String) = text.split('&').filter { it.isNotEmpty() }.forEach {
            fields.add(URLDecoder.decode(it.substringBefore('='), "UTF-8"), JsonPrimitive(URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")))
        }
        exchange.requestURI.rawQuery?.let { form(it) }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8).trim()
        when {
            text.startsWith("{") -> JsonParser.parseString(text).asJsonObject.entrySet().forEach { fields.add(it.key, it.value) }
            text.isNotEmpty() -> form(text)
        }
        return fields
    }

    private fun olderThan(version: String, min: String): Boolean {
        val a = version.split('.', '-').map { it.toIntOrNull() ?: 0 }
        val b = min.split('.', '-').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x < y
        }
        return false
    }
}
