package com.talrelin.fastkotlin.viewmodel

/**
 * Clicks of the pay-password keypad: a digit key, and the icon key (delete).
 */
interface ClickHandler {

    /**
     * Called once for each digit key press.
     */
    fun onOptionClick(option: Int)

    fun onIconClick()
}
