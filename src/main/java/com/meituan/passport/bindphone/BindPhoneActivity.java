/*
 * Hosts the phone-binding flow in a navigation container and picks its first page: one-tap
 * operator binding when the operator is available and the plugin hook does not disable it,
 * otherwise SMS binding. The intent supplies the ticket, current page, login type and exception
 * code, which are forwarded to the first fragment. After each navigation, a listener rewires the
 * toolbar's back button and help menu for the page that is now shown. Back presses from the
 * toolbar and the hardware key pass through one-shot "stay" dialogs, with one flag for the
 * operator page and one shared by both SMS pages.
 */
package com.meituan.passport.bindphone;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.BaseActivity;
import com.meituan.passport.PassportUIConfig;
import com.meituan.passport.dialogs.ConfirmDialog;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.login.LoginRecord;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.Analytics;
import com.meituan.passport.utils.BindPhoneNavigator;
import com.meituan.passport.utils.DeviceTypeUtils;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.passport.utils.OauthUtil;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.view.PassportToolbar;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.navigation.NavController;
import com.sankuai.meituan.navigation.NavDestination;
import com.sankuai.meituan.navigation.NavigationHelper;

/**
 * 绑定手机容器入口,分别两个页面
 * 第一个页面:一键登录
 * 第二个页面:手机号输入框
 * 静态变数，通过 setBindPhoneSource 赋值,代表页面的来源，一键登录，还是手机号输入
 * 初始值是 "-999"
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BindPhoneActivity extends BaseActivity {
    /**
     * Intent extra keys read in validateArguments; BIND_PHONE_CURRENT_PAGE and
     * BIND_PHONE_LOGIN_TYPE are also reused as bundle keys for the first fragment.
     */
    public static final String BIND_PHONE_TICKET = "ticket";
    public static final String BIND_PHONE_CODE = "code";
    public static final String BIND_PHONE_CURRENT_PAGE = "currentPage";
    public static final String BIND_PHONE_LOGIN_TYPE = "loginType";
    /**
     * Values for bindPhoneSource, which setBindPhoneSource stores.
     */
    public static final String BIND_PHONE_SOURCE_DYNAMIC = "输入手机号绑定";
    public static final String BIND_PHONE_SOURCE_OPERATOR = "一键绑定";

    /**
     * Set in setTheme from DeviceTypeUtils; 1 selects the elder theme.
     */
    public int disPlayType;
    /**
     * Falls back to 101155 when the intent has no BIND_PHONE_CODE extra; only passed on to the
     * page-show report.
     */
    public int exceptionCode;
    public PassportToolbar toolbar;
    public boolean isPhoneInputFirst = true;
    public View fragmentContainerView;
    /**
     * Binding ticket from the intent; an empty value makes validateArguments call finish().
     */
    public String ticket;
    public String currentPage;
    public String loginType;
    /**
     * Static, so it is shared by every instance and keeps its value after this activity is
     * destroyed, until setBindPhoneSource is called again.
     */
    public static String bindPhoneSource = "-999";

    /**
     * Registered in onCreate, so it runs after every navigation and re-points the toolbar at
     * handlers for the page now shown.
     */
    public NavController.OnNavigatedListener fragmentSwitchCallback = new NavController.OnNavigatedListener() {
        @Override
        public final void onNavigated(@NonNull NavController navigation, @NonNull NavDestination entry) {
            // The destination label is mapped back to a NavagateNode; the switch needs this node
            // to choose a back handler.
            NavagateNode node = NavagateNode.from(entry.label.toString());
            switch (node) {
                case BindChinaMobile:
                    BindPhoneActivity.this.toolbar.setBackImage(Paladin.trace(R.drawable.passport_actionbar_back), view -> handleBackForOperator(node, view));
                    break;
                case BindDynamic:
                    BindPhoneActivity.this.toolbar.setBackImage(Paladin.trace(R.drawable.passport_actionbar_back), view -> handleBackForDynamicPhone(node, view));
                    break;
                case BindDynamicVerify:
                    BindPhoneActivity.this.toolbar.setBackImage(Paladin.trace(R.drawable.passport_actionbar_back), view -> handleBackForDynamicVerify(node, view));
                    break;
                // Any other page keeps whatever back handler the previous page installed.
                default:
                    break;
            }
            BindPhoneActivity.this.toolbar.setBackImageColor(Utils.getThemeColor(BindPhoneActivity.this));
            BindPhoneActivity.this.toolbar.setMenuTextColor(Utils.getThemeColor(BindPhoneActivity.this));
            if (PassportUIConfig.isShowHelpMenu()) {
                if (PassportUIConfig.getHelpClickListener() != null) {
                    BindPhoneActivity.this.toolbar.setMenu(R.string.passport_menu_help, PassportUIConfig.getHelpClickListener());
                } else {
                    // With no global help listener configured, help opens BindPhoneNavigator with
                    // the current node and the readable name of loginType.
                    BindPhoneActivity.this.toolbar.setMenu(R.string.passport_menu_help, view -> handleFragmentNavigation(node, view));
                }
            }

        }

        private void handleFragmentNavigation(NavagateNode node, View view) {
            BindPhoneNavigator.openHelp(BindPhoneActivity.this, node, BaseBindPhoneFragment.getLoginTypeName(BindPhoneActivity.this.loginType));
        }

        //短信绑定验证码页面
        private void handleBackForDynamicVerify(NavagateNode node, View view) {
            reportBackBtn("短信绑定输入验证码");
            // The dynamic flag is shared with the phone-input page, so if the dialog was already
            // shown there, back on the verify page goes straight up.
            if (isShowQuitAlertDialogDynamic) {
                showQuitAlertDialog(Utils.getString(R.string.passport_bind_phone_retain_dialog_content_v2),
                        Utils.getString(R.string.passport_bind_continue_wait_dynamic_code), node);
            } else {
                // Pops only the verify page and returns to the phone-input page instead of leaving
                // the activity.
                NavigationHelper.findNavigation(fragmentContainerView).navigateUp();
            }
        }

        //运营商绑定页面
        private void handleBackForOperator(NavagateNode node, View view) {
            reportBackBtn("运营商绑定");
            if (isShowQuitAlertDialogOperator) {
                showQuitAlertDialog(Utils.getString(R.string.passport_bind_phone_retain_dialog_content),
                        Utils.getString(R.string.passport_bind_continue_login), node);
            } else {
                // Goes through the overridden onBackPressed; the flag is already false, so
                // interceptBackPressEvent exits without a dialog.
                BindPhoneActivity.this.onBackPressed();
            }
        }

        //短信绑定输入手机号页面
        private void handleBackForDynamicPhone(NavagateNode node, View view) {
            reportBackBtn("短信绑定输入手机号");
            if (isShowQuitAlertDialogDynamic) {
                showQuitAlertDialog(Utils.getString(R.string.passport_bind_phone_retain_dialog_content),
                        Utils.getString(R.string.passport_bind_continue_login), node);
            } else {
                BindPhoneActivity.this.onBackPressed();
            }
        }
    };


    /**
     * 在运营商页面显示是否显示退出弹窗
     * 初始值是 true
     * 弹窗显示一次后这个值设置为 false
     */
    public boolean isShowQuitAlertDialogOperator = true;

    /**
     * 在动态验证码页面显示是否显示退出弹窗
     * 初始值是 true
     * 弹窗显示一次后这个值设置为 false
     * 再次从输入验证码界面点击返回,如果这个值是false,直接返回 上一个界面
     * 如果是true那么显示弹窗
     */
    public boolean isShowQuitAlertDialogDynamic = true;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.bindActivity(this);
        // Runs before the layout and navigation setup so ticket, currentPage and loginType are
        // filled before switchToFirstFragment puts them in the bundle.
        validateArguments();
        setContentView(Paladin.trace(R.layout.passport_activity_login_navigation_bindphone));
        initToolbar();
        //fragmentjump
        this.fragmentContainerView = findViewById(R.id.fragment_container);
        // Added before switchToFirstFragment navigates, so the first page can also set up the
        // toolbar.
        NavigationHelper.findNavigation(fragmentContainerView).addOnNavigatedListener(fragmentSwitchCallback);
        switchToFirstFragment();
    }

    @Override
    public final void setTheme() {
        disPlayType = DeviceTypeUtils.getDisplayType();
        if (disPlayType == 1) {
            setTheme(R.style.BindPhoneThemeElder);
        } else {
            setTheme(R.style.BindPhoneThemeNormal);
        }
    }

    /**
     * Every back report uses the fixed label "返回", with the page name as the bid.
     */
    private void reportBackBtn(String bid) {
        LoginAnalyticsReporter.reportDefaultCloseAndBack("返回", bid);
    }

    /**
     * Never returns null. Operator binding is chosen only if LoginHelper reports the operator
     * available and the plugin's operator hook has not disabled binding.
     */
    private LoginRecord.LoginType getPathNode() {
        boolean operatorDisabled = PluginManager.getInstance().getOperatorHook().isOperatorBindDisabled();
        LoginRecord.LoginType pathNode;
        if (LoginHelper.isOperatorAvailable() && !operatorDisabled) {
            pathNode = LoginRecord.LoginType.CHINA_MOBILE;
        } else {
            pathNode = LoginRecord.LoginType.DYNAMIC;
        }
        return pathNode;
    }

    public final void switchToFirstFragment() {
        LoginRecord.LoginType pathNode = getPathNode();
        if (pathNode == null) {
            return;
        }
        LogUtils3.log("switchToFirstFragment", "node:" + pathNode.uniqueCode(), "");
        // The ticket goes in through BundleBuilder; currentPage and loginType are added as plain
        // strings under the activity's own key constants.
        final com.meituan.passport.utils.bundle.BundleBuilder bundleBuilder = new com.meituan.passport.utils.bundle.BundleBuilder();
        bundleBuilder.ticket = this.ticket;
        final Bundle tempBundle = bundleBuilder.build();
        tempBundle.putString(BIND_PHONE_CURRENT_PAGE, this.currentPage);
        tempBundle.putString(BIND_PHONE_LOGIN_TYPE, this.loginType);
        switch (pathNode) {
            case CHINA_MOBILE:
                //一键绑定
                Utils.navigate((Context) this, NavagateNode.BindChinaMobile.navigationId(), tempBundle);
                break;
            case DYNAMIC:
            default:
                //直接短信绑定
                DynamicBindPhoneFragment.resetSavedState();
                Utils.navigate((Context) this, NavagateNode.BindDynamic.navigationId(), tempBundle);
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    private void validateArguments() {
        if (getIntent() == null) {
            finish();
        }
        // All three strings may be null if the caller did not set them; only the ticket is checked
        // below.
        this.ticket = getIntent().getStringExtra(BIND_PHONE_TICKET);
        this.currentPage = getIntent().getStringExtra(BIND_PHONE_CURRENT_PAGE);
        this.loginType = getIntent().getStringExtra(BIND_PHONE_LOGIN_TYPE);
        this.exceptionCode = getIntent().getIntExtra(BIND_PHONE_CODE, 101155);
        // Reports the page view with "-999" as the source, the same value bindPhoneSource starts
        // with.
        LoadingHelper.getInstance().reportPageShow(this, loginType, "-999", this.exceptionCode);
        if (TextUtils.isEmpty(this.ticket)) {
            finish();
        }
    }

    private void initToolbar() {
        toolbar = (PassportToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Hides the action bar title, so the toolbar shows only the back image and the optional
        // help menu that onNavigated sets.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * 处理手机物理返回键
     */
    @Override
    public final void onBackPressed() {
        // All hardware back presses and the back calls made by the toolbar handlers go through the
        // intercept logic instead of the default behaviour.
        interceptBackPressEvent();
    }

    private void interceptBackPressEvent() {
        NavDestination entry = NavigationHelper.findNavigation(fragmentContainerView).getCurrentEntry();
        // With no current entry or label, the press is ignored and the activity stays open.
        if (entry != null && entry.label != null) {
            if (NavagateNode.from(entry.label.toString()) == NavagateNode.BindDynamic) {
                if (isShowQuitAlertDialogDynamic) {
                    showQuitAlertDialog(Utils.getString(R.string.passport_bind_phone_retain_dialog_content),
                            Utils.getString(R.string.passport_bind_continue_login), NavagateNode.BindDynamic);
                } else {
                    // Leaving from the SMS phone page also records a failed OAuth result through
                    // OauthUtil.
                    super.onBackPressed();
                    OauthUtil.setOauthResult(false);
                }
            } else if (NavagateNode.from(entry.label.toString()) == NavagateNode.BindDynamicVerify) {
                if (isShowQuitAlertDialogDynamic) {
                    showQuitAlertDialog(Utils.getString(R.string.passport_bind_phone_retain_dialog_content_v2),
                            Utils.getString(R.string.passport_bind_continue_wait_dynamic_code), NavagateNode.BindDynamicVerify);
                } else {
                    // From the verify page, back only steps up to the phone-input page and does
                    // not set an OAuth result.
                    NavigationHelper.findNavigation(fragmentContainerView).navigateUp();
                }
            } else {
                // This branch covers the operator page and any page whose label is not one of the
                // two SMS nodes.
                if (isShowQuitAlertDialogOperator) {
                    showQuitAlertDialog(Utils.getString(R.string.passport_bind_phone_retain_dialog_content),
                            Utils.getString(R.string.passport_bind_continue_login), NavagateNode.BindChinaMobile);
                } else {
                    super.onBackPressed();
                    OauthUtil.setOauthResult(false);
                }
            }
        }
    }

    public final void setShowQuitAlertDialogOperator(boolean showQuitAlertDialogOperator) {
        isShowQuitAlertDialogOperator = showQuitAlertDialogOperator;
    }

    public final void setShowQuitAlertDialogDynamic(boolean showQuitAlertDialogDynamic) {
        isShowQuitAlertDialogDynamic = showQuitAlertDialogDynamic;
    }

    public static void setBindPhoneSource(String source) {
        BindPhoneActivity.bindPhoneSource = source;
    }

    public static String getBindPhoneSource(){
        return BindPhoneActivity.bindPhoneSource;
    }

    public static boolean isDynamicCodeSource() {
        return bindPhoneSource == BindPhoneActivity.BIND_PHONE_SOURCE_DYNAMIC;
    }

    //提示框的显示
    private void showQuitAlertDialog(String stringContent, final String confirmText, final NavagateNode node) {
        // Each flag is cleared before the dialog is built, so every dialog shows at most once per
        // flag. For example, a first back on BindDynamic shows the dialog and clears the dynamic
        // flag, and pressing cancel then calls onBackPressed, which now finishes through
        // super.onBackPressed. Other nodes skip both checks and always show the dialog.
        if (node == NavagateNode.BindChinaMobile) {
            if (!this.isShowQuitAlertDialogOperator) {
                return;
            }
            setShowQuitAlertDialogOperator(false);
        } else if (node == NavagateNode.BindDynamic || node == NavagateNode.BindDynamicVerify) {
            if (!this.isShowQuitAlertDialogDynamic) {
                return;
            }
            setShowQuitAlertDialogDynamic(false);
        }
        // Hides the soft keyboard so it does not cover the dialog.
        Utils.hideKeyboard(this);
        int layoutId = Paladin.trace(R.layout.passport_fragment_privacy_agreement_dialog);
        String stringCancel = Utils.getString(R.string.passport_bind_phone_retain_dialog_cancel_btn);
        ConfirmDialog.Builder builder = ConfirmDialog.Builder.create();
        builder.autoDismiss = true;
        builder.content = stringContent;
        builder.confirmText = confirmText;
        builder.cancelText = stringCancel;
        // "Continue" only records the click; autoDismiss closes the dialog and the user stays on
        // the page.
        builder.confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //继续登录
                LoadingHelper.getInstance().reportDialogClick(BindPhoneActivity.this, BaseBindPhoneFragment.getLoginTypeName(loginType), confirmText, node);
            }
        };
        builder.cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认登录退出
                LoadingHelper.getInstance().reportDialogClick(BindPhoneActivity.this, BaseBindPhoneFragment.getLoginTypeName(loginType), stringCancel, node);
                // Re-enters interceptBackPressEvent; the flag was cleared above, so this exits or
                // navigates up without another dialog.
                BindPhoneActivity.this.onBackPressed();
            }
        };
        builder.focusType = 2;
        builder.layoutId = layoutId;
        builder.useCustomLayout = true;
        ConfirmDialog cancelDialog = builder.build();
        // Not cancelable, so the dialog closes only through its two buttons and a back press
        // cannot skip the click reports.
        cancelDialog.setCancelable(false);
        cancelDialog.show(getSupportFragmentManager(), "quitAlertDialog");
        // Reported after show(), with the same login type name and node that the click reports
        // use.
        LoadingHelper.getInstance().reportDialogShow(this, BaseBindPhoneFragment.getLoginTypeName(loginType), node);
    }

}
