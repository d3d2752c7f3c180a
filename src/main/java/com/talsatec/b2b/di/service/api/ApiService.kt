/*
 * Builds the HTTP client and the Retrofit endpoint interface the app uses to reach its backend.
 * Every request passes through two interceptors in order. The first adds the stored access token
 * when there is one, plus language, JSON content type and app version headers. The second logs
 * headers with the token masked. Retrofit pairs this client with a Gson converter and a coroutine
 * call adapter, so each endpoint returns a Deferred for callers to await. The api property can be
 * rebuilt against another base URL at runtime while keeping the same client. Most endpoints wrap
 * their payload in BaseResponse, but the per-URL GET methods and the statistic call return their
 * types directly.
 */
package com.talsatec.b2b.di.service.api

import android.os.Build
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.di.service.api.requests.BannersBoundsRequest
import com.talsatec.b2b.di.service.api.requests.BrandsListRequest
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.requests.CartMergeRequest
import com.talsatec.b2b.di.service.api.requests.CatalogModelsForScannerRequest
import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.api.requests.ChangePasswordRequest
import com.talsatec.b2b.di.service.api.requests.CityAutocompleteRequest
import com.talsatec.b2b.di.service.api.requests.EditUserRequest
import com.talsatec.b2b.di.service.api.requests.ForceBody
import com.talsatec.b2b.di.service.api.requests.ForceBodyWithProducts
import com.talsatec.b2b.di.service.api.requests.LoginRequest
import com.talsatec.b2b.di.service.api.requests.ManagerClientRequest
import com.talsatec.b2b.di.service.api.requests.OrdersListRequest
import com.talsatec.b2b.di.service.api.requests.RegisterRequest
import com.talsatec.b2b.di.service.api.requests.RemovePushRequest
import com.talsatec.b2b.di.service.api.requests.ResetPasswordRequest
import com.talsatec.b2b.di.service.api.requests.SendPushTokenRequest
import com.talsatec.b2b.di.service.api.responses.BannerResponse
import com.talsatec.b2b.di.service.api.responses.BannersBounds
import com.talsatec.b2b.di.service.api.responses.BrandFilterResponse
import com.talsatec.b2b.di.service.api.responses.BrandItem
import com.talsatec.b2b.di.service.api.responses.BrandsListResponse
import com.talsatec.b2b.di.service.api.responses.CatalogFiltersResponse
import com.talsatec.b2b.di.service.api.responses.CatalogModelsResponse
import com.talsatec.b2b.di.service.api.responses.CreateWithProductsResponse
import com.talsatec.b2b.di.service.api.responses.DownloadStringFileResponse
import com.talsatec.b2b.di.service.api.responses.OrdersListResponse
import com.talsatec.b2b.di.service.api.responses.RegionsAndCitiesResponse
import com.talsatec.b2b.di.service.api.responses.SendHashResponse
import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.di.service.api.responses.SliderResponse
import com.talsatec.b2b.di.service.api.responses.TokenResponse
import com.talsatec.b2b.di.service.data.AllowedStatusesRequest
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.BasketOrderRequest
import com.talsatec.b2b.di.service.data.BasketOrderWithProductsRequest
import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.di.service.data.CityAutocompleteItem
import com.talsatec.b2b.di.service.data.ClearBasketRequest
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.ClientForClientsList
import com.talsatec.b2b.di.service.data.ClientTypes
import com.talsatec.b2b.di.service.data.ClientsListResponse
import com.talsatec.b2b.di.service.data.ClientsOrdersList
import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.di.service.data.CountryItem
import com.talsatec.b2b.di.service.data.Empty
import com.talsatec.b2b.di.service.data.Files
import com.talsatec.b2b.di.service.data.FullCartInfo
import com.talsatec.b2b.di.service.data.Language
import com.talsatec.b2b.di.service.data.ModelByLinkRequest
import com.talsatec.b2b.di.service.data.ModelFiltersByLink
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.ModelOfflineItem
import com.talsatec.b2b.di.service.data.NewOrderInfoResponse
import com.talsatec.b2b.di.service.data.NewUsersRequest
import com.talsatec.b2b.di.service.data.OfflineStatisticResponse
import com.talsatec.b2b.di.service.data.OrderInfoRequest
import com.talsatec.b2b.di.service.data.OrderListItem
import com.talsatec.b2b.di.service.data.OrderStatus
import com.talsatec.b2b.di.service.data.OrderTypesItem
import com.talsatec.b2b.di.service.data.OrderWithProductsRequest
import com.talsatec.b2b.di.service.data.PhoneCodeVerifyRequest
import com.talsatec.b2b.di.service.data.PhoneVerifyRequest
import com.talsatec.b2b.di.service.data.PhoneVerifyResponse
import com.talsatec.b2b.di.service.data.ProductResponse
import com.talsatec.b2b.di.service.data.ProductsRequest
import com.talsatec.b2b.di.service.data.RepeatOrderRequest
import com.talsatec.b2b.di.service.data.ShortCartInfo
import com.talsatec.b2b.di.service.data.UpdateOrderStatusRequest
import com.talsatec.b2b.di.service.data.User
import com.talsatec.b2b.di.service.data.UserIdClass
import com.talsatec.b2b.di.service.data.UserSettings
import com.talsatec.b2b.di.service.data.ZipFile
import com.talsatec.b2b.di.service.offline_db.entity.catalog.TagEntity
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.utils.constants.Constant
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Keeps prefsService only inside the interceptor, which reads the token and language on every
 * call. A login, logout or language change therefore takes effect on the next request without
 * rebuilding the client.
 */
