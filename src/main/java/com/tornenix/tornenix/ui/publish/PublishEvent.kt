/*
 * Adds the publish actions to a top-menu event titled publish_title. Each action only passes the
 * call on to the optional analytics listener, and does nothing when that listener is null.
 */
package com.tornenix.tornenix.ui.publish

import android.app.Activity
import com.tornenix.tornenix.R
import com.tornenix.tornenix.event.TopMenuEvent

open class PublishEvent(
    activity: Activity,
    val analytics: PublishClick? = null):
        TopMenuEvent(activity, R.string.publish_title), PublishClick{

    override fun cancel() {
        analytics?.cancel()
    }

    override fun confirm() {
        analytics?.confirm()
    }

    override fun selectPic() {
        analytics?.selectPic()
    }
}
