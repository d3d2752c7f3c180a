/*
 * Answers catalog filter and model queries from the offline database, returning the same response
 * types that the network repository returns. Each method takes its DAO from dbService.dbService
 * and hands it SQL that the DAO itself builds from the category or request. loadFilters runs one
 * query per filter group and packs the results into a single CatalogFiltersResponse. loadModels
 * first resolves an optional tag, then runs a list query and a count query built from the same
 * request and tag.
 */
package com.talsatec.b2b.ui.catalog_models.repository

import android.util.Log
import com.talsatec.b2b.di.service.data.CatalogFilters
import com.talsatec.b2b.di.service.api.responses.CatalogFiltersResponse
import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.api.responses.CatalogModelsResponse
import com.talsatec.b2b.di.service.data.SimpleItemStringId
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ModelEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.TagEntity

class CatalogModelsDBRepository(
    val dbService: ConteDatabaseService
) {

    suspend fun loadFilters(categoryId: Long): CatalogFiltersResponse {

        val daoFilters = dbService.dbService.catalogFilterDao()

        val sorting = daoFilters.getCatalogSorting().map { it.toRestObject() }

        val filters = daoFilters.getAllAvailable().map { it.toRestObject() }

        val brands = daoFilters.getBrands(daoFilters.brandSqlRequest(categoryId))
            .map { SimpleItemStringId(it.brandId, it.brand) }

        // Colors go into the response exactly as the DAO returns them, while the other groups are
        // mapped to SimpleItemStringId.
        val colors = daoFilters.getColors(daoFilters.colorsSqlRequest(categoryId))

        // Density, size and standard values have no separate id, so each value serves as both id
        // and label.
        val density = daoFilters.getDensity(daoFilters.densitySqlRequest(categoryId))
            .map { SimpleItemStringId(it, it) }

        val sizes = daoFilters.getSize(daoFilters.sizeSqlRequest(categoryId))
            .map { SimpleItemStringId(it, it) }

        val standards = daoFilters.getSkuMfs(daoFilters.skuMfSqlRequest(categoryId))
            .map { SimpleItemStringId(it, it) }

        return CatalogFiltersResponse(
            sorting,
            CatalogFilters(filters, brands, colors, density, sizes, standards)
        )

    }

    suspend fun loadModels(catalogModelRequest: CatalogModelsRequest): CatalogModelsResponse {

        // A blank tag yields null, so no tag reaches the SQL builders; a non-blank slug with no
        // match falls back to TagEntity.emptyTag() instead of null.
        val tag = if (catalogModelRequest.productTag.isNotBlank()) {
            dbService.dbService.tagDao().getTagBySlug(catalogModelRequest.productTag)?.firstOrNull()
                ?: TagEntity.emptyTag()
        }
        else null

        val catalogModelDao = dbService.dbService.catalogModelDao()

        val modelList = catalogModelDao.getCatalogModels(catalogModelDao.sqlFromRequest(catalogModelRequest, tag)).map { it.toRestObject() }

        // The count comes from its own SQL, built from the same request and tag as the list query.
        val modelCount = catalogModelDao.getCatalogModelsCount(catalogModelDao.sqlFromRequestCount(catalogModelRequest, tag))

        Log.d("CatalogDao_sqlFromRequest", "count = $modelCount")

        // tag?.name is null only when no tag was requested.
        return CatalogModelsResponse(modelCount, modelList, tag?.name)
    }

    suspend fun getModelById(modelId: Long): ModelEntity? {
        return dbService.dbService.catalogModelDao().getModelById(modelId)
    }

    suspend fun isDataBaseLoaded(): Boolean {
        // No record of a last online load means the offline database was never filled
        if (dbService.dbService.lastOnlineLoadDao().getDate()?.date == null) return false
        // A stored date of 0 also counts as not loaded, so this returns true only for a present,
        // non-zero date.
        return dbService.dbService.lastOnlineLoadDao().getDate()?.date != 0L
    }

}
