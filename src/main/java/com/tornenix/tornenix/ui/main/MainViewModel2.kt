/*
 * Drives the main screen's profile header and session prompts. On creation, and only with an
 * activity, it asks the server for the latest version and offers a download when it is newer, then
 * installs a global HTTP callback that reacts to 401 or 103 status codes. Each resume rebuilds the
 * nickname, avatar, signature and jury icon from UserSession and asks the reward fragment's
 * presenter to refresh. The delegate hooks showLoading, hideLoading, onEmpty and onRefreshDone
 * each run the parent behaviour first and then open another activity.
 */
package com.tornenix.tornenix.ui.main

import android.content.Intent
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.support.v7.app.AlertDialog
import android.view.View
import com.talrelin.fastkotlin.http.DownloadTask
import com.talrelin.fastkotlin.http.HttpCallback
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.utils.StringUtils
import com.tornenix.android.R
import com.tornenix.tornenix.binding.RewardFragmentBinding
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.http.CommonResponse
import com.tornenix.tornenix.http.ResponseData
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.VersionBean
import com.tornenix.tornenix.ui.login.SmsLoginActivity
import com.tornenix.tornenix.ui.myContent.MyContentActivity
import com.tornenix.tornenix.ui.settings.SettingsActivity
import com.tornenix.tornenix.ui.userInfo.UserInfoActivity
import com.tornenix.tornenix.ui.wallet.MyAccountActivity
import retrofit2.Call
import retrofit2.Response

class MainViewModel2(val activity: MainActivity?, view: MainView? = null):MainViewDelegate(view){

    val nickName = ObservableField("")
    val signature = ObservableField("")
    /**
     * The same default avatar URL is restored by refreshUserInfo when no user is logged in.
     */
    val headImage = ObservableField("https://tornenix.oss-cn-hangzhou.aliyuncs.com/app/00-app/icon_header.png")

    //如果当前有陪审团资格，显示陪审团图标
    val juryVisibility = ObservableInt(View.GONE)

    /**
     * Both requests need a host activity, so a view model built without one skips them.
     */
    override fun onCreate() {
        if (activity != null){
            checkVersion2()
        }
        if (activity != null){
            checkLoginState()
        }
    }

    /**
     * Runs on every resume, so session changes made while the screen was hidden reach the header.
     */
    override fun onResume() {
        refreshUserInfo()
    }

    private fun checkVersion2(){
        // Only success is handled; a missing body or missing data shows nothing.
        HttpManager.sendRequest(object: HttpCallback<ResponseData<VersionBean>>{
            override fun onSuccess(call: Call<ResponseData<VersionBean>>?, response: Response<ResponseData<VersionBean>>?) {
                val bean = response?.body()?.data
                bean?.let { showUpdateIfNeeded(bean) }
            }
        }, HttpManager.createService(UserService::class.java).checkVersion())
    }

    private fun showUpdateIfNeeded(bean: VersionBean){
        activity?.let {
            // A null server version counts as 0, so with installed code 5 and no server version no
            // dialog appears.
            if (BitmapHelper.getVersionCode(activity) < (bean.version ?: 0)){
                showUpdateDialog(bean)
            }
        }
    }

    private fun showUpdateDialog(bean: VersionBean){
        activity?.let {
            // Without a download URL no dialog is built.
            bean.url?.let { url ->
                AlertDialog.Builder(activity)
                        .setTitle(R.string.version_update_title)
                        .setMessage(bean.updateContent)
                        .setNegativeButton(R.string.version_update_no, null)
                        .setPositiveButton(R.string.version_update_yes, { dialog, _ ->
                            dialog.cancel()
                            // The dialog is closed before the download starts.
                            downloadUpdate(url)
                        }).create().show()
            }
        }
    }

    private fun downloadUpdate(url: String){
        // Downloads to a file with progress and a notification using the launcher icon; no
        // completion listener is passed.
        DownloadTask.create(url, null).asFile(true).showProgress(true).setNotification(BitmapHelper.getString(activity, R.string.version_download_title),
                BitmapHelper.getString(activity, R.string.version_download_content),
                R.mipmap.ic_launcher_round).start(null)
    }

