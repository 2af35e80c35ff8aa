// Stand-in for MRN's MRNBaseActivity (com.meituan.android.mrn.container): written from the app's calls (not the original).
package com.meituan.android.mrn.container;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity that hosts one MRN (React Native) page; the app's MRN screens extend it, and callers
 * test for it to tell an MRN page from a web or native one.
 */
public class MRNBaseActivity extends AppCompatActivity {
    private MRNSceneCompatDelegate mrnDelegate;

    /** Applies the page's theme (activityTheme(), 0 for none) before the page is created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = activityTheme();
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
    }

    /** Theme resource of the page; 0 keeps the manifest theme. */
    public int activityTheme() {
        return 0;
    }

    /** Name of the React component the page renders (mrn_component of its MRN url); null without a url. */
    public String getMainComponentName() {
        com.meituan.android.mrn.router.MRNUrl url = getMRNDelegate().getMRNURL();
        return url == null ? null : url.componentName;
    }

    /** The page's MRN delegate, made on first use. */
    public MRNSceneCompatDelegate getMRNDelegate() {
        if (mrnDelegate == null) {
            mrnDelegate = new MRNSceneCompatDelegate(this);
        }
        return mrnDelegate;
    }

    /** Name of the JS bundle the page runs: "rn_" + biz + "_" + entry of its MRN url; null without a url. */
    public String getJSBundleName() {
        com.meituan.android.mrn.router.MRNUrl url = getMRNDelegate().getMRNURL();
        return url == null ? null : "rn_" + url.bizName + "_" + url.entryName;
    }

    /** The React instance manager of the page's MRN instance; null while it has none. */
    public com.facebook.react.ReactInstanceManager getReactInstanceManager() {
        com.meituan.android.mrn.engine.MRNInstance instance = getMRNDelegate().getMRNInstance();
        return instance != null ? instance.getReactInstanceManager() : null;
    }
}
