/*
 * Exposes MCItemWrapperView to React Native as the native component "MCItemWrapper". It creates
 * one wrapper view per instance, copies the JS props itemKey and uniqueKey onto that view, and
 * binds the children-layout event to the JS callback onChildrenLayout. Every method first asks
 * PatchProxy whether changeQuickRedirect takes the call; if it does, the accessDispatch result is
 * used and the local body is skipped.
 */
package com.dianping.maxnative.components.mclist.item

import com.dianping.maxnative.components.mclist.event.ChildrenLayoutEventType
import com.facebook.react.bridge.ReactContext
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MCItemWrapperManager : ViewGroupManager<MCItemWrapperView>() {

	companion object {

		/**
		 * Static and shared by every manager instance, so one assignment redirects the calls of
		 * all of them.
		 */
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null

		init {
			Paladin.record(4004247987201800638)
		}
	}

	override fun getName(): String {
		if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "3c492d100ed51fb6a6cfa52902fcd593", 4611686018427387904L)) {
			return PatchProxy.accessDispatch( arrayOfNulls(0), this, changeQuickRedirect, false, "3c492d100ed51fb6a6cfa52902fcd593") as String
		} else {
			// React Native matches this string against the component name requested from JS, so
			// renaming it breaks that lookup.
			return "MCItemWrapper"
		}
	}

	override fun createViewInstance(reactContext: ThemedReactContext): MCItemWrapperView {
		return if (PatchProxy.isSupport(arrayOf(reactContext), this, changeQuickRedirect, false, "22bae95de6627c657c1e08c10cfd8d60", 4611686018427387904L)) {
			PatchProxy.accessDispatch(arrayOf(reactContext), this, changeQuickRedirect, false, "22bae95de6627c657c1e08c10cfd8d60") as MCItemWrapperView
		} else {
			// ThemedReactContext is a subclass of ReactContext, and ReactContext is what the view
			// constructor takes.
			MCItemWrapperView(reactContext as ReactContext)
		}
	}

	/**
	 * Both key setters only forward the value to the view. The view registers itself once both
	 * keys are non-null, so these props may arrive in either order.
	 */
	@ReactProp(name = "itemKey")
	fun setItemKey(view: MCItemWrapperView, itemKey: String?) {
		if (PatchProxy.isSupport(arrayOf(view, itemKey), this, changeQuickRedirect, false, "34b5e52d5137c7e4329add9c2dccef8e", 4611686018427387904L)) {
			PatchProxy.accessDispatch(arrayOf(view, itemKey), this, changeQuickRedirect, false, "34b5e52d5137c7e4329add9c2dccef8e")
		} else {
			view.itemKey = itemKey
		}
	}

	@ReactProp(name = "uniqueKey")
	fun setUniqueKey(view: MCItemWrapperView, uniqueKey: String?) {
		if (PatchProxy.isSupport(arrayOf(view, uniqueKey), this, changeQuickRedirect, false, "200e3a096f586815c8e2cd43e45277b2", 4611686018427387904L)) {
			PatchProxy.accessDispatch(arrayOf(view, uniqueKey), this, changeQuickRedirect, false, "200e3a096f586815c8e2cd43e45277b2")
		} else {
			view.uniqueKey = uniqueKey
		}
	}

	override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
		if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "458185d0926a6509371bbe1f25ea60d6", 4611686018427387904L)) {
			return PatchProxy.accessDispatch( arrayOfNulls(0), this, changeQuickRedirect, false, "458185d0926a6509371bbe1f25ea60d6") as MutableMap<String, Any>
		} else {
			// The native event name taken from ChildrenLayoutEventType is tied to the
			// registrationName onChildrenLayout, so events the view emits through
			// ChildrenLayoutHelper reach that JS prop.
			val map: MutableMap<String, Any> = MapBuilder.builder<String, Any>()
					.put(ChildrenLayoutEventType.getJSEventName(ChildrenLayoutEventType.CHILDREN_LAYOUT), MapBuilder.of("registrationName", "onChildrenLayout"))
					.build()
			return map
		}
	}
}
