/*
 * Base for poster screens with a title bar that can show an optional options menu. Subclasses
 * supply the menu resource through getMenuResId and handle the tap in onActionBarMenuClicked.
 * showMenuItem starts as whether that id is positive. It decides in onCreateOptionsMenu whether
 * the menu is inflated and shown, and displayMenu can change it at run time and rebuild the menu.
 * Only the item with id R.id.action is sent to the subclass.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

public abstract class BaseAddPosterActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read each time the options menu is built; changing it through setShowMenuItem alone leaves a
     * menu that is already shown unchanged until it is rebuilt.
     */
    protected boolean showMenuItem;

    /**
     * Menu resource inflated when showMenuItem is true; a value of zero or below makes the menu
     * hidden by default.
     */
    public abstract int getMenuResId();

    /**
     * Called when the item with id R.id.action is selected.
     */
    public abstract void onActionBarMenuClicked();

    public BaseAddPosterActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ff056841da5b322bcb03d0fd9fe7cac", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ff056841da5b322bcb03d0fd9fe7cac", new Class[0], Void.TYPE);
        } else {
            // For example, getMenuResId() returning 0 gives false, so onCreateOptionsMenu inflates
            // nothing.
            this.showMenuItem = getMenuResId() > 0;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3de0f8829f5b96cd95961f68077bf574", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3de0f8829f5b96cd95961f68077bf574", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(bundle);
        }
    }

    public boolean showMenuItem() {
        return this.showMenuItem;
    }

    public void setShowMenuItem(boolean z) {
        this.showMenuItem = z;
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "4cbafac7b4969aad9ad1d2bd755a2812", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "4cbafac7b4969aad9ad1d2bd755a2812", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        // Returning false tells Android not to show a menu; true, after inflating, shows it.
        if (this.showMenuItem) {
            getMenuInflater().inflate(getMenuResId(), menu);
        }
        return this.showMenuItem;
    }

    public void displayMenu(boolean z) {
        // The boolean is packed as a Byte of 1 or 0 in PatchProxy's argument array.
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eb4272b7da86c12d3b090b22d3844682", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eb4272b7da86c12d3b090b22d3844682", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        setShowMenuItem(z);
        // invalidateOptionsMenu makes Android call onCreateOptionsMenu again, so the new flag
        // shows up in the visible menu.
        invalidateOptionsMenu();
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "c67e713a77d4e01f937c1db9bb162d42", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "c67e713a77d4e01f937c1db9bb162d42", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Returning true marks the tap as handled; any other item id is passed to the parent
        // class.
        if (menuItem.getItemId() == R.id.action) {
            onActionBarMenuClicked();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
