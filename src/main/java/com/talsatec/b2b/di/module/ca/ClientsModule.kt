/*
 * Wires the clients feature inside ClientsScope: ClientsRepository wraps ApiService and
 * ClientBdRepository wraps ConteDatabaseService. Both go into ClientsInteractor along with
 * PrefsService and ApiService. Every provided object is kept once per scoped component, so the
 * interactor shares its repositories with any other consumer in that scope.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.ClientsScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.clients.interactor.ClientsInteractor
import com.talsatec.b2b.ui.clients.repository.ClientBdRepository
import com.talsatec.b2b.ui.clients.repository.ClientsRepository

import dagger.Module
import dagger.Provides

@Module
object ClientsModule {

    @ClientsScope
    @Provides
    fun provideRepository(apiService: ApiService): ClientsRepository {
        return ClientsRepository(apiService)
    }

    @ClientsScope
    @Provides
    fun provideDbRepository(dbService: ConteDatabaseService): ClientBdRepository {
        return ClientBdRepository(dbService)
    }

    @ClientsScope
    @Provides
    fun provideInteractor(
        clientsRepository: ClientsRepository,
        dbRepository: ClientBdRepository,
        apiService: ApiService,
        prefsService: PrefsService
    ): ClientsInteractor {
        // The constructor expects prefsService before apiService, the opposite of the parameter
        // order here.
        return ClientsInteractor(clientsRepository, dbRepository, prefsService, apiService)
    }
}
