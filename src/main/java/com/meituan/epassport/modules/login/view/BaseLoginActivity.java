/*
 * Base for tabbed login screens. A subclass supplies the layout and the BizLoginView inside it,
 * and onCreate builds the toolbar from BizThemeManager.THEME and points the view's forget-account
 * action back at this activity. Those taps arrive in onClick and open FindAccountChoiceDialog.
 * onPause and onActivityResult pass their events to the same BizLoginView, so getLoginView must
 * keep returning it after onCreate. Most methods first check PatchProxy and hand the call to
 * accessDispatch when a redirect is present.
 */
package com.meituan.epassport.modules.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.epassport.R;
import com.meituan.epassport.dialog.FindAccountChoiceDialog;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.sankuai.cep.component.zygotekit.BaseTabActivity;
import com.meituan.sankuai.cep.component.zygotekit.BaseToolbarActivity;

import pnf.this_.object.does.not.Exist;

@Deprecated
public abstract class BaseLoginActivity extends BaseTabActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Layout resource given to initContentView in onCreate; it must contain the view that
     * getLoginView returns.
     */
    public abstract int getLoginLayoutId();

    /**
     * Read in onCreate after the layout is inflated, and again in onPause and onActivityResult. A
     * null result in onCreate ends it with a RuntimeException.
     */
    public abstract BizLoginView getLoginView();

    public BaseLoginActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5301c7465164fe18a3d7085eb5039e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5301c7465164fe18a3d7085eb5039e1", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "077a63687e6fc9505b00c200af6ef5ee", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "077a63687e6fc9505b00c200af6ef5ee", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setRequestedOrientation(1);
        // Inflation must come before getLoginView below, because that view lives in this layout.
        initContentView(getLoginLayoutId(), true);
        setToolbarTitle(R.string.biz_account_login);
        setToolbarTitleSize(18.0f);
        // The back button image stays unset only when the intent's flags equal this exact value.
        // Any other flag combination, including one with extra flags, gets the theme's back
        // drawable.
        if (getIntent().getFlags() != 268468224) {
            setBackButtonImage(BizThemeManager.THEME.getBackButtonDrawable());
        }
        // The theme returns -1 when there is no right-hand toolbar text. The size and colour below
        // are applied either way.
        if (BizThemeManager.THEME.getLoginRightTopTxt() != -1) {
            setRightViewText(BizThemeManager.THEME.getLoginRightTopTxt());
        }
        setRightViewTextSize(18);
        setRightViewTextColor(R.color.epassport_theme_color);
        View.OnClickListener toolbarRightClickListener = BizThemeManager.THEME.getToolbarRightClickListener();
        // Without a theme listener, the right view gets no click handler here.
        if (toolbarRightClickListener != null) {
            setRightClickListener(toolbarRightClickListener);
        }
        BizLoginView loginView = getLoginView();
        if (loginView != null) {
            // Registers this activity, so a forget-account tap reaches onClick below.
            loginView.setForgetAccountListener(this);
            return;
        }
        throw new RuntimeException("you must include BizLoginView in your layout!");
    }

    @Override
    public BaseToolbarActivity.UIParams.Builder builder() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1831604a55e0298b02b63904675f6d3", 4611686018427387904L, new Class[0], BaseToolbarActivity.UIParams.Builder.class)) {
            return (BaseToolbarActivity.UIParams.Builder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1831604a55e0298b02b63904675f6d3", new Class[0], BaseToolbarActivity.UIParams.Builder.class);
        }
        // A new builder is made on each call with title size 18 and the normal tab colour; its
        // other fields keep the builder's defaults.
        BaseToolbarActivity.UIParams.Builder builder = new BaseToolbarActivity.UIParams.Builder();
        builder.titleSize = 18;
        builder.textColor = R.color.biz_login_tab_normal;
        return builder;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5cfbfe20b625a1d149436cabe4896a8c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5cfbfe20b625a1d149436cabe4896a8c", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view is not checked, so every click delivered to this listener opens the
            // dialog.
            FindAccountChoiceDialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void onPause() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a62f8a259fa415c1c69603889066bfd0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a62f8a259fa415c1c69603889066bfd0", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // Runs after super.onPause. getLoginView is called again here rather than cached, so it
        // must not return null at this point.
        getLoginView().unSubscribeObservables();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "9baf532143586e654bd5e7ea35ecfa3a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "9baf532143586e654bd5e7ea35ecfa3a", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        getLoginView().onActivityResult(i, i2, intent);
    }
}
