/*
 * Hosts the withdrawal screen with WithdrawalPresenter as its helper, and passes a
 * payment-password code returned from another screen to that presenter.
 */
package com.tornenix.tornenix.ui.wallet

import android.app.Activity
import android.content.Intent
import com.talrelin.fastkotlin.list.ExitHelper
import com.tornenix.android.R
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.ActivityWithdrawalBinding

class WithdrawalActivity : BaseBindActivity<ActivityWithdrawalBinding>() {

    override fun getLayoutId(): Int {
         return R.layout.withdrawal_activity
    }

    override fun createHelper(): ExitHelper? {
        return WithdrawalPresenter(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK){
            return
        }
        // Only results for request code 1102 are handled. The code extra, the key
        // PayPwCheckPresenter fills, goes to verifyPayPassword, and nothing happens if the helper
        // is not a WithdrawalPresenter.
        if (requestCode == 1102){
            val presenter:WithdrawalPresenter = helper as WithdrawalPresenter? ?: return
            val code = data?.extras?.getString("code")
            presenter.verifyPayPassword(code)
        }
    }
}
