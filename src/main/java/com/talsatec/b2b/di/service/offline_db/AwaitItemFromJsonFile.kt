/*
 * Starts a request for the file's URL and suspends until its result arrives.
 */
package com.talsatec.b2b.di.service.offline_db

import com.talsatec.b2b.di.service.data.JsonFile
import kotlinx.coroutines.Deferred

suspend fun <T> awaitItemFromJsonFile(
    urlRequest: (String) -> Deferred<T>,
    file: JsonFile
) = urlRequest(file.url).await()
