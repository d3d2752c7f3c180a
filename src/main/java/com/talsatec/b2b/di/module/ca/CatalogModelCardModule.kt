/*
 * Wires the catalog model card feature inside CatalogModelCardScope. A network repository over
 * ApiService and a database repository over ConteDatabaseService both flow into one interactor,
 * which also takes PrefsService and ApiService. Each result is created once per scoped component
 * and reused for later injections there.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.CatalogModelCardScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.catalog_model_card.interactor.CatalogModelCardInteractor
import com.talsatec.b2b.ui.catalog_model_card.repository.CatalogModelCardDbRepository
import com.talsatec.b2b.ui.catalog_model_card.repository.CatalogModelCardRepository

import dagger.Module
import dagger.Provides

@Module
object CatalogModelCardModule {
    @CatalogModelCardScope
    @Provides
    fun provideRepository(apiService: ApiService): CatalogModelCardRepository {
        return CatalogModelCardRepository(apiService)
    }

    @CatalogModelCardScope
    @Provides
    fun provideDbRepository(dbService: ConteDatabaseService): CatalogModelCardDbRepository {
        return CatalogModelCardDbRepository(dbService)
    }

    @CatalogModelCardScope
    @Provides
    fun provideInteractor(
        repository: CatalogModelCardRepository,
        apiService: ApiService,
        dbRepository: CatalogModelCardDbRepository,
        prefsService: PrefsService
    ): CatalogModelCardInteractor {
        // The constructor order is repository, dbRepository, prefsService, apiService, which
        // differs from the parameter order, so the arguments are rearranged here rather than
        // passed through as listed.
        return CatalogModelCardInteractor(repository, dbRepository, prefsService, apiService)
    }
}
