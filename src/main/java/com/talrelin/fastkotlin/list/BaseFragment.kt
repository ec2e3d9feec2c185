/*
 * Fragment counterpart of BaseActivity: it inflates a data-bound layout once, binds the helper
 * from createHelper to DEFAULT_MODE, and forwards lifecycle events to that helper. The root view
 * is cached, so a later onCreateView returns the same view with the same binding and helper.
 * initViews, initData and helper.onCreate run from onViewCreated, after the view exists. onDestroy
 * hides the loading dialog and clears binding and host activity.
 */
package com.talrelin.fastkotlin.list

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrelin.fastkotlin.AppConstants
import com.talrelin.fastkotlin.ui.LoadingDialog

abstract class BaseFragment<Bind : ViewDataBinding> : Fragment() {

    var hostActivity: Activity? = null
        private set
    var binding: Bind? = null
        private set
    private var helper: ExitHelper? = null
    private var loadingDialog: LoadingDialog? = null
    private var rootView: View? = null

    val isClassic: Boolean
        get() = false

    abstract fun getLayoutId(): Int

    abstract fun createHelper(): ExitHelper?

    open fun initViews() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        hostActivity = activity
        // Returns the cached view; binding and helper from the first inflation are kept.
        if (rootView != null) {
            return rootView
        }
        if (isClassic) {
            activity?.finish()
            return null
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        rootView = binding?.root
        val parent = rootView?.parent
        if (parent is ViewGroup) {
            parent.removeView(rootView)
        }
        helper = createHelper()
        binding?.setVariable(AppConstants.DEFAULT_MODE, helper)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every onViewCreated, so with a cached root these setup steps repeat each time
        // the view is recreated.
        initViews()
        initData()
        if (helper != null) {
            helper!!.onCreate()
        }
    }

    override fun onResume() {
        super.onResume()
        if (helper != null) {
            helper!!.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        hideLoading()
        if (helper != null) {
            helper!!.onPause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (helper != null) {
            helper!!.onStop()
        }
    }

    /**
     * rootView is not cleared here, only binding, dialog and host activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
        if (helper != null) {
            helper!!.onDestroy()
        }
        loadingDialog = null
        binding = null
        hostActivity = null
    }

    fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.cancel()
        }
    }

    /**
     * Finishes the host activity directly, with no transition handling like
     * BaseActivity.finishPage.
     */
    fun backClick(view: View) {
        if (null != hostActivity) {
            hostActivity!!.finish()
        }
    }

    open fun isBindingNull(): Boolean {
        return null == binding
    }
}