class ApiService(prefsService: PrefsService) {

    /**
     * The client is shared by every Retrofit instance this class builds, with 60-second connect,
     * write and read timeouts. Interceptors run in the order added, so the logger only sees
     * requests after the header interceptor has added its headers.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(object : Interceptor {
            // Runs once per request, before the logger and the network call, and returns whatever
            // the rest of the chain returns.
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                val method = original.method
                val body = original.body
                val token = prefsService.accessToken
                // The copy keeps the original method, body and headers. Each header() call below
                // replaces any existing header of that name instead of adding a second one.
                val requestBuilder = original.newBuilder().method(method, body)
                val currentLanguage: String?
                if (token != "") {
                    requestBuilder.header("X-Auth-Token", token)

                    // Falls back to the device locale when no language was chosen in the app
                    currentLanguage = if (prefsService.currentLanguage == null) {
                        // This branch reads the single-locale configuration field on every API
                        // level, unlike the signed-out branch below, which checks the SDK version.
                        BaseApplication.appComponent.context.resources.configuration.locale.language
                    } else {
                        prefsService.currentLanguage
                    }

                    // The non-null assertion relies on the branch above: the stored value is used
                    // only after its null check, and the fallback is the locale language.
                    requestBuilder.header(
                        "accept-language",
                        currentLanguage!!
                    )
                } else {
                    // On API 24 (N) and later, the first entry of the device locale list is used;
                    // below that, the single locale field is used. For example, a device whose
                    // first locale is German sends "de".
                    val lang: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        BaseApplication.appComponent.context.resources.configuration.locales[0].language
                    } else {
                        BaseApplication.appComponent.context.resources.configuration.locale.language
                    }

                    requestBuilder.header("accept-language", lang)
                }
                // Set on every request regardless of method or body, including the form-encoded
                // endpoints declared below.
                requestBuilder.header("Content-Type", "application/json")
                // Sent on every request, signed in or not, so the backend can identify the app
                // build type and version name taken from Constant.
                requestBuilder.header("Version-Type", Constant.APPLICATION_TYPE)
                requestBuilder.header("Version-App", Constant.versionName)
                // Hands the rebuilt request to the next interceptor, the logger, and from there to
                // the network.
                return chain.proceed(requestBuilder.build())
            }
        })
        .addInterceptor(HttpLoggingInterceptor().apply {
            // HEADERS level logs request and response lines with their headers, but not bodies, so
            // form fields and JSON payloads do not reach the log.
            level = HttpLoggingInterceptor.Level.HEADERS
            // The logger replaces the token value with a placeholder; the real value is still sent
            // on the wire.
            redactHeader("X-Auth-Token")
        })
        .build()

    /**
     * Created at construction against Constant.API_URL. It is a var so changeBaseUrl can swap in
     * an interface bound to another host.
     */
    var api: Api = getRetrofitInstanceByBaseUrl(Constant.API_URL).create(Api::class.java)

