/*
 * Runs the supplied suspending block and returns its BaseResponse<Files> result unchanged, adding
 * no error handling.
 */
package com.talsatec.b2b.di.service.offline_db

import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.Files

internal suspend fun ConteDataBaseInteractor.callJsonList(block:suspend () -> BaseResponse<Files>): BaseResponse<Files>{
    return block()
 }
