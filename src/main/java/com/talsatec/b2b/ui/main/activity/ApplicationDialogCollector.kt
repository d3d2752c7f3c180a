/*
 * Shows each non-null dialog model emitted by a flow as the activity's custom dialog, passing
 * message first and title second; null emissions do nothing.
 */
package com.talsatec.b2b.ui.main.activity

import com.talsatec.b2b.di.service.data.ApplicationDialogModel
import kotlinx.coroutines.flow.FlowCollector

class ApplicationDialogCollector(private val activity: MainActivity) : FlowCollector<ApplicationDialogModel?> {
    override suspend fun emit(value: ApplicationDialogModel?) {
        value?.let {
            activity.showCustomDialog(it.message, it.title)
        }
    }
}
