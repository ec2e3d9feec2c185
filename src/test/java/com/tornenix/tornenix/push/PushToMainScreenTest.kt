package com.tornenix.tornenix.push

import android.content.Intent
import android.view.View
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTTransmitMessage
import com.tornenix.tornenix.AppTest
import com.tornenix.tornenix.binding.RewardFragmentBinding
import com.tornenix.tornenix.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The push server's part is played by handing PushReceiverService Getui transmit messages. */
class PushToMainScreenTest : AppTest() {

    private fun push(json: String) {
        val intent = Intent().putExtra(GTIntentService.EXTRA_MESSAGE, GTTransmitMessage(json.toByteArray()))
        Robolectric.buildIntentService(PushReceiverService::class.java, intent).create().handleIntent()
    }

    @Test
    fun newMessageLightsTheDotAndRankUpdatesTheRankText() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()    // the list's first page (with its message count) is in before the pushes
        val screen = (main.fragment!!.binding as RewardFragmentBinding).presenter!!
        assertEquals(View.GONE, screen.msgDotVisible.get())

        // Type 1, a new message, lights the dot.
        push("""{"type":1}""")
        waitFor { screen.msgDotVisible.get() == View.VISIBLE }

        // Type 3 carries its data as a JSON string inside the message.
        push("""{"type":3,"data":"{\"rankNums\":\"12\"}"}""")
        waitFor { screen.rankText.get() == "12" }
        push("""{"type":3,"data":"{\"rankNums\":\"x\"}"}""")  // not a rank: dropped
        settle(); settle()    // its two jobs: the push, then the rank it carries
        // The rejected rank leaves the earlier one in place.
        assertEquals("12", screen.rankText.get())
    }
}
