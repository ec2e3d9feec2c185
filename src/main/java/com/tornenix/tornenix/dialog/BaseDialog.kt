package com.tornenix.tornenix.dialog

import android.app.Activity
import com.talrelin.fastkotlin.list.BaseActivity
import com.talrelin.fastkotlin.list.ExitHelper

/**
 * Screen helper with a top menu: holds the activity and its title (a string resource or a text),
 * goes back on the menu icon and gives subclasses lifecycle hooks.
 */
open class BaseDialog(private val activity: Activity?, private val titleRes: Int? = null,
                      private val title: String? = null) : ExitHelper() {

    /**
     * An explicit title wins over the resource. With neither, or with no activity, the title is
     * "".
     */
    fun getTitle(): String = title ?: titleRes?.let { activity?.getString(it) } ?: ""

    /**
     * Top menu back: the screen's own back handling (finishPage) when it has one.
     */
    open fun onIconClick() {
        val page = activity as? BaseActivity<*>
        // With no activity, nothing happens.
        if (page != null) page.finishPage() else activity?.finish()
    }

    /**
     * This order is kept: views exist before data loads, and both exist before fields are watched.
     */
    override fun onCreate() {
        initViews()
        initData()
        observeDescription()
    }

    override fun onResume() {
        onShow()
    }

    override fun onDestroy() {
        // onDismiss runs before onWalletOpened, and both run before the base class tears down.
        onDismiss()
        onWalletOpened()
        super.onDestroy()
    }

    open fun initViews() {}

    open fun initData() {}

    /** After create: subclasses start watching their input fields here. */
    open fun observeDescription() {}

    /** Each time the screen comes to the front. */
    open fun onShow() {}

    /** When the screen goes away. */
    open fun onDismiss() {}

    /** When the screen goes away: drop pending wallet navigation. */
    open fun onWalletOpened() {}

    open fun onRefresh() {}
}
