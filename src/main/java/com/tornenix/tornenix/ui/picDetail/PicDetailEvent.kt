/*
 * Forwards each picture detail action to the optional analytics listener and does nothing else, so
 * subclasses call super first to keep that notification ahead of their own behavior.
 */
package com.tornenix.tornenix.ui.picDetail

import android.view.View
import com.talrelin.fastkotlin.base.IBaseEvent
import com.tornenix.tornenix.bean.Picture

open class PicDetailEvent(val analytics: PicClick?) : IBaseEvent(), PicClick{

    override fun back() {
        analytics?.back()
    }

    override fun more(picture: Picture?) {
        analytics?.more(picture)
    }

    override fun share(picture: Picture?) {
        analytics?.share(picture)
    }

    override fun like(view: View?, picture: Picture?) {
        analytics?.like(view, picture)
    }
}
