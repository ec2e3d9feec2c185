/*
 * Listens for incoming SMS broadcasts and passes each decoded message to a caller's callback.
 * initSmsReceiver registers a receiver on the given context and keeps it in a field, and destroy
 * unregisters that receiver from the same context. getMessages turns the broadcast's PDU extras
 * into SmsMessage objects.
 */
package com.talrelin.fastkotlin.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.SmsMessage

class SmsUtils {

    private var broadcastReceiver:BroadcastReceiver? = null

    interface OnSms{
        fun onReceive(smsMessage: SmsMessage)
    }

    fun initSmsReceiver(context: Context, onSms :OnSms):SmsUtils{

        val intentFilter = IntentFilter("android.provider.Telephony.SMS_RECEIVED")
        broadcastReceiver  = object :BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {

                if(intent == null)return

                val messages = getMessages(intent)
                messages.forEach{
                    if(it != null) onSms.onReceive(it)
                }
            }
        }

        context.registerReceiver(broadcastReceiver, intentFilter)
        // Returning this lets creation and registration be chained.
        return this
    }

    fun getMessages(intent: Intent):Array<SmsMessage?> {

        // The "pdus" extra is an Object[] whose elements are byte arrays
        val pdus = intent.getSerializableExtra("pdus") as Array<Any>
        val pduBytes = Array(pdus.size){ pdus[it] as ByteArray }
        // Each PDU becomes one SmsMessage, so a long message sent in parts reaches the callback as
        // several separate messages.
        return Array(pduBytes.size){ SmsMessage.createFromPdu(pduBytes[it]) }
    }

    fun destroy(context: Context){

        context.unregisterReceiver(broadcastReceiver)
        broadcastReceiver = null
    }
}
