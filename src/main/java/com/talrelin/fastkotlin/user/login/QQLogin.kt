/*
 * Runs a QQ login through the Tencent SDK and reports a ThirdUserInfo or an error code to a
 * LoginCallback. init must be called first: it stores the activity, creates the Tencent instance
 * once and builds the shared IUiListener. doLogin then registers this object in
 * ActivityCallbackRegistry and opens LoginResultActivity. attach starts the SDK login on the
 * activity it receives, and handleActivityResult passes results back into the SDK with the same
 * listener. On success the token is stored on the Tencent instance and, if requested, the profile
 * is fetched before the callback runs.
 */
package com.talrelin.fastkotlin.user.login

import android.app.Activity
import android.content.Intent

import com.talrelin.fastkotlin.user.AppInfoHolder
import com.talrelin.fastkotlin.user.ThirdUserInfo
import com.talrelin.fastkotlin.user.callback.ActivityCallbackRegistry
import com.talrelin.fastkotlin.user.callback.ActivityResultListener
import com.talrelin.fastkotlin.user.errorCodeCancel
import com.talrelin.fastkotlin.user.errorCodeFailed
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import org.json.JSONObject

class QQLogin : LoginHandler, ActivityResultListener {
    override fun attach(activity: Activity) {
        mTencent?.login(activity, "get_user_info", listener)
    }
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener)
    }

    private var activity: Activity? = null
    /**
     * Set by the two-argument doLogin; when true, a successful login also fetches the QQ profile
     * before calling back.
     */
    private var getUserInfo = false
    private var mTencent: Tencent? = null
    private var loginCallback: LoginCallback? = null
    private var listener: IUiListener? = null

    /**
     * Without a prior init, activity is null, so no screen opens and the callback is never called.
     */
    override fun doLogin(loginCallback: LoginCallback) {

        this.loginCallback = loginCallback
        ActivityCallbackRegistry.activityResultListener = this
        activity?.startActivity(Intent(activity, LoginResultActivity::class.java))
    }

    fun doLogin(loginCallback: LoginCallback, withUserInfo:Boolean) {
        getUserInfo = withUserInfo
        doLogin(loginCallback)
    }

    private fun onSuccess(obj: Any) {
        try {
            val response = obj as JSONObject
            // A ret value other than 0, a failed cast or a missing key all end here with no
            // callback.
            if (response.getInt("ret") == 0) {
                val openId = response.getString("openid")
                val accessToken = response.getString("access_token")
                val expires = response.getString("expires_in")

                val userInfo = ThirdUserInfo(openId, "openId", "qq")

                // These are stored before getUserInfo runs, because it reads mTencent.openId and
                // qqToken for the profile request.
                mTencent?.setOpenId(openId)
                mTencent?.setAccessToken(accessToken, expires)
                if (getUserInfo) {
                    getUserInfo(loginCallback)
                } else {
                    loginCallback?.onSuccess(userInfo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getUserInfo(callback: LoginCallback?) {
        val userInfo = UserInfo(activity?.applicationContext, mTencent?.qqToken)
        userInfo.getUserInfo(object : IUiListener {

            override fun onComplete(response: Any?) {

                val result = response as JSONObject?
                if (result != null) {

                    // Falls back to an empty id when mTencent holds none.
                    var openId = ""
                    val id = mTencent?.openId
                    if (id != null) openId = id

                    val info = ThirdUserInfo(openId, "openId", "qq")
                    try {
                        info.nickname = result.getString("nickname")
                        info.avatar = result.getString("figureurl_qq_2")
                        // valid is true only when gender equals the fixed literal. A missing field
                        // stops the remaining assignments, but onSuccess below is still called.
                        info.valid = result.getString("gender") == "男"
                        info.extra = result.getString("city")
                        info.token = result.getString("province")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    callback?.onSuccess(info)
                }
            }

            override fun onCancel() {
                callback?.onError(errorCodeCancel)
            }

            override fun onError(p0: UiError?) {
                callback?.onError(errorCodeFailed)
            }

        })
    }

    fun init(activity: Activity) : QQLogin{

        this.activity = activity
        // Repeat calls only replace the activity; the Tencent instance and the listener from the
        // first call are kept.
        if (mTencent != null) return this

        mTencent = Tencent.createInstance(AppInfoHolder.appId.qqId, activity.applicationContext)
        listener = object : IUiListener {
            override fun onComplete(p0: Any?) {
                 // Null results are dropped, and onCancel below does nothing, so neither case
                 // reaches loginCallback.
                 if (p0 != null) onSuccess(p0)
            }

            override fun onCancel() {
            }

            override fun onError(error: UiError?) {
                 if (error != null) error.errorMessage
            }
        }
        return this
    }
}
