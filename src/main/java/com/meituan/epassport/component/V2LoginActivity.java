/*
 * Hosts a login screen whose form is built by a LoginViewController and returned through
 * addControllerView, while subclasses decide what happens on success or failure. onCreate inflates
 * the layout, wires views and theme, tints the status bar, then creates the controller, attaches a
 * page listener to its pager and registers a receiver that finishes the activity on a kill
 * broadcast. The page listener stores the chosen page in pagerLastPosition, which the warning
 * text's click handler reads to open either the find-account dialog or the voice verification
 * fragment. Successful logins are stored before onSuccess runs, and results for request code 1
 * prefill the account form.
 */
package com.meituan.epassport.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.component.voice.YodaVoiceFragment;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.controller.business.LoginViewController;
import com.meituan.epassport.core.controller.extra.DefaultPagerAdapter;
import com.meituan.epassport.core.controller.extra.ParamMeasureSpec;
import com.meituan.epassport.core.error.LoadingProvider;
import com.meituan.epassport.core.extra.StoreDelegate;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.dialog.FindAccountChoiceDialog;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.KeyboardStatusDetector;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public abstract class V2LoginActivity extends AppCompatActivity
        implements ViewControllerOwner<BizApiResponse<User>>,
        KeyboardStatusDetector.KeyboardVisibilityListener {
    /**
     * Action string the receiver from initBroadcastReceiver matches exactly before finishing the
     * activity.
     */
    private static final String KILL_LOGIN_EVENT = "kill_login_event";
    private View mLogoContainer;
    private LinearLayout mRootView;
    private SystemBarTintManager mSystemBarTintManager;
    private LoadingProvider loadingProvider;
    private SimpleActionBar mSimpleActionBar;
    private LoginViewController mLoginViewController;

    private TextView mWaringText;
    private ImageView mImageLogo;
    private ViewPager mViewPager;
    private String login;
    private String tenant;

    /**
     * Child index of mRootView where the controller view is inserted; onVisibilityChanged slides
     * this child and every later one, so children before it stay put apart from the logo image.
     */
    private int POSITION_LOGIN_VIEW = 3;

    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Page that onSwitchClick acts on; only 0 and 1 trigger anything, and it is forced to 0 when
     * the part type is 10 or more.
     */
    private int pagerLastPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(com.meituan.android.paladin.b.a(R.layout.v2_activity_login));

        // initView fills the view fields that initViewAction reads, so this order is required.
        initView();
        initViewAction();
        ViewUtils.setTranslucentStatus(this);

        mSystemBarTintManager = new SystemBarTintManager(this);
        mSystemBarTintManager.setStatusBarTintEnabled(true);
        mSystemBarTintManager.setStatusBarTintResource(R.color.status_bar_color);
        // The insets listener is only installed when the root consumes system window insets.
        if (ViewCompat.getFitsSystemWindows(mRootView)) {
            ViewCompat.setOnApplyWindowInsetsListener(mRootView,
                    new ViewUtils.WindowInsetsListener(mSystemBarTintManager));
        }
        // The controller is created after the views exist, and setViewPagerListener must follow
        // because it calls into this controller.
        mLoginViewController = LoginViewController.of(this, mRootView);

        setViewPagerListener();

        initBroadcastReceiver();
    }

    private void setViewPagerListener() {
        mLoginViewController.setOnPagerChangedListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With a part type of 10 or more the text always reads forget-password and a tap
                // always opens the find-account dialog. Otherwise selecting page 1 shows the voice
                // prompt and stores 1, so a tap opens the voice fragment; selecting page 2 shows
                // forget-password but stores 2, so a tap does nothing.
                if (getParttype() >= 10) {
                    mWaringText.setText(R.string.biz_login_forget_password);
                    pagerLastPosition = 0;

                } else {
                    if (position == 1) {
                        mWaringText.setText(R.string.login_mobile_yoda_voice);
                    } else {
                        mWaringText.setText(R.string.biz_login_forget_password);
                    }
                    pagerLastPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reads the part type from the global account params only when the login mode is not a local
     * part type; otherwise 0, which keeps the page-based branch in onPageSelected.
     */
    private int getParttype() {
        if (!ParamMeasureSpec.isLocalPartType(mode())) {
            return AccountGlobal.INSTANCE.getAccountParams().getPartType();
        }
        return 0;
    }

    private void onSwitchClick() {
        // A single stored value means at most one of these two branches runs per tap.
        if (pagerLastPosition == 0) {
            forgetAccOrPwd();
        }

        if (pagerLastPosition == 1) {
            // A failure to open the voice fragment is only printed; the user stays on the login
            // screen.
            try {
                YodaVoiceFragment.of(V2LoginActivity.this,null);
            } catch (EpassportException e) {
                e.printStackTrace();
            }
        }
    }

    private void initView() {
        mLogoContainer = findViewById(R.id.container_logo);
        mRootView = (LinearLayout) findViewById(R.id.root_activity_login);
        mWaringText = (TextView) findViewById(R.id.login_warning_tv);
        mImageLogo = (ImageView) findViewById(R.id.iv_app_logo);
        loadingProvider = new LoadingProvider(this);
        mSimpleActionBar = (SimpleActionBar) findViewById(R.id.action_bar);
        // The detector reports keyboard show and hide events to onVisibilityChanged on this
        // activity.
        KeyboardStatusDetector detector = new KeyboardStatusDetector();
        detector.registerActivity(this);
        detector.setmVisibilityListener(this);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Shifts content up by the logo container's height while the keyboard is open and back to
        // 0 when it closes; with a 200 px container, the logo and form children animate to
        // translationY -200 over 100 ms.
        mImageLogo.animate()
                .translationY(visible ? -mLogoContainer.getHeight() : 0)
                .setDuration(100)
                .start();
        for (int index = POSITION_LOGIN_VIEW; index < mRootView.getChildCount(); index++) {
            View childView = mRootView.getChildAt(index);
            childView.animate()
                    .translationY(visible ? -mLogoContainer.getHeight() : 0)
                    .setDuration(100)
                    .start();
        }
    }

    @Override
    public void addControllerView(View controllerView) {
        // Inserting at this index places the form after the fixed header children; the pager is
        // kept for onSetResult to reach the account page.
        mRootView.addView(controllerView, POSITION_LOGIN_VIEW);
        mViewPager = (ViewPager) controllerView.findViewById(R.id.login_controller_viewPager);
    }

    private void initViewAction() {
        mWaringText.setClickable(true);
        // The logo is only made visible when the theme supplies a positive resource id; otherwise
        // its layout visibility is left unchanged.
        if (BizThemeManager.THEME.getLogoResId() > 0) {
            mImageLogo.setVisibility(View.VISIBLE);
            mImageLogo.setBackgroundResource(BizThemeManager.THEME.getLogoResId());
        }
        mWaringText.setOnClickListener(button -> onSwitchClick());
        mWaringText.setTextColor(BizThemeManager.THEME.getThemeColor());
        // A theme id of -1 means the theme does not override the activity theme.
        if (BizThemeManager.THEME.getThemeId() != -1) {
            setTheme(BizThemeManager.THEME.getThemeId());
        }
        mWaringText.setVisibility(BizThemeManager.THEME.isShowLoginWarningTxt() ? View.VISIBLE : View.GONE);
        ViewUtils.setApplicationBackground(mRootView);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        if (getIntent().getFlags() != 0x10008000) {
            mSimpleActionBar.setLeftImage(null);
        }
    }

    public void forgetAccOrPwd() {
        FindAccountChoiceDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showLoading() {
        loadingProvider.showProgress(true);
    }

    @Override
    public void dismissLoading() {
        loadingProvider.showProgress(false);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public FragmentManager getOwnerFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public int mode() {
        return ParamMeasureSpec.produceLoginMode();
    }

    @Override
    public void onPostSuccess(BizApiResponse<User> userBizApiResponse) {
        // A null response or null data is ignored, so neither storage nor onSuccess happens; user
        // info is saved before onSuccess so the subclass can rely on it.
        if (userBizApiResponse != null && userBizApiResponse.getData() != null) {
            StoreDelegate.saveUserInfo(getApplicationContext(), userBizApiResponse.getData());
            onSuccess(userBizApiResponse.getData());
        }
    }

    @Override
    public void onPostFailure(EpassportException e) {
        onFailure(e);
    }

    public abstract void onFailure(EpassportException e);

    public abstract void onSuccess(User user);

    @Override
    public void onPause() {
        super.onPause();
        mLoginViewController.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLoginViewController.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so that case is swallowed here.
        try {
            unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK and non-null data is handled; both extras are copied
        // into fields before the form is filled.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            login = data.getStringExtra("login");
            tenant = data.getStringExtra("tenant");
            onSetResult();
        }
    }

    private void onSetResult() {
        // Both values must be non-empty; the adapter cast assumes addControllerView has already
        // stored the pager and that its adapter is a DefaultPagerAdapter.
        if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(tenant)) {
            ViewGroup viewGroup = ((DefaultPagerAdapter) mViewPager.getAdapter()).getAccountLoginView();
            if (viewGroup == null) {
                return;
            }

            EditText usernameView = (EditText) viewGroup.findViewById(R.id.username);
            EditText tenantView = (EditText) viewGroup.findViewById(R.id.tenant);

            // Fields are filled only when both views are found, so a form lacking either one keeps
            // its current text.
            if (usernameView != null && tenantView != null) {
                tenantView.setText(tenant);
                usernameView.setText(login);
            }
        }
    }

    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The null check comes first so equals is never called on a missing action.
                if (intent.getAction() != null && intent.getAction().equals(KILL_LOGIN_EVENT)) {
                    finish();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KILL_LOGIN_EVENT);
        registerReceiver(mBroadcastReceiver, intentFilter);
    }
}