    private fun checkLoginState() {
        // The callback reads the raw HTTP status rather than a code in the response body.
        HttpManager.setGlobalCallback(object: HttpCallback<CommonResponse>{
            override fun onSuccess(call: Call<CommonResponse>?, response: Response<CommonResponse>?) {
                val errorCode = response?.raw()?.code()
                if (errorCode != null && (errorCode == 401 || errorCode == 103)){
                    if (UserSession.isLoggedIn()){
                        // The dialog is shown while the session still exists; clearing it
                        // afterwards makes the next refresh show the logged-out header.
                        showLogoutDialog()
                        UserSession.clear()
                    }else{
                        UserSession.login(activity)
                    }
                }
            }
        })
    }

    /**
     * Cancel leaves the user on the current screen; OK opens the SMS login screen.
     */
    private fun showLogoutDialog(){
        activity?.let {
            AlertDialog.Builder(activity)
                    .setTitle(R.string.login_logout_title)
                    .setMessage(R.string.login_logout_content)
                    .setNegativeButton(R.string.publish_dialog_cancel, null)
                    .setPositiveButton(R.string.publish_dialog_ok, { dialog, _ ->
                        dialog.cancel()
                        activity.startActivity(Intent(activity, SmsLoginActivity::class.java))
                    }).create().show()
        }
    }

    override fun onDestroy() {
        activity?:return
    }

    override fun showLoading() {
        // Keeps the delegate's behaviour and then opens the account screen.
        super.showLoading()
        activity?.startActivity(Intent(this.activity,MyAccountActivity::class.java))
    }

    override fun hideLoading() {
        super.hideLoading()
        activity?.startActivity(Intent(this.activity,SettingsActivity::class.java))
    }

    private fun refreshUserInfo() {
        // The icon shows only when isJury equals exactly "check_y"; missing user info hides it.
        juryVisibility.set(if ("check_y" == UserSession.getUserInfo()?.isJury) View.VISIBLE else View.GONE)
        activity?.let {
            activity.fragment?.let {
                // The cast uses plain "as", so a binding of any other type throws instead of
                // becoming null.
                val binding = activity.fragment?.binding as RewardFragmentBinding?
                binding?.let {
                    binding.presenter?.refreshUserInfo()
                }
            }
        }
        if (UserSession.isLoggedIn()) {                             //如果已登录，显示昵称、头像与签名
            nickName.set(UserSession.getUserInfo()?.nickName)
            headImage.set(UserSession.getUserInfo()?.headImg)
            refreshSignature()
        } else {                //否则显示请登录，并显示默认设置的个性签名与默认头像
            // Logged out: a login prompt replaces the nickname, the edit hint replaces the
            // signature, and the default avatar returns.
            nickName.set(BitmapHelper.getString(activity,R.string.main_login_status))
            signature.set(BitmapHelper.getString(activity,R.string.main_edit_hint))
            headImage.set("https://tornenix.oss-cn-hangzhou.aliyuncs.com/app/00-app/icon_header.png")
        }
    }

    private fun refreshSignature() {
        val sign = UserSession.getUserInfo()?.signature
        // A null signature, the literal text "null" and an empty string all show the edit hint
        // instead.
        if (sign == null || "null" == sign || StringUtils.isEmpty(sign)) {
            signature.set(BitmapHelper.getString(activity,R.string.main_edit_hint))
        } else {
            signature.set(sign)
        }
    }

    override fun onEmpty(){
        super.onEmpty()
        // Keeps the delegate's behaviour and then opens the user info screen.
        activity?.startActivity(Intent(this.activity, UserInfoActivity::class.java))
    }

    override fun onRefreshDone(){
        super.onRefreshDone()
        // Keeps the delegate's behaviour and then opens the user's content screen.
        activity?.startActivity(Intent(this.activity, MyContentActivity::class.java))
    }
}
