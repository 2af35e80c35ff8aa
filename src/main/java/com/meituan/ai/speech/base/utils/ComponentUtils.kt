/*
 * Kotlin extension helpers for Android UI code: posting work to a fragment's activity UI thread,
 * reading string resources from contexts and fragments, checking whether a service class is
 * running, and showing toasts and alert dialogs. The functions share no state and can be called in
 * any order.
 */
package com.meituan.ai.speech.base.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.DialogInterface
import android.support.annotation.Keep
import android.text.TextUtils
import android.widget.Toast

/**
 * Runs [block] with this fragment as receiver on the UI thread of its activity.
 * Does nothing if the fragment is not attached to an activity.
 */

@Keep
fun Fragment.runOnUiThread(block: Fragment.() -> Unit) {
    activity?.runOnUiThread(object : Runnable {
        override fun run() {
            block()
        }
    })
}

/**
 * Support-library counterpart of the platform version above, likewise doing nothing when activity
 * is null.
 */
@Keep
fun android.support.v4.app.Fragment.runOnUiThread(block: android.support.v4.app.Fragment.() -> Unit) {
    activity?.runOnUiThread(object : Runnable {
        override fun run() {
            block()
        }
    })
}

@Keep
fun Context.s(stringId:Int):String{
    return resources.getString(stringId)
}

@Keep
fun Fragment.s(stringId: Int):String{
    // activity is used without a null check, so calling this on a fragment that is not attached to
    // an activity throws instead of returning a string.
    return activity.resources.getString(stringId)
}

@Keep
fun android.support.v4.app.Fragment.s(stringId: Int): String{
    // The !! throws a NullPointerException when the fragment is detached from its activity.
    return activity!!.resources.getString(stringId)
}

@Keep
fun Activity.isServiceRunning(name:String):Boolean {
    if (TextUtils.isEmpty(name)) return false
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // At most 30 running services are fetched, so a service outside that list is reported as not
    // running.
    val services = manager.getRunningServices(30)
    for (item in services){
        // The name is compared with each service component's fully qualified class name, so a
        // simple class name never matches.
        if (item.service.className.toString().equals(name))
            return true
    }
    return false
}

@Keep
fun String.shortToast(context:Context){
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}

@Keep
fun String.longToast(context: Context){
    Toast.makeText(context, this, Toast.LENGTH_LONG).show()
}

@Keep
fun Activity.showAlertDialog(title:String, message:String, positive: Pair<String, DialogInterface.OnClickListener>) {
    val dialog = AlertDialog.Builder(this)
    dialog.setTitle(title)
    dialog.setMessage(message)
    dialog.setPositiveButton(positive.first, positive.second)
    // The dialog is shown at once and no reference is returned, so only the click listener's
    // DialogInterface can dismiss it.
    dialog.create().show()
}

@Keep
fun Activity.showAlertDialog(title: String, message: String,
                             positive: Pair<String, DialogInterface.OnClickListener>,
                             negative: Pair<String, DialogInterface.OnClickListener>) {
    val dialog = AlertDialog.Builder(this)
    dialog.setTitle(title)
    dialog.setMessage(message)
    dialog.setPositiveButton(positive.first, positive.second)
    // Same as the single-button overload plus a negative button; each Pair holds the button label
    // first and its click listener second.
    dialog.setNegativeButton(negative.first, negative.second)
    dialog.create().show()
}
