/*
 * Supplies Dagger bindings for the main screen: a network repository over ApiService, a database
 * repository over ConteDatabaseService, and two interactors that combine these with preferences.
 * None of the providers is scoped, so Dagger calls them again for every injection point and each
 * caller gets its own instance.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.connection_check_system.ConnectionCheckInteractor
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.main.interactor.MainInteractor
import com.talsatec.b2b.ui.main.repository.MainDbRepository
import com.talsatec.b2b.ui.main.repository.MainRepository

import dagger.Module
import dagger.Provides

@Module
class MainModule {
    @Provides
    fun provideRepository(apiService: ApiService): MainRepository {
        return MainRepository(apiService)
    }

    @Provides
    fun provideDbRepository(dbService: ConteDatabaseService): MainDbRepository {
        return MainDbRepository(dbService)
    }

    @Provides
    fun provideConnectionCheckInteractor(db: ConteDatabaseService,apiService: ApiService,prefsService: PrefsService):ConnectionCheckInteractor{
        return ConnectionCheckInteractor(db,apiService,prefsService)
    }

    /**
     * Dagger resolves MainRepository and MainDbRepository through the two providers above, so
     * building this interactor also builds new repositories.
     */
    @Provides
    fun provideInteractor(mainRepository: MainRepository,db: MainDbRepository,apiService: ApiService,prefsService: PrefsService): MainInteractor {
        return MainInteractor(mainRepository,db,apiService,prefsService)
    }
}
