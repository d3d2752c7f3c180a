/*
 * Provides the repository and interactor for the server technical works screen, both limited to
 * ServerTechnicalScope so that a component of that scope reuses one instance of each.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.ServerTechnicalScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.serverTechnicalWorks.interactor.ServerTechnicalInteractor
import com.talsatec.b2b.ui.serverTechnicalWorks.repository.ServerTechnicalRepository

import dagger.Module
import dagger.Provides

@Module
class ServerTechnicalWorkModule {

    @ServerTechnicalScope
    @Provides
    fun provideRepository(apiService: ApiService): ServerTechnicalRepository {
        return ServerTechnicalRepository(apiService)
    }

    @ServerTechnicalScope
    @Provides
    fun provideInteractor(repository: ServerTechnicalRepository, prefsService: PrefsService, apiService: ApiService): ServerTechnicalInteractor {
        // Arguments are passed as repository, ApiService, preferences, which differs from the
        // provider's declared order; Dagger ignores that order.
        return ServerTechnicalInteractor(repository,apiService,prefsService)
    }
}
