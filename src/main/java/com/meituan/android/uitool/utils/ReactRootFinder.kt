/*
 * Checks whether an activity's window contains a React Native root view. It flattens every view
 * under the decor view depth-first, then tests each one against ReactRootView, which is looked up
 * by name through reflection.
 */
package com.meituan.android.uitool.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.JvmStatic

object ReactRootFinder {

    @JvmStatic
    private fun hasReactRootView(activity: Activity?): Boolean {
        var reactRootView: View? = null
        // A null activity, window or decor view gives false.
        val rootView = activity?.window?.decorView ?: return false

        val views = collectChildViews(rootView)
        try {
            // If the class cannot be loaded, the exception is caught and the result is false.
            val reactRootViewClass = Class.forName("com.facebook.react.ReactRootView")
            // Scans from the end of the pre-order list and stops at the first match.
            val it = views.listIterator(views.size)
            while (it.hasPrevious()) {
                val view = it.previous()
                if (reactRootViewClass.isAssignableFrom(view.javaClass)) {
                    reactRootView = view
                    break
                }
            }
        } catch (_: Exception) {
            // 如果类不存在直接返回 false
            return false
        }

        return reactRootView != null
    }

    /**
     * Pre-order: each child is added before its own descendants, and the starting view itself is
     * never included.
     */
    private fun collectChildViews(view: View): MutableList<View> {
        val views = mutableListOf<View>()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                views.add(child)
                views.addAll(collectChildViews(child))  // 递归收集嵌套的子视图
            }
        }
        return views
    }


}
