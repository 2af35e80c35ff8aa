/*
 * Hosts the registration fragment on a title-less screen and slides its container up while the
 * soft keyboard is shown. onCreate puts EPassportRegisterFragment into R.id.container, registers a
 * KeyboardStatusDetector with this activity as its listener, and caches the shift distance and the
 * container view. onVisibilityChanged reads both cached fields, so it relies on onCreate having
 * set them before the detector first reports.
 */
package com.meituan.epassport.libcore.modules.register;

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

public class EPassportRegisterActivity extends AppCompatActivity implements KeyboardStatusDetector.KeyboardVisibilityListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    // 当键盘弹起的时候，页面需要上滑的距离
    private int animateY;
    private View mRootView;

    static {
        b.a("681f76e10ad0dabf9e3c0edf35a0d940");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports a redirect for this method, the call is handed to it and none of
        // the setup below runs.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "623997c84029f05950441a61a3139d16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "623997c84029f05950441a61a3139d16");
            return;
        }
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(b.a(R.layout.epassport_activity_register));
        // Runs synchronously, so the fragment is attached before the detector and view lookups
        // below, and it does not throw if state was already saved; any fragment already in the
        // container is replaced.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, EPassportRegisterFragment.instance()).commitNowAllowingStateLoss();
        KeyboardStatusDetector detector = new KeyboardStatusDetector();
        detector.registerActivity(this);
        detector.setmVisibilityListener(this);
        // Resolved to pixels once. For example, if the resource gives 168px, showing the keyboard
        // moves the container to translationY -168.
        animateY = getResources().getDimensionPixelSize(R.dimen.dp_84);
        mRootView = findViewById(R.id.container);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "becb8183058090089209aa93b0e13f22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "becb8183058090089209aa93b0e13f22");
            return;
        }
        // translationY is relative to the laid-out position, so 0 puts the view back where it was.
        // The animator starts on its own, and a new call replaces a running one on the same
        // property.
        mRootView.animate().translationY(visible ? -animateY : 0).setDuration(100);
    }
}
