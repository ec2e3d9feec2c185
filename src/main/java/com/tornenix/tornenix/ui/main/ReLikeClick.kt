/*
 * Declares the two reward-click callbacks that ReLikeEvent forwards.
 */
package com.tornenix.tornenix.ui.main

interface ReLikeClick{
    fun getJury()       //获取奖励：荣誉证书
    fun getLikeNum()    //获取奖励：猕猴桃
}
