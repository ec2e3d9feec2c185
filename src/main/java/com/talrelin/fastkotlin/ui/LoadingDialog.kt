/*
 * Dialog that shows a progress layout with a message. The secondary constructor first runs the
 * init block through the primary one, so the view exists before the text is set.
 */
package com.talrelin.fastkotlin.ui

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.talrelin.fastkotlin.R

class LoadingDialog(context: Context) : Dialog(context, R.style.Dialog) {

    private var messageView:TextView? = null

    constructor(context: Context, msg:String):this(context) {
        this.setProgressMessage(msg)
    }

    init {
        setContentView(R.layout.fastandroiddev3_dialog_progress)
        setCanceledOnTouchOutside(true)
    }

    /**
     * The message view is found once and cached for later calls.
     */
    fun setProgressMessage(msg:String) {
        if (messageView == null) {
            messageView = findViewById(R.id.msg)
        }

        messageView?.text = msg
    }
}
