/*
 * Hosts the abstract login screen. onCreate builds the layout, wires the click handlers and the
 * status bar tint, and then hands the root view to a PrettyLoginViewController. The controller's
 * view comes back through addControllerView, which records the login view, its pager and its tab
 * strip. The keyboard listener and the focus callback use those views to slide the form up while
 * the keyboard is shown. Login results arrive through onPostSuccess and onPostFailure and are
 * passed on to the subclass's abstract hooks. Results from other screens can fill the account
 * form's username and tenant fields.
 */
package com.meituan.epassport.component;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.component.register.AbsPrettyRegisterActivity;
import com.meituan.epassport.component.register.DefaultRegisterActivity;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.controller.business.PrettyLoginViewController;
import com.meituan.epassport.core.controller.extra.DefaultPagerAdapter;
import com.meituan.epassport.core.controller.extra.ParamMeasureSpec;
import com.meituan.epassport.core.error.LoadingProvider;
import com.meituan.epassport.core.extra.StoreDelegate;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.KeyboardStatusDetector;
import com.meituan.epassport.widgets.BottomDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Subclasses choose the register screen, can take over the register click, and receive the login
 * outcome. The class itself does the layout, the keyboard animation, the loading state and the
 * saving of the user.
 */
public abstract class AbsPrettyLoginActivity extends AppCompatActivity implements ViewControllerOwner<BizApiResponse<User>>, KeyboardStatusDetector.KeyboardVisibilityListener {

    /**
     * Every guarded method checks this field through PatchProxy.isSupport first. When that reports
     * true, the call goes to accessDispatch instead and the method body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returning null is allowed; onRegisterWarningClick then opens DefaultRegisterActivity.
     */
    public abstract Class<? extends AbsPrettyRegisterActivity> intentActivity();

    /**
     * Return true when the click has been handled here; false makes the base class open a register
     * activity.
     */
    public abstract boolean onRegisterClick(View view);

    /**
     * Called only after a response with non-null data, and after that data has been saved through
     * StoreDelegate.
     */
    public abstract void onSuccess(User user);

    public abstract void onFailure(EpassportException e);

    /**
     * Created at the end of onCreate; onPause and onDestroy tolerate it being absent.
     */
    private PrettyLoginViewController mLoginViewController;

    protected ImageView closeImage;

    private LinearLayout mRootView;

    private LoadingProvider loadingProvider;

    private TextView forgetAccount;

    private TextView forgetTenant;

    private static final String KILL_LOGIN_EVENT = "kill_login_event";

    private TextView mWaringText;

    private SystemBarTintManager mSystemBarTintManager;

    /**
     * Set only in addControllerView; onVisibilityChanged animates it and assumes that call has
     * already happened.
     */
    private                 ViewGroup loginView;
    /**
     * Height of the tab strip, measured in onWindowFocusChanged; the toolbar moves up by this much
     * while the keyboard is open.
     */
    private                 int       toolbarHeight;
    /**
     * Bottom margin of the toolbar, read from its layout params in initView.
     */
    private                 int       toolbarMarginBottom;
    /**
     * toolbarHeight plus toolbarMarginBottom, so the login view moves the toolbar's full
     * footprint. For example, a 120 px tab strip and a 24 px margin give 144 px.
     */
    private                 int       animationDistance;
    private                 ViewGroup toolbar;
    private                 int       POSITION_LOGIN_VIEW;
    /**
     * Taken from the controller's view; onSetResult needs its adapter to be a DefaultPagerAdapter.
     */
    private                 ViewPager mViewPager;
    private                 ViewGroup tabView;
    /**
     * tenant and login hold the extras from onActivityResult until onSetResult copies them into
     * the form.
     */
    private                 String    tenant;
    private                 String    login;


