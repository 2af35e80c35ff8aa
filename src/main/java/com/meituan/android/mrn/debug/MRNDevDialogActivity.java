/*
 * Hosts an MRNDevFragment, built by newInstance(1), in the same layout as MRNDevActivity and
 * titled as a sample MRN debug page. Unlike MRNDevActivity, it never initializes the MRN launcher
 * itself. Each method defers to a PatchProxy patch when one is present, and the up button finishes
 * the activity.
 */
package com.meituan.android.mrn.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.meituan.android.mrn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MRNDevDialogActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect; // 热修复补丁的跳转入口

    public MRNDevDialogActivity() {
        // The constructor only checks for a patch and does no setup of its own.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0739117bca442b14d880897af5ba14fa", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0739117bca442b14d880897af5ba14fa", new Class[0], void.class);
        }
    }

    @Override
    public void onCreate( @Nullable final Bundle savedInstanceState ) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "02465c3624bd3fd7c6ea21c440b0490b", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "02465c3624bd3fd7c6ea21c440b0490b", new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mrn_common_dev_activity);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                // The title is set only when an action bar exists; without one, the default title
                // remains.
                setTitle("示例MRN调试页面");
            }
            // Built by newInstance with the argument 1, rather than by the plain constructor that
            // MRNDevActivity uses.
            MRNDevFragment fragment = MRNDevFragment.newInstance(1);
            FragmentManager fm = getSupportFragmentManager();
            // commitAllowingStateLoss does not throw if state was already saved, but then the
            // change can be lost on restore.
            fm.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        }

    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "aa5da06c7ae88a1e6cbbe025337dd524", 4611686018427387904L, new Class[]{MenuItem.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "aa5da06c7ae88a1e6cbbe025337dd524", new Class[]{MenuItem.class}, boolean.class);
        }
        // The up arrow enabled in onCreate closes this screen; every other item goes to the
        // default handling.
        switch( item.getItemId() ) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
