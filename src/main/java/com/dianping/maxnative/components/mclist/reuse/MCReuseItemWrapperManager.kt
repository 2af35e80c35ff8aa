/*
 * Declares the React Native view manager for the "MCReuseItemWrapper" component and pairs each
 * native MCReuseItemWrapperView with an MCReuseItemWrapperShadowView for layout. JS props arrive
 * in two places: the @ReactProp setters here write itemKey and uniqueKey onto the view, while the
 * shadow node receives the same props during layout. Each overridden method first asks PatchProxy
 * whether a redirect applies, and only runs its local body when none does.
 */
package com.dianping.maxnative.components.mclist.reuse

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MCReuseItemWrapperManager : ViewGroupManager<MCReuseItemWrapperView>() {

    companion object {
        init {
            Paladin.record(5762656464988910794L)
        }

        /**
         * Returned by getName, so the JS side must register its native component under this exact
         * string.
         */
        private const val REACT_CLASS = "MCReuseItemWrapper"

        /**
         * When this is non-null and PatchProxy.isSupport accepts it, each guarded method returns
         * the PatchProxy.accessDispatch result instead of running its local branch.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getName() = if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, "7e3070de0937701ae82c59146bf5daf3", 4611686018427387904L)) {
        PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, "7e3070de0937701ae82c59146bf5daf3") as String
    } else {
        REACT_CLASS
    }

    override fun createViewInstance(context: ThemedReactContext) = if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, "bbdf50a05bc91f14824e7fc9f656f65a", 4611686018427387904L)) {
        PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, "bbdf50a05bc91f14824e7fc9f656f65a") as MCReuseItemWrapperView
    }else {
        //创建view
        MCReuseItemWrapperView(context)
    }

    /**
     * Both this method and getShadowNodeClass name MCReuseItemWrapperShadowView, so layout for
     * every wrapper runs through that node.
     */
    override fun createShadowNodeInstance() = if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, "08e8edda69b4233840da1449f6bd1854", 4611686018427387904L)) {
        PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, "08e8edda69b4233840da1449f6bd1854") as MCReuseItemWrapperShadowView
    }else {
        MCReuseItemWrapperShadowView()
    }

    override fun getShadowNodeClass() = if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, "90791555bbf9974dd26ac4131509bbce", 4611686018427387904L)) {
        PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, "90791555bbf9974dd26ac4131509bbce") as Class<MCReuseItemWrapperShadowView>
    } else {
        //自定义的Shadow对象
        MCReuseItemWrapperShadowView::class.java
    }

    //属性加了ReactProp注解,外部可以调用,完成属性设置
    @ReactProp(name = "itemKey")
    fun setItemKey(view: MCReuseItemWrapperView, key: String?) {
        if (PatchProxy.isSupport(arrayOf(view, key), this, changeQuickRedirect, false, "70597c20b815ebb15a6923584807f8bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(view, key), this, changeQuickRedirect, false, "70597c20b815ebb15a6923584807f8bc")
        } else {
            // The view's setter finds its MCReuseManager through uniqueKey, so if uniqueKey is
            // still null this stores the key without notifying any manager.
            view.itemKey = key
        }
    }

    @ReactProp(name = "uniqueKey")
    fun setUniqueKey(view: MCReuseItemWrapperView, key: String?) {
        if (PatchProxy.isSupport(arrayOf(view, key), this, changeQuickRedirect, false, "4504960084c84be643c211111a9391f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(view, key), this, changeQuickRedirect, false, "4504960084c84be643c211111a9391f4")
        } else {
            // Only stored; it takes effect the next time itemKey changes on this view.
            view.uniqueKey = key
        }
    }
}
