/*
 * Holds app-wide configuration values read from resources once, when the object is first accessed;
 * the debug flag falls back to false if its lookup throws.
 */
package com.talsatec.b2b.utils.constants

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.utils.Utils

object Constant {

    val applicationId = Utils.getString(R.string.APPLICATION_ID)

    val API_URL = Utils.getString(R.string.API_URL)

    val BUILD_DATE = Utils.getString(R.string.BUILD_DATE)

    val APPLICATION_TYPE = Utils.getString(R.string.APPLICATION_TYPE)

    val versionName = Utils.getString(R.string.VERSION_NAME)

    /**
     * Any exception while reading the boolean resource yields false, so it does not abort the
     * object's initialization.
     */
    val isDebug: Boolean = try {
        BaseApplication.instance.resources.getBoolean(R.bool.IS_DEBUG)
    }catch (e: java.lang.Exception){
        false
    }
    /**
     * The property's getter already compiles to isDebug() on the JVM, so this function needs
     * another JVM name to avoid a clash.
     */
    @JvmName("isDebugBuild") fun isDebug() = isDebug

    val CARROT_API_KEY = Utils.getString(R.string.CARROT_API_KEY)

    val CARROT_APP_ID = Utils.getString(R.string.CARROT_APP_ID)

    val CARROT_AUTH_KEY = Utils.getString(R.string.CARROT_AUTH_KEY)

}
