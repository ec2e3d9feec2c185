/*
 * Drives the reset-password dialog, where two bound fields hold the phone number and the
 * verification code the user types. Requesting a code checks only the phone, sends it with an MD5
 * hash to the user service's findPwCode call, and toasts the server's message. Continuing checks
 * both fields, then passes the phone and code to UpdatePwActivity and closes this activity. The
 * code is not checked with the server in this class.
 */
package com.tornenix.tornenix.ui.login

import android.content.Intent
import android.databinding.ObservableField
import com.talrelin.fastkotlin.http.HttpCallback
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.MD5
import com.talrelin.fastkotlin.util.UrlChecker
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.android.R
import com.tornenix.tornenix.dialog.BaseDialog
import com.tornenix.tornenix.http.CommonResponse
import com.tornenix.tornenix.http.UserService
import retrofit2.Call
import retrofit2.Response

class ResetPwPresenter(val activity: ResetPwActivity?)
    : BaseDialog(activity, R.string.login_reset_pw) {

    var code = ObservableField<String>("")

    var phone = ObservableField<String>("")

    private val codeLen: Int = 6

    /**
     * checkCode defaults to false, so asking for a code needs only a valid phone; each failed
     * check shows its own toast and returns false.
     */
    private fun checkInput(checkCode: Boolean = false): Boolean{

        if(!UrlChecker.isMobile(phone.get())){
            ToastUtil.show(R.string.login_error_phone_num)
            return false
        }

        if(!checkCode){
            return true
        }
        // Only a minimum length of codeLen (6) is enforced, so a longer entry such as "1234567"
        // also passes.
        if(code.get() == null || code.get()!!.length < codeLen){
            ToastUtil.show(R.string.login_error_code)
            return false
        }
        return true
    }

    fun onLoginClick(){
        if(!checkInput(true)){
            return
        }
        val intent = Intent(activity, UpdatePwActivity::class.java)
        intent.putExtra("code", code.get())
        intent.putExtra("type", R.string.login_reset_pw)
        intent.putExtra("phone", phone.get())
        activity?.startActivity(intent)
        // Finishing after starting UpdatePwActivity takes this screen off the back stack, so going
        // back does not return to it.
        activity?.finish()
    }

    fun onForgetPasswordClick(){
        if(!checkInput()){
            return
        }
        // request signature: MD5 of the phone number with a fixed suffix
        val pw = MD5.encrypt32byte("${phone.get()}:#site.example#findPw#")
        // Only the success callback is overridden here; a body without a message shows nothing.
        activity?.request(object : HttpCallback<CommonResponse> {
            override fun onSuccess(call: Call<CommonResponse>?,
                                 response: Response<CommonResponse>?) {
                response?.body()?.message?.let {
                    ToastUtil.show(it)
                }
            }
        }, HttpManager.createService(UserService::class.java).findPwCode(phone.get() ?: "", pw))
    }
}
