/*
 * Paged list of one week's pictures, loaded from PictureService with the week id passed in the
 * intent extras. shouldFinish reads the extras. initData adds a header bound to the
 * LastWeekViewModel helper and shows the picture count. onDataLoaded hands the week id and the
 * first picture's full URL to the helper, which uses them for sharing.
 */
package com.tornenix.tornenix.ui.lastWeek

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.irecyclerview.BindingInfo
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView
import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseListActivity
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.binding.LastWeekListBinding
import com.tornenix.tornenix.binding.TitleItemBinding
import com.tornenix.tornenix.files.ShareUtils
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.http.ResponseList
import retrofit2.Call

class LastWeekActivity : BaseListActivity<LastWeekListBinding, Picture, ResponseList<Picture>>() {

  private var weekId: String? = null
  private var totalPic: Int? = null

  override fun getLayoutId(): Int {

    return R.layout.last_week_activity
  }

  override  fun isLoginRequired(): Boolean = false

  // Finishes when the week id or the picture count is missing from the extras.
  override fun shouldFinish(): Boolean {

    // weekId and totalPic are set only here, so createRequest and initData use the values read by
    // this call.
    weekId = intent?.extras?.getString("weekId")
    totalPic = intent?.extras?.getInt("totalPic")
    return super.shouldFinish() || weekId == null || totalPic == null
  }

  private fun addHeaderView() {

    val topView: TitleItemBinding = DataBindingUtil
        .inflate(LayoutInflater.from(this), R.layout.last_week_top, null, false)
    // The header binds its events to the helper; the cast gives null if the helper is of another
    // type.
    topView.setListener(helper as? LastWeekViewModel)
    binding?.recyclerView?.addHeaderView(topView.root)
  }

  override fun createHelper(): ExitHelper? {

    return LastWeekViewModel(this)
  }

  override fun createBindingInfo(): BindingInfo? {

    return BindingInfo.create(R.layout.last_week_item, 3).addVariable(2, helper)
  }

  override fun createRequest(page: Int): Call<ResponseList<Picture>>? {

    return HttpManager.createService(PictureService::class.java).listWeek(weekId, page)
  }

  override fun onDataLoaded(list: ArrayList<Picture>?) {
    super.onDataLoaded(list)

    // Only the first page sets the share info: later pages leave it unchanged.
    if ((getDataAdapter()?.getCount() ?: 0) > (list?.size ?: 0)) {
      return
    }

    // The first picture is used as the share image.
    val url = getDataAdapter()?.getItem(0)?.url ?: return
    (helper as? LastWeekViewModel)?.setShareInfo(weekId, ShareUtils.toFullUrl(url))
  }

  override fun findRecyclerView(): IRecyclerView? {

    return binding?.recyclerView
  }

  override fun initData() {

    addHeaderView()
    (helper as? LastWeekViewModel)?.setPicNum(totalPic)
  }
}
