/*
 * Callbacks for choosing a reward option and paying for the chosen one.
 */
package com.tornenix.tornenix.ui.reward

import com.tornenix.tornenix.bean.RewardBean

interface RewardClick {

    fun select(rewardBean: RewardBean?)

    fun pay()

}
