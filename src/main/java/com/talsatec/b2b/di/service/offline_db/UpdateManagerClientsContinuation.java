/*
 * Holds the suspended state of updateManagerClients: an integer label, two object slots, an int
 * slot and the last resumed result. On resume, invokeSuspend stores the result, sets the top bit
 * of label and calls updateManagerClients again with this object as its continuation.
 */
package com.talsatec.b2b.di.service.offline_db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Update user's manager clients info continuation
 */

final class UpdateManagerClientsContinuation extends ContinuationImpl {
    int label;
    Object L$0;
    Object L$1;
    int I$0;
    Object result;
    private final ConteDataBaseInteractor interactor;

    @SuppressWarnings("unchecked")
    UpdateManagerClientsContinuation(ConteDataBaseInteractor interactor, Continuation<?> continuation) {
        super((Continuation<Object>) continuation);
        this.interactor = interactor;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return interactor.updateManagerClients(null, (Continuation) this);
    }
}
