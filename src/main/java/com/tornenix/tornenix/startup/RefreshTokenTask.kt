/*
 * Reads the stored login on a background job. On completion it installs the Authorization header
 * and the fixed client headers on the shared HttpManager, plus a default size parameter. It then
 * requests a new token with the stored refresh token. The callback writes the returned access
 * token into the Authorization header and saves it with the user info through UserSession, so
 * later requests use the refreshed credentials. When no refresh token is stored, only the old
 * token's headers are set.
 */
package com.tornenix.tornenix.startup

import com.talrelin.fastkotlin.FastApplication
import com.talrelin.fastkotlin.task.AsyncJob
import com.talrelin.fastkotlin.utils.BitmapHelper
import com.talrelin.fastkotlin.utils.ToastUtil
import com.talrelin.fastkotlin.http.HttpManager
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.http.Login
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.LoginInfo
import retrofit2.Call
import retrofit2.Response

class RefreshTokenTask : AsyncJob<Int, Unit, String?>() {

    override fun doInBackground(vararg params: Int?): String? {
        return loadAccessToken(*params)
    }

    override fun onPostExecute(t: String?) {
        onTokenLoaded(t)
    }

    protected fun loadAccessToken(vararg params: Int?): String? {
        val loginInfo = UserSession.loginInfo
        return loginInfo?.accessToken
    }

    protected fun onTokenLoaded(token: String?) {
        //用原来的token刷新token
        val s = token ?: ""
        setAuthHeaders(s)

        //读取本地存储的token信息
        val loginInfo = UserSession.loginInfo
        requestRefreshToken(loginInfo?.refreshToken)
    }

    private fun setAuthHeaders(s: String) {
        with(HttpManager) {
            addHeader("Authorization", s)
            addHeader("clientId", "com.tornenix.android")
            addHeader("device", "android")
            addHeader("Language", "zh-rCN")
            // Every request made through the manager gets size=20 as a shared parameter.
            addParam("size", "20")

            val version = BitmapHelper.getVersionName(FastApplication.context)
            addHeader("version", version)
        }
    }

    private fun requestRefreshToken(refreshToken: String?) {
        // Without a stored refresh token no request is sent.
        if (refreshToken != null) {
            val userService = HttpManager.createService(UserService::class.java)
            val refreshTokenCall = userService.refreshToken(refreshToken)
            HttpManager.sendRequest(RefreshTokenCallback(), refreshTokenCall)
        }
    }

    internal class RefreshTokenCallback : HttpManager.HttpCallback<Login<LoginInfo>> {
        override fun onSuccess(call: Call<Login<LoginInfo>>?, response: Response<Login<LoginInfo>>?) {
            val refreshData = response?.body()
            val data = refreshData?.data

            // When the body or its data is null, nothing is changed, so the previous token stays
            // in the header and in storage.
            if (data != null) {
                if (refreshData?.success() == false) {
                    // Shows the server message on a non-success status, or a default text when the
                    // message is null.
                    val msg = refreshData?.message ?: "刷新Token失败"
                    ToastUtil.show(msg)
                }
                //刷新header
                HttpManager.addHeader("Authorization", data.accessToken)
                //刷新sp
                UserSession.save(data, refreshData?.userInfo)
            }
        }
    }
}
