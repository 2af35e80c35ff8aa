/*
 * A FrameLayout that serves as a list item container: a reuse manager can put a content view into
 * it and take it back out, and it reports its child's height to JS. Once both itemKey and
 * uniqueKey are set, it registers itself with the MCReuseManager instance for uniqueKey under
 * itemKey. It listens to its own hierarchy so each added child gets a layout-change listener, and
 * a child's layout change emits a children-layout event while itemView is set. Each method first
 * lets PatchProxy redirect the call through changeQuickRedirect.
 */
package com.dianping.maxnative.components.mclist.item

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dianping.maxnative.components.mclist.base.IItemViewHolder
import com.dianping.maxnative.components.mclist.event.ChildrenLayoutHelper
import com.dianping.maxnative.components.mclist.reuse.MCReuseManager
import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MCItemWrapperView(context: ReactContext) : FrameLayout(context),
		View.OnLayoutChangeListener, ViewGroup.OnHierarchyChangeListener, IItemViewHolder<MCItemWrapperView> {

	companion object {

		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null

		init {
			Paladin.record(5680567250239587709)
		}
	}

	/**
	 * Assigned only in init. If the PatchProxy branch runs there instead, this field and holder
	 * stay unset, and reading them throws.
	 */
	lateinit var reactContext: ReactContext

	override var itemView: View? = null

	/**
	 * Points at the wrapper itself, so the wrapper acts as its own IItemViewHolder.
	 */
	override lateinit var holder: MCItemWrapperView

	/**
	 * Setting null only clears the field; it does not undo an earlier registration.
	 */
	var itemKey: String? = null
		set(value) {
			if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "bae7629c7a964c7d5690782bf4c99b13", 4611686018427387904L)) {
				PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "bae7629c7a964c7d5690782bf4c99b13")
			} else {
				field = value
				if (value != null) {
					registerItemContainer()
				}
			}
		}

	var uniqueKey: String? = null
		set(value) {
			if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "5e82c8b626182b178d9dda31ced960eb", 4611686018427387904L)) {
				PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "5e82c8b626182b178d9dda31ced960eb")
			} else {
				field = value
				if (value != null) {
					registerItemContainer()
				}
			}
		}

	/**
	 * The hierarchy listener is installed before any child can be added, so onChildViewAdded sees
	 * the first child too.
	 */
	init {
		if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, "b5d06083f368e1bb09db5be7417c9b82", 6917529027641081856L)) {
			PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, "b5d06083f368e1bb09db5be7417c9b82")
		} else {
			reactContext = context
			holder = this
			setOnHierarchyChangeListener(this)
		}
	}

	override fun onChildViewAdded(parent: View?, child: View?) {
		if (PatchProxy.isSupport(arrayOf(parent, child), this, changeQuickRedirect, false, "eeb6def19f4ee91e7c9c7cd1f0ac7ed2", 4611686018427387904L)) {
			PatchProxy.accessDispatch(arrayOf(parent, child), this, changeQuickRedirect, false, "eeb6def19f4ee91e7c9c7cd1f0ac7ed2")
		} else {
			child?.addOnLayoutChangeListener(this)
			//添加完后有构造布局，手动发一次layout事件，获取高度
			if (child != null && child.height > 0) {
				// A child that is not measured yet (height 0) is skipped here and left to
				// onLayoutChange.
				ChildrenLayoutHelper.emitChildrenLayoutEvent(this, child.height)
			}
		}
	}

	override fun onChildViewRemoved(parent: View?, child: View?) {
		if (PatchProxy.isSupport(arrayOf(parent, child), this, changeQuickRedirect, false, "2b472d8bb30c14e1be210be8276fadb5", 4611686018427387904L)) {
			PatchProxy.accessDispatch(arrayOf(parent, child), this, changeQuickRedirect, false, "2b472d8bb30c14e1be210be8276fadb5")
		} else {
			// Detaching the listener stops a removed child, for example one moved into another
			// wrapper, from emitting events for this wrapper.
			child?.removeOnLayoutChangeListener(this)
		}
	}

	override fun addItemView(view: View) {
		if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, "01016410e7f1dea315d1148ea64aa1d6", 4611686018427387904L)) {
			PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, "01016410e7f1dea315d1148ea64aa1d6")
		} else {
			// A second add without a remove only logs a warning. Both views stay as children, but
			// itemView tracks only the newest one, so removeItemView later detaches just that one.
			if (itemView != null) {
				Log.w("MCReuseManager", "add content view to MCItemWrapper before remove the old one!")
			}
			// addView calls onChildViewAdded before itemView is assigned; the immediate height
			// event there does not check itemView.
			addView(view)
			itemView = view
		}
	}

	override fun removeItemView(): View? {
		return if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "73277b04294fb4e0525d5e0aea30cb2e", 4611686018427387904L)) {
			PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, "73277b04294fb4e0525d5e0aea30cb2e") as View?
		} else {
			// Returns the detached view so the caller can place it elsewhere, or null when nothing
			// is attached. removeView also triggers onChildViewRemoved, which drops the layout
			// listener.
			itemView?.let {
				removeView(it)
				itemView = null
				it
			}
		}
	}

	override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
		if (PatchProxy.isSupport(arrayOf(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom), this, changeQuickRedirect, false, "da2c7fc38507eeaa03756b388fb6b6cc", 4611686018427387904L)) {
			PatchProxy.accessDispatch(arrayOf(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom), this, changeQuickRedirect, false, "da2c7fc38507eeaa03756b388fb6b6cc")
		} else {
			// Events are sent only while an item view is attached. The height comes from v, the
			// changed child, not from this wrapper; for example, a child laid out from 0 to 120 px
			// emits 120.
			if (itemView != null) {
				v?.let { ChildrenLayoutHelper.emitChildrenLayoutEvent(this, it.height) }
			}
		}
	}

	private fun registerItemContainer() {
		if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "ae6e3a001860e72e4c8e6357c1800fe6", 4611686018427387904L)) {
			PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, "ae6e3a001860e72e4c8e6357c1800fe6")
		} else {
			// Registration waits for both keys, so whichever setter runs second triggers it.
			// Setting either key again registers again with the current pair.
			val uniqueKey = this.uniqueKey ?: return
			val itemKey = this.itemKey ?: return
			MCReuseManager.getInstance(uniqueKey).registerItemContainer(itemKey, this)
		}
	}
}
