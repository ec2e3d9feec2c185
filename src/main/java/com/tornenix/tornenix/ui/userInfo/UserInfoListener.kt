package com.tornenix.tornenix.ui.userInfo

/**
 * 用户信息监听接口
 * 定义用户信息交互与表单提交行为。
 */
interface UserInfoListener {
    /**
     * 更换头像
     */
    fun onAvatarClick()

    /**
     * 点击提交
     */
    fun onSubmit()

    /**
     * 点击取消
     */
    fun onCancel()

    /**
     * 点击男性
     */
    fun onMaleSelected()

    /**
     * 点击女性
     */
    fun onFemaleSelected()

    /**
     * 点击生日
     */
    fun onBirthdayClick()
}
