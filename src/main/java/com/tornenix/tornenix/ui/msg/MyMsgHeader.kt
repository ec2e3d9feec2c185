package com.tornenix.tornenix.ui.msg

import android.content.Intent
import android.view.View
import com.talrelin.fastkotlin.contentprovider.ProviderStore
import com.talrelin.fastkotlin.utils.StringUtils
import com.tornenix.tornenix.model.MessageBean

class MyMsgHeader(private val activity: MyMsgActivity, listener: MsgActionListener? = null)
    : MsgTitleHeader(activity, listener) {

    /**
     * The latest system message count, set when MyMsgActivity prepends the system entry.
     */
    var unreadCount = 0

    /**
     * The badge on the system message entry shows while there are more system messages than last seen.
     */
    fun visibilityFor(item: MessageBean?): Int {
        if (item == null || item.position != 0) {
            return View.GONE
        }
        // Compares against the count saved the last time the system list was opened.
        return if (unreadCount > StringUtils.toInt(ProviderStore.get<String>("tornenix_sys_msg_count"))) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onMsgAction() {
        super.onMsgAction()
        // Saving the count hides the badge until a larger count arrives.
        ProviderStore.put("tornenix_sys_msg_count", unreadCount)
        val intent = Intent(activity, SystemMsgActivity::class.java)
        activity.startActivity(intent)
    }

    fun onItemClick(item: MessageBean?) {

        // Only the entry at position 0 opens the system list.
        if (item?.position != 0) {
            return
        }
        onMsgAction()
        // Rebinds the entry so its badge visibility is recomputed.
        item.notifyChange()
    }
}
