/*
 * Shows a bottom-anchored share sheet whose data-bound layout calls back into this class's share
 * and copy methods. show stores the ShareInfo, builds the dialog only once, and reuses it on later
 * calls. Each share action reads the stored info, hands it to a Weibo or WeChat target, then
 * cancels the dialog. release cancels the dialog and drops it, so the next show builds a fresh
 * one.
 */
package com.tornenix.tornenix.ui.common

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
import android.view.WindowManager
import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.utils.ToastUtil
import com.talrelin.fastkotlin.user.share.ShareTarget
import com.talrelin.fastkotlin.user.share.WeChatShareTarget
import com.talrelin.fastkotlin.user.share.WeiboShareTarget
import com.talrelin.fastkotlin.user.ShareInfo
import com.tornenix.android.R
import com.tornenix.tornenix.binding.ShareDialogBinding

class ShareDialog(private val activity: Activity) {

    private var dialog: Dialog? = null
    private var shareInfo: ShareInfo? = null

    /**
     * shareInfo is replaced on every call, even when the dialog is reused; returning this allows
     * chaining.
     */
    fun show(shareInfo: ShareInfo): ShareDialog {

        this.shareInfo = shareInfo

        if (dialog == null) dialog = createDialog()
        dialog?.show()

        return this
    }

    fun shareAsLink() {

        performShare(WeiboShareTarget().also { it.activity = activity })
    }

    fun shareAsPoster() {

        // The poster flag reaches shareWithFallback; shareAsImage uses the same target with false.
        performShare(WeChatShareTarget().apply { attachActivity(activity) }, true)
    }

    fun shareAsImage() {

        performShare(WeChatShareTarget().apply { attachActivity(activity) })
    }

    fun copyLink() {

        // If the service is not this ClipboardManager type, the cast gives null and nothing is
        // copied, but the toast still shows and the dialog still closes.
        val clipboard = FastApplication.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

        clipboard?.text = shareInfo?.link

        ToastUtil.show(R.string.share_link_success)

        dismiss()
    }

    /**
     * Unlike release, this keeps the dialog for the next show.
     */
    fun dismiss() {

        dialog?.cancel()
    }

    fun release() {

        dialog?.cancel()
        dialog = null
    }

    private fun performShare(target: ShareTarget, isPoster: Boolean = false) {

        // Before any show there is no info, so nothing is shared and the dialog stays open.
        shareInfo ?: return

        // Only WeChat targets get the isPoster flag.
        if (target is WeChatShareTarget) target.shareWithFallback(shareInfo!!, isPoster)
        else target.share(shareInfo!!)

        dismiss()
    }

    private fun createDialog(): Dialog {

        val inflater = LayoutInflater.from(activity)
        val shareDialogView = DataBindingUtil.inflate<ShareDialogBinding>(inflater, R.layout.view_share_dialog, null, false)

        // The layout's click handlers call this instance's methods through the binding.
        shareDialogView.setShareDialog(this)

        val dialog = AlertDialog.Builder(activity).create()
        // A tap outside does not close the sheet; only the actions, dismiss or release do.
        dialog.setCanceledOnTouchOutside(false)

        // A transparent window background lets the layout's own background and shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        var params: WindowManager.LayoutParams? = null

        if (dialog.window != null) params = dialog.window!!.attributes

        // Gravity BOTTOM pins the sheet to the bottom of the screen.
        if (dialog.window != null) dialog.window!!.setGravity(Gravity.BOTTOM)

        if (dialog.window != null) dialog.window!!.attributes = params
        dialog.setView(shareDialogView.root)

        return dialog
    }
}
