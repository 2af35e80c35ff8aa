/*
 * Gives poster-adding screens an optional one-item action menu: a subclass supplies the menu
 * resource through getMenuResId and the tap handler through onActionBarMenuClicked. The
 * showMenuItem flag decides whether that menu is inflated, displayMenu changes it at run time, and
 * taps on the item with id action go to the subclass handler.
 */
package com.sankuai.wme.decoration.poster.add;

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
     * getMenuResId runs during field initialisation, before any subclass field is set, so it
     * should not depend on subclass state; an id of zero or below starts with the menu hidden.
     */
    public boolean showMenuItem = getMenuResId() > 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean showMenuItem() {
        return showMenuItem;
    }

    public void setShowMenuItem(boolean showMenuItem) {
        this.showMenuItem = showMenuItem;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showMenuItem) {
            getMenuInflater().inflate(getMenuResId(), menu);
        }

        return showMenuItem;
    }

    public void displayMenu(boolean display) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(display ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "6c7ebbaea0667d8892cdb23a3db1d73a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(display ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, "6c7ebbaea0667d8892cdb23a3db1d73a");
            return;
        }
        // Storing the flag alone changes nothing on screen; invalidateOptionsMenu makes Android
        // call onCreateOptionsMenu again, which reads the new value.
        setShowMenuItem(display);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action) {
            onActionBarMenuClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public abstract int getMenuResId();
    public abstract void onActionBarMenuClicked();
}
