/*
 * Holds a brand id and brand name as a plain mutable pair.
 */
package com.talsatec.b2b.di.service.offline_db.entity.catalog.filters

class CatalogSortingBrandItemEntity(
    var brandId: String,
    var brand: String
)
