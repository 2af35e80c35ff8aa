/*
 * Hosts the login screen and moves it up while the soft keyboard is shown. onCreate applies the
 * theme, sets the layout and places EPassportLoginFragment in the container. It then registers a
 * KeyboardStatusDetector, whose callback slides the root view by a fixed offset.
 */
package com.meituan.epassport.libcore.modules.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.KeyboardStatusDetector;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportLoginActivity extends AppCompatActivity
        implements KeyboardStatusDetector.KeyboardVisibilityListener {
    static {
        b.a("2deda5976bc8e2b2737c5020783754df");
    }

    private View mRootView;
    private int animateY;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 means no custom theme is set, so the default manifest theme stays.
        if (BizThemeManager.THEME.getThemeId() != -1) {
            setTheme(BizThemeManager.THEME.getThemeId());
        }
        // Window features must be requested before setContentView, or Android throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(b.a(R.layout.epassport_activity_login));
        mRootView = findViewById(R.id.container);
        // The offset is 70dp converted to pixels. On a screen with density 3 it is 210 px.
        animateY = getResources().getDimensionPixelSize(R.dimen.dp_70);
        EPassportLoginFragment fragment = EPassportLoginFragment.instance();
        // The commit runs at once and does not throw if state was already saved, so the fragment
        // exists when onCreate returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitNowAllowingStateLoss();
        KeyboardStatusDetector detector = new KeyboardStatusDetector();
        detector.registerActivity(this);
        detector.setmVisibilityListener(this);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // When the keyboard shows, the root moves up by animateY; when it hides, it returns to 0.
        // Both animations take 100 ms.
        mRootView.animate()
                .translationY(visible ? -animateY : 0)
                .setDuration(100);
    }
}
