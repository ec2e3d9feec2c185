/*
 * Carries out the settings actions on top of SettingsDialog, with each override calling super
 * first. It opens the security, about and web pages, shows the logout stub, logs out, and measures
 * and clears the external cache. initViews starts the size task and builds the stub holder, whose
 * error callback starts the clearing task; onCleanCacheClick only shows that holder.
 */
package com.tornenix.tornenix.ui.settings

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import com.talrelin.fastkotlin.task.AsyncJob
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.utils.FileUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.talrelin.fastkotlin.http.HttpManager
import com.tornenix.android.R
import com.tornenix.tornenix.binding.SettingsItemBinding
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.files.openWebView
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.ui.about.AboutUsActivity
import com.tornenix.tornenix.ui.common.NoOpLoadStateListener
import com.tornenix.tornenix.ui.common.StubStateHolder
import com.tornenix.tornenix.ui.security.SecurityActivity
import java.lang.ref.WeakReference

class SettingsViewModel(private val activity: SettingsActivity?, callback: SettingsCallback? = null) :
    SettingsDialog(activity, callback) {

    /**
     * Starts at 0KB. Each task replaces it with a megabyte figure ending in M, or with an empty
     * string when the activity was gone.
     */
    val cacheSize = ObservableField<String>("0KB")

    /**
     * Set to VISIBLE whenever the logout stub is inflated or found already inflated, and reset to
     * GONE by onHideLogout.
     */
    val loadingVisibility = ObservableInt(View.GONE)

    /**
     * Stays null until initViews runs, so a cache click before then does nothing.
     */
    private var cacheDialog: StubStateHolder? = null

    override fun initViews() {
        CacheSizeTask(this).execute()

        cacheDialog = StubStateHolder(activity?.binding?.cleanCacheStub,
            // 回调时清除缓存
            object : NoOpLoadStateListener() {
                override fun onError() {
                    // Clearing starts from the holder's error callback, not directly from the
                    // click.
                    CacheClearTask(this@SettingsViewModel).execute()
                }
            })
    }

    override fun onSecurityClick() {
        super.onSecurityClick()
        if (activity != null) {
            activity?.startActivity(Intent(activity, SecurityActivity::class.java))
        }
    }

    override fun onUserAgreementClick() {
        super.onUserAgreementClick()
        openWebView(
            activity,
            "https://www.photo-app.example/mobile/userAgree.html",
            R.string.agree_user
        )
    }

    override fun onPrivacyClick() {
        super.onPrivacyClick()
        openWebView(
            activity,
            "https://www.photo-app.example/mobile/privacyAgree.html",
            R.string.agree_privacy
        )
    }

    override fun onUserHelpClick() {
        super.onUserHelpClick()
        openWebView(
            activity,
            "https://www.photo-app.example/mobile/userHelp.html",
            R.string.user_help
        )
    }

    override fun onCheckLogin() {
        super.onCheckLogin()
        // A false result from checkLogin inflates or re-shows the logout stub; a true result
        // changes nothing here.
        if (!UserSession.checkLogin(activity)) {
            inflateLogoutStub()
        }
    }

    private fun inflateLogoutStub() {
        val stub = activity?.binding?.logoutStub ?: return
        if (!stub.isInflated) {
            // onCheckLogin会被多次调用，但只能Inflate一次，否则会产生异常
            stub.setOnInflateListener { _, view ->
                bindInflatedView(view)
            }
            // The listener is set before inflating so the new view is bound to this view model.
            stub.viewStub?.inflate()
        } else {
            loadingVisibility.set(View.VISIBLE)
        }
    }

    private fun bindInflatedView(view: View?) {
        val dataBinding = DataBindingUtil.bind<SettingsItemBinding>(view)
        dataBinding?.setViewModel(this)
        loadingVisibility.set(View.VISIBLE)
    }

    override fun onLogoutClick() {
        super.onLogoutClick()
        // Local session data is cleared before the logout request is sent, and that request has a
        // null callback.
        UserSession.clear()
        // 发送退出的网络请求
        HttpManager.sendRequest(null, HttpManager
            .createService(UserService::class.java).logout())

        if (activity !=null) {
            // 发出重新登录消息
            val localBroadcastManager = LocalBroadcastManager.getInstance(activity)
            // For a package name p the action is p.login; LocalBroadcastManager delivers it only
            // to receivers in this process that are registered for it.
            localBroadcastManager.sendBroadcast(Intent(activity.packageName + ".login"))
            activity.finish()
        }
    }

    override fun onHideLogout() {
        super.onHideLogout()
        loadingVisibility.set(View.GONE)
    }

    override fun onAboutClick() {
        super.onAboutClick()
        if (activity != null) {
            activity.startActivity(Intent(activity, AboutUsActivity::class.java))
        }
    }

    override fun onCleanCacheClick() {
        super.onCleanCacheClick()
        cacheDialog?.onShown()
    }

    /**
     * Measures the external cache directory and publishes the size into cacheSize. Holding the
     * view model weakly lets it be collected while the job runs.
     */
    private class CacheSizeTask internal constructor(
        viewModel: SettingsViewModel
    ) : AsyncJob<Int, Unit, Any>() {

        private val viewModelRef: WeakReference<SettingsViewModel> = WeakReference(viewModel)

        override fun onPostExecute(result: Any?) {
            showCacheSize(result as String)
        }

        override fun doInBackground(vararg params: Int?): Any {
            return computeCacheSize(*params)
        }

        private fun computeCacheSize(vararg params: Int?): String {
            // 计算缓存大小
            val activity = viewModelRef.get()?.activity
            if (activity != null) {
                val cacheDir = activity.externalCacheDir
                // The byte count is divided by 1024 twice; for example, 5,242,880 bytes gives 5.0,
                // which is then formatted and suffixed with M.
                return BitmapHelper.formatSize(
                    FileUtils.getFolderSize(cacheDir) / 1024.0 / 1024.0).toString() + "M"
            }
            // Returns an empty string once the view model or its activity is gone.
            return ""
        }

        private fun showCacheSize(result: String) {
            viewModelRef.get()?.cacheSize?.set(result)
        }
    }

    /**
     * Deletes the external cache folder through FileUtils, then measures it again so cacheSize
     * shows whatever is left.
     */
    private class CacheClearTask internal constructor(
        viewModel: SettingsViewModel
    ) : AsyncJob<Int, Unit, Any>() {

        private val viewModelRef: WeakReference<SettingsViewModel> = WeakReference(viewModel)

        override fun onPostExecute(result: Any?) {
            showCleared(result as String)
        }

        override fun doInBackground(vararg params: Int?): Any {
            return clearAndComputeCache(*params)
        }

        private fun clearAndComputeCache(vararg params: Int?): String {
            // 清除缓存
            val activity = viewModelRef.get()?.activity
            if (activity != null) {
                val cacheDir = activity.externalCacheDir
                // A null cache directory skips deletion and returns an empty string, just as a
                // missing activity does.
                if (cacheDir != null) {
                    FileUtils.deleteFolder(cacheDir.absolutePath)
                    return BitmapHelper.formatSize(
                        FileUtils.getFolderSize(cacheDir) / 1024.0 / 1024.0).toString() + "M"
                }
            }
            return ""
        }

        private fun showCleared(result: String) {
            // The success toast appears whenever the view model is still reachable, even if the
            // result is empty.
            viewModelRef.get()?.let {
                it.cacheSize.set(result)
                ToastUtil.show(R.string.cleanSuccess)
            }
        }
    }
}
