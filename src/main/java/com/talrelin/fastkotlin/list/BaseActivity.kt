/*
 * Base activity that inflates a data-bound layout, forwards lifecycle events to an optional
 * ExitHelper and to ActivityLifecycleDispatcher, and registers itself with PageManager under a
 * per-instance tag. It owns a lazily built loading dialog and wraps HttpManager requests so the
 * dialog is shown before the call and hidden when it ends. onDestroy nulls activity and binding,
 * and the request callbacks check those fields to drop results that arrive after the page is gone.
 * Back presses and backClick both end in finishPage.
 */
package com.talrelin.fastkotlin.list

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.View
import com.talrelin.fastkotlin.AppConstants
import com.talrelin.fastkotlin.R
import com.talrelin.fastkotlin.lifecycle.ActivityLifecycleDispatcher
import com.talrelin.fastkotlin.page.PageManager
import com.talrelin.fastkotlin.http.HttpCallback
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.ui.LoadingDialog
import retrofit2.Call
import retrofit2.Response

/**
 * Subclasses supply getLayoutId(). onCreate inflates it with data binding and binds the exit helper
 * to the DEFAULT_MODE variable before initViews and initData run.
 */
abstract class BaseActivity<Bind : ViewDataBinding> : AppCompatActivity() {

    var helper: ExitHelper? = null
        private set
    var activity: Activity? = null
        private set
    var binding: Bind? = null
        private set
    private var context: Context? = null
    private var progressDialog: LoadingDialog? = null
    private var pageTag: String? = null

    abstract fun getLayoutId(): Int

    open fun createHelper(): ExitHelper? = null

    open fun shouldFinish(): Boolean = false

    open fun initViews() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On early finish nothing is set up, so later callbacks see null helper, activity and
        // pageTag.
        if (shouldFinish()) {
            finish()
            return
        }
        context = baseContext
        activity = this
        // The binding must exist before createHelper's result is bound and before initViews, which
        // may reach views through it.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        helper = createHelper()
        binding?.setVariable(AppConstants.DEFAULT_MODE, helper)
        this.initViews()
        this.initData()

        ActivityLifecycleDispatcher.dispatchActivityCreated(activity)
        // The current time in milliseconds is appended so two instances of one class created in
        // different milliseconds get distinct tags.
        pageTag = this.javaClass.name + System.currentTimeMillis()
        PageManager.register(pageTag, activity)
        if (helper != null) {
            helper!!.onCreate()
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleDispatcher.dispatchActivityStarted(activity)
        if (helper != null) {
            helper!!.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        ActivityLifecycleDispatcher.dispatchActivityStopped(activity)
        // Hides the dialog whenever the page leaves the foreground, so it is not left showing over
        // another screen.
        hideLoading()
        if (helper != null) {
            helper!!.onPause()
        }
    }

    override fun onStop() {
        super.onStop()
        ActivityLifecycleDispatcher.dispatchActivityPaused(activity)
        if (helper != null) {
            helper!!.onStop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
        if (helper != null) {
            helper!!.onDestroy()
        }
        // Clearing binding and, below, activity marks the page as gone for the request callbacks
        // and makes loadingDialog return null.
        progressDialog = null
        binding = null

        ActivityLifecycleDispatcher.dispatchActivityDestroyed(activity)

        PageManager.unregister(pageTag)

        context = null
        activity = null
    }

    // created lazily, only while the activity is alive
    val loadingDialog: Dialog?
        get() {
            // The dialog is built on first use with the activity as context and reused afterwards.
            if (null != activity) {
                if (null == progressDialog) {
                    progressDialog = LoadingDialog(
                        activity as Context,
                        getResString(R.string.net_loading_hint)
                    )
                }
                return progressDialog
            }
            return null
        }

    fun showLoading() {
        val dialog = loadingDialog
        dialog?.show()
    }

    fun hideLoading() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Hook called with the response body, which may be null, before the caller's callback on
     * success.
     */
    open fun <T> onResult(response: T?) {}

    fun <T> request(callback: HttpCallback<T>?, call: Call<T>) {
        requestWithLoading(callback, call, true)
    }

    /**
     * With loading true the dialog is shown before sending and hidden on success, failure, or when
     * sendRequest returns false.
     */
    fun <T> requestWithLoading(callback: HttpCallback<T>?, call: Call<T>, loading: Boolean) {
        if (loading) {
            showLoading()
        }
        val response = HttpManager.sendRequest(object : HttpCallback<T> {
            override fun onSuccess(call: Call<T>?, response: Response<T>?) {
                // After onDestroy the response is dropped and neither onResult nor the caller's
                // callback runs.
                if (null == activity || null == binding) {
                    return
                }
                if (loading) {
                    hideLoading()
                }
                onResult(response?.body())
                if (null != callback) {
                    callback.onSuccess(call, response)
                }
            }

            override fun onFailure(call: Call<T>?, t: Throwable?) {
                if (null == activity || null == binding) {
                    return
                }
                if (loading) {
                    hideLoading()
                }
                if (null != callback) {
                    callback.onFailure(call, t)
                }
            }
        }, call)
        // A false result from sendRequest means the dialog shown above is hidden at once.
        if (!response && loading) {
            hideLoading()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Back is always consumed and routed to finishPage, so subclasses change back behaviour by
        // overriding finishPage.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun backClick(view: View) {
        finishPage()
    }

    open fun finishPage() {
        // finishAfterTransition exists only from API 21, so older devices use a plain finish.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finish()
        } else {
            finishAfterTransition()
        }
    }

    /**
     * Returns "" when the lookup throws, after printing the stack trace.
     */
    fun getResString(@StringRes id: Int): String {
        try {
            return resources.getString(id)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }

    fun getResColor(id: Int): Int {
        return resources.getColor(id)
    }

    open fun isBindingNull(): Boolean {
        return null == binding
    }
}
