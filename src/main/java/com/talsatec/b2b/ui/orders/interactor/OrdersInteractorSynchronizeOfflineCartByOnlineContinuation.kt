@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talsatec.b2b.ui.orders.interactor

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of synchronizeOfflineCartByOnline(); ContinuationImpl is internal to the stdlib,
// hence the suppression above
internal final class OrdersInteractorSynchronizeOfflineCartByOnlineContinuation(
    private val interactor: OrdersInteractor, continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * savedInt, savedObject0 and savedObject1 keep values across a suspension so they survive
     * until the next resume.
     */
    var savedInt: Int = 0
    var savedObject0: Any? = null
    var savedObject1: Any? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while leaving the lower bits of label unchanged.
        this.label = Integer.MIN_VALUE or this.label
        // Re-enters the suspend function with this continuation
        return (interactor::synchronizeOfflineCartByOnline).startCoroutineUninterceptedOrReturn(this)
    }
}
