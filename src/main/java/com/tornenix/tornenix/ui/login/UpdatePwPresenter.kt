package com.tornenix.tornenix.ui.login

import android.content.Intent
import android.databinding.ObservableField
import android.support.v4.content.LocalBroadcastManager
import com.talrelin.fastkotlin.http.HttpCallback
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.MD5
import com.talrelin.fastkotlin.utils.ToastUtil
import com.talrelin.fastkotlin.util.UrlChecker
import com.tornenix.android.R
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.dialog.BaseDialog
import com.tornenix.tornenix.http.Login
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.LoginInfo
import com.tornenix.tornenix.model.UserInfo
import com.tornenix.tornenix.ui.main.MainActivity
import retrofit2.Call
import retrofit2.Response

/**
 * The phone argument picks the flow in submit: a phone (with the SMS code from ResetPwPresenter)
 * sends a reset request, an empty phone sends a password change.
 */
class UpdatePwPresenter(private val activity: UpdatePwActivity?, integer: Int?, private val phone:String?, private val code:String?) : BaseDialog(activity, integer) {

    val password = ObservableField("")
    val passwordAgain = ObservableField("")

    /**
     * Shows a toast and returns false at the first rule that fails. The password must be non-null
     * and at least 6 characters, then it must equal passwordAgain.
     */
    private fun validatePasswords(): Boolean {
        val pw = password.get()
        if (pw == null || pw.length < 6) {
            ToastUtil.show(R.string.login_error_pw)
            return false
        }

        if(pw != passwordAgain.get()) {
            ToastUtil.show(R.string.login_error_pwAgain)
            return false
        }

        return true
    }

    fun submit() {
        if(!validatePasswords())
            return

        if(UrlChecker.isEmpty(phone)){
            changePassword()
        }else {
            resetPassword()
        }
    }

    /**
     * Both requests share this callback. A body whose data is present counts as a login. Otherwise
     * the server message is shown, or an empty toast if there is none.
     */
    private fun createLoginCallback(): HttpCallback<Login<LoginInfo>> {
        return object : HttpCallback<Login<LoginInfo>> {
            override fun onSuccess(call: Call<Login<LoginInfo>>?, response: Response<Login<LoginInfo>>?) {
                val data = response?.body()

                val info = data?.data
                if (info != null) {
                    handleLoginSuccess(info, data?.userInfo)
                } else {
                    val msg = response?.body()?.message ?: ""
                    ToastUtil.show(msg)
                }
            }
        }
    }

    /**
     * The session is saved before MainActivity is started, so the new screen starts with the
     * logged-in state. The intent built below has the action <packageName>.login.
     */
    fun handleLoginSuccess(loginInfo: LoginInfo, info: UserInfo?) {
        UserSession.save(loginInfo, info)

        activity?.startActivity(Intent(activity, MainActivity::class.java))
        activity?.finish()
        if(activity != null){
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent(activity.packageName + ".login"))
        }
    }

    private fun resetPassword(){
        // The SMS code is joined with the suffix findPwCode signs with before encoding. The new
        // password is encoded the same way as in changePassword.
        activity?.request(createLoginCallback(),
                HttpManager.createService(UserService::class.java).resetPw(MD5.encrypt32byte("$code:#site.example#findPw#"), phone, MD5.encrypt32byte(password.get())))
    }

    private fun changePassword(){
        activity?.request(createLoginCallback(), HttpManager.createService(UserService::class.java).changePw(MD5.encrypt32byte(password.get())))
    }
}
