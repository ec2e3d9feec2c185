/*
 * Checks the data-binding glue in two ways. First, every one of the app's layouts whose root
 * carries a binding tag must bind to a generated ViewDataBinding with every view, included-binding
 * and stub field filled. Second, ReportActivity must tie its view model's content to the input
 * field in both directions.
 */
package com.tornenix.tornenix.glue

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.databinding.ViewStubProxy
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tornenix.android.R
import com.tornenix.tornenix.AppTest
import com.tornenix.tornenix.binding.ReportBinding
import com.tornenix.tornenix.ui.report.ReportActivity
import com.tornenix.tornenix.ui.report.ReportViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class BindingGlueTest : AppTest() {

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // The path is relative to the working directory. It limits the check to the app's own
        // layouts, because R.layout also holds fields for library layouts.
        val appLayouts = java.io.File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.toSet()
        val names = mutableListOf<String>()
        for (f in R.layout::class.java.fields) {
            if (f.name !in appLayouts) continue
            val root = inflater.inflate(f.getInt(null), FrameLayout(activity), false)
            // Data-binding layouts tag their root as layout/<name>_0; layouts without such a tag
            // have no binding and are skipped.
            if (root.tag != "layout/${f.name}_0") continue
            val b: ViewDataBinding? = DataBindingUtil.bind(root)
            assertNotNull(f.name, b)
            for (fld in b!!.javaClass.declaredFields) {
                if (java.lang.reflect.Modifier.isStatic(fld.modifiers)) continue
                // Only fields that hold views, nested bindings or stub proxies are checked; other
                // fields are passed over.
                if (!(View::class.java.isAssignableFrom(fld.type) || ViewDataBinding::class.java.isAssignableFrom(fld.type) || fld.type == ViewStubProxy::class.java)) continue
                fld.isAccessible = true
                val v = fld.get(b)
                assertNotNull("${f.name}: ${b.javaClass.simpleName}.${fld.name}", v)
                // A stub proxy must also wrap its ViewStub, or inflating it later would have
                // nothing to inflate.
                if (v is ViewStubProxy) assertNotNull("${f.name}: stub ${fld.name}", v.viewStub)
            }
            names += "${f.name}=${b.javaClass.simpleName}"
        }
        // The exact count of bound layouts, so adding or removing a binding layout means changing
        // this number.
        assertEquals(62, names.size)
    }

    @Test
    fun setContentViewBindsTheViewModelBothWays() {
        login()
        val activity = Robolectric.buildActivity(ReportActivity::class.java, Intent().putExtra("id", 1)).setup().get()
        val binding = activity.binding as ReportBinding
        val vm = activity.helper as ReportViewModel
        vm.content.set("这张图片不合适")
        // Setting the observable marks the binding as dirty; idling the main looper runs the
        // pending rebind that writes the text.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("这张图片不合适", binding.contentInput.text.toString())
        binding.contentInput.setText("abc")
        // The view-to-model direction is checked right after setText, with no looper step.
        assertEquals("abc", vm.content.get())
        val submit = arrayListOf<View>().also { binding.root.findViewsWithText(it, "提交", View.FIND_VIEWS_WITH_TEXT) }
        submit.single().performClick()
        // Submitting the content abc makes the screen show the report_error_content toast.
        assertEquals(activity.getString(R.string.report_error_content), ShadowToast.getTextOfLatestToast())
    }
}
