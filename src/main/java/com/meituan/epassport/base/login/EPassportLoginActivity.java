/*
 * Hosts the login fragment in a title-less container activity. onCreate builds the fragment from
 * the intent extras, or with defaults when there are none, and commits it at once. It then
 * registers as a keyboard listener so the root view slides up while the keyboard is visible. Back
 * presses go to the login hook first, and activity results are passed to a fragment tagged "sso"
 * if one exists, otherwise to the login fragment.
 */
package com.meituan.epassport.base.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.epassport.base.plugins.EPassportSdkPlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.thirdparty.ThirdPartyHelper;
import com.meituan.epassport.utils.KeyboardStatusDetector;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportLoginActivity extends AppCompatActivity implements KeyboardStatusDetector.KeyboardVisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so that onActivityResult can forward results to it when no "sso" fragment is present.
     */
    public EPassportLoginFragment loginFragment;
    public String hookKey;
    public View mRootView;
    /**
     * Distance in pixels the root view moves up while the keyboard is visible, read from dp_70 in
     * onCreate.
     */
    public int animateY;

    static {
        Paladin.record(1813027483421047051L);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.epassport_activity_common_layout));
        mRootView = findViewById(R.id.container);
        animateY = getResources().getDimensionPixelSize(R.dimen.dp_70);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            boolean isHideClose = bundle.getBoolean("hide_close");
            hookKey = bundle.getString("epassport_hook");
            // Remember-password display follows the theme, and third-party display follows
            // ThirdPartyHelper. Without extras, the else branch leaves hookKey null.
            loginFragment = EPassportLoginFragment.instance(false, BizThemeManager.THEME.isShowKeepPwd(), ThirdPartyHelper.getShowThirdParty(), isHideClose, hookKey);
        } else {
            loginFragment = EPassportLoginFragment.instance();
        }

        // commitNowAllowingStateLoss attaches the fragment synchronously before onCreate returns,
        // and it does not throw if state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, loginFragment).commitNowAllowingStateLoss();
        KeyboardStatusDetector mKeyboardStatusDetector = new KeyboardStatusDetector();
        mKeyboardStatusDetector.registerActivity(this);
        mKeyboardStatusDetector.setmVisibilityListener(this);
    }

    @Override
    public void onBackPressed() {
        // The hook returns true when it has handled the back press; otherwise the default back
        // behaviour runs.
        if (!EPassportSdkPlugins.getEPassportLoginHook(hookKey).onBackPressed(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onVisibilityChanged(final boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9e54e6bf608918de1392a8c55ff1856d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9e54e6bf608918de1392a8c55ff1856d");
        } else {
            // For example, dp_70 at density 2 gives 140 px, so the root moves to -140 over 100 ms
            // when the keyboard appears and returns to 0 when it hides.
            mRootView.animate().translationY(visible ? -animateY : 0).setDuration(100);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // The "sso" fragment takes precedence, so only one fragment receives each result.
        if (getSupportFragmentManager().findFragmentByTag("sso") != null) {
            getSupportFragmentManager().findFragmentByTag("sso").onActivityResult(requestCode, resultCode, data);
        } else if (loginFragment != null) {
            loginFragment.onActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }
}
