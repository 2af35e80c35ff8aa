/*
 * Hosts the environment list. It initializes SwitchTestEnv and loads the CharacterParser
 * dictionary with the application context, then adds a TestEnvListFragment on first creation.
 */
package com.sankuai.meituan.switchtestenv;

import android.app.Activity;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class TestEnvListActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3071160789815273701L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SwitchTestEnv.init(getApplicationContext());
        CharacterParser.loadDictionary(getApplicationContext());
        // After recreation the fragment manager restores the earlier fragment, so adding another
        // would stack a duplicate.
        if (bundle == null) {
            getFragmentManager().beginTransaction().add(16908290, new TestEnvListFragment()).commit();
        }
    }
}
