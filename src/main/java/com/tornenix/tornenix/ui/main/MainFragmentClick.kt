/*
 * Click actions of the main picture list screen, including liking a given picture.
 */
package com.tornenix.tornenix.ui.main

import android.view.View
import com.tornenix.tornenix.bean.Picture

interface MainFragmentClick {

    fun openDrawer()
    fun readMsg()
    fun publish()
    fun changeSort()
    fun like(view: View, item: Picture)
}
