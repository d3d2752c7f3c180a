/*
 * Hides the activity's offline sync progress view when the flow emits false or null; true leaves
 * it as it is.
 */
package com.talsatec.b2b.ui.main.activity

import com.talsatec.b2b.gone
import kotlinx.coroutines.flow.FlowCollector

class OfflineSyncProgressCollector(private val activity: MainActivity) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value == null || value == false)
            activity.offlineSyncProgress.gone()
    }
}
