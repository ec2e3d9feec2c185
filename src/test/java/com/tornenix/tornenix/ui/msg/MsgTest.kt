/*
 * Checks the message list's system entry and the system message screen against one logged-in
 * seeded user. Each test builds the activity, waits for its adapter, taps the first clickable view
 * in a RecyclerView row, and reads the started intent from the activity's shadow.
 */
package com.tornenix.tornenix.ui.msg

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.tornenix.android.R
import com.tornenix.tornenix.AppTest
import com.tornenix.tornenix.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * On a seeded server: user 13800000001 has three like messages and three system messages, newest
 * first: the prize for last week's first place and the newer of the two for everyone (no page),
 * then the older one, with a page.
 */
class MsgTest : AppTest(seed = true) {

    /**
     * Every test runs as the seeded first user.
     */
    @Before
    fun logIn() {
        login("13800000001", seeded)
    }

    /**
     * Parents come before their children, so first() gives the outermost clickable view of a row.
     */
    private fun View.clickables(): List<View> {
        val own = if (hasOnClickListeners()) listOf(this) else emptyList()
        return if (this is ViewGroup) own + (0 until childCount).flatMap { getChildAt(it).clickables() } else own
    }

    /**
     * Gives null, and fails on the !!, for a position that is not laid out.
     */
    private fun row(list: View, position: Int) =
            (list as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun systemEntryComesFirstWithItsBadgeUntilOpened() {
        val messages = Robolectric.buildActivity(MyMsgActivity::class.java).setup().get()
        waitFor { messages.getDataAdapter()?.isDataLoaded == true }
        val header = messages.helper as MyMsgHeader
        val adapter = messages.getDataAdapter()!!
        // Four items: the single system entry plus the three like messages.
        assertEquals(4, adapter.getCount())
        val entry = adapter.getItem(0)!!
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.system_msg_label), entry.nickname)
        assertEquals("作品获奖", entry.content)
        // visibilityFor gives the badge's visibility: shown on the system entry, hidden on a like
        // message.
        assertEquals(View.VISIBLE, header.visibilityFor(entry))
        assertEquals(View.GONE, header.visibilityFor(adapter.getItem(1)))

        // Opening the system screen hides the badge on that entry at once.
        tap(row(messages.binding!!.list, 0).clickables().first())
        assertEquals(SystemMsgActivity::class.java.name, shadowOf(messages).nextStartedActivity.component?.className)
        assertEquals(View.GONE, header.visibilityFor(entry))

        // a newer system message shows the badge again
        seeded.postSystemMessage(null, "新功能", "可以发语音了", null)
        // refresh(true) reloads the list; the wait lasts until the new message has become the
        // first entry.
        messages.refresh(true)
        waitFor { messages.getDataAdapter()!!.getItem(0)?.content == "新功能" }
        assertEquals(View.VISIBLE, header.visibilityFor(messages.getDataAdapter()!!.getItem(0)))
    }

    @Test
    fun systemMessageWithAPageOpensIt() {
        val system = Robolectric.buildActivity(SystemMsgActivity::class.java).setup().get()
        // Waits until all three system messages have loaded.
        waitFor { (system.getDataAdapter()?.getCount() ?: 0) == 3 }

        tap(row(system.binding!!.list, 0).clickables().first())  // no page
        assertNull(shadowOf(system).nextStartedActivity)

        // Row 2 is the oldest message, the one with a page, so it starts the web screen with that
        // page's url.
        tap(row(system.binding!!.list, 2).clickables().first())
        val web = shadowOf(system).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://www.photo-app.example/mobile/userHelp.html", web.getStringExtra("url"))
    }
}