    /**
     * The JVM name api() avoids a clash with the getApi() getter that the api property already
     * generates. Both return the current instance, so they reflect any changeBaseUrl call.
     */
    @JvmName("api") fun getApi(): Api = api

    /**
     * Retrofit resolves each relative endpoint path, such as "security/login", against baseUrl.
     * Retrofit rejects a base URL that does not end in '/'. The coroutine adapter is what lets the
     * interface methods return Deferred, and Gson maps JSON bodies both ways.
     */
    private fun getRetrofitInstanceByBaseUrl(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * The new Retrofit instance reuses httpClient, so headers, timeouts and logging stay the same.
     * Code that kept a reference to the previous Api keeps calling the old base URL.
     */
    fun changeBaseUrl(baseUrl: String) {
        api = getRetrofitInstanceByBaseUrl(baseUrl).create(Api::class.java)
    }

    interface Api {

        @POST("security/login")
        fun login(@Body loginRequest: LoginRequest): Deferred<BaseResponse<TokenResponse>>

        @POST("security/register")
        fun register(@Body registerRequest: RegisterRequest): Deferred<BaseResponse<TokenResponse>>

        @POST("security/reset")
        fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Deferred<BaseResponse<Any>>

        @POST("user/delete")
        fun deleteAccountAsync(): Deferred<BaseResponse<Any>>

        @POST("user/change_password")
        fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): Deferred<BaseResponse<TokenResponse>>

        @POST("help/ping")
        fun ping(): Deferred<BaseResponse<Any>>

        @POST("settings/languages")
        fun loadLanguages(): Deferred<BaseResponse<List<Language>>>

        @POST("settings/client_types")
        fun getSettingsRoles(): Deferred<BaseResponse<List<ClientTypes>>>

        @POST("catalogs/products")
        fun loadProductsAsync(@Body request: ProductsRequest): Deferred<BaseResponse<ProductResponse>>

        @POST("catalogs/categories")
        fun loadProductFilters(): Deferred<BaseResponse<List<CategoryFilter>>>

        /**
         * Both values go in the form body rather than the URL. The primitive Long category is
         * always present.
         */
        @FormUrlEncoded
        @POST("catalogs/filters")
        fun loadCatalogFiltersAsync(
            @Field("category") category: Long,
            @Field("productTag") productTag: String
        ): Deferred<BaseResponse<CatalogFiltersResponse>>

        /**
         * Shares its endpoint with the next method; only the request type differs, so the JSON
         * body carries different fields.
         */
        @POST("catalogs/models")
        fun loadCatalogModelsAsync(@Body catalogModelsRequest: CatalogModelsRequest): Deferred<BaseResponse<CatalogModelsResponse>>

        @POST("catalogs/models")
        fun loadCatalogModelsByBarcodeAsync(@Body catalogModelsRequest: CatalogModelsForScannerRequest): Deferred<BaseResponse<CatalogModelsResponse>>

        /**
         * Retrofit URL-encodes modelId before putting it into the {id} path segment.
         */
        @POST("catalogs/model/{id}")
        fun loadModelByIdAsync(@Path("id") modelId: String): Deferred<BaseResponse<ModelItem>>

        /**
         * Each change returns the short cart info list, so the caller gets updated totals without
         * a separate cart/info call.
         */
        @POST("cart/change")
        fun cartRequestChangeAsync(@Body cartChangeRequest: CartChangeRequest): Deferred<BaseResponse<List<ShortCartInfo>>>

        @POST("offline/cart-merge")
        fun offlineCartMerge(@Body cartMergeRequest: CartMergeRequest): Deferred<BaseResponse<FullCartInfo>>

        @POST("cart/info")
        fun cartShortInfoAsync(): Deferred<BaseResponse<List<ShortCartInfo>>>

        @POST("cart/index")
        fun cartFullInfoAsync(): Deferred<BaseResponse<FullCartInfo>>

        @POST("cart/clear")
        fun clearBasket(@Body clearBasketRequest: ClearBasketRequest): Deferred<BaseResponse<List<Empty>>>

        @POST("settings/order_statuses")
        fun loadOrderStatuses(): Deferred<BaseResponse<List<OrderStatus>>>

        @POST("order/create")
        fun orderCreateAsync(@Body basketOrderRequest: BasketOrderRequest): Deferred<BaseResponse<Any>>

        @POST("brands/list")
        fun getBrandsList(@Body brandsListRequest: BrandsListRequest): Deferred<BaseResponse<BrandsListResponse>>

        @POST("brands/filters")
        fun getBrandsFilters(): Deferred<BaseResponse<BrandFilterResponse>>

        @POST("order/create_with_products")
        fun orderCreateWithProducts(@Body basketOrderRequest: BasketOrderWithProductsRequest): Deferred<BaseResponse<CreateWithProductsResponse>>

        @POST("settings/countries")
        fun loadCountries(): Deferred<BaseResponse<List<CountryItem>>>

        /**
         * Retrofit leaves out a query parameter whose value is null, so a null countryId sends the
         * request without countryId.
         */
        @POST("settings/change_country")
        fun loadRegionsAndCities(@Query("countryId") countryId: Int?): Deferred<BaseResponse<RegionsAndCitiesResponse>>

        @POST("order/proceed")
        fun orderProceedAsync(@Body orderInfoRequest: OrderInfoRequest): Deferred<BaseResponse<NewOrderInfoResponse>>

        @POST("order/list")
        fun loadOrdersList(@Body ordersListRequest: OrdersListRequest): Deferred<BaseResponse<OrdersListResponse>>

        @POST("order/repeat")
        fun repeatOrder(@Body repeatOrderRequest: RepeatOrderRequest): Deferred<BaseResponse<Any>>

        /**
         * The order id goes in the form body, as in the cancel and confirm_reserve calls below.
         */
        @FormUrlEncoded
        @POST("order/one")
        fun getOrder(@Field("id") id: Long): Deferred<BaseResponse<SingleOrderResponse>>

        @FormUrlEncoded
        @POST("order/cancel")
        fun cancelOrderAsync(@Field("id") orderId: Long): Deferred<BaseResponse<Any>>

        @FormUrlEncoded
        @POST("order/confirm_reserve")
        fun confirmReserveAsync(@Field("id") orderId: Long): Deferred<BaseResponse<Any>>

        @POST("main/banners/list")
        fun getBannersList(): Deferred<BaseResponse<BannerResponse>>

        @POST("main/slider")
        fun loadSliderItemsAsync(): Deferred<BaseResponse<SliderResponse>>

        @POST("user/set_push_token")
        fun sendPushToken(@Body sendPushTokenRequest: SendPushTokenRequest): Deferred<BaseResponse<Any>>

        @POST("clients/list")
        fun getClientsList(@Body clientsRequest: ClientsRequest): Deferred<BaseResponse<ClientsListResponse>>

        @POST("clients/get_filters")
        fun getFiltersList(): Deferred<BaseResponse<ClientsOrdersList>>

        @POST("clients/one")
        fun getClient(@Body userIdClass: UserIdClass): Deferred<BaseResponse<Client>>

        @POST("clients/active_user")
        fun getActiveUser(): Deferred<BaseResponse<UserIdClass>>

        @POST("clients/switch")
        fun authClient(@Body userIdClass: UserIdClass): Deferred<BaseResponse<UserIdClass>>

        /**
         * Retrofit omits any form field whose argument is null, so only the provided client
         * details are sent.
         */
        @FormUrlEncoded
        @POST("clients/create")
        fun clientCreateAsync(
            @Field("taxpayerNumber") taxpayerNumber: String?, @Field(
                "lastName"
            ) lastName: String?, @Field("firstName") firstName: String?, @Field(
                "companyName"
            ) companyName: String?, @Field("email") email: String?, @Field(
                "phone"
            ) phone: String?, @Field("clientType") clientType: String?, @Field("password") password: String?
        ): Deferred<BaseResponse<Client>>

        @POST("order/update")
        fun updateOrderStatusAsync(@Body updateOrderStatusRequest: UpdateOrderStatusRequest): Deferred<BaseResponse<Any>>

        @POST("order/get_allowed_statuses")
        fun getAllowedStatusesAsync(@Body request: AllowedStatusesRequest): Deferred<BaseResponse<List<OrderStatus>>>

        @POST("prices/download")
        fun getPriceListUrl(): Deferred<BaseResponse<DownloadStringFileResponse>>

        /**
         * A null id drops the field entirely rather than sending an empty value.
         */
        @FormUrlEncoded
        @POST("order/download")
        fun orderDownload(@Field("id") id: Long?): Deferred<BaseResponse<DownloadStringFileResponse>>

        /**
         * The refresh token travels as a form field. The X-Auth-Token header is still added if an
         * access token is stored.
         */
        @FormUrlEncoded
        @POST("security/refresh")
        fun refreshToken(@Field("refreshToken") refreshToken: String?): Deferred<BaseResponse<TokenResponse>>

        /**
         * The only GET in the interface with a fixed path. Its payload is parsed as a plain string
         * inside BaseResponse.
         */
        @GET("banners")
        fun getBanners(): Deferred<BaseResponse<String>>

        @POST("main/banners")
        fun getBannersBounds(@Body bannersBoundsRequest: BannersBoundsRequest): Deferred<BaseResponse<BannersBounds>>

        @POST("user/me")
        fun userMe(): Deferred<BaseResponse<User>>

        @POST("user/edit")
        fun userEdit(@Body clientForEditRequest: EditUserRequest): Deferred<BaseResponse<Any>>

        @POST("help/parse-link-catalog")
        fun getModelByLink(@Body link: ModelByLinkRequest): Deferred<BaseResponse<ModelFiltersByLink>>

        @POST("order/get_filters")
        fun loadOrderTypes(): Deferred<BaseResponse<OrderTypesItem>>

        /**
         * Kotlin callers may leave out the body, and a freshly built ForceBodyWithProducts is then
         * sent. Java callers must pass one.
         */
        @POST("offline/orders")
        fun getOfflineOrdersJsonFiles(@Body body: ForceBodyWithProducts = ForceBodyWithProducts()): Deferred<BaseResponse<Files>>

        /**
         * Same default-body pattern as the orders listing, using ForceBody.
         */
        @POST("offline/users")
        fun getOfflineClientJsonFiles(@Body body: ForceBody = ForceBody()): Deferred<BaseResponse<Files>>

        @POST("offline/catalogs")
        fun getOfflineCatalogJsonFiles(): Deferred<BaseResponse<Files>>

        @POST("offline/branded_catalog")
        fun getOfflineBrandedJsonFiles(): Deferred<BaseResponse<Files>>

        @POST("offline/categories")
        fun getOfflineCategoriesJsonFiles(): Deferred<BaseResponse<Files>>

        @GET
        fun getOfflineOrders(@Url url: String): Deferred<List<OrderListItem>>

        @GET
        fun getOfflineClients(@Url url: String): Deferred<List<Client>>

        @GET
        fun getOfflineCatalog(@Url url: String): Deferred<List<ModelOfflineItem>>

        @GET
        fun getOfflineBranded(@Url url: String): Deferred<List<BrandItem>>

        @GET
        fun getOfflineCategories(@Url url: String): Deferred<List<CategoryFilter>>

        @GET
        @Streaming
        fun getOfflineImageZipFile(@Url url: String): Deferred<ResponseBody>

        /**
         * Returns a ZipFile description inside BaseResponse. The archive itself is fetched through
         * the streaming method above.
         */
        @POST("offline/catalog_images")
        fun getOfflineImage(): Deferred<BaseResponse<ZipFile>>

        @POST("offline/catalog_icon_colors")
        fun getOfflineIconImage(): Deferred<BaseResponse<ZipFile>>

        @POST("offline/catalog_model_images")
        fun getOfflineModelImage(): Deferred<BaseResponse<ZipFile>>

        /**
         * Unlike its neighbours, the statistic response is parsed without the BaseResponse
         * wrapper.
         */
        @POST("offline/statistic")
        fun getOfflineStatistic(): Deferred<OfflineStatisticResponse>

        @POST("user/get_settings")
        fun getUserSettings(): Deferred<BaseResponse<UserSettings>>

        @POST("user/set_settings")
        fun setUserSettings(@Body settings: UserSettings): Deferred<BaseResponse<Any>>

        @POST("settings/city_autocomplete")
        fun cityAutocomplete(@Body cityAutocompleteRequest: CityAutocompleteRequest): Deferred<BaseResponse<List<CityAutocompleteItem>>>

        @POST("offline/tags")
        fun getCatalogTags(): Deferred<BaseResponse<Files>>

        /**
         * Tag JSON at the given URL is parsed straight into database entity objects.
         */
        @GET
        fun getCatalogTagsFromFiles(@Url url: String): Deferred<List<TagEntity>>

        /**
         * Sends a NewUsersRequest body. The returned Files payload goes through the same
         * BaseResponse wrapper as the full client listing.
         */
        @POST("offline/new_users")
        fun getMoreOfflineClientJsonFiles(@Body request: NewUsersRequest): Deferred<BaseResponse<Files>>

        @GET
        fun getMoreOfflineClients(@Url url: String): Deferred<List<Client>>

        /**
         * Counterpart for orders, with an OrderWithProductsRequest body.
         */
        @POST("offline/new_orders")
        fun getMoreOfflineOrdersJsonFiles(@Body request: OrderWithProductsRequest): Deferred<BaseResponse<Files>>

        @GET
        fun getMoreOfflineOrders(@Url url: String): Deferred<List<OrderListItem>>

        /**
         * Uses the same request type as the resend call below, so both take the same phone
         * details.
         */
        @POST("user/phone-verification/phone")
        fun setPhone(@Body request: PhoneVerifyRequest): Deferred<BaseResponse<PhoneVerifyResponse>>

        @POST("user/phone-verification/code")
        fun setPhoneCode(@Body request: PhoneCodeVerifyRequest): Deferred<BaseResponse<Any>>

        @POST("user/phone-verification/resend")
        fun setResendCode(@Body request: PhoneVerifyRequest): Deferred<BaseResponse<PhoneVerifyResponse>>

        @POST("order/get_managers_clients")
        fun getAvailableClients(@Body body: ManagerClientRequest): Deferred<BaseResponse<List<ClientForClientsList>>>

        @POST("user/remove_push_token")
        fun removePush(@Body removePushRequest: RemovePushRequest): Deferred<BaseResponse<Any>>

        /**
         * The hash fills the {hash} path segment, and both passwords go as form fields. This
         * shares its path with the next method, which sends no fields.
         */
        @FormUrlEncoded
        @POST("security/reset/{hash}")
        fun sendNewPassword(
            @Path("hash") hash: String,
            @Field("password") password: String,
            @Field("password2") password2: String
        ): Deferred<BaseResponse<TokenResponse>>

        /**
         * Posts only the hash in the path. Retrofit supplies an empty body because a POST requires
         * one, and the response is parsed as SendHashResponse.
         */
        @POST("security/reset/{hash}")
        fun sendHashFromEmailToResetPassword(@Path("hash") hash: String): Deferred<BaseResponse<SendHashResponse>>
    }
}
