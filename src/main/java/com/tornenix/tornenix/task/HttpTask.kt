/*
 * Loads the saved login, points the shared HttpManager at SERVER_HOST with auth, client and
 * version headers plus a page size parameter, then asks the server for a new token using the saved
 * refresh token. doInBackground only reads user data and returns the access token. onPostExecute
 * sets the headers before it starts the refresh request. A successful refresh replaces the
 * Authorization header and the saved user.
 */
package com.tornenix.tornenix.task

import com.talrelin.fastkotlin.IApplication
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.task.BaseTask
import com.talrelin.fastkotlin.utils.CommonTools
import com.talrelin.fastkotlin.utils.ToastUtil
import com.tornenix.tornenix.data.SERVER_HOST
import com.tornenix.tornenix.data.TorneNixUser
import com.tornenix.tornenix.http.Login
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.model.LoginInfo
import retrofit2.Call
import retrofit2.Response

class HttpTask : BaseTask<String>() {

    override fun doInBackground(vararg params: Int?): String? {

        // init is called before getLoginInfo reads the login; if no login is saved, the returned
        // token is null.
        TorneNixUser.init()
        val loginInfo = TorneNixUser.getLoginInfo()
        return loginInfo?.accessToken
    }

    override fun onPostExecute(result: String?) {

        // A null result still sets an Authorization header, with an empty value.
        addHeader(result ?: "")
        refreshToken(TorneNixUser.getLoginInfo()?.refreshToken)
    }

    private fun addHeader(accessToken: String) {

        HttpManager.setBaseUrl(SERVER_HOST)
        HttpManager.addCommonHeader("Authorization", accessToken)
        HttpManager.addCommonHeader("clientId", "com.tornenix.android")
        HttpManager.addCommonHeader("device", "android")
        HttpManager.addCommonHeader("Language", "zh-rCN")
        // size=20 is sent with every request as a parameter, not as a header.
        HttpManager.addCommonParameter("size", "20")
        HttpManager.addCommonHeader("version", CommonTools.versionName(IApplication.instance()))
    }

    private fun refreshToken(key: String?) {

        // With no saved refresh token, no request is sent and the headers set above stay in place.
        if (key == null) return

        HttpManager.send(object : HttpManager.HttpResult<Login<LoginInfo>> {
            override fun success(call: Call<Login<LoginInfo>>?,
                                 response: Response<Login<LoginInfo>>?) {

                response?.body()?.data?.let {
                    if (response.body()?.success() == false) {
                        ToastUtil.show(response.body()?.message ?: "刷新Token失败")
                    }
                    // Later requests use the new access token, and it is saved together with the
                    // returned user info.
                    HttpManager.addCommonHeader("Authorization", it.accessToken)
                    TorneNixUser.refreshUser(it, response.body()?.userInfo)
                }
            }

            override fun failed(call: Call<Login<LoginInfo>>?, throwable: Throwable?) {
                super.failed(call, throwable)
            }
        }, HttpManager.service(UserService::class.java).refreshToken(key))
    }
}
