/*
 * Wires the catalog models feature inside CatalogModelsScope. A network repository over ApiService
 * and a database repository over ConteDatabaseService are combined in one interactor with
 * PrefsService and ApiService. Each of the three is created once per scoped component.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.CatalogModelsScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.catalog_models.interactor.CatalogModelsInteractor
import com.talsatec.b2b.ui.catalog_models.repository.CatalogModelsDBRepository
import com.talsatec.b2b.ui.catalog_models.repository.CatalogModelsRepository

import dagger.Module
import dagger.Provides

@Module
class CatalogModelsModule {
    @CatalogModelsScope
    @Provides
    fun provideRepository(apiService: ApiService): CatalogModelsRepository {
        return CatalogModelsRepository(apiService)
    }

    @CatalogModelsScope
    @Provides
    fun provideDBRepository(dbService: ConteDatabaseService): CatalogModelsDBRepository {
        return CatalogModelsDBRepository(dbService)
    }

    @CatalogModelsScope
    @Provides
    fun provideInteractor(
        repository: CatalogModelsRepository,
        dbRepository: CatalogModelsDBRepository,
        prefsService: PrefsService,
        apiService: ApiService
    ): CatalogModelsInteractor {
        // The parameter list already matches the constructor order, so the arguments pass straight
        // through.
        return CatalogModelsInteractor(repository, dbRepository, prefsService, apiService)
    }
}
