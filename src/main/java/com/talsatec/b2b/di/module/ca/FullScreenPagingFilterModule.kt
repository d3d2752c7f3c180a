/*
 * Wires the full-screen paging filter layers inside FullScreenPagingFilterScope. A network
 * repository over ApiService and a database repository over ConteDatabaseService are combined in
 * one interactor with PrefsService and ApiService. Each is created once per scoped component. The
 * module is a class without constructor arguments, so Dagger can instantiate it itself when the
 * component is built.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.FullScreenPagingFilterScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.common.interactor.FullScreenPagingFilterInteractor
import com.talsatec.b2b.ui.common.repository.FullScreenPagingFilterDbRepository
import com.talsatec.b2b.ui.common.repository.FullScreenPagingFilterRepository

import dagger.Module
import dagger.Provides

@Module
class FullScreenPagingFilterModule {
    @FullScreenPagingFilterScope
    @Provides
    fun provideRepository(apiService: ApiService): FullScreenPagingFilterRepository {
        return FullScreenPagingFilterRepository(apiService)
    }

    @FullScreenPagingFilterScope
    @Provides
    fun provideDbRepository(dbService: ConteDatabaseService): FullScreenPagingFilterDbRepository {
        return FullScreenPagingFilterDbRepository(dbService)
    }

    @FullScreenPagingFilterScope
    @Provides
    fun provideInteractor(
        repository: FullScreenPagingFilterRepository,
        dbRepository: FullScreenPagingFilterDbRepository,
        prefsService: PrefsService,
        apiService: ApiService
    ): FullScreenPagingFilterInteractor {
        // The parameters are already in the interactor constructor's order and are passed through
        // unchanged.
        return FullScreenPagingFilterInteractor(repository, dbRepository, prefsService, apiService)
    }
}
