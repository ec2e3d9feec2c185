/*
 * A dialog base titled with publish_title that implements PublishListener by passing each callback
 * on to the optional listener; a null listener makes every callback do nothing.
 */
package com.tornenix.tornenix.ui.publish

import android.app.Activity
import com.tornenix.android.R
import com.tornenix.tornenix.dialog.BaseDialog

open class PublishBase(activity: Activity,private val listener: PublishListener?)
    :BaseDialog(activity,R.string.publish_title),PublishListener{

    override fun onCancel() {
        listener?.onCancel()
    }

    override fun onSubmit() {
        listener?.onSubmit()
    }

    override fun onPickImage() {
        listener?.onPickImage()
    }
}
