package com.talsatec.b2b.di.service.data

/**
 * A dialog the application asks the open screen to show.
 */
class ApplicationDialogModel(
    val title: String,
    val message: String
)
