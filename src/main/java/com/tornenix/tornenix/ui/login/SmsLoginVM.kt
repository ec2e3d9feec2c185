package com.tornenix.tornenix.ui.login

import android.databinding.ObservableField
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.MD5
import com.talrelin.fastkotlin.utils.RegularUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.R
import com.tornenix.tornenix.base.BaseActivity
import com.tornenix.tornenix.http.CommonResponse
import com.tornenix.tornenix.http.Login
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.LoginInfo
import retrofit2.Call
import retrofit2.Response

open class SmsLoginVM(private val activity: BaseActivity<*>?,
                 click: LoginClick? = null) : BaseLoginVm(activity, click) {

    var phone = ObservableField<String>()

    var smsCode = ObservableField<String>()

    private var phoneNum: String? = null

    private val codeLen: Int = 6

    override fun login() {
        super.login()
        beginLogin()
    }

    open fun beginLogin() {
        // keep the number the code was requested for, if any
        phoneNum = (if (phoneNum == null) phone.get() else phoneNum) ?: ""
        if (!RegularUtils.isMobilePhone(phoneNum)) {
            ToastUtil.show(R.string.login_error_phone_num)
            return
        }
        if (smsCode.get() == null || smsCode.get()!!.length < codeLen) {
            ToastUtil.show(R.string.login_error_code)
            return
        }

        val pw = MD5.encrypt32byte("${smsCode.get()}:#site.example#codeLogin#")
        activity?.getNetData(object : HttpManager.HttpResult<Login<LoginInfo>> {
            override fun success(call: Call<Login<LoginInfo>>?, response: Response<Login<LoginInfo>>?) {
                val loginInfo = response?.body()?.data
                if (loginInfo != null) {
                    loginSuccess(loginInfo, response?.body()?.userInfo)
                } else {
                    ToastUtil.show(response?.body()?.message ?: "")
                }
            }
        }, HttpManager.service(UserService::class.java).phoneCodeLogin(phoneNum, pw))
    }

    override fun getLoginCode() {
        super.getLoginCode()
        getLoginSms()
    }

    open fun getLoginSms() {
        phoneNum = phone.get() ?: ""
        if (!RegularUtils.isMobilePhone(phoneNum)) {
            ToastUtil.show(R.string.login_error_phone_num)
            return
        }
        val pw = MD5.encrypt32byte("$phoneNum:#site.example#codeLogin#")
        activity?.getNetData(object : HttpManager.HttpResult<CommonResponse> {
            override fun success(call: Call<CommonResponse>?, response: Response<CommonResponse>?) {

            }
        }, HttpManager.service(UserService::class.java).loginCode(phoneNum!!, pw))
    }
}
