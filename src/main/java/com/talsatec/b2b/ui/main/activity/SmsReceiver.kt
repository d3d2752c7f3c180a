/*
 * Handles the SMS Retriever broadcast for the main activity. On success it launches the consent
 * intent through the activity's result launcher. After any retrieval broadcast it unregisters
 * itself; other actions are ignored and keep it registered.
 */
package com.talsatec.b2b.ui.main.activity

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    @Suppress("DEPRECATION")
    override fun onReceive(context: Context?, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // Android 13 (TIRAMISU) and later use the typed getParcelable; older versions need the
            // untyped form, which the deprecation suppression covers.
            val smsRetrieverStatus: Status? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                extras?.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java)
            else
                extras?.getParcelable(SmsRetriever.EXTRA_STATUS)

            // A missing status yields null, which matches no branch and goes straight to
            // unregistering.
            when (smsRetrieverStatus?.statusCode) {
                CommonStatusCodes.SUCCESS -> {

                    val consentIntent: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                    else
                        extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                    try {
                        activity.smsCodeActivityResult.launch(consentIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                }
            }

            // Runs for every status, so only the first retrieval broadcast is handled.
            activity.unregisterReceiver(activity.smsReceiver)
            activity.smsReceiver = null
        }

    }

}
