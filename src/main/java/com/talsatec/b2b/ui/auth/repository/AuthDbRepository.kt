/*
 * Reads the offline database held by ConteDatabaseService: the cached user and the
 * last-online-load marker.
 */
package com.talsatec.b2b.ui.auth.repository

import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.offline_db.entity.user.UserEntity

class AuthDbRepository(
    var dbService: ConteDatabaseService
) {

   suspend fun userMe(): UserEntity = dbService.dbService.userDao().getUser()

   /**
    * True only when a load record exists and its date is non-null.
    */
   suspend fun isDataBaseLoaded(): Boolean = dbService.dbService.lastOnlineLoadDao().getDate()?.date != null

}
