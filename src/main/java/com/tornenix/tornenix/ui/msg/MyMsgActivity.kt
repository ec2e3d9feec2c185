package com.tornenix.tornenix.ui.msg

import android.view.ViewStub
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.irecyclerview.BindingInfo
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView
import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseListActivity
import com.tornenix.tornenix.binding.ListBinding
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.MessageBean
import com.tornenix.tornenix.model.MessageModel
import retrofit2.Call

class MyMsgActivity : BaseListActivity<ListBinding, MessageBean, MessageModel>() {

    /**
     * Every loaded page goes through prependSystemMessage before the base class decides whether to
     * accept it.
     */
    override fun shouldAcceptItem(item: MessageModel?): Boolean {
        return prependSystemMessage(item)
    }

    override fun createHelper(): ExitHelper? {
        return MyMsgHeader(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.msg_activity
    }

    override fun createBindingInfo(): BindingInfo? {

        // binding variable ids: 3 for the item, 2 for the helper
        return BindingInfo.create(R.layout.msg_item, 3)
                .addVariable(2, helper as? MyMsgHeader)
    }

    /**
     * On the first page, puts an entry for the latest system message at the top of the list.
     */
    fun prependSystemMessage(item: MessageModel?): Boolean {

        // A null adapter counts as zero items.
        val totalCount = getDataAdapter()?.getCount() ?: 0

        // With more than one item already shown, the page is passed on unchanged and no system
        // entry is added.
        if (totalCount > 1) {
            return super.shouldAcceptItem(item)
        }

        val lastMsg = item?.lastSysMsg

        // Without a latest system message, nothing is prepended.
        if (lastMsg == null) {
            return super.shouldAcceptItem(item)
        }

        val bean = MessageBean().apply {
            nickname = getResString(R.string.system_msg_label)
            face = lastMsg.icon
            content = lastMsg.title
            newSystemMsgCount = lastMsg.count
            createdAt = lastMsg.createdAt
        }

        // The entry goes first, because MyMsgHeader only reacts to the item at position 0. A null
        // data list drops it.
        item?.data?.add(0, bean)
        (helper as? MyMsgHeader)?.unreadCount = lastMsg.count ?: 0

        return super.shouldAcceptItem(item)
    }

    override fun createRequest(page: Int): Call<MessageModel>? {
        val service = HttpManager.createService(UserService::class.java)
        return service.myMessage(page)
    }

    override fun findRecyclerView(): IRecyclerView? {
        return binding?.list
    }

    override fun findEmptyStub(): ViewStub? {
        return binding?.viewStub?.viewStub
    }
}
