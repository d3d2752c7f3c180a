/*
 * Provides the home repository, which wraps ApiService, and the HomeInteractor that uses it
 * together with ApiService and PrefsService. Both are kept once per HomeScope component, and the
 * home wiring includes no database repository.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.HomeScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.home.interactor.HomeInteractor
import com.talsatec.b2b.ui.home.repository.HomeRepository

import dagger.Module
import dagger.Provides

@Module
class HomeModule {

    @HomeScope
    @Provides
    fun provideRepository(apiService: ApiService): HomeRepository {
        return HomeRepository(apiService)
    }

    @HomeScope
    @Provides
    fun provideInteractor(
        repository: HomeRepository,
        apiService: ApiService,
        prefsService: PrefsService
    ): HomeInteractor {
        return HomeInteractor(repository, apiService, prefsService)
    }
}
