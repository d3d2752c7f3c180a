/*
 * Provides the brands repository, which wraps ApiService, and the BrandsInteractor built on it
 * together with ApiService and PrefsService. Both are kept once per BrandsScope component, and
 * there is no database repository in this feature's wiring.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.BrandsScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.brands.interactor.BrandsInteractor
import com.talsatec.b2b.ui.brands.repository.BrandsRepository

import dagger.Module
import dagger.Provides

@Module
class BrandsModule {
    @BrandsScope
    @Provides
    fun provideRepository(apiService: ApiService): BrandsRepository {
        return BrandsRepository(apiService)
    }

    @BrandsScope
    @Provides
    fun provideInteractor(
        brandsRepository: BrandsRepository,
        apiService: ApiService,
        prefsService: PrefsService
    ): BrandsInteractor {
        return BrandsInteractor(
            brandsRepository,
            apiService,
            prefsService
        )
    }
}
