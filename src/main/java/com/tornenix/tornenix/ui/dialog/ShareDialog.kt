/*
 * Share sheet shown at the bottom of the screen, with this object bound to its layout as the view
 * model. showShare saves the ShareInfo and shows one Dialog, which initDialog builds on first use.
 * destroy drops the Dialog, so the next showShare builds a new one. Each share action makes a
 * handler, initializes it with the activity and hands it the saved info.
 */
package com.tornenix.tornenix.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.ClipboardManager
import android.view.Gravity
import android.view.LayoutInflater
import com.talrelin.fastkotlin.IApplication
import com.talrelin.fastkotlin.user.ShareInfo
import com.talrelin.fastkotlin.user.share.ShareHandler
import com.talrelin.fastkotlin.user.share.WeChatShare
import com.talrelin.fastkotlin.user.share.WeiBoShare
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.R
import com.tornenix.tornenix.databinding.ShareDialogView

class ShareDialog(val activity: Activity) {

    private var dialog : Dialog?= null
    private var shareInfo : ShareInfo?= null

    fun showShare(shareInfo: ShareInfo) : ShareDialog{
        this.shareInfo = shareInfo
        //复用对话框，destroy 时置空
        this.dialog = this.dialog ?: initDialog()
        this.dialog?.show()
        return this
    }

    fun sina(){
        val share  = WeiBoShare()
        share.init(activity)
        doShare(share, false)
    }

    /**
     * The flag is only passed to WeChatShare: weChat sends true and friends sends false, so one
     * handler type serves two targets. If shareInfo is null, nothing is shared.
     */
    private fun doShare(shareHandler: ShareHandler, shareToChat: Boolean = false){
        shareInfo?.let { if(shareHandler is WeChatShare)shareHandler.doShare(it, shareToChat) else shareHandler.doShare(it) }
    }

    fun weChat(){
        val share  = WeChatShare()
        share.init(activity)
        doShare(share, true)
    }

    fun copyLink(){
        // Uses the android.text ClipboardManager. If the cast fails, cmb is null and nothing is
        // copied.
        val cmb = IApplication.instance().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        cmb?.text = shareInfo?.link
        ToastUtil.show(R.string.share_link_success)
    }

    fun friends(){
        val share  = WeChatShare()
        share.init(activity)
        doShare(share, false)
    }

    fun cancel(){
        dialog?.cancel()
    }

    fun destroy(){
        dialog?.cancel()
        dialog = null
    }

    private fun initDialog(): Dialog {

        val inflater = LayoutInflater.from(activity)
        // Inflated with no parent, so the AlertDialog becomes the view's container.
        val mBinding = DataBindingUtil.inflate<ShareDialogView>(inflater, R.layout.view_share_dialog, null, false)
        mBinding.setViewModel(this)
        val rootView = mBinding.root

        val mDialog = AlertDialog.Builder(activity)
                .setView(rootView)
                .create()

        // Touching outside does not close the dialog, and the transparent background lets the
        // layout's own shape show.
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置对话框左右边距
        mDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        //设置对话框的布局
        val lp = mDialog.window?.attributes
        //底部显示
        mDialog.window?.setGravity(Gravity.BOTTOM)
        // Writes back the attributes read above after the gravity was set.
        mDialog.window?.attributes = lp
        return mDialog
    }
}
