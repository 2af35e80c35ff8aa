/*
 * Holds the menu shown in the input panel together with two flags, whether it is shown by default
 * and whether switching is enabled, and hands them to the MenuController base through its getters.
 * changeMenu replaces all three values and then notifies the registered MenuChangedListener; the
 * one-argument overload keeps the current flags. Clicks from the menu widget are forwarded to an
 * optional Callback, with this controller passed along so one callback can serve several
 * controllers. In each method that checks PatchProxy first, a registered redirect takes over the
 * call and the body below it is skipped.
 */
package com.sankuai.xm.chatkit.panel.controller;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.panel.MenuController;
import com.sankuai.xm.chatkit.widget.MenuLayout;
import com.sankuai.xm.chatkit.widget.MenuLayout.Menu;
import com.sankuai.xm.chatkit.widget.MenuLayout.Menu.MenuItem;

public class DefaultMenuController extends MenuController {
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receiver for menu clicks; the boolean from onSubMenuItemClicked is handed back to the caller
     * of this controller unchanged.
     */
    public interface Callback {
		void onMenuItemClicked(DefaultMenuController controller, MenuItem item);
		boolean onSubMenuItemClicked(DefaultMenuController controller, MenuItem parent, MenuItem item);
	}
	
	private boolean mDefaultShow;
	private boolean mSwitchEnable;
	private MenuLayout.Menu mMenu;
	private Callback mCallback;
	private MenuChangedListener mMenuChangedListener;

	/**
	 * Without arguments the menu stays null and defaultShow false until changeMenu is called,
	 * while switching starts enabled.
	 */
	public DefaultMenuController(Context context) {
		super(context);
		// When PatchProxy reports a redirect for this constructor, it runs instead of the field
		// assignments below.
		if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2dd10dddabe7ebd77ede0036b1c4d586", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2dd10dddabe7ebd77ede0036b1c4d586", new Class[]{Context.class}, Void.TYPE);
		} else {
			mSwitchEnable = true;
		}
	}
	
	public DefaultMenuController(Context context, boolean defaultShow, boolean switchEnable, 
			Menu menu) {
		super(context);
		if (PatchProxy.isSupport(new Object[]{context, new Byte(defaultShow ? (byte) 1 : (byte) 0), new Byte(switchEnable ? (byte) 1 : (byte) 0), menu}, this, changeQuickRedirect, false, "5087318ea800fd7644be799546e9dd9b", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE, Menu.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context, new Byte(defaultShow ? (byte) 1 : (byte) 0), new Byte(switchEnable ? (byte) 1 : (byte) 0), menu}, this, changeQuickRedirect, false, "5087318ea800fd7644be799546e9dd9b", new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE, Menu.class}, Void.TYPE);
		} else {
			mSwitchEnable = true;
			mDefaultShow = defaultShow;
			mSwitchEnable = switchEnable;
			mMenu = menu;
		}
	}
	
	@Override
	public void setMenuChangedListener(MenuChangedListener listener) {
		mMenuChangedListener = listener;
	}
	
	/**
	 * Returns this so construction and callback wiring can be chained in one expression.
	 */
	public DefaultMenuController setCallback(Callback callback) {
		mCallback = callback;
		return this;
	}
	
	public void changeMenu(boolean defaultShow, boolean switchEnable, 
			Menu menu) {
		if (PatchProxy.isSupport(new Object[]{new Byte(defaultShow ? (byte) 1 : (byte) 0), new Byte(switchEnable ? (byte) 1 : (byte) 0), menu}, this, changeQuickRedirect, false, "26d527b47f9699f89b17dab471310c43", 6917529027641081856L, new Class[]{Boolean.TYPE, Boolean.TYPE, Menu.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Byte(defaultShow ? (byte) 1 : (byte) 0), new Byte(switchEnable ? (byte) 1 : (byte) 0), menu}, this, changeQuickRedirect, false, "26d527b47f9699f89b17dab471310c43", new Class[]{Boolean.TYPE, Boolean.TYPE, Menu.class}, Void.TYPE);
			return;
		}
		mDefaultShow = defaultShow;
		mSwitchEnable = switchEnable;
		mMenu = menu;
		// The listener is told only after all three fields are set, so getters called from inside
		// onMenuChanged already return the new values.
		if (mMenuChangedListener != null) {
			mMenuChangedListener.onMenuChanged(this);
		}
	}
	
	public void changeMenu(Menu menu) {
		if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "904b48433c557528f08b4b68ea1fd5ff", 6917529027641081856L, new Class[]{Menu.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "904b48433c557528f08b4b68ea1fd5ff", new Class[]{Menu.class}, Void.TYPE);
			return;
		}
		// Reuses the current flags; for example, a controller built with defaultShow true and
		// switchEnable false still reports true and false after its menu is swapped here.
		changeMenu(mDefaultShow, mSwitchEnable, menu);
	}


	@Override
	public boolean defaultShow() {
		return mDefaultShow;
	}

	@Override
	public boolean switchEnable() {
		return mSwitchEnable;
	}

	@Override
	public Menu getMenu() {
		return mMenu;
	}

	@Override
	public void onMenuItemClicked(Menu menu, MenuItem clickedItem) {
		if (PatchProxy.isSupport(new Object[]{menu, clickedItem}, this, changeQuickRedirect, false, "7c4728368d80305d8bad374230c3b76e", 6917529027641081856L, new Class[]{Menu.class, MenuItem.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{menu, clickedItem}, this, changeQuickRedirect, false, "7c4728368d80305d8bad374230c3b76e", new Class[]{Menu.class, MenuItem.class}, Void.TYPE);
			return;
		}
		// With no callback set, the click is dropped.
		if (mCallback != null) {
			mCallback.onMenuItemClicked(this, clickedItem);
		}
	}

	@Override
	public boolean onSubMenuItemClicked(Menu menu, MenuItem parent,
			MenuItem clickedItem) {
		if (PatchProxy.isSupport(new Object[]{menu, parent, clickedItem}, this, changeQuickRedirect, false, "4a1e590f7d8e75e1cd4b2329b06ffff9", 6917529027641081856L, new Class[]{Menu.class, MenuItem.class, MenuItem.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu, parent, clickedItem}, this, changeQuickRedirect, false, "4a1e590f7d8e75e1cd4b2329b06ffff9", new Class[]{Menu.class, MenuItem.class, MenuItem.class}, Boolean.TYPE)).booleanValue();
		}
		// Returns false when no callback is set; otherwise the callback's answer is passed through
		// as is.
		if (mCallback != null) {
			return mCallback.onSubMenuItemClicked(this, parent, clickedItem);
		}
		return false;
	}

}
