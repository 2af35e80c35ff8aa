/*
 * Base Fragment that can overlay a label naming the current activity at the bottom of the host
 * activity's content root. addBottomView builds the label text from ActivityUtils2 and creates a
 * PxeBoardTextView. The label is inserted only when android.R.id.content is a FrameLayout.
 */
package com.meituan.android.uitool.base

import android.support.v4.app.Fragment
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.meituan.android.paladin.Paladin
import com.meituan.android.uitool.plugin.PxeBoardTextView
import com.meituan.android.uitool.utils.ActivityUtils2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class BaseFragment : Fragment() {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(2375557548703779203L)
        }
    }

    /**
     * The label is the prefix followed by the activity's class name, for example "ActivityName: "
     * plus MainActivity's full name. A null prefix is concatenated as the text "null". Each call
     * adds one more label.
     */
    fun addBottomView(titleFormat: String? = "ActivityName: ") {
        if (PatchProxy.isSupport(arrayOf<Any?>(titleFormat), this, changeQuickRedirect, false, "f948e9b39ee030296136b6002f3c076a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(titleFormat), this, changeQuickRedirect, false, "f948e9b39ee030296136b6002f3c076a")
            return
        }
        val currentActivity = ActivityUtils2.getCurrentActivity()
        // With no current activity, or one ActivityUtils2 rejects, the label text is empty.
        val activityName = if (currentActivity == null || ActivityUtils2.isInvalidActivity(currentActivity))
            ""
        else
            titleFormat + currentActivity.javaClass.name
        val pxeBoardTextView = PxeBoardTextView(context)
        pxeBoardTextView.layout
        pxeBoardTextView.setText(activityName)
        // If the fragment is not attached, the method returns here after the label has been built,
        // and nothing is added.
        val activity = activity ?: return
        val targetLayout = activity.findViewById<View>(android.R.id.content)
        if (targetLayout != null && targetLayout is FrameLayout) {
            // Both sizes are -2, which is LayoutParams.WRAP_CONTENT.
            val layoutParams = FrameLayout.LayoutParams(-2,
                    -2)
            layoutParams.gravity = Gravity.BOTTOM
            pxeBoardTextView.layoutParams = layoutParams
            // Index 0 makes the label the first child, so later children of the FrameLayout draw
            // over it.
            targetLayout.addView(pxeBoardTextView, 0, layoutParams)
        }
    }
}
