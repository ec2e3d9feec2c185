/*
 * Hosts the main screen: a drawer layout with a white scrim and a PictureListFragment added into
 * R.id.fragment. In initData it checks permissions and then attaches the fragment. The permission
 * check can lead to a one-shot location lookup, which posts the city to the user-info endpoint
 * only when a session exists. The back action closes the left drawer first, and otherwise goes to
 * the exit helper returned by createHelper.
 */
package com.tornenix.tornenix.ui.main

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.content.pm.PackageManager
import android.view.Gravity
import com.talrelin.fastkotlin.list.ExitHelper
import com.talrelin.fastkotlin.http.HttpManager
import com.talrelin.fastkotlin.utils.PermissionHelper
import com.tornenix.android.R
import com.tornenix.tornenix.user.UserSession
import com.tornenix.tornenix.base.BaseBindActivity
import com.tornenix.tornenix.binding.MainDrawerBinding
import com.tornenix.tornenix.http.UserService
import com.tornenix.tornenix.location.LocationHelper
import com.tornenix.tornenix.model.LocationBean

/**
 * 应用主页
 */
class MainActivity : BaseBindActivity<MainDrawerBinding>() {

    /**
     * Assigned in attachFragment and used only to begin its transaction.
     */
    private var fragmentManager:FragmentManager? = null
    /**
     * Readable from outside but set only here. It is created in attachFragment when still null.
     */
    var fragment:PictureListFragment? = null
        private set

    /**
     * Returns false. requestLocation still checks the session itself before anything is reported.
     */
    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity
    }

    override fun initData() {

        binding?.drawerLayout?.setScrimColor(getResColor(R.color.white))

        // attachFragment runs right after this, whether permissions are already granted or a
        // request dialog has just been started.
        checkPermissions()
        attachFragment()
    }

    /**
     * Location is requested when every permission is already granted; when the request dialog is
     * shown instead, onRequestPermissionsResult requests it once the user grants them.
     */
    private fun checkPermissions(){
        val helper = PermissionHelper(this)
        if(!helper.hasPermissions()){
            // All four are asked for in one batch. The answer arrives in
            // onRequestPermissionsResult.
            helper.requestPermissions(listOf("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.VIBRATE"))
        }else {
            requestLocation()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both checks are needed: all on an empty array is true. An interrupted request that
        // returns zero results would otherwise still start a location lookup.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) requestLocation()
    }

    private fun requestLocation(){

        if(!UserSession.isLoggedIn()){   //未登录,不上报
            return
        }

        // A new LocationHelper is built on each call, with a fresh LocationUpdater as its
        // callback.
        LocationHelper(this, LocationUpdater()).start()
    }

    override fun createHelper(): ExitHelper? {
        return MainViewModel2(this)
    }

    override fun finishPage() {

        val drawerLayout = binding?.drawerLayout
        // If the drawer is open, this back action only closes it. If it is closed, the exit helper
        // runs with the exit hint string.
        if(drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)){
            closeDrawer()
        }else {
            helper?.exit(this, R.string.index_hint_exit)
        }
    }

    private fun closeDrawer(){
        binding?.drawerLayout?.closeDrawer(Gravity.LEFT)
    }

    fun openDrawer(){
        binding?.drawerLayout?.openDrawer(Gravity.LEFT)
    }

    private fun attachFragment(){

        fragmentManager = supportFragmentManager
        val transaction:FragmentTransaction? = fragmentManager?.beginTransaction()

        // The fragment is created only when the field is still null; otherwise the existing
        // instance is added.
        if(fragment == null)
            fragment = PictureListFragment()

        transaction?.add(R.id.fragment, fragment!!)
        transaction?.commit()
    }

    /**
     * A nested, not inner, class, so it keeps no reference to the activity. Each location fix
     * becomes one updateUserInfo call carrying only the city.
     */
    class LocationUpdater : LocationHelper.LocationCallback {

        override fun onLocation(location: LocationBean) {
            val map = hashMapOf<String, String?>()

            map.put("city", location.city)

            val call = HttpManager.createService(UserService::class.java).updateUserInfo(map)
            // No callback is passed, so the reply is not handled here.
            HttpManager.sendRequest(null, call)
        }
    }
}
