package com.talrelin.fastkotlin.helper

import com.talrelin.fastkotlin.list.ExitHelper
import com.talrelin.fastkotlin.viewmodel.ClickHandler

/**
 * Screen helper for the digit keypad: a digit key gives onDigitInput, the icon key onDeleteDigit;
 * both are passed on to [clickHandler] too. onDismiss runs when the screen goes away.
 */
open class KeyboardHelper(private val clickHandler: ClickHandler? = null) : ExitHelper(), ClickHandler {

    override fun onOptionClick(option: Int) {
        // The option number is taken as the digit.
        onDigitInput(option)
    }

    override fun onIconClick() {
        onDeleteDigit()
    }

    open fun onDigitInput(digit: Int) {
        clickHandler?.onOptionClick(digit)
    }

    open fun onDeleteDigit() {
        clickHandler?.onIconClick()
    }

    open fun onDismiss() {}

    override fun onDestroy() {
        // onDismiss runs after ExitHelper's own destroy work.
        super.onDestroy()
        onDismiss()
    }
}
