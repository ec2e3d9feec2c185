package com.tornenix.tornenix.ui.msg

import android.view.ViewStub
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.irecyclerview.BindingInfo
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView
import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseListActivity
import com.tornenix.tornenix.binding.ListBinding
import com.tornenix.tornenix.http.ResponseList
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.SystemMsg
import retrofit2.Call

/**
 * Lists system messages page by page. It shares msg_activity with MyMsgActivity but binds
 * system_msg_item rows.
 */
class SystemMsgActivity : BaseListActivity<ListBinding, SystemMsg, ResponseList<SystemMsg>>() {

    override fun createHelper(): ExitHelper? {
        return SystemMsgHeader(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.msg_activity
    }

    /**
     * If the helper is not a SystemMsgHeader, null is bound to variable 2.
     */
    override fun createBindingInfo(): BindingInfo? {

        // binding variable ids: 3 for the item, 2 for the helper
        return BindingInfo.create(R.layout.system_msg_item, 3)
                .addVariable(2, helper as? SystemMsgHeader)
    }

    /**
     * The page number goes straight to UserService.systemMsg.
     */
    override fun createRequest(page: Int): Call<ResponseList<SystemMsg>>? {
        val service = HttpManager.createService(UserService::class.java)
        return service.systemMsg(page)
    }

    override fun findRecyclerView(): IRecyclerView? {
        return binding?.list
    }

    override fun findEmptyStub(): ViewStub? {
        return binding?.viewStub?.viewStub
    }
}
