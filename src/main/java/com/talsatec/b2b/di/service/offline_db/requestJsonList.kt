/*
 * Invokes the given suspending block and returns its Files response as is, with no extra handling.
 */
package com.talsatec.b2b.di.service.offline_db

import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.Files

internal suspend fun ConteDataBaseInteractor.requestJsonList(block:suspend ()-> BaseResponse<Files>): BaseResponse<Files>{
  return  block()
 }
