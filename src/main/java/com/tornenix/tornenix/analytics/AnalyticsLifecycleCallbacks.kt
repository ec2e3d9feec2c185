/*
 * Reports each activity start and stop to Umeng analytics as a resume and a pause, so sessions
 * follow visibility rather than foreground focus.
 */
package com.tornenix.tornenix.analytics

import android.app.Activity
import com.talrelin.fastkotlin.lifecycle.ActivityLifecycleListener
import com.umeng.analytics.MobclickAgent

/**
 * 在 Activity 生命周期节点上通知友盟统计。
 */
class AnalyticsLifecycleCallbacks : ActivityLifecycleListener.EmptyActivityLifecycleListener() {

    override fun onActivityStarted(activity: Activity?) {
        super.onActivityStarted(activity)
        MobclickAgent.onResume(activity)
    }

    override fun onActivityStopped(activity: Activity?) {
        super.onActivityStopped(activity)
        MobclickAgent.onPause(activity)
    }
}
