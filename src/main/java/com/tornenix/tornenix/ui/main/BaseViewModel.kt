/*
 * Open base view model that is itself a ViewModelHost and keeps an optional host privately.
 */
package com.tornenix.tornenix.ui.main

open class BaseViewModel(private val wrappedCallback: ViewModelHost?): ViewModelHost{

}
