package com.talsatec.b2b.ui.orders.interactor

// Re-enters repeatUnsentOrderInOnline when its suspended state machine resumes.
suspend fun OrdersInteractor.repeatUnsentOrderInOnlineResume(): Any? = repeatUnsentOrderInOnline(0)
