/*
 * Backs the main screen. On creation it checks the server for a newer version and installs a
 * global HTTP callback, and on every resume it rebinds the profile fields from TorneNixUser. A
 * higher server version code leads to a dialog whose confirm button starts an APK download. The
 * global callback watches for status 401 or 103 and either forces re-login or routes to login.
 * Navigation overrides run the inherited handler and then start the matching activity.
 */
package com.tornenix.tornenix.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.support.v7.app.AlertDialog
import android.view.View.GONE
import android.view.View.VISIBLE

import com.talrelin.fastkotlin.http.FileAPI
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.CommonTools
import com.talrelin.fastkotlin.utils.StringUtils
import com.tornenix.tornenix.R
import com.tornenix.tornenix.data.TorneNixUser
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

/**
 * activity may be null. In that case afterCreate skips the update check and the global listener,
 * and activity launches go through safe calls.
 */
class MainVm(val activity: MainActivity?, analytics: MainClick? = null): MainEvent(analytics){

    override fun afterCreate() {
        if (activity != null){
            checkUpdate()
            addGlobalListener()
        }
    }

    /**
     * Runs on every resume, so nickname, avatar, signature and the jury badge pick up changes made
     * on the screens this class launches.
     */
    override fun onResume() {
        refreshUserInfo()
    }

    //检查更新
    private fun checkUpdate() {
        // Failures fall back to the inherited handling; only a successful response with non-null
        // data goes on to checkVersion.
        HttpManager.send(object :HttpManager.HttpResult<ResponseData<VersionBean>>{
            override fun failed(call: Call<ResponseData<VersionBean>>?, t: Throwable?) {
                super.failed(call, t)
            }

            override fun success(call: Call<ResponseData<VersionBean>>?, response: Response<ResponseData<VersionBean>>?) {
                val data  = response?.body()?.data ?: return
                checkVersion(data)
            }
        }, HttpManager.service(UserService::class.java).checkVersion())
    }

    private fun checkVersion(currentVersion: VersionBean){
        if (activity != null) {
            val versionCode = CommonTools.versionCode(activity)
            // A missing server version counts as 0. For example, installed code 5 against server
            // version 7 shows the dialog, while an equal or lower server version never prompts.
            if (versionCode < (currentVersion.version ?: 0)) {
                showUpdate(currentVersion)
            }
        }
    }

    private fun showUpdate(currentVersion: VersionBean){
        if (activity != null) {
            // Without a download URL no dialog is shown at all.
            val url = currentVersion.url ?: return
            AlertDialog.Builder(activity)
                    .setTitle(R.string.version_update_title)
                    .setMessage(currentVersion.updateContent)
                    .setNegativeButton(R.string.version_update_no, null)
                    .setPositiveButton(R.string.version_update_yes, object :DialogInterface.OnClickListener{
                        override fun onClick(di: DialogInterface, i: Int) {
                            // The dialog is closed before the download starts; the negative button
                            // has no listener and only dismisses.
                            di.cancel()
                            updateApk(url)
                        }
                    }).create().show()
        }
    }

    private fun updateApk(url: String) {
        // The URL goes to FileAPI with notification and auto-install enabled; the notification
        // uses the two download strings and the round launcher icon.
        val bean = FileAPI.initByUrlAndListener(url, null)
                .showNotify(true)
                .autoInstall(true)
                .setNotifyView(CommonTools.resString(activity, R.string.version_download_title),
                               CommonTools.resString(activity, R.string.version_download_content),
                               R.mipmap.ic_launcher_round)
        bean.startDownload(null)
    }

