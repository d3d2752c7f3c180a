/*
 * Supplies the scanner feature's ApiService-backed repository and an interactor that also uses the
 * offline database, preferences and ApiService, each built once per ScannerScope component.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.ScannerScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.scanner.interactor.ScannerInteractor
import com.talsatec.b2b.ui.scanner.repository.ScannerRepository

import dagger.Module
import dagger.Provides

@Module
class ScannerModule {

    @ScannerScope
    @Provides
    fun provideRepository(apiService: ApiService): ScannerRepository {
        return ScannerRepository(apiService)
    }

    @ScannerScope
    @Provides
    fun provideInteractor(scannerRepository: ScannerRepository, prefsService: PrefsService, apiService: ApiService,db: ConteDatabaseService): ScannerInteractor {
        // The constructor takes the database second and preferences third, unlike the provider's
        // parameter list. Dagger binds by type, so only this call fixes the order.
        return ScannerInteractor(scannerRepository,db, prefsService,apiService)
    }
}
