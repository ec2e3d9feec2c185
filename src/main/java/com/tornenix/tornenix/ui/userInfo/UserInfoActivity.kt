/*
 * Hosts the profile editing screen, with UserInfoViewModel as its helper. A picked image comes
 * back here first and is sent to the cropper. The crop result then goes to the view model, which
 * saves the file and shows the new avatar.
 */
package com.tornenix.tornenix.ui.userInfo

import android.content.Intent
import android.net.Uri
import com.talrelin.fastkotlin.list.ExitHelper
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.UserInfoBinding

/**
 * 个人信息
 */
class UserInfoActivity : BaseBindActivity<UserInfoBinding>() {
    override fun createHelper(): ExitHelper? {
        return UserInfoViewModel(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_info_activity
    }

    /**
     * 图片裁剪
     */
    private fun startCrop(uri: Uri) {
        if (isBindingNull()) return
        BitmapHelper.cropImage(uri, this)
    }

    /**
     * 1001：选图返回后进入裁剪；1002：裁剪结果交给ViewModel处理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A cancelled pick, or one with no URI, starts no crop.
            BitmapHelper.REQUEST_PICK_IMAGE -> if (resultCode == RESULT_OK && data != null) {
                data.data?.let { startCrop(it) }
            }

            BitmapHelper.REQUEST_CROP_IMAGE -> {
                if (resultCode != RESULT_OK) {
                    return
                }
                (helper as? UserInfoViewModel)?.onCropResult(data)
            }
        }
    }
}
