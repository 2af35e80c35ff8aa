/*
 * Hosts the v2 login fragment in a title-less activity and slides the layout up while the soft
 * keyboard is shown. onCreate builds the view, installs the fragment and registers the activity as
 * a keyboard listener. onVisibilityChanged then animates the container, and onActivityResult
 * forwards results to the fragment. Each method first offers its call to PatchProxy, which may
 * handle it and return early.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.meituan.android.paladin.b;
import com.meituan.epassport.utils.KeyboardStatusDetector;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportLoginActivityV2 extends AppCompatActivity implements
        KeyboardStatusDetector.KeyboardVisibilityListener {

    static {
        b.a("7a15a8dd87e540605d5d274680f056ad");
    }

    /**
     * Upward shift in pixels while the keyboard is visible, read from the dp_70 dimension in
     * onCreate.
     */
    private int animateY;
    private View mRootView;
    /**
     * Set in onCreate; onActivityResult forwards to it only when it is non-null.
     */
    public EPassportLoginFragmentV2 loginFragment;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7addb26df91a490923fa6bfdb5108e74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7addb26df91a490923fa6bfdb5108e74");
            return;
        }
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because window features cannot be requested once content is
        // set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(b.a(R.layout.epassport_activity_login_layout_v2));
        mRootView = findViewById(R.id.container);
        animateY = getResources().getDimensionPixelSize(R.dimen.dp_70);
        loginFragment = EPassportLoginFragmentV2.instance();
        // Commits synchronously and tolerates already-saved state, so the fragment is attached
        // before the keyboard listener is registered.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, loginFragment).commitNowAllowingStateLoss();
        KeyboardStatusDetector keyboardStatusDetector = new KeyboardStatusDetector();
        keyboardStatusDetector.registerActivity(this);
        keyboardStatusDetector.setmVisibilityListener(this);
    }

    @Override
    public void onVisibilityChanged(boolean keyboardVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(keyboardVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5755ddbd880775c42513b160cd1221ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(keyboardVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5755ddbd880775c42513b160cd1221ed");
            return;
        }
        // Example: if dp_70 resolves to 210px, showing the keyboard moves the root to -210 over
        // 100 ms, and hiding it returns the root to 0.
        mRootView.animate().translationY(keyboardVisible ? -animateY : 0).setDuration(100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "b37ce77a9bfdf6722a8f0fb43eec9605", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "b37ce77a9bfdf6722a8f0fb43eec9605");
            return;
        }
        // Super keeps the framework's own result routing; the login fragment then also receives
        // every result directly.
        super.onActivityResult(requestCode, resultCode, data);
        if (loginFragment != null) {
            loginFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
