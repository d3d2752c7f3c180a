/*
 * Builds the interactor for the offline database from network access, the local database, an
 * Android Context, preferences and the download and uninstall state managers. As a Kotlin object,
 * the module needs no instance passed to the component, and OfflineScope gives one interactor per
 * scoped component.
 */
package com.talsatec.b2b.di.module.ca

import android.content.Context

import com.talsatec.b2b.di.scope.OfflineScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.offline_db.ConteDataBaseInteractor
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.AdditionalLoadOfflineAlarmManager
import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.DownloadStateManager
import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.UninstallStateManager
import com.talsatec.b2b.di.service.prefs.PrefsService

import dagger.Module
import dagger.Provides

@Module
object OfflineWorkManagerModule {

    @OfflineScope
    @Provides
    fun provideRepository(apiService: ApiService,offlineDb: ConteDatabaseService,context: Context,loadManager: DownloadStateManager,  uninstallStateManager:UninstallStateManager,prefsService: PrefsService): ConteDataBaseInteractor {
        // The alarm manager is constructed here rather than injected, so it is not shared through
        // the graph and each new interactor gets its own.
        return ConteDataBaseInteractor(prefsService,apiService,offlineDb,context,loadManager,uninstallStateManager,AdditionalLoadOfflineAlarmManager())
    }
}
