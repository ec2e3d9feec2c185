/*
 * Three callbacks for the cancel, submit and image-pick actions, which PublishBase passes on.
 */
package com.tornenix.tornenix.ui.publish

interface PublishListener {
    fun onCancel()

    fun onSubmit()

    fun onPickImage()
}
