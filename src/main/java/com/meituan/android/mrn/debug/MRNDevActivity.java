/*
 * Opens the MRN debug screen. onCreate first makes sure the MRN launcher is set up: when
 * MRNLauncher reports it is not, MRNInitializer is called with the application. It then places a
 * new MRNDevFragment into the content container. Each method defers to a PatchProxy patch when one
 * is present, and the up button finishes the activity.
 */
package com.meituan.android.mrn.debug;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.meituan.android.mrn.R;
import com.meituan.android.mrn.engine.MRNInitializer;
import com.meituan.android.mrn.engine.MRNLauncher;
import com.meituan.android.mrn.monitor.MRNMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MRNDevActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect; // 热修复补丁的跳转入口

    public MRNDevActivity() {
        // The constructor only checks for a patch and does no setup of its own.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c9dca97cfe28fff8dcf1aecbb4d7bd0", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c9dca97cfe28fff8dcf1aecbb4d7bd0", new Class[0], void.class);
        }
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        Exist.mark(Exist.check() ? 1 : 0);
        // A patch, when present, replaces the whole setup, including the initialization check.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "158d2cf896c51a734f0e45fff113daf0", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "158d2cf896c51a734f0e45fff113daf0", new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mrn_common_dev_activity);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
            }
            boolean inited = MRNLauncher.isInited();
            //如果尚未初始化，则在此动态初始化
            if (!inited) {
                initMRNLauncher();
            }
            // The fragment is added after the init step, so by now MRNInitializer.init has run
            // unless getApplication returned null.
            MRNDevFragment fragment = new MRNDevFragment();
            FragmentManager fm = getSupportFragmentManager();
            // replace removes any fragment already in R.id.content. commitAllowingStateLoss does
            // not throw if state was already saved, but then the change can be lost on restore.
            fm.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        }

    }

    private void initMRNLauncher() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7797a8d328c7ea72dbbf1bc94d436d5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7797a8d328c7ea72dbbf1bc94d436d5", new Class[0], void.class);
        } else {
            // Both a stdout print and an MRNMonitor log record that the init path ran.
            System.out.println("initMRNLauncher");
            MRNMonitor.log("MRNLauncher", "initMRNLauncher");
            Application app = getApplication();
            // With no Application, init is skipped without notice and the fragment is still shown.
            if (app != null) {
                MRNInitializer.init(app);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "0c892388864b167a34477968d7c6df3c", 4611686018427387904L, new Class[]{MenuItem.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "0c892388864b167a34477968d7c6df3c", new Class[]{MenuItem.class}, boolean.class);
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
