/*
 * Collects a new password and its repeat, then submits it by one of two requests, chosen by
 * whether a phone number was passed in. Both requests share one callback. When the response
 * carries login data, the callback refreshes TorneNixUser, opens MainActivity, finishes this
 * activity and sends a local "<package>.loginStatus" broadcast; otherwise it toasts the server
 * message. The password is always sent as an MD5 hash.
 */
package com.tornenix.tornenix.ui.login

import android.content.Intent
import android.databinding.ObservableField
import android.support.v4.content.LocalBroadcastManager
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.MD5
import com.talrelin.fastkotlin.utils.RegularUtils
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.R
import com.tornenix.tornenix.data.TorneNixUser
import com.tornenix.tornenix.event.TopMenuEvent
import com.tornenix.tornenix.http.Login
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.LoginInfo
import com.tornenix.tornenix.model.UserInfo
import com.tornenix.tornenix.ui.main.MainActivity
import retrofit2.Call
import retrofit2.Response

/**
 * phone and code come from the reset dialog's intent extras; when phone is null or not a mobile
 * number, confirm takes the change-password path.
 */
class UpdatePwVm(val activity: UpdatePwActivity?, resId: Int?, val phone: String?,
                 val code: String?) : TopMenuEvent(activity, resId){

    var pw = ObservableField<String>("")

    var pwAgain = ObservableField<String>("")

    /**
     * Needs at least six characters and an exact match with pwAgain, so "abc123" against "abc124"
     * fails the second check.
     */
    private fun checkInput(): Boolean{

        if(pw.get() == null || pw.get()!!.length < 6){
            ToastUtil.show(R.string.login_error_pw)
            return false
        }

        if(pw.get() != pwAgain.get()){
            ToastUtil.show(R.string.login_error_pwAgain)
            return false
        }
        return true
    }

    fun confirm(){

        if(!checkInput()){
            return
        }

        // a phone number means the reset flow, otherwise the logged-in change flow
        if(RegularUtils.isMobilePhone(phone)){
            resetPw()
        }else {
            updatePw()
        }
    }

    /**
     * Success is judged by data being present in the body; if data is missing and there is no
     * message either, an empty toast is shown.
     */
    private fun callBack(): HttpManager.HttpResult<Login<LoginInfo>>{
        return object : HttpManager.HttpResult<Login<LoginInfo>>{
            override fun success(call: Call<Login<LoginInfo>>?, response: Response<Login<LoginInfo>>?) {
                val loginInfo = response?.body()?.data
                if(loginInfo != null){
                    loginSuccess(loginInfo, response?.body()?.userInfo)
                }else{
                    ToastUtil.show(response?.body()?.message ?: "")
                }
            }
        }
    }

    fun loginSuccess(loginInfo: LoginInfo, userInfo: UserInfo?){

        // The user is refreshed before any navigation or broadcast happens.
        TorneNixUser.refreshUser(loginInfo, userInfo)

        activity?.startActivity(Intent(activity, MainActivity::class.java))
        activity?.finish()
        // LocalBroadcastManager delivers only to receivers inside this app that are registered for
        // the loginStatus action.
        activity?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("${it.packageName}.loginStatus"))
        }
    }

    private fun resetPw(){

        // The code is hashed with the same fixed suffix the dialog used for the phone, then sent
        // with the phone and the hashed new password.
        val cPw = MD5.encrypt32byte("$code:#site.example#findPw#")
        activity?.getNetData(callBack(), HttpManager.service(UserService::class.java).resetPw(cPw, phone, MD5.encrypt32byte(pw.get())))
    }

    private fun updatePw(){

        // This path sends only the hashed new password, with no phone or code.
        activity?.getNetData(callBack(), HttpManager.service(UserService::class.java).changePw(MD5.encrypt32byte(pw.get())))
    }
}
