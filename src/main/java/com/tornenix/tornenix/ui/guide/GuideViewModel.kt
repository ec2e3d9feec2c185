/*
 * Tracks which of the four guide pages is current, using observable drawable ids and a start
 * button visibility, and ends the guide by opening MainActivity.
 */
package com.tornenix.tornenix.ui.guide

import android.app.Activity
import android.content.Intent
import android.databinding.ObservableInt
import android.view.View
import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.ui.main.MainActivity

/**
 * Guide activity view model.
 */
class GuideViewModel(private val activity: Activity) : ExitHelper() {

  /**
   * Starts selected, so page 0 is marked before any page change arrives.
   */
  private val indicator1 = ObservableInt(R.drawable.icon_guide_selected)
  private val indicator2 = ObservableInt(R.drawable.icon_guide_normal)
  private val indicator3 = ObservableInt(R.drawable.icon_guide_normal)
  private val indicator4 = ObservableInt(R.drawable.icon_guide_normal)
  private val startButtonVisibility = ObservableInt(View.GONE)

  override fun onCreate() {

  }

  fun getIndicator1(): ObservableInt = indicator1

  fun getIndicator2(): ObservableInt = indicator2

  fun getIndicator3(): ObservableInt = indicator3

  fun getIndicator4(): ObservableInt = indicator4

  fun getStartButtonVisibility(): ObservableInt = startButtonVisibility

  fun selectPage(position: Int) {

    // Resetting first leaves at most one indicator selected. For example, going from page 3 back
    // to 2 also hides the start button again. Positions outside 0 to 3 leave all indicators
    // normal.
    resetIndicators()

    when (position) {
      0 -> indicator1.set(R.drawable.icon_guide_selected)
      1 -> indicator2.set(R.drawable.icon_guide_selected)
      2 -> indicator3.set(R.drawable.icon_guide_selected)
      3 -> {
        indicator4.set(R.drawable.icon_guide_selected)
        startButtonVisibility.set(View.VISIBLE)
      }
    }
  }

  fun finishGuide() {

    activity.startActivity(Intent(activity, MainActivity::class.java))
    // Finishing after starting MainActivity keeps the guide off the back stack.
    activity.finish()
  }

  private fun resetIndicators() {

    indicator1.set(R.drawable.icon_guide_normal)
    indicator2.set(R.drawable.icon_guide_normal)
    indicator3.set(R.drawable.icon_guide_normal)
    indicator4.set(R.drawable.icon_guide_normal)
    startButtonVisibility.set(View.GONE)
  }
}
