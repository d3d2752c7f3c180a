package com.talsatec.b2b.ui.orders.interactor

// Re-enters repeatOrderInOffline when its suspended state machine resumes.
suspend fun OrdersInteractor.repeatOrderInOfflineResume(): Any? = repeatOrderInOffline(0)
