/*
 * Manages three overlays that follow a repeat like on a picture: a like hint, a reward card and a
 * money card. Each one is a ViewStub that the host passes in through chained setters and that is
 * inflated on first use and bound to this object. likePicture and fetchLikeAgainReward obtain a
 * ReLikeBean, and applyReLike picks the overlay by its type and stores the bean, which blocks
 * further likes until an overlay is hidden. dismissReLike sends a redemption request and hides
 * every overlay, and a successful redemption adds the pending count to the picture's like total.
 */
package com.tornenix.tornenix.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.databinding.ViewStubProxy
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import com.talrelin.fastkotlin.http.HttpCallback
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.utils.StringUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.android.R
import com.tornenix.tornenix.binding.MainGridItemBinding
import com.tornenix.tornenix.binding.MainItemBinding
import com.tornenix.tornenix.binding.ProfileCardBinding
import com.tornenix.tornenix.bean.Picture
import com.tornenix.tornenix.bean.ReLikeBean
import com.tornenix.tornenix.http.CommonResponse
import com.tornenix.tornenix.http.PictureService
import com.tornenix.tornenix.http.ResponseData
import com.tornenix.tornenix.http.WalletService
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.ui.wallet.MyAccountActivity
import retrofit2.Call
import retrofit2.Response

class PictureLikeViewModel(private val activity: Activity?, h: ViewModelHost? = null):BaseViewModel(h){

    private var likeDialog: AlertDialog? = null
    private var rewardDialog: AlertDialog? = null
    private var shareDialog: AlertDialog? = null

    /**
     * Result currently on screen; while it is set, likePicture sends nothing and late callbacks
     * are dropped.
     */
    private var reLikeBean:ReLikeBean? = null
    private var likeStub: ViewStubProxy? = null
    private var rewardStub: ViewStubProxy? = null
    private var likeAgainStub: ViewStubProxy? = null
    /**
     * Set by showLikeHint and read by redeemLikeAgainReward to update the like total.
     */
    private var picture:Picture? = null
    val avatarUrl = ObservableField<String>()
    val likeHintText = ObservableField<String>()
    val moneyIntegerText = ObservableField<String>("")
    val moneyDecimalText = ObservableField<String>("")
    /**
     * 连投的内容
     */
    private var pendingLikeCount: Int?= 0

    val likeStubVisibility = ObservableInt(View.GONE)
    val rewardVisibility = ObservableInt(View.GONE)
    val likeAgainVisibility = ObservableInt(View.GONE)


    /**
     * Type given to beans built by fetchLikeAgainReward, so that path always opens the reward
     * card.
     */
    private val likeAgainType = 2

    /**
     * The hint is the relike_hint format filled with the count; a missing format string leaves the
     * hint null.
     */
    fun showLikeHint(count: Int?,picture: Picture?) {
        // Every call takes the new picture and count; a repeat call then only shows the stub again.
        this.picture = picture
        pendingLikeCount = count
        val strFormat = BitmapHelper.getString(activity, R.string.relike_hint)
        val likeMsg = strFormat?.let { String.format(it,count) }
        likeHintText.set(likeMsg)
        // An inflated stub cannot inflate again, so its already bound view is only made visible.
        if (likeStub?.isInflated == true){
            likeStubVisibility.set(View.VISIBLE)
            return
        }
        // The listener is set before inflate so that this inflation binds the view.
        likeStub?.setOnInflateListener { _, inflated ->
            bindLikeStubView(inflated)
        }
        likeStub?.viewStub?.inflate()
    }

    /**
     * Each stub setter returns this so the host can chain all three.
     */
    fun setLikeStub(p:ViewStubProxy?):PictureLikeViewModel{
        likeStub = p
        return this
    }

    private fun bindLikeStubView(view: View) {
        // The inflated layout gets this object as its view model, so it reads the observable
        // fields here.
        val b = DataBindingUtil.getBinding<MainGridItemBinding>(view)
        b?.setViewModel(this)
        likeStubVisibility.set(View.VISIBLE)
    }

    /**
     * Clears the stored result, picture and count, which allows the next likePicture request.
     */
    fun hideLikeStub() {
        likeStubVisibility.set(View.GONE)
        reLikeBean = null
        picture = null
        pendingLikeCount = 0
    }
    fun showRewardStub() {
        // The jury card shows the user's own avatar.
        avatarUrl.set(UserSession.getUserInfo()?.headImg)
        if (rewardStub?.isInflated == true){
            rewardVisibility.set(View.VISIBLE)
        }
        rewardStub?.setOnInflateListener{_,inflated->
            bindRewardView(inflated)
        }
        rewardStub?.viewStub?.inflate()
    }

    fun setRewardStub(p:ViewStubProxy?):PictureLikeViewModel{
        rewardStub = p
        return this
    }

    private fun bindRewardView(view: View){
        val b = DataBindingUtil.getBinding<ProfileCardBinding>(view)
        b?.setProfile(this)
        rewardVisibility.set(View.VISIBLE)
    }

    fun hideRewardStub() {
        rewardVisibility.set(View.GONE)
        // Clears only the stored result; the picture and count stay for the like hint.
        reLikeBean = null
    }

    fun showLikeAgainStub() {
        if (likeAgainStub?.isInflated == true){
            likeAgainVisibility.set(View.VISIBLE)
        }
        likeAgainStub?.setOnInflateListener{_,inflated->
            bindLikeAgainView(inflated)
        }
        likeAgainStub?.viewStub?.inflate()
    }

    fun setLikeAgainStub(p:ViewStubProxy?):PictureLikeViewModel{
        likeAgainStub = p
        return this
    }

