/*
 * Title screen whose action bar shows the up arrow, and pressing that arrow closes the screen.
 */
package com.sankuai.meituan.base.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseTitleBackActivity extends BaseTitleActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseTitleBackActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4625725c705780ece95c9ec4ddcab4ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4625725c705780ece95c9ec4ddcab4ec", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "17d7f4b60f24492f1336a28be0e2a314", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "17d7f4b60f24492f1336a28be0e2a314", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The flag is set before super.onCreate because BaseTitleActivity.onCreate calls
        // initActionBar, which reads it once to configure the up arrow.
        setHomeButtonEnabled(true);
        super.onCreate(bundle);
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "1fc0b7788703f29dfe27fe37486e2e9e", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "1fc0b7788703f29dfe27fe37486e2e9e", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // The home item (the up arrow) finishes the activity and returns true to mark it handled;
        // every other item goes to the superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
