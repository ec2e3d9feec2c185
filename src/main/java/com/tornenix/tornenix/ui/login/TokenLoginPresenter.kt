/*
 * Unlike PwLoginPresenter, it never checks the account's format. Only the password length gates
 * the request, and the account goes to pwLogin as typed, with the password as its MD5. The reply
 * goes to the shared loginCallback, and the agreement link opens in the app's web view.
 */
package com.tornenix.tornenix.ui.login

import android.databinding.ObservableField
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.list.BaseActivity
import com.talrelin.fastkotlin.utils.MD5
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.android.R
import com.tornenix.tornenix.files.openWebView
import com.tornenix.tornenix.http.UserService

/**
 * Account (phone or email) and password login of the login_bind_phone layout (LoginBinding5).
 * No screen opens that layout.
 */
class TokenLoginPresenter(private val activity: BaseActivity<*>?) : BaseLoginPresenter(activity) {

    val account = ObservableField<String>("")

    val password = ObservableField<String>("")

    fun login() {
        val pw = password.get()
        // A null password or one shorter than 6 characters stops here.
        if (pw == null || pw.length < 6) {
            ToastUtil.show(R.string.login_error_pw)
            return
        }
        // An empty account is still sent.
        activity?.request(loginCallback(),
            HttpManager.createService(UserService::class.java).pwLogin(MD5.encrypt32byte(pw), account.get()))
    }

    fun onAgreementClick() {
        openWebView(activity, "https://www.photo-app.example/mobile/userAgree.html", R.string.agree_user)
    }
}
