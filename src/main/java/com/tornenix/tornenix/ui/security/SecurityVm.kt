/*
 * Routes the change-password action once the analytics callback in SecurityEvent has run. A
 * logged-in user goes to UpdatePwActivity; anyone else goes to ResetPwActivity.
 */
package com.tornenix.tornenix.ui.security

import android.content.Intent

import com.tornenix.tornenix.R
import com.tornenix.tornenix.data.TorneNixUser
import com.tornenix.tornenix.ui.login.ResetPwActivity
import com.tornenix.tornenix.ui.login.UpdatePwActivity

class SecurityVm(private val activity: SecurityActivity?, analytics: SecurityClick? = null)
    : SecurityEvent(activity, analytics) {

    override fun changePw() {
        super.changePw()
        if (TorneNixUser.isLogin()) updatePw() else findPw()
    }

    private fun findPw(){
        activity?.startActivity(Intent(activity, ResetPwActivity::class.java))
        // Finishing right after starting the next screen removes the security screen from the back
        // stack, so back does not return to it.
        activity?.finish()
    }

    private fun updatePw(){
        val intent = Intent(activity, UpdatePwActivity::class.java)
        intent.putExtra("type", R.string.security_pw)
        activity?.startActivity(intent)
        activity?.finish()
    }
}
