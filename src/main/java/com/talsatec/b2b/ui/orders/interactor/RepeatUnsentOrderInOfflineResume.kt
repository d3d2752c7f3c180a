package com.talsatec.b2b.ui.orders.interactor

// Re-enters repeatUnsentOrderInOffline when its suspended state machine resumes.
suspend fun OrdersInteractor.repeatUnsentOrderInOfflineResume(): Any? = repeatUnsentOrderInOffline(0)
