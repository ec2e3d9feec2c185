/*
 * Exercises the wallet screens against the seeded server: account balance and reward claim,
 * withdrawal with the pay password, setting the password by SMS code or through WeChat, records
 * and recharge. Helpers flatten view trees, click by label text or content description, type into
 * a screen's sole EditText, and read money and hasPassword back from the server. The tests can
 * therefore check the server-side effect as well as the UI. Screens are chained by taking the
 * intent one screen started and building the next activity from it; answers go back through
 * receiveResult.
 */
package com.tornenix.tornenix.ui.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.talrelin.fastkotlin.binding.ItemPickerBinding
import com.talrelin.fastkotlin.http.HttpManager
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tornenix.android.R
import com.tornenix.android.wxapi.WXEntryActivity
import com.tornenix.tornenix.AppTest
import com.tornenix.tornenix.binding.WalletBinding3
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.ui.security.SecurityActivity
import com.tornenix.tornenix.ui.webview.WebViewActivity
import com.tornenix.tornenix.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * My account, withdrawal with the pay password, pay password setup, records and recharge, on a
 * seeded stand-in server (user 13800000001: 190 yuan (200 less a red packet of 10 sent), pay
 * password 123456, Alipay account, last week's first prize (100 yuan) unpaid; user 13800000002: 50 yuan, no pay password).
 */
class WalletTest : AppTest(seed = true) {

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Pre-order, with the view itself first.
     */
    private fun View.flatten(): List<View> =
            listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).flatten() } else emptyList()

    /** Views with a click listener, in layout order. */
    private fun View.clickables() = flatten().filter { it.hasOnClickListeners() }

    /** Once the pending bindings ran: taps the view with a click listener showing [label] as its text or content description. */
    private fun View.click(label: Int) = waitFor { true }.let { clickables() }.single {
        (it as? TextView)?.text?.toString() == text(label) || it.contentDescription == text(label) }.let { tap(it) }

    /**
     * Searches only the activity's own window; dialogs are searched through their own decor views.
     */
    private fun Activity.click(label: Int) = window.decorView.click(label)

    /** Types into the screen's only text field (the binding copies it into the presenter). */
    private fun Activity.type(value: String) = (window.decorView.flatten().single { it is EditText } as EditText).setText(value)

    /**
     * Consumes the next started intent, and fails unless it targets cls. The intent is returned as
     * well, so the caller can feed a result back for that same request.
     */
    private fun <T : Activity> launchNext(from: Activity, cls: Class<T>): Pair<Intent, T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return intent to Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * !! fails the test if the body or its data is null.
     */
    private fun balance(): Pair<Float?, Boolean?> {
        val detail = HttpManager.createService(UserService::class.java).walletDetail().execute().body()!!.data!!
        return detail.money to detail.hasPassword
    }

    private fun openMyAccount(): MyAccountActivity {
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        // Waits for both the list and the balance, which load separately.
        waitFor { account.getDataAdapter()?.isDataLoaded == true && (account.helper as MyAccountPresenter).balance.get() != null }
        return account
    }

    /** Header buttons in layout order: wallet help, recharge, withdraw. */
    private fun MyAccountActivity.header(): View =
            (binding!!.recordList as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView

    /**
     * keys[it - '0'] maps a digit char to its key, so '5' taps option5; a non-digit would index
     * out of range.
     */
    private fun typePayPassword(keyboard: ItemPickerBinding, digits: String) {
        val keys = listOf(keyboard.option0, keyboard.option1, keyboard.option2, keyboard.option3, keyboard.option4,
                keyboard.option5, keyboard.option6, keyboard.option7, keyboard.option8, keyboard.option9)
        // Taps only reach the keyboard once it is shown and laid out.
        waitFor { keyboard.root.isShown && keyboard.root.height > 0 }
        digits.forEach { tap(keys[it - '0']) }
    }

    @Test
    fun myAccountShowsBalanceAndPaysTheSelectedReward() {
        login("13800000001", seeded)
        val account = openMyAccount()
        val presenter = account.helper as MyAccountPresenter
        // The float balance is shown as "190.0".
        assertEquals("190.0", presenter.balance.get())

        val reward = account.getDataAdapter()!!.getItem(0)!!
        assertEquals("100.00", reward.money)
        val list = account.binding!!.recordList as RecyclerView
        // The reward at item 0 sits at adapter position 1, because position 0 is the header.
        list.scrollToPosition(1)
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The row's single Button selects the reward.
        tap(row.clickables().single { it is Button })
        assertEquals(View.VISIBLE, presenter.payVisibility.get())
        assertEquals("100.00", presenter.rewardMoney.get())
        assertEquals(R.drawable.icon_reward_selected, reward.selectedIcon!!.get())

        // the pay bar's button claims it into the wallet
        val payBar = account.binding!!.balanceLayout
        // The pay bar appears only after selection, so it is waited for before tapping.
        waitFor { payBar.isShown && payBar.height > 0 }
        tap(payBar.clickables().single())
        // 190 + 100 = 290 once the reward is claimed.
        waitFor { presenter.balance.get() == "290.0" }
        assertEquals(1, reward.paid)
        assertEquals(View.GONE, presenter.payVisibility.get())

        // the card's wallet help and recharge, the top bar's records and back
        waitFor { !payBar.isShown }
        tap(account.header().clickables()[0])
        assertEquals("https://www.wallet-app.example/mobile/aboutWallet.html", shadowOf(account).nextStartedActivity.getStringExtra("url"))
        tap(account.header().clickables()[1])
        assertEquals(ReChangeActivity::class.java.name, shadowOf(account).nextStartedActivity.component?.className)
        // Destructuring takes the first two clickables, the back and records controls.
        val (back, records) = account.binding!!.headerLayout.clickables()
        tap(records)
        assertEquals(WalletRecordActivity::class.java.name, shadowOf(account).nextStartedActivity.component?.className)
        tap(back)
        assertTrue(account.isFinishing)
    }

    /** A reloaded page holds new beans equal to the old ones: the equal row is selected anew. */
    @Test
    fun selectingAReloadedRewardSelectsIt() {
        login("13800000001", seeded)
        val account = openMyAccount()
        val list = account.binding!!.recordList as RecyclerView
        val selectRow = { list.scrollToPosition(1); waitFor { list.findViewHolderForAdapterPosition(1) != null }
            tap(list.findViewHolderForAdapterPosition(1)!!.itemView.clickables().single { it is Button }) }
        selectRow()
        // The reload replaces the beans, and the new one starts unselected.
        account.refresh(true)
        waitFor { account.getDataAdapter()!!.getItem(0)!!.selectedIcon!!.get() == R.drawable.icon_reward_unselected }
        val reloaded = account.getDataAdapter()!!.getItem(0)!!
        selectRow()
        // Selecting the same row again marks the reloaded bean, not the old one.
        assertEquals(R.drawable.icon_reward_selected, reloaded.selectedIcon!!.get())
    }

    @Test
    fun withdrawalTakesThePayPasswordAndSendsTheSignedRequest() {
        login("13800000001", seeded)
        val account = openMyAccount()
        // Picked by content description rather than index.
        tap(account.header().clickables().single { it.contentDescription == "提现" })
        // The withdrawal screen starts only after the tap's work has run, so it is waited for.
        waitFor { shadowOf(account).peekNextStartedActivity() != null }
        val (_, withdrawal) = launchNext(account, WithdrawalActivity::class.java)
        val presenter = withdrawal.helper as WithdrawalPresenter
        assertEquals("￥190.0", presenter.moneyLabel.get())

        withdrawal.click(R.string.withdrawal_activity_help_view)
        assertEquals(WebViewActivity::class.java.name, shadowOf(withdrawal).nextStartedActivity.component?.className)
        // The button with the cancel_view label fills in the full balance.
        withdrawal.click(R.string.withdrawal_activity_cancel_view)  // "all"
        assertEquals("190.0", presenter.amount.get())
        withdrawal.type("50")
        withdrawal.click(R.string.withdrawal_activity_confirm_view)
        // request is kept so the check screen's answer can be fed back to the withdrawal screen.
        val (request, check) = launchNext(withdrawal, PayPwCheckActivity::class.java)
        // "forgot" opens the SMS code dialog on the bound phone; its close button shuts it
        check.click(R.string.pay_pw_check_activity_subtitle_text)
        val codeDialog = ShadowDialog.getLatestDialog()
        assertTrue(codeDialog.isShowing)
        codeDialog.window!!.decorView.click(R.string.view_get_pay_pw_code_icon_view_desc)
        assertFalse(codeDialog.isShowing)
        // "19", then delete, then "23456" leaves "1" + "23456" = "123456".
        typePayPassword(check.binding!!.keyboard!!, "19")
        tap(check.binding!!.keyboard!!.icon)  // delete the 9
        typePayPassword(check.binding!!.keyboard!!, "23456")
        // The check screen finishes by itself after the sixth digit.
        assertTrue(check.isFinishing)
        val answer = shadowOf(check).resultIntent
        assertEquals("123456", answer.getStringExtra("code"))

        shadowOf(withdrawal).receiveResult(request, Activity.RESULT_OK, answer)
        waitFor { withdrawal.isFinishing }
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast())
        // 190 - 50 = 140 on the server.
        assertEquals(140f, balance().first)
    }

    @Test
    fun withdrawalRefusesSmallAmountsAndWrongPasswords() {
        login("13800000001", seeded)
        // Opened directly with the money extra, not through the account screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity::class.java).putExtra("money", 190f)
        val withdrawal = Robolectric.buildActivity(WithdrawalActivity::class.java, intent).setup().get()
        // Feeds back a pay password for whatever screen the confirm started.
        val withdraw = { amount: String, pay: String ->
            withdrawal.type(amount)
            withdrawal.click(R.string.withdrawal_activity_confirm_view)
            shadowOf(withdrawal).receiveResult(shadowOf(withdrawal).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("code", pay))
        }

        // 0.05 is refused locally, so no check screen is started.
        withdrawal.type("0.05")
        withdrawal.click(R.string.withdrawal_activity_confirm_view)
        assertEquals(text(R.string.wallet_withdrawal_no_input), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(withdrawal).nextStartedActivity)

        // A wrong password and then an amount above 190 are each refused by the server, and the
        // balance stays unchanged.
        withdraw("10", "654321")
        waitFor { ShadowToast.getTextOfLatestToast() == "支付密码错误" }
        withdraw("1000", "123456")
        waitFor { ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertFalse(withdrawal.isFinishing)
        assertEquals(190f, balance().first)
    }

    /** No pay password yet and a bound phone: SMS code, then the new password twice. */
    @Test
    fun payPasswordIsSetWithTheSmsCode() {
        login("13800000002", seeded)
        val account = openMyAccount()
        // The third header button; this user has no pay password, so an SMS code dialog opens.
        tap(account.header().clickables()[2])
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val dialog = DataBindingUtil.getBinding<WalletBinding3>(content)!!
        // Flushes the bindings, so the title shows the bound phone.
        dialog.executePendingBindings()
        assertEquals("13800000002", dialog.titleView.text.toString())
        content.click(R.string.view_get_pay_pw_code_label_view)
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // The code is taken from the SMS record the seeded server keeps.
        dialog.editText.setText(seeded.lastSmsCode("13800000002"))
        content.click(R.string.view_get_pay_pw_code_value_view)

        // The set screen is started from the account screen, not from the dialog.
        val (_, set) = launchNext(account, PayPwSetActivity::class.java)
        val presenter = set.helper as PaySetPresenter
        typePayPassword(set.binding!!.keyboard!!, "112233")
        // After the first six digits, the screen asks for them again.
        assertEquals(text(R.string.wallet_pay_pw_again), presenter.title.get())
        typePayPassword(set.binding!!.keyboard!!, "112234")
        // A mismatch shows wallet_pay_pw_differ and returns the title to the first step.
        assertEquals(text(R.string.wallet_pay_pw_differ), presenter.amount.get())
        assertEquals(text(R.string.wallet_pay_pw_set), presenter.title.get())

        typePayPassword(set.binding!!.keyboard!!, "112233")
        typePayPassword(set.binding!!.keyboard!!, "112233")
        waitFor { set.isFinishing }
        assertEquals(true, balance().second)
    }

    /** No phone (a WeChat account): the security screen's wallet row asks WeChat, then the new password. */
    @Test
    fun payPasswordIsSetThroughWeChatWithoutAPhone() {
        // Logs in through the service directly, so no phone is bound.
        val answer = HttpManager.createService(UserService::class.java).weChatLogin("wechat-pay-9").execute().body()!!
        UserSession.save(answer.data!!, answer.userInfo)
        val security = Robolectric.buildActivity(SecurityActivity::class.java).setup().get()
        // The wallet row is the last clickable on the security screen.
        security.binding!!.root.clickables().last().performClick()  // the wallet row

        // the WeChat app (not here) answers the SendAuth.Req through the SDK
        val app = RuntimeEnvironment.getApplication()
        // The code matches the one used to log in; errCode 0 marks success.
        val resp = SendAuth.Resp().apply { errCode = 0; code = "wechat-pay-9"; state = "wechat_sdk_demo_test" }
        val extras = Bundle().also { resp.toBundle(it) }
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // MMessageActV2.send starts an activity in this app's package carrying the response
        // bundle.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName; content = "weixin://sendresp"; bundle = extras })
        // Building WXEntryActivity from that intent delivers the response to the app.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        // The set screen is started by the security screen.
        val (_, set) = launchNext(security, PayPwSetActivity::class.java)
        typePayPassword(set.binding!!.keyboard!!, "808080")
        typePayPassword(set.binding!!.keyboard!!, "808080")
        waitFor { set.isFinishing }
        assertEquals(true, balance().second)
    }

    @Test
    fun recordsListTheRedPacketSent() {
        login("13800000001", seeded)
        val records = Robolectric.buildActivity(WalletRecordActivity::class.java).setup().get()
        // Waits for the first page to hold at least one record.
        waitFor { (records.getDataAdapter()?.getCount() ?: 0) > 0 }
        val record = records.getDataAdapter()!!.getItem(0)!!
        // The 10-yuan red packet shows as a negative amount.
        assertEquals("-10.00", record.moneyStr())
        assertEquals(R.string.wallet_send_redPacket, record.type())
        assertEquals(text(R.string.wallet_record_title), (records.helper as com.tornenix.tornenix.dialog.BaseDialog).getTitle())
    }

    @Test
    fun rechargeShowsTheUnpaidOrder() {
        login("13800000001", seeded)
        val recharge = Robolectric.buildActivity(ReChangeActivity::class.java).setup().get()
        // An empty amount is refused before any request.
        recharge.click(R.string.rechange_activity_action_text)
        assertEquals(text(R.string.wallet_recharge_no_input), ShadowToast.getTextOfLatestToast())
        recharge.type("20")
        recharge.click(R.string.rechange_activity_action_text)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        val order = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // The order dialog shows the 20.00 amount as unpaid.
        assertTrue(order, order.contains("amount=20.00") && order.contains("state=unpaid"))
        // Creating the order does not change the balance.
        assertEquals(190f, balance().first)
        recharge.click(R.string.rechange_activity_more_text)
        assertTrue(recharge.isFinishing)
    }
}