    public AbsPrettyLoginActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a461163e7f7bca97b10ba3da232aeebe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a461163e7f7bca97b10ba3da232aeebe");
            return;
        }
        // This assignment runs only when the constructor is not redirected.
        POSITION_LOGIN_VIEW = 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d84aca8d10fd2331269c03ea014c0041", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d84aca8d10fd2331269c03ea014c0041");
            return;
        }
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework rejects
        // the request.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(PaladinResolver.resolve(R.layout.pretty_activity_login));
        // initView must run before initViewAction, because the listeners are attached to the views
        // that initView looks up.
        initView();
        initViewAction();

        ViewUtils.setTranslucentStatus(this);
        mSystemBarTintManager = new SystemBarTintManager(this);
        mSystemBarTintManager.setStatusBarTintEnabled(true);
        mSystemBarTintManager.setStatusBarTintResource(R.color.status_bar_color);
        // The insets listener is installed only when the root view fits system windows, so the
        // tint manager then gets the window insets.
        if (ViewCompat.getFitsSystemWindows(mRootView)) {
            ViewCompat.setOnApplyWindowInsetsListener(mRootView,
                    new ViewUtils.WindowInsetsListener(mSystemBarTintManager));
        }
        // Built last, once the views and the tint are ready. mode() decides which login mode the
        // controller receives.
        mLoginViewController = new PrettyLoginViewController(this, mRootView, mode());
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69ca2512c592b161151332992ccb20b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69ca2512c592b161151332992ccb20b5");
            return;
        }
        mRootView = (LinearLayout) findViewById(R.id.root_activity_login);
        mWaringText = (TextView) findViewById(R.id.register_warning_tv);
        loadingProvider = new LoadingProvider(this);
        closeImage = (ImageView) findViewById(R.id.login_image_close);
        forgetTenant = (TextView) findViewById(R.id.forget_tenant_tv);
        // The forget-tenant link is shown for any part type other than 0 and hidden for 0.
        if (AccountGlobal.INSTANCE.getAccountParams().getPartType() != 0) {
            forgetTenant.setVisibility(View.VISIBLE);
        } else {
            forgetTenant.setVisibility(View.GONE);
        }
        forgetAccount = (TextView) findViewById(R.id.forget_account_tv);

        //绑定软键盘变化事件
        KeyboardStatusDetector detector = new KeyboardStatusDetector();
        // Registers the activity with the detector and sets this activity as the listener, so
        // keyboard changes reach onVisibilityChanged.
        detector.registerActivity(this);
        detector.setmVisibilityListener(this);

        //toolbar动画
        toolbar = (ViewGroup) findViewById(R.id.toolbar_login);
        // The cast assumes the toolbar's parent uses margin-aware layout params. The value feeds
        // animationDistance once the tab height is known.
        toolbarMarginBottom = ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).bottomMargin;
    }

    @Override
    public void onVisibilityChanged(boolean keyboardVisible) {
        if (PatchProxy.isSupport(new Object[]{(byte) (keyboardVisible ? 1 : 0)}, this, changeQuickRedirect, false, "1e44edc6df8bfdb4438b38e30632da46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (keyboardVisible ? 1 : 0)}, this, changeQuickRedirect, false, "1e44edc6df8bfdb4438b38e30632da46");
            return;
        }
        // With the values from the example, an open keyboard moves loginView to -144 px and the
        // toolbar to -120 px over 100 ms. Closing the keyboard returns both to 0.
        loginView.animate().translationY(keyboardVisible ? -animationDistance : 0).setDuration(100).start();
        toolbar.animate().translationY(keyboardVisible ? -toolbarHeight : 0).setDuration(100).start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{(byte) (hasFocus ? 1 : 0)}, this, changeQuickRedirect, false, "700a14cdcbbfb1df391d9205f96120a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (hasFocus ? 1 : 0)}, this, changeQuickRedirect, false, "700a14cdcbbfb1df391d9205f96120a4");
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // Measured here because the tab strip has a real height only after layout. tabView must
        // already be set by addControllerView, and the distances are refreshed on every focus
        // change.
        toolbarHeight = tabView.getHeight();
        animationDistance = toolbarHeight + toolbarMarginBottom;
    }

    @Override
    public void addControllerView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f4b2f56e58cf140b8c041df4a2788da6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f4b2f56e58cf140b8c041df4a2788da6");
            return;
        }
        // The view is stored here, so it must be the ViewGroup that contains the pager and the tab
        // strip looked up below.
        loginView = (ViewGroup) view;
        // Index 1 puts the controller's view right after the root's first child instead of at the
        // end.
        mRootView.addView(view, 1);
        mViewPager = (ViewPager) view.findViewById(R.id.login_controller_viewPager);
        tabView = (ViewGroup) view.findViewById(R.id.login_controller_tab);
    }

    private void initViewAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b247fa2cad61d90168f077f3a960a400", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b247fa2cad61d90168f077f3a960a400");
            return;
        }
        // The register link is visible, clickable and tinted with the theme colour only when the
        // theme asks for it; otherwise it is removed from layout.
        if (BizThemeManager.THEME.isShowRegisterText()) {
            mWaringText.setVisibility(View.VISIBLE);
            mWaringText.setClickable(true);
            mWaringText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "69cf97881e76e6bdd4f7d31e12ba15a5", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "69cf97881e76e6bdd4f7d31e12ba15a5");
                        return;
                    }
                    onRegisterWarningClick(v);
                }
            });
            mWaringText.setTextColor(BizThemeManager.THEME.getThemeColor());
        } else {
            mWaringText.setVisibility(View.GONE);
        }
        // A theme id of -1 means no theme is set, so setTheme is skipped.
        if (BizThemeManager.THEME.getThemeId() != -1) {
            setTheme(BizThemeManager.THEME.getThemeId());
        }

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f6e217ad095e3516c0e28bbd5e3dc21c", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f6e217ad095e3516c0e28bbd5e3dc21c");
                    return;
                }
                onCloseClick(v);
            }
        });

        forgetTenant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9e3e072c0d6e4021cd17f3759cda1148", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9e3e072c0d6e4021cd17f3759cda1148");
                    return;
                }
                onForgetTenantClick(v);
            }
        });
        forgetAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7ac3d9437fdc54b370e8696a10953888", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7ac3d9437fdc54b370e8696a10953888");
                    return;
                }
                onForgetAccountClick(v);
            }
        });
    }

    final void onRegisterWarningClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6c98efac132adc3e81c3303cfd8e3947", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6c98efac132adc3e81c3303cfd8e3947");
            return;
        }
        // The subclass gets the first chance. Only a false return starts an activity, and
        // intentActivity() is called a second time to read the class it returns.
        if (!onRegisterClick(v)) {
            Class<? extends AbsPrettyRegisterActivity> clazz;
            if (intentActivity() != null) {
                clazz = intentActivity();
            } else {
                clazz = DefaultRegisterActivity.class;
            }
            Intent intent = new Intent(this, clazz);
            startActivity(intent);
        }
    }

    final void onCloseClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9f5b74a451af77727213649378600bda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9f5b74a451af77727213649378600bda");
            return;
        }
        // Closes the screen without returning a result to the caller.
        finish();
    }

    final void onForgetTenantClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e478d3d4c92309da9b7908bcfb21b976", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e478d3d4c92309da9b7908bcfb21b976");
            return;
        }
        // Starts the SDK's forget-tenant flow first, then notifies the plugin's login hook.
        // getActivity() returns this activity.
        EPassportSDK.getInstance().v2ForgetTenant(this);
        EpassportPlugins.getInstance().getEpassportAccountLoginHook().onTenantForgetClick(getActivity());
    }

    final void onForgetAccountClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d596774059de706a8eb765580eadb24a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d596774059de706a8eb765580eadb24a");
            return;
        }
        forgetAccOrPwd();
    }

    public void forgetAccOrPwd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "994b3923d4f6212d0aa0ecc8f3983aea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "994b3923d4f6212d0aa0ecc8f3983aea");
            return;
        }
        // A new dialog is built each time, using the BottomDialogs style.
        BottomDialog bottomDialog = new BottomDialog(this, R.style.BottomDialogs);
        bottomDialog.showExternal();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51a6d459795a184e687838951899f4dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51a6d459795a184e687838951899f4dc");
            return;
        }
        // showLoading and dismissLoading switch the same LoadingProvider on and off, so the calls
        // should come in pairs.
        loadingProvider.showProgress(true);
    }

    @Override
    public void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "964b40a543d04488331eacad70a01510", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "964b40a543d04488331eacad70a01510");
            return;
        }
        loadingProvider.showProgress(false);
    }

    @Override
    public FragmentManager getOwnerFragmentManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "676dce9f454b242443f7e4334d2423f5", 4611686018427387904L)) {
            return (FragmentManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "676dce9f454b242443f7e4334d2423f5");
        } else {
            return getSupportFragmentManager();
        }
    }

    @Override
    public int mode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "691e6adeb56d2601125a68076001c941", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "691e6adeb56d2601125a68076001c941");
        } else {
            // onCreate reads this once when it builds the controller, so a subclass override takes
            // effect only at creation.
            return ParamMeasureSpec.produceLoginMode();
        }
    }

    @Override
    public void onPostSuccess(BizApiResponse<User> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "4859145e1b6691e459a729c6d9eb958b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "4859145e1b6691e459a729c6d9eb958b");
            return;
        }
        // A null response or null data is dropped silently: nothing is saved and onSuccess is not
        // called.
        if (response != null && response.getData() != null) {
            // The user is saved with the application context before the subclass hears of the
            // success, so the stored data is already there inside onSuccess.
            StoreDelegate.saveUserInfo(getApplicationContext(), response.getData());
            onSuccess(response.getData());
        }
    }

    @Override
    public void onPostFailure(EpassportException e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "f083ad43f47053e8a979265d935777ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "f083ad43f47053e8a979265d935777ec");
            return;
        }
        // No processing happens here; the exception is passed to the subclass unchanged.
        onFailure(e);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c3342d48bcfae0016eececb8e44c853", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c3342d48bcfae0016eececb8e44c853");
            return;
        }
        super.onPause();
        // super runs first. Any exception from the controller, including a null one when it was
        // never created, is caught and discarded so the lifecycle continues.
        try {
            mLoginViewController.onPause();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2eb73f94be8f80485318d2bf458fd443", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2eb73f94be8f80485318d2bf458fd443");
            return;
        }
        super.onDestroy();
        // Same rule as onPause: the controller's own teardown cannot abort the activity's
        // destruction.
        try {
            mLoginViewController.onDestroy();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "3a1b3fa4d57e8830970a46a7f0eedd3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "3a1b3fa4d57e8830970a46a7f0eedd3e");
            return;
        }

        // Only request codes 1 and 100 with RESULT_OK are handled. Every other result is ignored,
        // and so is a null data Intent.
        if ((requestCode == 1 || requestCode == 100) && resultCode == RESULT_OK) {
            if (data != null) {
                // Either extra can be absent, in which case the field becomes null before
                // onSetResult uses it.
                login = data.getStringExtra("login");
                tenant = data.getStringExtra("tenant");
                onSetResult();
            }
        }
    }

    private void onSetResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56d2e02bcdc211abc4c6535695eb9a31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56d2e02bcdc211abc4c6535695eb9a31");
            return;
        }
        // The cast needs the pager to use DefaultPagerAdapter. When the account login view has not
        // been created, there is nothing to fill and the method returns.
        ViewGroup view = ((DefaultPagerAdapter) mViewPager.getAdapter()).getAccountLoginView();
        if (view == null) {
            return;
        }
        EditText phoneView = (EditText) view.findViewById(R.id.username);
        EditText tenantView = (EditText) view.findViewById(R.id.tenant);
        // Both fields have to exist in that view; if either lookup fails, neither field is
        // written. The tenant is set first, then the login.
        if (phoneView != null && tenantView != null) {
            tenantView.setText(tenant);
            phoneView.setText(login);
        }
    }

    @Override
    public FragmentActivity getActivity() {
        // Lets callers that only know the ViewControllerOwner interface get this activity as a
        // FragmentActivity.
        return this;
    }
}