    //全局监听
    private fun addGlobalListener() {

        // Installed from afterCreate as HttpManager's default callback; it reacts only to the raw
        // HTTP status and ignores the body.
        HttpManager.setDefaultCallBack(object : HttpManager.HttpResult<CommonResponse>{
            override fun failed(call: Call<CommonResponse>?, t: Throwable?) {
                super.failed(call, t)
            }

            override fun success(call: Call<CommonResponse>?, response: Response<CommonResponse>?) {
                val code = response?.raw()?.code()
                // A null response or any status other than 401 or 103 returns here with no action.
                if (code != 401 && code != 103){
                    return
                }

                //401/103：已登录则提示重新登录并退出登录，未登录则跳转登录
                if (TorneNixUser.isLogin()){
                    // The dialog only offers a way to SMS login; logout runs right away, without
                    // waiting for the user's choice.
                    showLogoutDialog()
                    TorneNixUser.logout()
                }else {
                    TorneNixUser.shouldGoLogin(activity)
                }
            }

        })

    }

    /**
     * Observable profile fields, rewritten by refreshUserInfo on each resume.
     */
    var nickName = ObservableField<String>("")     //用户名
    var signature = ObservableField<String>("")    //签名
    /**
     * Default avatar, restored whenever the user is logged out.
     */
    var headerUrl = ObservableField<String>("https://tornenix.oss-cn-hangzhou.aliyuncs.com/app/00-app/icon_header.png")      //头像
    /**
     * Starts hidden and is shown only when the stored isJury equals "check_y".
     */
    var vipVisible = ObservableInt(GONE)         //陪审员

    /**
     * Each navigation override runs the inherited handler first, then starts its screen if
     * activity is present.
     */
    override fun account() {
        super.account()
        activity?.startActivity(Intent(activity, MyAccountActivity::class.java))
    }

    override fun settings() {
        super.settings()
        activity?.startActivity(Intent(activity, SettingsActivity::class.java))
    }

    override fun userInfo() {
        super.userInfo()
        activity?.startActivity(Intent(activity, UserInfoActivity::class.java))
    }

    override fun content() {
        super.content()
        activity?.startActivity(Intent(activity, MyContentActivity::class.java))
    }

    //刷新用户信息
    private fun refreshUserInfo() {
        // Set before the login check, so a user with no stored info (isJury null) always gets
        // GONE.
        vipVisible.set(if ("check_y" == TorneNixUser.getUserInfo()?.isJury) VISIBLE else GONE)
        // Also asks the main fragment's content view model to refresh, through safe calls that
        // stop at the first null.
        activity?.getMainFragment()?.getContentView()?.getViewModel()?.refreshUserInfo()
        if (TorneNixUser.isLogin()) {
            nickName.set(TorneNixUser.getUserInfo()?.nickName)
            headerUrl.set(TorneNixUser.getUserInfo()?.headImg)
            setSignature()
        }else {
            // When logged out, the name slot shows the login prompt string and the signature shows
            // the edit hint.
            nickName.set(CommonTools.resString(activity, R.string.main_login_status))
            signature.set(CommonTools.resString(activity, R.string.main_edit_hint))
            headerUrl.set("https://tornenix.oss-cn-hangzhou.aliyuncs.com/app/00-app/icon_header.png")
        }
    }

    private fun setSignature() {
        val sign = TorneNixUser.getUserInfo()?.signature
        // A missing signature, the literal text "null" or an empty string all show the edit hint
        // instead. For example, "null" from the server becomes the hint.
        if (sign == null || sign == "null" || StringUtils.isEmpty(sign)){
            signature.set(CommonTools.resString(activity, R.string.main_edit_hint))
        }else {
            signature.set(sign)
        }
    }

    private fun showLogoutDialog() {
        if (activity != null) {
            AlertDialog.Builder(activity)
                    .setTitle(R.string.login_logout_title)
                    .setMessage(R.string.login_logout_content)
                    .setNegativeButton(R.string.publish_dialog_cancel, null)
                    .setPositiveButton(R.string.publish_dialog_ok, object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, p1: Int) {
                            di.cancel()
                            // Confirm opens SMS login; cancel only closes the dialog.
                            activity.startActivity(Intent(activity, SmsLoginActivity::class.java))
                        }
                    }).create().show()
        }
    }

    override fun onDestroy() {
        if (activity != null) {
        }
    }
}
