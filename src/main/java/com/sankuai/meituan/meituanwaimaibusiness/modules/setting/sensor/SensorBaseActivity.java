/*
 * Base activity that, once created, shows the support action bar with a home-as-up control drawn
 * with ic_actionbar_back, and closes itself when that control is picked. onCreate calls
 * super.onCreate before doCreate, so the AppCompat setup has run before getSupportActionBar is
 * asked.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class SensorBaseActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the theme supplies no support action bar; doCreate then skips all setup.
     */
    private ActionBar mActionBar;

    public SensorBaseActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ab38ac21ee634c0b776cb2519716626", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ab38ac21ee634c0b776cb2519716626", new Class[0], Void.TYPE);
        }
    }

    @Override // android.support.v4.app.FragmentActivity, android.support.v4.app.SupportActivity, android.app.Activity
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        // A supported patch replaces all of onCreate, super.onCreate included, so the patched code
        // has to make that call itself.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "30de2641c9666711b3679d6245fb0941", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "30de2641c9666711b3679d6245fb0941", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        doCreate();
    }

    private void doCreate() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b087686a5d11c9672ab2222aace0580b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b087686a5d11c9672ab2222aace0580b", new Class[0], Void.TYPE);
            return;
        }
        // Enabling the home button, showing it as up and setting the indicator together make the
        // home item clickable and drawn with ic_actionbar_back; show() makes the bar visible even
        // if it was hidden.
        this.mActionBar = getSupportActionBar();
        if (this.mActionBar != null) {
            this.mActionBar.setHomeButtonEnabled(true);
            this.mActionBar.setDisplayHomeAsUpEnabled(true);
            this.mActionBar.setHomeAsUpIndicator(R.drawable.ic_actionbar_back);
            this.mActionBar.show();
        }
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "c5861f8d233b82b9f4bc9dd491b78cb3", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "c5861f8d233b82b9f4bc9dd491b78cb3", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Item id 16908332 finishes the activity and returns true to consume the event; any other
        // id goes to the superclass.
        switch (item.getItemId()) {
            case 16908332:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