    private fun bindLikeAgainView(view: View){
        val b = DataBindingUtil.getBinding<MainItemBinding>(view)
        b?.setViewModel(this)
        likeAgainVisibility.set(View.VISIBLE)
    }

    fun hideLikeAgainStub() {
        likeAgainVisibility.set(View.GONE)
        reLikeBean = null
    }

    /**
     * Closing the money card also clears the stored result.
     */
    fun goToMyAccount(){
        activity?.startActivity(Intent(this.activity, MyAccountActivity::class.java))
        hideLikeAgainStub()
    }

    /**
     * Splits the amount for display: 12.5 gives "12." and, after skipping the integer digits and
     * the dot of "12.5", the decimal part "5".
     */
    private fun showMoneyReward(money:Float?){
        money?:return
        val moneyInt = money.toInt()
        moneyIntegerText.set("$moneyInt.")
        val moneyDecimal = money.toString().substring(moneyInt.toString().length+1)
        moneyDecimalText.set(moneyDecimal)
        showLikeAgainStub()
    }

    /**
     * 连投的过程
     */
    fun likePicture(picture: Picture?, i: Int){
        // With no picture nothing is sent.
        picture?:return
        if (reLikeBean != null)return
        HttpManager.sendRequest(object : HttpCallback<ResponseData<ReLikeBean>>{
            override fun onSuccess(call: Call<ResponseData<ReLikeBean>>?, response: Response<ResponseData<ReLikeBean>>?) {
                // Checked again because two requests can be in flight before either result is
                // stored.
                if (reLikeBean != null)return
                val bean = response?.body()?.data
                bean?.let { applyReLike(bean, picture) }
            }
        }, HttpManager.createService(PictureService::class.java).likeAgain(picture.id))
    }

    /**
     * Sent only when an activity exists, as a local broadcast whose action is the package name
     * plus ".pictureChanged".
     */
    fun broadcastPictureChanged(picture: Picture,index: Int?){
        if (activity != null){
            val intent = Intent(activity.packageName + ".pictureChanged")
            intent.putExtra("liked", picture.liked)
            intent.putExtra("likeNum", picture.likeNum)
            intent.putExtra("index", index)
            intent.putExtra("rewardType", picture.rewardType)
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        }
    }

    private fun applyReLike(bean: ReLikeBean, picture: Picture?){
        // Where the overlay for this result has no stub (the detail screen), nothing shows and
        // nothing could clear the result, so it is not kept.
        val stub = when(bean.type) { 1 -> likeStub; 2 -> rewardStub; 3 -> likeAgainStub; else -> null }
        // Type 1 shows the hint with the bean's count, type 2 the reward card, type 3 the money
        // card; any other type shows nothing.
        when(bean.type) {
            1 -> showLikeHint(bean.count, picture)
            2 ->{
                showRewardStub()
            }
            3 -> {
                // Without a picture the method returns here, so a type 3 result is not stored.
                if (picture != null){
                    showMoneyReward(StringUtils.toFloat(bean.money))
                    // Marks the picture as money-rewarded, refreshes its bindings and tells other
                    // screens its position changed.
                    picture.rewardType = picture.rewardTypeMoney
                    picture.notifyChange()
                    broadcastPictureChanged(picture, picture.position)
                }else return
            }
            else->{
            }
        }
        // Stored last so that it blocks later likes until its overlay is closed.
        if (stub != null) reLikeBean = bean
    }

    /**
     * Does nothing unless a result is stored.
     */
    fun dismissReLike(){
        if (reLikeBean != null){
            // Redeems before hiding, because the hide methods clear the picture and count the
            // request snapshots.
            redeemLikeAgainReward(reLikeBean?.id)
            hideLikeStub()
            hideRewardStub()
            hideLikeAgainStub()
        }
    }

    /**
     * The server's integer becomes the third constructor argument of a type 2 bean with count 0,
     * applied without a picture.
     */
    fun fetchLikeAgainReward() {
        HttpManager.sendRequest(object : HttpCallback<ResponseData<Int>>{
            override fun onSuccess(call: Call<ResponseData<Int>>?, response: Response<ResponseData<Int>>?) {
                val a = response?.body()?.data
                a?.let {
                    val bean = ReLikeBean(likeAgainType, 0, a)
                    applyReLike(bean ,null)
                }
            }
        }, HttpManager.createService(WalletService::class.java).getLikeAgainReward())
    }

    private fun redeemLikeAgainReward(money: Int?) {
        // Snapshots taken now, since dismissReLike clears these fields right after this call.
        val likedPicture = this.picture
        val likeCount = pendingLikeCount
        HttpManager.sendRequest(object : HttpCallback<CommonResponse>{
            override fun onSuccess(call: Call<CommonResponse>?, response: Response<CommonResponse>?) {
                val msg = response?.body()?.message
                msg?.let {
                    ToastUtil.show(msg)
                    val picture = likedPicture
                    if (picture != null){
                        val a = StringUtils.toInt(picture.likeNum)
                        // With likeNum "10" and a pending count of 3 the total becomes "13"; a
                        // null count adds 0.
                        val countAll = a + (likeCount ?: 0)
                        picture.likeNum = "$countAll"
                        picture.notifyChange()
                    }
                }
            }
        }, HttpManager.createService(WalletService::class.java).getLikeAgainReward(money))
    }

    /**
     * Hides all three overlays, which also clears the result, picture and count, and drops the
     * dialog references.
     */
    fun resetDialogs() {
        hideRewardStub()
        hideLikeStub()
        hideLikeAgainStub()
        likeDialog = null
        rewardDialog = null
        shareDialog = null
    }

    fun onClear(){

    }
}
