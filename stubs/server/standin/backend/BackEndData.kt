// Stand-in for the app's REST back end, not the real server: the shape of its seed data file
// (stubs/server/backend-data.json), read with Gson. Every field has a default, so Gson builds each
// object through its no-argument constructor. Fields marked @Transient are worked out at start.
package standin.backend

class Seed(
    var settings: Settings = Settings(),
    var currency: Currency = Currency(),
    var stores: MutableList<StoreS> = mutableListOf(),
    var languages: MutableList<Named> = mutableListOf(),
    var countries: MutableList<Named> = mutableListOf(),
    var regions: MutableList<RegionS> = mutableListOf(),
    var cities: MutableList<CityS> = mutableListOf(),
    var clientTypes: MutableList<CodeName> = mutableListOf(),
    var orderTypes: MutableList<OrderTypeS> = mutableListOf(),
    var orderStatuses: MutableList<StatusS> = mutableListOf(),
    var categories: MutableList<CategoryS> = mutableListOf(),
    var brands: MutableList<BrandS> = mutableListOf(),
    var colors: MutableList<ColorS> = mutableListOf(),
    var models: MutableList<ModelS> = mutableListOf(),
    var users: MutableList<UserS> = mutableListOf(),
    var orders: MutableList<OrderS> = mutableListOf(),
    var banners: MutableList<BannerS> = mutableListOf(),
    var slider: MutableList<SlideS> = mutableListOf(),
    var tags: MutableList<TagS> = mutableListOf(),
    var brandedCatalogs: MutableList<BrandedS> = mutableListOf(),
)

/** technicalWorks answers every call with 503; minAppVersion answers older Version-App with 410. */
class Settings(
    var designWidth: Int = 1000,
    var designHeight: Int = 720,
    var minAppVersion: String = "",
    var technicalWorks: Boolean = false,
    var accessTokenTtl: Long = 3600,
    var refreshTokenTtl: Long = 2592000,
    var phoneCodeResendSeconds: Long = 60,
    var offlineFileItems: Int = 50,
)

class Currency(var id: Int = 1, var name: String = "", var symbol: String = "")

class StoreS(
    var id: Int = 0,
    var name: String = "",
    var prepaymentAvailable: Boolean = false,
    var prepaymentDiscount: Int = 0,
    var prepaymentDiscountType: Int = 0,
)

class Named(var id: Int = 0, var name: String = "", var code: String = "")

class RegionS(var id: Int = 0, var countryId: Int = 0, var name: String = "")

class CityS(var id: Int = 0, var regionId: Int = 0, var name: String = "")

class CodeName(var code: String = "", var name: String = "")

class OrderTypeS(var id: String = "", var name: String = "", var color: String = "")

/** type is the id of the order type (archive filter) the status belongs to. */
class StatusS(
    var id: Long = 0,
    var code: String = "",
    var name: String = "",
    var color: String = "",
    var textColor: String = "",
    var type: String = "",
    var managerNext: MutableList<String> = mutableListOf(),
    var clientNext: MutableList<String> = mutableListOf(),
)

class CategoryS(var id: Long = 0, var parentId: Long? = null, var name: String = "", var sort: Int = 0, var type: Int = 0)

class BrandS(var id: Int = 0, var name: String = "")

class ColorS(var code: String = "", var name: String = "", var hex: String = "#808080")

class BadgeS(var type: String = "", var text: String = "", var color: MutableList<String> = mutableListOf())

class ModelS(
    var id: Long = 0,
    var name: String = "",
    var sku: String = "",
    var patternCode: String = "",
    var groupCode: String = "",
    var brandId: Int = 0,
    var categoryId: Long = 0,
    var storeId: Int = 1,
    var price: Float = 0f,
    var oldPrice: Float = 0f,
    var retail: Float = 0f,
    var retailMax: Float = 0f,
    var density: String = "",
    var material: String = "",
    var description: String = "",
    var fullDescription: String = "",
    var badges: MutableList<BadgeS> = mutableListOf(),
    var boxQuantity: Int = 1,
    var gpQuantity: Int = 1,
    var priority: Int = 0,
    var updatedDaysAgo: Int = 0,
    var isHonestSign: Boolean = false,
    var photosPerColor: Int = 1,
    var products: MutableList<ProductS> = mutableListOf(),
) {
    // Gson leaves @Transient fields out when it reads the seed file, and BackEndStore works out
    // these times when it starts, from days or hours before that moment. So seeded dates move with
    // each run, where a real server keeps fixed stored dates.
    @Transient var updatedAt: Long = 0
}

/** color is a colour code; stock is on hand, delay can be had under the order. */
class ProductS(
    var id: Long = 0,
    var color: String = "",
    var size: String = "",
    var barcode: String = "",
    var stock: Int = 0,
    var delay: Int = 0,
)

class AddressS(var id: Int = 0, var data: String = "", var place: String? = null, var code: String? = null)

class CompanyS(
    var id: Int = 0,
    var name: String = "",
    var ogrn: String = "",
    var taxpayerNumber: String = "",
    var addresses: MutableList<AddressS> = mutableListOf(),
)

/** managerId names the manager of a client; a manager's clients are the users naming it. */
class UserS(
    var id: Int = 0,
    var login: String = "",
    var email: String = "",
    var password: String = "",
    var role: String = "ROLE_CLIENT",
    var firstName: String = "",
    var lastName: String = "",
    var position: String = "",
    var phone: String = "",
    var phoneVerified: Boolean = false,
    var managerId: Int? = null,
    var clientType: String? = null,
    var discount: Float = 0f,
    var countryId: Int = 0,
    var cityId: Int = 0,
    var languageId: Int = 1,
    var storeId: Int = 1,
    var canCreateClients: Boolean = false,
    var companies: MutableList<CompanyS> = mutableListOf(),
    var createdDaysAgo: Int = 0,
    var accessedHoursAgo: Int = 0,
    var mergeModelsWithSku: Boolean = false,
    var splitModelsByColor: Boolean = false,
) {
    @Transient var createdAt: Long = 0
    @Transient var accessedAt: Long = 0
    @Transient var updatedAt: Long = 0
    @Transient var pushTokens: MutableMap<String, String> = mutableMapOf()

    val fullName: String get() = "$firstName $lastName".trim()
}

/** oldCount is the count ordered before a reserve changed it (0: unchanged). */
class LineS(var productId: Long = 0, var count: Int = 0, var oldCount: Int = 0, var price: Float = 0f)

class OrderS(
    var id: Long = 0,
    var clientId: Int = 0,
    var status: String = "new",
    var createdDaysAgo: Int = 0,
    var updatedDaysAgo: Int = 0,
    var comment: String = "",
    var companyId: Int = 0,
    var addressId: Int = 0,
    var paymentType: Int = 1,
    var lines: MutableList<LineS> = mutableListOf(),
) {
    @Transient var createdAt: Long = 0
    @Transient var updatedAt: Long = 0
    @Transient var discount: Float = 0f
    @Transient var newAddress: String = ""
}

class BannerS(
    var id: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var positionTop: Int = 0,
    var positionLeft: Int = 0,
    var link: String = "",
)

class SlideS(var id: Int = 0, var link: String = "")

class TagS(
    var id: Int = 0,
    var name: String = "",
    var description: String = "",
    var slug: String = "",
    var products: MutableList<Long> = mutableListOf(),
)

class BrandedS(var id: Int = 0, var brandId: Int = 0, var name: String = "", var order: Int? = null)
