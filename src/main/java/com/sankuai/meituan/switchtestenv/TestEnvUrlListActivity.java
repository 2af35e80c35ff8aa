/*
 * Hosts a TestEnvUrlListFragment and adds it only when there is no saved state, since after
 * recreation the fragment manager restores the earlier fragment.
 */
package com.sankuai.meituan.switchtestenv;

import android.app.Activity;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class TestEnvUrlListActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7111807376941512585L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            getFragmentManager().beginTransaction().add(16908290, new TestEnvUrlListFragment()).commit();
        }
    }
}
