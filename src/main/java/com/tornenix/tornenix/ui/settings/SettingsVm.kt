/*
 * Drives the settings screen: it shows the logout row only for a logged-in user, opens the
 * security, agreement and about screens, and measures or empties the external cache in BaseTask
 * subclasses that write a size string into cacheSize. Logout takes two steps: logout() lazily
 * builds a popup bound to this object, and doLogout() or cancelLogout() then ends the session or
 * closes the popup.
 */
package com.tornenix.tornenix.ui.settings

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.support.v4.content.LocalBroadcastManager
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.task.BaseTask
import com.talrelin.fastkotlin.utils.CommonTools
import com.talrelin.fastkotlin.utils.FileUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.R
import com.tornenix.tornenix.data.TorneNixUser
import com.tornenix.tornenix.databinding.LogoutView
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.ui.about.AboutUsActivity
import com.tornenix.tornenix.ui.security.SecurityActivity
import com.tornenix.tornenix.utils.viewUrl

import java.lang.ref.WeakReference

class SettingsVm(private val activity: Activity?, analytics: SettingClick? = null)
    : SettingsEvent(activity, analytics) {

    /**
     * Starts as "0KB" until CacheSizeTask replaces it with a megabyte string, or with an empty
     * string if the activity is gone.
     */
    var cacheSize : ObservableField<String> = ObservableField("0KB")
    var showLogout : ObservableInt = ObservableInt(View.GONE)
    private var popupWindow : PopupWindow? = null

    override fun afterCreate() {
        // Visibility is set only here, so it reflects the login state at creation.
        showLogout.set(if (TorneNixUser.isLogin()) View.VISIBLE else View.GONE)
        CacheSizeTask(this).execute()
    }

    override fun accountAndSecurity() {
        super.accountAndSecurity()
        activity?.startActivity(Intent(activity, SecurityActivity::class.java))
    }

    override fun userAgreement() {
        super.userAgreement()
        viewUrl(activity, "https://www.picshare.example/mobile/userAgree.html", R.string.agree_user)
    }

    override fun privacyAgreement() {
        super.privacyAgreement()
        viewUrl(activity, "https://www.picshare.example/mobile/privacyAgree.html", R.string.agree_privacy)
    }

    override fun logout() {
        super.logout()
        // initWindow leaves popupWindow null when there is no activity, so nothing is shown in
        // that case.
        if (popupWindow == null) initWindow()
        popupWindow?.let { it.showAsDropDown(activity?.window?.decorView) }
    }

    override fun doLogout() {
        super.doLogout()
        // The local session is cleared before the server logout request is sent.
        TorneNixUser.logout()
        HttpManager.send(null , HttpManager.service(UserService::class.java).logout())
        if (activity != null){
            LocalBroadcastManager.getInstance(activity)
                    .sendBroadcast(Intent(activity.packageName+".login"))
            activity.finish()
        }
    }

    override fun cancelLogout() {
        super.cancelLogout()
        popupWindow?.dismiss()
    }

    override fun about() {
        super.about()
        activity?.startActivity(Intent(activity, AboutUsActivity::class.java))
    }

    private fun initWindow(){
        activity?.let {
            val view = DataBindingUtil.inflate<LogoutView>(LayoutInflater.from(it),
                    R.layout.setting_logout, null, false)
            view.viewModel = this
            // Full screen width and height with focusable set to true, so the popup covers the
            // screen and takes touches until it is dismissed.
            popupWindow = PopupWindow(view.root, CommonTools.getScreenWidth(it),
                    CommonTools.getScreenHeight(it), true)
        }
    }

    override fun cleanCache() {
        super.cleanCache()
        CleanCacheTask(this).execute()
    }

    //计算缓存
    private class CacheSizeTask(vm: SettingsVm) : BaseTask<String>(){

        /**
         * Held weakly so that a pending task does not keep the view model, and through it the
         * activity, alive.
         */
        private var weakVm = WeakReference<SettingsVm>(vm)

        override fun doInBackground(vararg params: Int?): String {

            val vm = weakVm.get()
            val activity = vm?.activity
            if (activity != null){
                val dir = activity.externalCacheDir
                // Bytes become megabytes by dividing by 1024 twice: 3,145,728 bytes gives 3.0
                // before getShortDouble formats it and "M" is appended.
                return CommonTools.getShortDouble(FileUtils.getDirSize(dir)/1024.0/1024.0).toString()+"M"
            }
            // The result is empty when the view model has been collected or has no activity.
            return ""
        }

        override fun onPostExecute(result: String) {
            weakVm.get()?.cacheSize?.set(result)
        }
    }

    private class CleanCacheTask(vm: SettingsVm) : BaseTask<String>(){

        private var weakVm = WeakReference<SettingsVm>(vm)

        override fun doInBackground(vararg params: Int?): String {

            val vm = weakVm.get()
            val activity = vm?.activity
            if (activity != null){
                val dir = activity.externalCacheDir
                if (dir != null){
                    // The size is measured again after deletion, so the display shows whatever
                    // remains.
                    FileUtils.deleteFile(dir.absolutePath)
                    return CommonTools.getShortDouble(FileUtils.getDirSize(dir)/1024.0/1024.0).toString()+"M"
                }
            }
            // The result is also empty when there is no external cache directory, in which case
            // nothing is deleted.
            return ""
        }

        override fun onPostExecute(result: String) {
            // The toast appears only if the view model still exists.
            weakVm.get()?.let {
                it.cacheSize.set(result)
                ToastUtil.show(R.string.hint_clean_cache)
            }
        }
    }
}
