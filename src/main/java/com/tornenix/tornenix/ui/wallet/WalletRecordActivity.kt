/*
 * Shows the wallet record list. The base list activity asks createRequest for each page, binds
 * each WalletRecordBean into the wallet_record item layout, and shows it in the layout's
 * recyclerView.
 */
package com.tornenix.tornenix.ui.wallet

import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.irecyclerview.BindingInfo
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView
import com.talrelin.fastkotlin.list.ExitHelper
import com.talrelin.fastkotlin.list.RecyclerListActivity
import com.tornenix.android.R
import com.tornenix.tornenix.bean.WalletRecordBean
import com.tornenix.tornenix.binding.RecyclerViewBinding
import com.tornenix.tornenix.dialog.BaseDialog
import com.tornenix.tornenix.http.ResponseList
import com.tornenix.tornenix.http.WalletService
import retrofit2.Call

class WalletRecordActivity : RecyclerListActivity<RecyclerViewBinding, WalletRecordBean, ResponseList<WalletRecordBean>>() {

    override fun getLayoutId(): Int {
        return R.layout.wallet_record_activity
    }

    override fun findRecyclerView(): IRecyclerView? {
        return binding?.recyclerView
    }

    override fun createHelper(): ExitHelper? {
        // A plain BaseDialog serves as the helper and gives the screen its record title.
        return BaseDialog(this, R.string.wallet_record_title)
    }

    override fun createBindingInfo(): BindingInfo? {
        // 3 为列表项布局中的数据绑定变量 id
        return BindingInfo.create(R.layout.wallet_record, 3)
    }

    /**
     * The page value goes straight to listRecord, so page numbering depends on the base class and
     * the server.
     */
    override fun createRequest(page: Int): Call<ResponseList<WalletRecordBean>>? {
        return HttpManager.createService(WalletService::class.java).listRecord(page)
    }
}
