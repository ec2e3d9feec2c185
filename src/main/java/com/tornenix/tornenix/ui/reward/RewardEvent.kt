/*
 * Passes the reward title string to the top-menu event and forwards select and pay to the optional
 * analytics listener, ignoring both when it is null.
 */
package com.tornenix.tornenix.ui.reward

import android.app.Activity

import com.tornenix.tornenix.R
import com.tornenix.tornenix.bean.RewardBean
import com.tornenix.tornenix.event.TopMenuEvent

open class RewardEvent(activity: Activity?, val analytics: RewardClick?): TopMenuEvent(activity, R.string.account_reward), RewardClick {

    override fun select(rewardBean: RewardBean?) {
        analytics?.select(rewardBean)
    }

    override fun pay() {
        analytics?.pay()
    }

}
