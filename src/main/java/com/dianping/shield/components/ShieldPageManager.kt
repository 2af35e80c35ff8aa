/*
 * Keeps a stack of fragments added to one FragmentManager and calls their pause, stop, start and
 * resume callbacks by hand as pages are pushed and popped. from and childFrom hand out one cached
 * manager per FragmentManager, and creating a manager registers a destroy listener on that
 * FragmentManager. startPage commits the new fragment at once and then stops the page below it.
 * backToPrePage removes a page, and if that page was on top it resumes the one beneath. A cached
 * manager and its listener are dropped when every tracked page has been destroyed, or when
 * backToPrePage runs with fewer than two pages.
 */
package com.dianping.shield.components

import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShieldPageManager(private val fragmentManager: FragmentManager) {
    /**
     * Fragments in the order they were added, so the last element is the top page.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Stays -1 until startPage receives an id, and later calls that omit the id reuse the last one
     * passed.
     */
    private var containerId = -1

    private val pageLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            // remove returns false for fragments this manager never added, so those are ignored.
            // When the last tracked page is destroyed, the listener is unregistered and the cached
            // manager is evicted.
            if (fragments.remove(f) && fragments.isEmpty()) {
                fm.unregisterFragmentLifecycleCallbacks(this)
                managerMap.remove(fragmentManager)
            }
        }
    }

    init {
        // Passing false limits the callbacks to this FragmentManager's own fragments, not
        // fragments nested in their child managers.
        fragmentManager.registerFragmentLifecycleCallbacks(pageLifecycleCallbacks, false)
    }

    companion object {

        init {
            Paladin.record("d912704b76b1a8fcbc909f19d5032e03")
        }

        /**
         * One manager per FragmentManager. An entry stays until backToPrePage runs with fewer than
         * two pages, or until every page it holds has been destroyed.
         */
        private val managerMap = hashMapOf<FragmentManager, ShieldPageManager>()

        @JvmStatic
        fun from(fragment: Fragment): ShieldPageManager? {
            if (PatchProxy.isSupport(arrayOf(fragment), this, changeQuickRedirect, false, "bace5acb578a3b866e063fe47ab6de12", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(arrayOf(fragment), this, changeQuickRedirect, false, "bace5acb578a3b866e063fe47ab6de12") as ShieldPageManager?
            }
            // If the fragment has no FragmentManager, getPageManager returns null.
            return getPageManager(fragment.fragmentManager)
        }

        @JvmStatic
        fun from(activity: FragmentActivity): ShieldPageManager? {
            if (PatchProxy.isSupport(arrayOf(activity), this, changeQuickRedirect, false, "2b90c4977f6b4b7715acd19bc72ae3f1", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(arrayOf(activity), this, changeQuickRedirect, false, "2b90c4977f6b4b7715acd19bc72ae3f1") as ShieldPageManager?
            }
            return getPageManager(activity.supportFragmentManager)
        }

        @JvmStatic
        fun childFrom(fragment: Fragment): ShieldPageManager? {
            if (PatchProxy.isSupport(arrayOf(fragment), this, changeQuickRedirect, false, "00628ca49f0f93c8cd738ae799e818be", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(arrayOf(fragment), this, changeQuickRedirect, false, "00628ca49f0f93c8cd738ae799e818be") as ShieldPageManager?
            }
            // The child FragmentManager is requested only for an added fragment, and any other
            // fragment yields null.
            return if (fragment.isAdded) getPageManager(fragment.childFragmentManager) else null
        }

        private fun getPageManager(fragmentManager: FragmentManager?): ShieldPageManager? {
            if (PatchProxy.isSupport(arrayOf(fragmentManager), this, changeQuickRedirect, false, "c17560bde584b8aa13b5c2e9471fd69f", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(arrayOf(fragmentManager), this, changeQuickRedirect, false, "c17560bde584b8aa13b5c2e9471fd69f") as ShieldPageManager?
            }
            if (fragmentManager == null) {
                return null
            }
            // The first request creates and caches a manager, and later requests get the same
            // instance until it is evicted.
            return managerMap[fragmentManager] ?: ShieldPageManager(fragmentManager).also {
                managerMap[fragmentManager] = it
            }
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Adds a fragment to the container and stops the previously shown page.
     *
     * @param page  new fragment to add.
     */
    @JvmOverloads
    fun startPage(page: Fragment, @IdRes containerId: Int = this.containerId, tag: String?=null) {
        if (PatchProxy.isSupport(arrayOf(page, containerId, tag), this, changeQuickRedirect, false, "c0807dab20d7e07bed5013c6fa6423d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(page, containerId, tag), this, changeQuickRedirect, false, "c0807dab20d7e07bed5013c6fa6423d8")
        } else {
            // Saved so that later calls without an explicit id use this container.
            this.containerId = containerId

            // The commit runs at once, so the new page is attached before the page below is
            // stopped.
            fragmentManager.beginTransaction()
                    .add(this.containerId, page, tag)
                    .commitNowAllowingStateLoss()
            fragments.add(page)
            // The first page has nothing under it to stop.
            if (fragments.size <= 1) return
            // For example, after a third page is added the size is 3, so the page at index 1 is
            // paused and stopped.
            val prePage = fragments[fragments.size - 2]
            replenishLifecycle(prePage, State.STOPPED)
        }
    }

    fun backToPrePage(page: Fragment): Boolean {
        if (PatchProxy.isSupport(arrayOf(page), this, changeQuickRedirect, false, "b4a0e53713e8316e29336d07d42886f4", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(arrayOf(page), this, changeQuickRedirect, false, "b4a0e53713e8316e29336d07d42886f4") as Boolean
        }
        // With zero or one page, nothing is removed and the else branch runs.
        if (fragments.size !in 0..1) {
            val topPage = fragments[fragments.size - 1]
            val nowPage = fragments[fragments.size - 2]
            // A page below the top is removed without changing any other page's lifecycle.
            return if (page != topPage) {
                fragmentManager
                        .beginTransaction()
                        .remove(page)
                        .commitNowAllowingStateLoss()
                fragments.remove(page)
                true
            } else {
                // When the top page is popped from [A, B, C], C is removed and B, the second from
                // the top, gets onStart and onResume.
                fragmentManager.beginTransaction()
                        .remove(topPage)
                        .commitNowAllowingStateLoss()
                fragments.remove(topPage)
                replenishLifecycle(nowPage, State.RESUMED)
                true
            }
        } else {
            // With fewer than two pages, the manager detaches its listener, leaves the cache and
            // returns false, so the caller's back action is not consumed here.
            fragmentManager.unregisterFragmentLifecycleCallbacks(pageLifecycleCallbacks)
            managerMap.remove(fragmentManager)
            return false
        }
    }

    private fun replenishLifecycle(fragment: Fragment, state: State) {
        if (PatchProxy.isSupport(arrayOf(fragment, state), this, changeQuickRedirect, false, "f176e71b9a6dbff404ac8fe912d83e50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(fragment, state), this, changeQuickRedirect, false, "f176e71b9a6dbff404ac8fe912d83e50")
            return
        }
        // A fragment with no host is skipped, so no lifecycle callbacks run on it.
        if (fragment.host == null) return
        // Only STOPPED and RESUMED call lifecycle methods, and any other State returns without
        // doing anything.
        when (state) {
            State.STOPPED -> {
                fragment.onPause()
                fragment.onStop()
            }
            State.RESUMED -> {
                fragment.onStart()
                fragment.onResume()
            }
            else -> return
        }
    }
}
