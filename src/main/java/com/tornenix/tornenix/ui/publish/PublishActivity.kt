/*
 * Runs the publish screen and hands its work to PublishViewModel, which createHelper supplies as
 * the page helper. initData asks for any missing permissions and then binds the record button.
 * Requests to leave the page go through the view model's cancel confirmation. A successful image
 * pick returns a file path, which the view model then loads.
 */
package com.tornenix.tornenix.ui.publish

import android.app.Activity
import android.content.Intent
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.utils.PermissionHelper
import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.PublishBinding

class PublishActivity : BaseBindActivity<PublishBinding>() {

    override fun createHelper(): ExitHelper? {
        return PublishViewModel(this)
    }

    override fun initData() {
        val permissionHelper = PermissionHelper(this)
        if (!permissionHelper.hasPermissions()){
            permissionHelper.requestPermissions()
        }
        (helper as? PublishViewModel)?.bindRecordButton(binding?.recordButton)
    }

    override fun finishPage() {
        (helper as? PublishViewModel)?.confirmCancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results return here, so only a completed pick reaches loadImage.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // image chosen in the picker
            BitmapHelper.REQUEST_PICK_IMAGE -> {
                (helper as? PublishViewModel)?.loadImage(BitmapHelper.getImagePath(this, data))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.publish_activity
    }
}
