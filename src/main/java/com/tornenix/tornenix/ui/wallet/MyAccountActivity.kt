/*
 * Fills BaseListActivity's hooks (layout, presenter, item binding, page request and list view),
 * and the base class calls createRequest for each page it loads. initViews adds the balance header
 * after the base setup. The empty view is taken from inside that header, so findEmptyStub returns
 * null until the header exists. Each loaded page passes through shouldAcceptItem, which resets the
 * selection icons before the base class decides whether to accept the page.
 */
package com.tornenix.tornenix.ui.wallet

import android.databinding.DataBindingUtil
import android.databinding.ObservableInt
import android.view.LayoutInflater
import android.view.ViewStub
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.irecyclerview.BindingInfo
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView
import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseListActivity
import com.tornenix.tornenix.bean.RewardBean
import com.tornenix.tornenix.binding.WalletBinding
import com.tornenix.tornenix.binding.WalletFragmentBinding
import com.tornenix.tornenix.http.ResponseList
import com.tornenix.tornenix.http.UserService
import retrofit2.Call

/**
 * Title: MyAccountActivity
 * <p>
 * Description: 我的账户：余额（列表头）与打赏列表，选中打赏后底部显示支付栏
 * </p>
 */
class MyAccountActivity : BaseListActivity<WalletBinding, RewardBean, ResponseList<RewardBean>>() {

    /**
     * Kept so that findEmptyStub can reach the stub inside the header.
     */
    private var topBinding: WalletFragmentBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.my_account_activity
    }

    override fun createHelper(): ExitHelper? {
        return MyAccountPresenter(this)
    }

    override fun createBindingInfo(): BindingInfo? {
        // 3 为打赏项，2 为处理选中的 Presenter
        return BindingInfo.create(R.layout.my_account_reward_item, 3).addVariable(2, helper)
    }

    override fun createRequest(page: Int): Call<ResponseList<RewardBean>>? {
        return HttpManager.createService(UserService::class.java).rewardList(page)
    }

    override fun findRecyclerView(): IRecyclerView? {
        return binding?.recordList
    }

    override fun initViews() {
        super.initViews()
        // Runs after the base setup; if binding or recordList is null, the header is built but not
        // attached.
        addHeaderView()
    }

    /**
     * The balance card sits on top of the list (once: a refresh keeps it) and carries the empty
     * view.
     */
    private fun addHeaderView() {
        // Inflated with no parent and attach set to false; the recycler view becomes its parent
        // through addHeaderView.
        val top: WalletFragmentBinding = DataBindingUtil
                .inflate(LayoutInflater.from(this), R.layout.view_my_account_top, null, false)
        // The safe cast yields null if the helper is some other type, which leaves the header
        // without a view model.
        top.setViewModel(helper as? MyAccountPresenter)
        topBinding = top
        binding?.recordList?.addHeaderView(top.root)
    }

    override fun findEmptyStub(): ViewStub? {
        return topBinding?.emptyStub?.viewStub
    }

    /**
     * Every loaded reward starts unselected; the presenter swaps the icon on selection.
     */
    override fun shouldAcceptItem(item: ResponseList<RewardBean>?): Boolean {
        // A fresh ObservableInt per item replaces any earlier one, so items loaded again by a
        // refresh also lose their selection.
        item?.data?.forEach {
            it.selectedIcon = ObservableInt(R.drawable.icon_reward_unselected)
        }
        // The icons are reset even if the base class then rejects the page.
        return super.shouldAcceptItem(item)
    }
}
