/*
 * Counts down a 60-second timer on the main thread, passing each remaining second and then
 * completion to a single listener, and holds a phone number alongside. startTimer launches the
 * job, and refreshSeconds cancels it and overwrites the count.
 */
package com.talsatec.b2b.utils.code_confirm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CodeConfirmHolder {

    var phone: String? = null
    /**
     * Renamed so these JVM signatures do not clash with the property accessors.
     */
    @JvmName("phone") fun getPhone() = phone
    @JvmName("phone") fun setPhone(value: String?) { phone = value }

    private var listener: CodeConfirmHolderListener? = null

    fun subscribeOnSecondsChange(listener: CodeConfirmHolderListener) {
        this.listener = listener
    }

    fun refreshSeconds(seconds: Int) {
        if (job != null && job!!.isActive) {
            job?.cancel()
        }
        nowSeconds = seconds
    }

    fun getSeconds(): Int? {
        return nowSeconds
    }
    val seconds: Int?
        @JvmName("seconds") get() = getSeconds()

    private var nowSeconds: Int? = null

    private var job: Job? = null

    /**
     * Ignored while a job is active. Each pass decrements before notifying, so the listener sees
     * 59 down to 0 a second apart, then onSuccess, after which the count is null.
     */
    fun startTimer() {
        if (job == null || job?.isActive?.not() == true) {
            nowSeconds = 60
            job = CoroutineScope(Dispatchers.Main).launch {
                nowSeconds?.let {
                    while (nowSeconds != null && nowSeconds!! > 0) {
                        nowSeconds = nowSeconds?.minus(1)
                        nowSeconds?.let {
                            listener?.onTimerChange(it)
                        }
                        delay(1000)
                    }
                    listener?.onSuccess()
                    nowSeconds = null
                }
            }
        }
    }

    interface CodeConfirmHolderListener {
        fun onTimerChange(seconds: Int)
        fun onSuccess()
    }

}
