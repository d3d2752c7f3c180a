/*
 * Dagger subcomponent that injects three offline foreground services, for update, uninstall and
 * download, from OfflineWorkManagerModule bindings. Each service calls the overload matching its
 * own type; any OfflineScope-scoped objects are shared among services injected through the same
 * subcomponent instance, and separate instances give separate copies.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.OfflineWorkManagerModule
import com.talsatec.b2b.di.scope.OfflineScope
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineDownloadForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUninstallForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUpdateForegroundService

import dagger.Subcomponent

@Subcomponent(modules = [OfflineWorkManagerModule::class])
@OfflineScope
interface OfflineSubcomponent {
    fun inject(updateForegroundService: OfflineUpdateForegroundService)
    fun inject(uninstallForegroundService: OfflineUninstallForegroundService)
    fun inject(downloadForegroundService: OfflineDownloadForegroundService)
}
