/*
 * Forwards download progress from a flow to the presenter's service bar, tagged as DOWNLOAD; a
 * null emission leaves the bar unchanged.
 */
package com.talsatec.b2b.ui.main.activity

import com.talsatec.b2b.di.service.data.OfflineServiceData
import com.talsatec.b2b.ui.main.presenter.MainPresenter
import kotlinx.coroutines.flow.FlowCollector

class DownloadProgressCollector(private val activity: MainActivity) : FlowCollector<OfflineServiceData?> {

    override suspend fun emit(value: OfflineServiceData?) {
        value?.let {
            activity.presenter.updateServiceBarState(it.progress, MainPresenter.ServiceStatusType.DOWNLOAD)
        }
    }

}
