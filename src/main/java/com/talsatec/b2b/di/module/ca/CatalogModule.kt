/*
 * Wires the catalog feature inside CatalogScope: a network repository over ApiService and a
 * database repository over ConteDatabaseService both feed one CatalogInteractor, which also
 * receives PrefsService and ApiService. Each instance is built once per scoped component, and
 * later injections in that scope reuse it.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.CatalogScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.catalog.interactor.CatalogInteractor
import com.talsatec.b2b.ui.catalog.repository.CatalogDBRepository
import com.talsatec.b2b.ui.catalog.repository.CatalogRepository

import dagger.Module
import dagger.Provides

@Module
object CatalogModule {

    @CatalogScope
    @Provides
    fun provideRepository(apiService: ApiService): CatalogRepository {
        return CatalogRepository(apiService)
    }

    @CatalogScope
    @Provides
    fun provideDbRepository(dbService: ConteDatabaseService): CatalogDBRepository {
        return CatalogDBRepository(dbService)
    }

    @CatalogScope
    @Provides
    fun provideInteractor(
        catalogRepository: CatalogRepository,
        catalogDBRepository: CatalogDBRepository,
        apiService: ApiService,
        prefsService: PrefsService
    ): CatalogInteractor {
        // CatalogInteractor takes prefsService before apiService, so the two are swapped relative
        // to the parameters.
        return CatalogInteractor(catalogRepository, catalogDBRepository, prefsService, apiService)
    }
}
