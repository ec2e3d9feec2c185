package com.tornenix.tornenix.ui.myContent

import android.view.ViewStub
import com.talrelin.fastkotlin.list.ExitHelper
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.irecyclerview.BindingInfo
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseListActivity
import com.tornenix.tornenix.binding.MyContentBinding
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.http.ResponseList
import retrofit2.Call

/**
 * Lists the user's own pictures, with MyContentHeader handling picture taps and saves.
 */
class MyContentActivity : BaseListActivity<MyContentBinding, Picture, ResponseList<Picture>>() {

    override fun createHelper(): ExitHelper? {
        return MyContentHeader(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.my_content_activity
    }

    /**
     * The helper is bound without a cast, so any helper type reaches variable 2.
     */
    override fun createBindingInfo(): BindingInfo? {

        // binding variable ids: 3 for the item, 2 for the helper
        return BindingInfo.create(R.layout.my_content_item, 3)
                .addVariable(2, helper)
    }

    /**
     * The page number goes straight to PictureService.myContent.
     */
    override fun createRequest(page: Int): Call<ResponseList<Picture>>? {
        return HttpManager.createService(PictureService::class.java).myContent(page)
    }

    override fun findRecyclerView(): IRecyclerView? {
        return binding?.list
    }

    override fun findEmptyStub(): ViewStub? {
        return binding?.viewStub?.viewStub
    }
}
