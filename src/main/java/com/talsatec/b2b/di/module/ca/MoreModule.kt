/*
 * Binds the repositories and interactors for the More area and its option screen, two separate
 * chains that each start from ApiService. Every provider carries MoreScope, so within one
 * component of that scope each type is built once and shared; installing this module in a
 * component with another scope fails at compile time.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.MoreScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.more.interactor.MoreInteractor
import com.talsatec.b2b.ui.more.interactor.MoreOptionInteractor
import com.talsatec.b2b.ui.more.repository.MoreOptionRepository
import com.talsatec.b2b.ui.more.repository.MoreRepository

import dagger.Module
import dagger.Provides

@Module
class MoreModule {

    @MoreScope
    @Provides
    fun provideMoreRepository(apiService: ApiService): MoreRepository {
        return MoreRepository(apiService)
    }

    @MoreScope
    @Provides
    fun provideMoreInteractor(repository: MoreRepository,apiService: ApiService,prefsService: PrefsService,db: ConteDatabaseService): MoreInteractor{
        return MoreInteractor(repository,prefsService,apiService,db)
    }

    @MoreScope
    @Provides
    fun provideRepository(apiService: ApiService): MoreOptionRepository {
        return MoreOptionRepository(apiService)
    }

    @MoreScope
    @Provides
    fun provideInteractor(repository: MoreOptionRepository, apiService: ApiService, prefsService: PrefsService): MoreOptionInteractor {
        return MoreOptionInteractor(repository,prefsService,apiService)
    }
}
