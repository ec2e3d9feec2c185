/*
 * Handles push messages from the push SDK's intent service: only transparent messages carry data,
 * and the other callbacks just log. The payload is decoded into a JSON string and handed to
 * PushInfoTask, which parses it as a PushInfo in the job's background step and routes on its type
 * in onPostExecute. Type 1 sends a bare local broadcast, type 2 parses the nested data as a
 * NotifyInfo and passes its title and body to ShareUtils.share, and type 3 parses it as a RankInfo
 * and broadcasts the rank. Each step is its own AsyncJob, so parsing and acting stay split across
 * doInBackground and onPostExecute.
 */
package com.tornenix.tornenix.push

import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.task.AsyncJob
import com.talrelin.fastkotlin.util.JsonHelper
import com.talrelin.fastkotlin.utils.LogUtil
import com.talrelin.fastkotlin.utils.StringUtils
import com.tornenix.tornenix.files.ShareUtils
import com.tornenix.tornenix.model.NotifyInfo
import com.tornenix.tornenix.model.PushInfo
import com.tornenix.tornenix.model.RankInfo

class PushReceiverService : GTIntentService(){

    override fun onReceiveMessageData(context: Context?, message: GTTransmitMessage?) {

        // A null message is dropped without logging.
        message ?: return
        val payload = message.payload
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
        val json = String(payload)
        PushInfoTask(json).execute()
    }

    override fun onNotificationMessageArrived(context: Context?, message: GTNotificationMessage?) {

        LogUtil.d("===onNotificationMessageArrived===")
    }

    override fun onReceiveServicePid(context: Context?, i: Int) {

        LogUtil.d("===onReceiveServicePid===")
    }

    override fun onNotificationMessageClicked(context: Context?, message: GTNotificationMessage?) {

        LogUtil.d("===onNotificationMessageClicked===")
    }

    override fun onReceiveCommandResult(context: Context?, message: GTCmdMessage?) {

        LogUtil.d("===onReceiveCommandResult===")
    }

    override fun onReceiveClientId(context: Context?, s: String?) {

        // The client id reaches only the log here; nothing stores it.
        LogUtil.d("===onReceiveClientId===", "clientId is $s")
    }

    override fun onReceiveOnlineState(context: Context?, z: Boolean) {

        LogUtil.d("===onReceiveOnlineState===")
    }

    /**
     * Top-level parser; a null result from JsonHelper ends the chain in dispatch.
     */
    private class PushInfoTask(private val json: String) : AsyncJob<Int, Unit, PushInfo?>() {

        override fun doInBackground(vararg params: Int?): PushInfo? {

            return JsonHelper.fromJson(json, PushInfo::class.java)
        }

        override fun onPostExecute(result: PushInfo?) {

            dispatch(result)
        }

        private fun dispatch(info: PushInfo?) {

            if (info == null) return
            // Types other than 1, 2 and 3 are ignored.
            when(info.type) {

                1 -> {

                    // The action is the app package name plus ".newMsg" and carries no extras, so
                    // receivers must register that exact action.
                    LocalBroadcastManager.getInstance(FastApplication.application)
                            .sendBroadcast(Intent(FastApplication.application.packageName + ".newMsg"))
                }
                // info.data is a second JSON string, parsed by its own job.
                2 -> NotifyInfoTask(info.data).execute()
                3 -> RankInfoTask(info.data).execute()
            }
        }
    }

    private class RankInfoTask(private val json: String?) : AsyncJob<Int, Unit, RankInfo?>() {

        override fun doInBackground(vararg params: Int?): RankInfo? {

            return JsonHelper.fromJson(json, RankInfo::class.java)
        }

        override fun onPostExecute(result: RankInfo?) {

            updateRank(result)
        }

        private fun updateRank(info: RankInfo?) {

            // For example, rankNums "12" gives 12 and is broadcast, while any result below zero,
            // including the -1 fallback passed to StringUtils.toInt, sends nothing.
            val rank = StringUtils.toInt(info?.rankNums, -1)
            if (rank < 0) return

            val intent = Intent(FastApplication.application.packageName + ".updateRankInfo")
            // Receivers read the rank as an int extra under the key "rank".
            intent.putExtra("rank", rank)

            LocalBroadcastManager.getInstance(FastApplication.application).sendBroadcast(intent)
        }
    }

    private class NotifyInfoTask(private val json: String?) : AsyncJob<Int, Unit, NotifyInfo?>() {

        override fun doInBackground(vararg params: Int?): NotifyInfo? {

            return JsonHelper.fromJson(json, NotifyInfo::class.java)
        }

        override fun onPostExecute(result: NotifyInfo?) {

            showNotification(result)
        }

        private fun showNotification(info: NotifyInfo?) {

            // Without a body nothing is passed on, even when a title is present.
            if (info?.body == null) return

            // a missing title falls back to the body text
            info?.title = info?.title ?: info?.body

            // A title that was missing arrives here as a copy of the body.
            ShareUtils.share(info?.title, info?.body)
        }
    }
}
