/*
 * Drives the like-again reward flow for a picture. doReLike asks PictureService for a reward, and
 * onGetReward opens the count dialog for type 1 or the jury dialog for type 2 and stores the bean
 * as pending. getReward posts the pending id to WalletService and closes both dialogs; a
 * successful response adds the stored count to the stored picture's likeNum. reLikeBean works as a
 * lock: while it is set, new requests are ignored, and cancelling either dialog clears it. Both
 * dialogs are built once and reused until destroy drops them.
 */
package com.tornenix.tornenix.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.databinding.DataBindingUtil
import android.databinding.ObservableField
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.CommonTools
import com.talrelin.fastkotlin.utils.StringUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.R
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.bean.ReLikeBean
import com.tornenix.tornenix.data.TorneNixUser
import com.tornenix.tornenix.databinding.LikeRewardJuryView
import com.tornenix.tornenix.databinding.LikeRewardNumView
import com.tornenix.tornenix.http.CommonResponse
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.http.ResponseData
import com.tornenix.tornenix.http.WalletService
import com.tornenix.tornenix.utils.SSTools

import retrofit2.Call
import retrofit2.Response

class ReLikeVm(val activity: Activity?, analytics: ReLikeClick? = null): ReLikeEvent(analytics) {

    /**
     * Created lazily by showJuryDialog and kept for reuse until destroy sets it to null.
     */
    var juryDialog: AlertDialog? = null

    var numDialog: AlertDialog? = null

    /**
     * Picture and count from the last count dialog. The claim callback reads them after the
     * dialogs are cancelled, because cancelling does not reset them.
     */
    private var picture: Picture? = null

    val headUrl = ObservableField<String>()

    private var reLikeBean: ReLikeBean? = null

    val rewardNum = ObservableField<String>()

    private var count: Int? = 0

    /**
     * Reward type that onGetReward maps to the jury dialog.
     */
    private val typeJury = 2

    override fun getJury() {
        super.getJury()
    }

    override fun getLikeNum() {
        super.getLikeNum()
    }

    private fun showJuryDialog() {
        // A dialog already on screen is left as it is, so a duplicate reward does not reopen it.
        val dialog = juryDialog
        if (dialog != null && dialog.isShowing){
            return
        }

        // Clearing picture and count keeps a later claim callback from changing any like count for
        // a jury reward.
        count   = 0
        picture = null
        headUrl.set(SSTools.picUrl(TorneNixUser.getUserInfo()?.headImg))
        juryDialog = juryDialog ?: initJuryDialog()
        juryDialog?.show()
    }

    fun cancelJuryDialog() {
        juryDialog?.cancel()
        // Clearing the pending reward lets the next doReLike go ahead.
        reLikeBean  = null
    }

    private fun showNumDialog(num: Int?, picture: Picture?) {

        val dialog = numDialog
        if (dialog != null && dialog.isShowing){
            return
        }

        this.picture    = picture
        count           = num
        // num fills the hint's format placeholder, so 5 yields the hint containing 5; if the
        // string lookup returns null, rewardNum becomes null.
        rewardNum.set(CommonTools.resString(activity, R.string.relike_hint)?.format(num))
        numDialog = numDialog ?: initNumDialog()
        numDialog?.show()
    }

    fun cancelNumDialog() {
        numDialog?.cancel()
        reLikeBean  = null
    }

    private fun initJuryDialog(): AlertDialog {
        val view: LikeRewardJuryView = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.view_like_reward_jury, null, false)
        view.viewModel = this
        val dialog = AlertDialog.Builder(activity)
                .setView(view.root).create()
        // Touching outside does not close the dialog; a back-press cancel runs the listener that
        // clears the pending reward.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener { reLikeBean = null }
        val window = dialog.window
        // A transparent window background means only the inflated layout is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private fun initNumDialog(): AlertDialog {
        val view: LikeRewardNumView = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.view_like_reward_num, null, false)
        view.viewModel = this
        val dialog = AlertDialog.Builder(activity)
                .setView(view.root).create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener { reLikeBean = null }
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    fun doReLike(item: Picture?, clickNum: Int) {
        item ?: return
        // A pending reward blocks new requests until a dialog is cancelled or the reward is
        // claimed.
        if (reLikeBean != null){    //重复点击
            return
        }
        //拉取奖励
        HttpManager.send(object :HttpManager.HttpResult<ResponseData<ReLikeBean>>{
            override fun failed(call: Call<ResponseData<ReLikeBean>>?, t: Throwable?) {
                super.failed(call, t)
            }

            override fun success(call: Call<ResponseData<ReLikeBean>>?,
                                 response: Response<ResponseData<ReLikeBean>>?) {
                // Checked again because another request may have completed while this one was in
                // flight.
                if (reLikeBean != null){    //重复点击
                    return
                }
                val data = response?.body()?.data ?: return
                onGetReward(data, item)
            }
        }, HttpManager.service(PictureService::class.java).likeAgain(item.id))
    }

    private fun onGetReward(likeBean: ReLikeBean, picture: Picture?) {
        when(likeBean.type){
            1           -> showNumDialog(likeBean.count, picture)
            2           -> showJuryDialog()
        }
        // Stored after the dialog opens, which locks out further doReLike calls.
        reLikeBean = likeBean
    }

    //接口送出奖励
    fun getReward() {
        // Posts the pending id, then cancels both dialogs, which also clears reLikeBean; the
        // response callback relies on picture and count instead.
        if (reLikeBean != null){
            getLikeAgainReward(reLikeBean?.id)
            cancelNumDialog()
            cancelJuryDialog()
        }
    }

    fun getJuryReward(){
        //拉取荣誉证书
        HttpManager.send(object :HttpManager.HttpResult<ResponseData<Int>>{
            override fun failed(call: Call<ResponseData<Int>>?, t: Throwable?) {
                super.failed(call, t)
            }

            override fun success(call: Call<ResponseData<Int>>?, response: Response<ResponseData<Int>>?) {
                val data = response?.body()?.data ?: return
                // Builds a ReLikeBean from typeJury, 0 and the returned Int and runs it through
                // onGetReward with no picture.
                val bean = ReLikeBean(typeJury, 0, data)
                onGetReward(bean, null)
            }
        }, HttpManager.service(WalletService::class.java).getLikeAgainReward())
    }

    private fun getLikeAgainReward(id: Int?) {
        //领取猕猴桃
        HttpManager.send(object :HttpManager.HttpResult<CommonResponse>{
            override fun failed(call: Call<CommonResponse>?, t: Throwable?) {
                super.failed(call, t)
            }

            override fun success(call: Call<CommonResponse>?, response: Response<CommonResponse>?) {
                // Without a message body nothing happens; otherwise the message is shown as a
                // toast.
                val msg = response?.body()?.message ?: return
                ToastUtil.show(msg)
                if (picture != null){
                    // For example, likeNum "12" and count 3 give "15"; notifyChange then lets
                    // bound views redraw.
                    val num = StringUtils.getInt(picture?.likeNum) + (count ?: 0)
                    picture?.likeNum = num.toString()
                    picture?.notifyChange()
                }
            }
        }, HttpManager.service(WalletService::class.java).getLikeAgainReward(id))
    }

    /**
     * Cancels both dialogs and drops them, so the next show builds new ones.
     */
    fun destroy() {
        cancelJuryDialog()
        cancelNumDialog()
        numDialog = null
        juryDialog = null
    }
}
