/*
 * Runs the launch screen: it first asks for privacy consent if none is stored, then may show a
 * cached boot picture for two seconds, and finally sends the user to a walkthrough, the login
 * screen or the store home page. Control runs onStart → doCreate → privacy dialog or
 * checkEssentalPermissonAndloadSplashAndRefreshPoi → loadSplashAndRefreshPoi, which starts loading
 * store info while the picture timer runs. The timer message, a skip click or onResume then calls
 * goWalkThroughs. Opening the home page needs both store info (mPoiInfo, set by initPoiInfo) and
 * the decision to go there (mGoMainFlag, set by goMain), and whichever of the two comes last calls
 * doGoMain. Scheme data read from the launching intent is passed on to login or to scheme
 * dispatch.
 */
package com.sankuai.meituan.shell.splash;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.NeedSignedInScheme;
import com.sankuai.meituan.meituanwaimaibusiness.speed.StartupSpeedTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.BusinessPushUtil;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.shell.AppApplication;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.shell.preload.PoiInfoPreloader;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.meituan.waimaib.account.AccountServices;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.passport.login.h5.H5LoginManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.SplashConditionUtils;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.customview.DialogClickableSpan;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.classloader.AsyncClassLoader;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.monitor.CrashProtector;
import com.sankuai.wme.monitor.MonitorBuilder;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppUtils2;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.PreferenceHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Keep stops code shrinking from removing or renaming the class. The public fields below are state
 * shared between the lifecycle methods, the dialogs, the handler and the walkthrough adapter.
 */
@Keep
public class SplashActivity extends BaseActivity {

    /**
     * The only message code SplashHandler acts on. It is sent with a 2000 ms delay when a boot
     * picture is shown, and removed when the user skips, clicks the picture or the activity is
     * destroyed.
     */
    public static final int MSG_SKIP_SPLASH = 1;
    public final static String APP_EXIT_INFO = "app_exit_info";
    public final static String TYPE_APP_EXIT_REASON = "module_app_exit_reason";
    public final static String MODULE_APP_EXIT_INFO = "module_app_exit_info";
    public static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Set to true only at the end of showBootPicView. It decides whether loadSplashAndRefreshPoi
     * waits for the timer or goes on at once, and whether initPoiInfo saves the boot-picture log
     * record.
     */
    public boolean hasWebBootPic = false;
    /**
     * Set by initPoiInfo even when no store arrived, so goMain can tell a load that is still
     * running from one that failed.
     */
    public boolean mIsPoiRefreshFinished = false;
    /**
     * Set by goMain and read through canGoMain. initPoiInfo uses it to decide whether to go to the
     * home page right away or leave that to goMain.
     */
    public boolean mGoMainFlag = false;
    /**
     * Non-null only after initPoiInfo got a store and autoOnline did not take over navigation.
     */
    public PoiInfo mPoiInfo = null;
    /**
     * The store-error dialog. It is closed before a new one is built and in onDestroy.
     */
    public DialogBuilder alertDialog;
    /**
     * The three stubs are only inflated when set to VISIBLE, so views inside them can be looked up
     * only after that.
     */
    public ViewStub mHostChoose;
    public ViewStub mBootPicture;
    public ViewStub mWalkThrough;
    public ImageView imgBootPicture;
    public ImageView bottomPicture;
    public LinearLayout mLlImgPhoto;
    public LinearLayout mLlDotsBar;
    public TextView txtTurnOff;
    public ImageView[] mDots; // 引导圆点
    public int mCurrentIndex; // 记录当前选中位置
    /**
     * Filled from the intent extras in doCreate. They are empty when the extras are absent. A
     * non-empty mDataUri changes both the login bundle and the routing in doGoMain.
     */
    public String mDataUri = "";
    public String mPath = "";
    /**
     * Set when the boot picture is clicked, so the next onResume, when the user returns from the
     * opened page, carries on with goWalkThroughs.
     */
    public boolean hasJump = false;
    /**
     * Set at the start of goWalkThroughs, which turns boot-picture clicks into no-ops from then
     * on.
     */
    public boolean hasGoMain = false;
    /**
     * Committed at most once, in the first initPoiInfo call, and then cleared.
     */
    public MonitorBuilder mMeterTask;
    /**
     * Kept so showPrivacyDetailHintDialog does not stack a second dialog while one is showing.
     */
    public WmAlertDialog mPrivactDetailDialog;

    @NonNull
    public final Handler mHandler = new SplashHandler(this);

    /**
     * A launcher intent that reaches a non-root instance means the app's task already exists.
     * Finishing here brings back that task instead of running the splash flow again. Since finish
     * is called during onCreate, the platform skips onStart and onResume for this instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        StartupSpeedTracker.getInstance().markSplashCreateStart();
        MonitorManager2.getInstance().reset();
        MonitorManager2.getInstance().startTask("splash_before_create");
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // Runs only for launches that were not finished above.
        reportLaunchSuccessAfterCrash();
        StartupSpeedTracker.getInstance().markSplashReport();
        mMeterTask = MonitorManager2.getInstance().startMeterTask(getClass().getSimpleName(), "onCreate");
        AppLogger.info("SplashActivity onCreate");
        H5LoginManager.getInstance().registerDefaultReceiver(this);
        MonitorManager2.getInstance().startTask("splash_created");
        StartupSpeedTracker.getInstance().markSplashInjected();
        // In debug builds this may switch the environment and finish the activity. The
        // class-loader preload below still runs either way.
        switchEnv(getIntent());

        //预加载非核心类
        AsyncClassLoader.getInstance().ensurePending();
    }

    /**
     * doCreate runs here, so it runs on every start and not just on creation. While consent is
     * missing, the permission speed task starts before doCreate shows the dialog.
     */
    @Override
    public void onStart() {
        MonitorManager2.getInstance().startTask("splash_before_started");
        StartupSpeedTracker.getInstance().markSplashStartBegin();
        if (PreferenceHelper.getBoolean("show_privacy_hint", true, AppEnv.getAppContext())) {
            MonitorManager2.getInstance().startSpeedTask("request_permissions");
        }
        doCreate(this);
        super.onStart();
        StartupSpeedTracker.getInstance().markSplashStartDone();
        MonitorManager2.getInstance().startTask("splash_started");
    }

    /**
     * hasJump is false on the first resume. It becomes true only after a boot-picture click, so
     * returning from that page continues the normal flow.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasJump) {
            goWalkThroughs();
        }
    }

    /**
     * canGoMain is false until goMain has run, so leaving before the home-page decision is
     * recorded as going to the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!canGoMain()) {
            MonitorManager2.getInstance().startSpeedTask("goBackGround");
        }
    }

    /**
     * The outer catch logs and reports any failure, so a layout or dialog error does not crash the
     * launch. The inner catch around the extras leaves mDataUri and mPath at their previous
     * values, which are empty on the first run.
     */
    private void doCreate(Activity activity) {
        try {
            StartupSpeedTracker.getInstance().markMrnInitStart();
            StartupSpeedTracker.getInstance().markMrnInitEnd();
            setContentView(R.layout.activity_splash);
            try {
                mHostChoose = findViewById(R.id.host_choose);
                mBootPicture = findViewById(R.id.boot_picture);
                mWalkThrough = findViewById(R.id.walkthroughs);
                try {
                    Bundle bundle = getIntent().getExtras();
                    // The containsKey checks give empty strings instead of lookups on a missing
                    // bundle. Later isEmpty checks then treat a launch without a scheme as having
                    // none.
                    mDataUri = bundle != null && bundle.containsKey("extra_scheme_dispatch") ?
                            bundle.getString("extra_scheme_dispatch") : "";
                    mPath = bundle != null && bundle.containsKey("extra_scheme_path") ?
                            bundle.getString("extra_scheme_path") : "";
                } catch (Exception e) {
                    AppLogger.info(TAG, e);
                    MonitorManager2.getInstance().reportException(e, TAG);
                }
            } catch (Exception e) {
                AppLogger.info(TAG, e);
            }
            // The flag defaults to true, so a fresh install shows the dialog. Once it is stored as
            // false after consent, this branch goes straight to loading.
            if (PreferenceHelper.getBoolean("show_privacy_hint", true, AppEnv.getAppContext())) {
                MonitorManager2.getInstance().startSpeedTask("showPrivacyHint");
                showPrivacyDetailHintDialog();
            } else {
                checkEssentalPermissonAndloadSplashAndRefreshPoi(this);
            }
        } catch (Exception e) {
            AppLogger.info(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
    }
    
    /**
     * 隐私详细弹窗
     */
    private void showPrivacyDetailHintDialog() {
        // After a rejection the first dialog is dismissed before this method is called again, so
        // the check fails and a new dialog is built.
        if (mPrivactDetailDialog != null && mPrivactDetailDialog.isShowing()) {
            return;
        }
        // 弹窗文案
        String privacyHintStr1 = getString(R.string.privacy_detail_hint_1);
        String privacyHintStr2 = getString(R.string.privacy_detail_hint_2);
        String privacyAndStr = getString(R.string.privacy_and);
        String privacyHintStr4 = getString(R.string.privacy_user_agreement);
        String privacyHintStr3 = getString(R.string.privacy_detail_hint_3);
        // The message joins the five strings in this order. The offsets below locate the second
        // and fourth pieces inside it.
        final String completeStr = privacyHintStr1 + privacyHintStr2 + privacyAndStr + privacyHintStr4 + privacyHintStr3;
        final Spannable spannable = new SpannableString(completeStr);
        // Worked example: piece lengths 10, 6, 1 and 8 give a privacy span of [10,16) and a
        // user-agreement span of [17,25), and the separator text in between is not clickable.
        int privacyHintStart = privacyHintStr1.length();
        int privacyHintEnd = privacyHintStart + privacyHintStr2.length();
        int privacyAndEnd = privacyHintEnd + privacyAndStr.length();
        int userAgreementEnd = privacyAndEnd + privacyHintStr4.length();
        // 弹窗
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(this)
                .setTitle(getString(R.string.warm_privacy_hint))
                .setCancelable(false)
                .setMessage(spannable);
        builder.params.fullScreen = true;    // fullScreen is the flag that makes links in the message clickable
        mPrivactDetailDialog = builder
                .setMessageGravity(3)
                .setNegativeButton(getString(R.string.privacy_reject), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        new WmAlertDialog.Builder(SplashActivity.this)
                                .setTitle(getString(R.string.warm_privacy_hint))
                                .setCancelable(false)
                                .setMessage(getString(R.string.private_remind_hint))
                                .setMessageGravity(3)
                                .setNegativeButton(getString(R.string.exit_wme_app), new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(final DialogInterface dialog, final int which) {
                                        // 退出外卖
                                        finish();
                                    }
                                })
                                .setPositiveButton(getString(R.string.goto_privacy_agree), new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        // 重新展示隐私弹窗
                                        dialog.dismiss();
                                        showPrivacyDetailHintDialog();
                                    }
                                })
                                .create().show();
                    }
                })
                .setPositiveButton(getString(R.string.privacy_agree), new DialogInterface.OnClickListener() {
                    // Storing false makes later onStart and doCreate calls skip the dialog.
                    // Loading then continues the same way as for a returning user.
                    @Override
                    public final void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        // 存储为同意
                        PreferenceHelper.putBoolean("show_privacy_hint", false, AppEnv.getAppContext());
                        // 权限检查&首页召回开店
                        checkEssentalPermissonAndloadSplashAndRefreshPoi(SplashActivity.this);
                    }
                })
                .create();
        // 设置点击文案
        spannable.setSpan(new DialogClickableSpan(mPrivactDetailDialog) {
            @Override
            public final void onClick(final View view) {
                // dismissDialog comes from DialogClickableSpan. The rules page opens through
                // ACTION_VIEW, and a failed startActivity, such as when nothing can handle the
                // URL, is logged instead of thrown.
                if (view.getContext() != null) {
                    dismissDialog();
                    try {
                        Uri url = Uri.parse("https://rules-center.example/m/detail/guize/172" + "?activeRule=1&commonType=6");
                        Intent intent0 = new Intent(Intent.ACTION_VIEW, url);
                        startActivity(intent0);
                    } catch (Exception e) {
                        AppLogger.error(TAG, "Privacy Dialog URL error：" + e);
                    }
                }
            }
        }, privacyHintStart, privacyHintEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The second span covers only the user-agreement text, from the end of the separator to
        // the end of the fourth piece.
        spannable.setSpan(new DialogClickableSpan(mPrivactDetailDialog) {
            @Override
            public final void onClick(final View view) {
                if (view.getContext() != null) {
                    dismissDialog();
                    try {
                        Uri url = Uri.parse("https://rules-center.example/m/detail/guize/816" + "?activeRule=1&commonType=7");
                        Intent intent0 = new Intent(Intent.ACTION_VIEW, url);
                        startActivity(intent0);
                    } catch (Exception e) {
                        AppLogger.error(TAG, "Privacy Dialog URL error：" + e);
                    }
                }
            }
        }, privacyAndEnd, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The spans need the created dialog, so they can only be attached after create(). The
        // message is set again so the dialog gets the spanned text.
        mPrivactDetailDialog.setMessage(spannable);
        // 展示弹窗
        try {
            // Showing a dialog for a finishing or destroyed activity fails, so it is skipped here,
            // and any other show error is caught and logged.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            mPrivactDetailDialog.show();
        } catch (Exception e) {
            AppLogger.warn("privactDialog show error:" + e.toString());
        }
    }

    private void checkEssentalPermissonAndloadSplashAndRefreshPoi(Activity activity) {

        AppApplication app = (AppApplication) getApplication();
        // The static initialization check runs the deferred application setup only when it has not
        // already run. This path is reached only after consent, either stored or just given.
        if (!AppApplication.isApplicaitonInitialized()) {
            AppLogger.info("initApplicationAfterPermissionGranted at SplashActivity");
            app.initApplicationAfterPermissionGranted(true);
        }
        loadSplashAndRefreshPoi();
    }

    /**
     * Starts two parallel tracks: the boot-picture timer or an immediate goWalkThroughs, and store
     * loading that ends in initPoiInfo. Either order of finishing is handled through mGoMainFlag
     * and mPoiInfo.
     */
    private void loadSplashAndRefreshPoi() {
        AppLogger.info(TAG, "loadSplashAndRefreshPoi");
        StartupSpeedTracker.getInstance().markRefreshPoiStart();
        MonitorManager2.getInstance().startTask("loadSplashAndRefreshPoi");

        // Making the stub visible inflates it. The four lookups below depend on that and would
        // return null before it.
        mHostChoose.setVisibility(View.GONE);
        mBootPicture.setVisibility(View.VISIBLE);
        this.imgBootPicture = findViewById(R.id.img_boot_picture);
        this.bottomPicture = findViewById(R.id.img_boot_bottom);
        this.txtTurnOff = findViewById(R.id.txt_turn_off);
        this.mLlImgPhoto = findViewById(R.id.ll_img_photo);
        this.bottomPicture.setImageResource(R.drawable.shell_picture_bottom);

        // A cached BootPic is shown only when shouldShowColdImage allows it and the image was
        // already saved to disk. Otherwise the skip button and picture area are hidden and
        // hasWebBootPic stays false.
        BootPictureResponse.BootPic bootPic = SpManager.getInstance().load(BootPictureResponse.BootPic.class);
        final boolean shouldShowImage = SplashConditionUtils.shouldShowColdImage(bootPic, true);
        if (shouldShowImage) {
            MonitorManager2.getInstance().startSpeedTask("shouldShowColdImage");
            // The file name is a hash of picUrl, so a changed URL points to a different, possibly
            // missing, file.
            String imagePath = FileUtil2.IMAGE_DIR + "/" + FileUtil2.getHashFileName(bootPic.picUrl);
            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                showBootPicView(imagePath, bootPic);
                OceanBuilder ocean = OceanBuilder.forPageWithIds(this, "c_waimai_e_nuf53jix", "b_waimai_e_t6ink9id_mv");
                ocean.keys = new String[]{"screen_info"};
                ocean.values = new Object[]{String.valueOf(DisplayUtil2.getDensityLevel(AppEnv.getApplication()))};
                ocean.build().send();
            } else {
                txtTurnOff.setVisibility(View.GONE);
                mLlImgPhoto.setVisibility(View.GONE);
            }

        } else {
            txtTurnOff.setVisibility(View.GONE);
            mLlImgPhoto.setVisibility(View.GONE);
        }
        AppLogger.info(TAG, "hasWebBootPic " + hasWebBootPic);
        // The message is obtained here, before the store branches, but it is sent only when a
        // picture was shown.
        Message message = mHandler.obtainMessage(MSG_SKIP_SPLASH);
        // Store sources are tried in this order: PoiManager's current store, a finished preload
        // that produced a store, a preload still running (wait for its callback), the multi-store
        // shortcut, and finally a network fetch. A finished preload with no store falls through to
        // the later checks. Logged-out users skip all of these.
        if (UserCenter2.isLogin()) {
            AppLogger.info(TAG, "AccountUserCenter checkLogin");
            // 1.首先使用PoiManager 的poiInfo,
            if (PoiManager.getInstance().getPoiInfo() != null) {
                AppLogger.info(TAG, "use default PoiInfo");
                MonitorManager2.getInstance().startTask("initPoiInfo");
                initPoiInfo(PoiManager.getInstance().getPoiInfo());
            } else if (PoiInfoPreloader.getInstance().isIdle() && PoiInfoPreloader.getInstance().poiInfo != null) {
                initPoiInfo(PoiInfoPreloader.getInstance().poiInfo);
            } else if (!PoiInfoPreloader.getInstance().isIdle()) {
                AppLogger.info(TAG, "waiting PoiInfoPreload fetchFinished");
                // Each handler clears the callback before acting, so it fires at most once.
                // onDestroy also clears it.
                PoiInfoPreloader.getInstance().callback = new PoiInfoPreloader.PoiInfoListener() {
                    @Override
                    public final void onPoiInfoLoaded(PoiInfo poiInfo) {
                        PoiInfoPreloader.getInstance().callback = null;
                        initPoiInfo(poiInfo);
                    }

                    @Override
                    public final void onEmpty() {
                        PoiInfoPreloader.getInstance().callback = null;
                        initPoiInfo(null);
                    }
                };
            } else if (PoiManager.getInstance().isCurrentPoiOnlineEligible()) {
                // This return skips the picture timer and goWalkThroughs, because the multi-store
                // page is opened instead.
                RouterHelper.openMultiStoreMain(AppEnv.getAppContext(), null, null);
                return;
            } else {
                refreshPoiInfo();
            }

        }

        // With a picture, the flow waits 2000 ms unless the user skips or clicks it. Without one
        // it continues at once while store loading may still be running.
        if (hasWebBootPic) {
            MonitorManager2.getInstance().startTask("splash_ad_start");
            MonitorManager2.getInstance().startSpeedTask("show_ad");
            mHandler.sendMessageDelayed(message, 2000L);
        } else {
            goWalkThroughs();
        }
        StartupSpeedTracker.getInstance().markRefreshPoiEnd();
    }

    /**
     * Wires up the skip button and picture click, loads the cached file and marks the picture as
     * shown.
     */
    private void showBootPicView(String imagePath, final BootPictureResponse.BootPic bootPic) {
        // Removing the pending message stops the timer from calling goWalkThroughs a second time
        // after this click.
        txtTurnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                //进入首页
                mHandler.removeMessages(MSG_SKIP_SPLASH);
                goWalkThroughs();
            }
        });

        imgBootPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                //hasGoMain 标识是否已经进入引导页或者首页
                if (!hasGoMain) {
                    // hasJump lets onResume continue the flow when the user comes back. Cancelling
                    // the timer keeps the flow from moving on behind the opened page.
                    hasJump = true;
                    mHandler.removeMessages(MSG_SKIP_SPLASH);
                    // Routes to bootPic.url with the tracked current activity.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), bootPic.url).setSize(0, 0).setActivity(ActivityStackTracker.getCurrentActivityIfIncluded());
                }
            }
        });

        txtTurnOff.setVisibility(View.VISIBLE);
        mLlImgPhoto.setVisibility(View.VISIBLE);

        int screenWidth = DisplayUtil2.getScreenWidth(this);
        int screenHeight = DisplayUtil2.getScreenHeight(this);
        // Multiplying before dividing keeps integer precision: a height of 2401 becomes 9604 / 5 =
        // 1920.
        screenHeight = screenHeight * 4 / 5;

        ImageConfig.Builder imageBuilder = ImageLoaderConfig.createConfig();
        imageBuilder.context = this;
        imageBuilder.load(imagePath)
                .size(screenWidth, screenHeight)
                .into(imgBootPicture);

        OceanBuilder ocean = OceanBuilder.forPageWithIds(this, "c_waimai_e_nuf53jix", "b_waimai_e_cwods19k_mv");
        ocean.keys = new String[]{"waimai_e_splash_image_id"};
        ocean.values = new Object[]{bootPic.id};
        ocean.build().send();

        // This is read by loadSplashAndRefreshPoi right after showBootPicView returns, to choose
        // the delayed path.
        hasWebBootPic = true;
        SplashConditionUtils.recordSplashShown();
    }

    /**
     * Clearing the preloader callback stops a late store result from reaching this destroyed
     * activity. Removing all handler messages cancels the skip timer, and closing the error dialog
     * avoids leaking its window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PoiInfoPreloader.getInstance().callback = null;
        mHandler.removeCallbacksAndMessages(null);
        closePoiErrorDialog();
    }

    /**
     * Reached from the timer, the skip button, onResume after a picture click and the walkthrough
     * fallback. It can run more than once, which is why hasGoMain is set first.
     */
    private void goWalkThroughs() {
        AppLogger.info(TAG, "goWalkThroughs");
        hasGoMain = true;
        // A new version takes priority over login state. In that case navigation waits for the
        // buttons on the walkthrough's last page.
        if (SplashConditionUtils.isNewVersion()) {
            MonitorManager2.getInstance().startSpeedTask("show_newVersion");
            AppLogger.info(TAG, "Start with a new version, show walkthrough");
            mWalkThrough.setVisibility(View.VISIBLE);
            initWalkthrough();
        } else if (UserCenter2.isLogin()) {
            //已经登录，直接跳转
            AppLogger.info(TAG, "User has logined, goto MainActivity");
            goMain();
        } else {
            //未登陆，需要登录
            AppLogger.info(TAG, "User not login, goto LoginActivity");
            // Offline push handling gets the pending scheme only on the logged-out path, right
            // after the login screen is started.
            goLogin();
            BusinessPushUtil.handleOfflinePush(this, mDataUri, false);
        }
    }

    /**
     * When AppEnv.getFlavor() returns 1 or 4, an automatic test login runs with fixed accounts,
     * and flavor 4 switches the environment first. Only the normal branch finishes this activity.
     */
    private void goLogin() {
        MonitorManager2.getInstance().startSpeedTask("goto_login");
        AppLogger.info(TAG, "After walkthrough or need login, go to WMECustomLoginActivity");
        if (1 == AppEnv.getFlavor()) {
            try {
                MonitorManager2.getInstance().startSpeedTask("monkeyTest_login");
                AccountManager2.getInstance().startTestLogin(this, "<MONKEY_TEST_USER_1>", "<MONKEY_TEST_PASSWORD_1>");
            } catch (Exception e) {
                AppLogger.error(TAG, e);
                MonitorManager2.getInstance().reportException(e, TAG);
            }
        } else if (4 == AppEnv.getFlavor()) {
            try {
                MonitorManager2.getInstance().startSpeedTask("monkeyTest_login");
                SwitchTestEnv.switchEnvByUrl(getApplicationContext(), "appscheme://env.example/oneclick?envId=1002");
                AccountManager2.getInstance().startTestLogin(this, "<MONKEY_TEST_USER_2>", "<MONKEY_TEST_PASSWORD_2>");
            } catch (Exception e) {
                AppLogger.error(TAG, e);
                MonitorManager2.getInstance().reportException(e, TAG);
            }
        } else {
            // A pending scheme goes to the login screen as a Uri under "main_data_uri_key" and is
            // also recorded with NeedSignedInScheme. Without a scheme the bundle stays null.
            Bundle bundle = null;
            if (!TextUtils.isEmpty(mDataUri)) {
                bundle = new Bundle();
                bundle.putParcelable("main_data_uri_key", Uri.parse(mDataUri));

                NeedSignedInScheme.getInstance().recordScheme(mDataUri);
            }
            AccountManager2.getInstance();
            WMECustomLoginActivity.startActivity(getApplicationContext(), bundle);
            finish();
        }
    }

    /**
     * Marks that the flow chose the home page. It opens it only when a store is already known, and
     * otherwise shows the error dialog or waits.
     */
    private void goMain() {
        mGoMainFlag = true;
        if (PoiManager.getInstance().isCurrentPoiOnlineEligible()) {
            RouterHelper.openMultiStoreMain(AppEnv.getAppContext(), null, null);
            return;
        }
        //goMain 需满足两个条件，一个是有PoiInfo，另外一个是走完引导页
        if (mPoiInfo != null) {
            AppLogger.info(TAG, "PoiInfo non null, goto MainActivity");
            doGoMain();
        } else {
            // A finished load with no store means loading failed, so the retry dialog is shown.
            // Otherwise initPoiInfo will later find canGoMain true and call doGoMain. For example,
            // if the picture timer fires at 2 s and the store arrives at 3 s, goMain waits here
            // and initPoiInfo completes the navigation.
            if (mIsPoiRefreshFinished) {
                //需要检查拉取开店数据状态,如果失败需要全屏提示！
                //登录之后获取PoiInfo或者poiInfo为Null情况下 走这里
                AppLogger.info(TAG, "PoiInfo is null and poi request finished, show error dialog");
                showPoiErrorDialog();
            } else {
                MonitorManager2.getInstance().startTask("metrics_launch_step_first_go_main");
                AppLogger.info(TAG, "PoiInfo is null but poi request not finished, waiting...");
            }

        }
    }

    /**
     * Tells whether goMain has run. It is read by onPause and initPoiInfo.
     */
    private boolean canGoMain() {
        return mGoMainFlag;
    }

    /**
     * Called from loadSplashAndRefreshPoi and from the error dialog's retry button. Both outcomes
     * end in initPoiInfo.
     */
    private void refreshPoiInfo() {
        AppLogger.info(TAG, "refreshPoiInfo");
        PoiManager.getInstance().fetchPoiInfo(this, null, new ResponseSubscriber<BaseResponse<PoiInfo>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<PoiInfo> baseResponseWrapper) {
                AppLogger.info(TAG, "splash auto login, request poi aggregation success!");
                // The response data may be null, and initPoiInfo then takes its error branch.
                initPoiInfo(baseResponseWrapper.data);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> выбрасываемая) {
                super.handleError(выбрасываемая);
                AppLogger.info(TAG, "splash auto login, request poi aggregation onErrorResponse!");
                // A failed fetch is passed on as a null store. If handling that throws, the
                // failure is reported and the app is restarted instead of being left stuck on the
                // splash.
                try {
                    initPoiInfo(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    MonitorManager2.getInstance().reportFailure(e.getMessage(), "SplashActivity");
                    AppUtils2.restartApp(AppEnv.getAppContext());
                }
            }
        });
    }

    /**
     * 初始化门店
     * 1、自动商家开店
     * 2、异常提示弹窗
     * 3、拉起首页
     */
    private void initPoiInfo(@Nullable PoiInfo poiInfo) {
        AppLogger.info(TAG, "initPoiInfo " + (poiInfo != null ? poiInfo.wmPoiId : null));
        // A finishing activity must not navigate or show dialogs, so late results are dropped.
        if (isFinishing()) return;
        if (hasWebBootPic) {
            //自定义-上报-开机图
            SeedManager.getInstance().pmLogger.savePmLog("70009999", "view_splash_boot_pic", "submit");
        }
        // Set before the early returns below, so goMain always sees the load as finished after
        // this point.
        mIsPoiRefreshFinished = true;
        if (mMeterTask != null) {
            mMeterTask.withKey("page_load_finished").commit();
            mMeterTask = null;
        }

        // When autoOnline returns true it has taken over navigation, so the store is not saved and
        // no dialog or home-page route follows.
        if (PoiManager.getInstance().autoOnline(true, this)) {
            AppLogger.info(TAG, "Refresh poiinfo succeed , handle auto online");
            return;
        }
        // With no store, the multi-store page is tried first, and the retry dialog shows only when
        // that does not apply.
        if (poiInfo == null) {
            if (PoiManager.getInstance().isCurrentPoiOnlineEligible()) {
                RouterHelper.openMultiStoreMain(AppEnv.getAppContext(), null, null);
                return;
            }
            AppLogger.info(TAG, "Refresh poiinfo error, show error dialog");
            showPoiErrorDialog();
        } else {
            // The store is saved before login success is announced, so a later goMain sees a
            // non-null mPoiInfo.
            mPoiInfo = poiInfo;
            AccountManager2.getInstance().notifyLoginSuccess(UserCenter2.getUser());
            // If goMain already ran while loading was in progress, navigate now. Otherwise goMain
            // will find mPoiInfo and do it.
            if (canGoMain()) {
                AppLogger.info(TAG, "Refresh poiinfo succeed, goto MainActivity");
                doGoMain();
            } else {
                AppLogger.info(TAG, "Refresh poiinfo succeed, wait to go MainActivity");
            }
        }
    }

    private void closePoiErrorDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            // Clearing the field makes the next check see no dialog.
            alertDialog = null;
        }
    }

    /**
     * Logs the failure and shows a non-cancelable dialog. The user must either retry, which calls
     * refreshPoiInfo again, or log out.
     */
    private void showPoiErrorDialog() {
        HashMap<String, Object> params = new HashMap<>();
        Babel.log(new Log.Builder("").tag("login.onError").value(1L).optional(params).generalChannelStatus(true).build());
        MonitorManager2.getInstance().startSpeedTask("showPoiErrorDialog");
        // Any earlier error dialog is dismissed first, so retries do not stack dialogs.
        closePoiErrorDialog();
        alertDialog = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(this, R.style.Theme_RooDesign))
                .setCancelable(false)
                .setTitle("门店信息获取失败")
                .setMessage("请尝试重新获取门店信息")
                .setPositiveButton(getString(R.string.alert_regain), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        refreshPoiInfo();
                    }
                })
                .setNegativeButton(getString(R.string.alert_exit_login), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        UserCenter2.logoutCurrentAccount(SplashActivity.this, 2);
                    }
                })
                .create();

        // Dialogs cannot be shown for a finishing activity, and any other show failure is caught
        // and logged.
        if (!isFinishing() && getWindow().getDecorView() != null) {
            try {
                alertDialog.show();
            } catch (Exception e) {
                AppLogger.warn("showPoiErrorDialog error:" + e.toString());
            }
        }
    }

    private void initWalkthrough() {
        // getIdentifier returns 0 when the drawable does not exist in the package.
        int image1Id = getResources().getIdentifier("app_activity_walkthroughs_step1", "drawable", getApplicationContext().getPackageName());
        int image2Id = R.drawable.bg_spalsh;
        // With no first-step image the walkthrough has one page (bg_spalsh). Otherwise it has two.
        int[] imageIds = image1Id == 0 ? new int[]{image2Id} : new int[]{image1Id, image2Id};
        final int imageQuantity = imageIds.length; // 图片数量
        ViewPager vp = (ViewPager) findViewById(R.id.vp_walkthroughs);
        // Without a pager in the inflated stub, the app version code is recorded, the stub is
        // hidden and goWalkThroughs is called again.
        if (vp == null) {
            SplashVersionCache.getInstance().setVersionCode(DeviceInfo2.appCode);
            mWalkThrough.setVisibility(View.GONE);
            goWalkThroughs();
            return;
        }

        vp.setAdapter(new WalkthroughAdapter(this, imageIds));
        // Only onPageSelected acts: it moves the dot and hides the dot bar on the last page.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurDot(position, imageQuantity);
                if (position == imageQuantity - 1) {
                    mLlDotsBar.setVisibility(View.GONE);
                } else {
                    mLlDotsBar.setVisibility(View.VISIBLE);
                }
            }
        });

        mLlDotsBar = (LinearLayout) findViewById(R.id.ll);
        // There is one dot per page except the last. With 2 pages that is 1 dot. With 1 page there
        // are 0 dots, so the bar is hidden below.
        int dotQuantity = imageQuantity - 1;
        mDots = new ImageView[dotQuantity];
        // 循环取得小点图片
        for (int i = 0; i < dotQuantity; i++) {
            mDots[i] = (ImageView) mLlDotsBar.getChildAt(i);
            mDots[i].setEnabled(true);// 都设为灰色
        }

        if (mDots.length > 0) {
            mCurrentIndex = 0; // 注意：初始化位置0
            mDots[mCurrentIndex].setEnabled(false);// 设置为白色，即选中状态
        } else {
            mLlDotsBar.setVisibility(View.GONE);
        }
    }

    /**
     * 设置当前的引导点
     */
    private void setCurDot(int positon, final int imageQuantity) {
        // 参数值不对时
        if (positon < 0 || positon > imageQuantity - 1 || mCurrentIndex == positon
                || positon == imageQuantity - 1) {
            // Returns for out-of-range positions, an unchanged position, or the last page, which
            // has no dot. Without the last-page check, mDots[position] would go past the array,
            // which is one shorter than the page count.
            return;
        }
        // A disabled dot marks the selected one. The old dot is enabled again before the index
        // moves.
        mDots[positon].setEnabled(false);
        mDots[mCurrentIndex].setEnabled(true);
        mCurrentIndex = positon;// 更新当前引导点位置
    }

    /**
     * Only runs in debug builds, for a data URI whose host matches and whose "env" parameter is
     * non-empty. It switches the environment and finishes the activity.
     */
    private void switchEnv(Intent intent) {
        if (!AppEnv.isDebugMode()) return;
        if (intent == null || intent.getData() == null) return;

        if (!TextUtils.equals(intent.getData().getHost(), "switchEnv.shop.example")) return;
        final String envId = intent.getData().getQueryParameter("env");
        if (TextUtils.isEmpty(envId)) return;

        // The env value is appended to the one-click switch URL as is.
        SwitchTestEnv.switchEnvByUrl(getApplicationContext(), "appscheme://env.example/oneclick?envId=" + envId);
        finish();
    }


    // --------------- override framework ---------------
    @Override
    public void setTheme(int resid) {
        // A failing setTheme is logged and reported instead of crashing the launch.
        try {
            super.setTheme(resid);
        } catch (Exception e) {
            AppLogger.info(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
    }

    /**
     * Reached from both goMain and initPoiInfo. It requires mPoiInfo to be set, except on the
     * multi-store path.
     */
    private void doGoMain() {
        // This multi-store check repeats the one in goMain and initPoiInfo, because store state
        // may have changed while loading.
        if (PoiManager.getInstance().isCurrentPoiOnlineEligible()) {
            RouterHelper.openMultiStoreMain(AppEnv.getAppContext(), null, null);
            return;
        }
        // The store-change listener is notified before routing, if one is registered.
        if (AccountServices.getPoiChanger() != null) {
            AccountServices.getPoiChanger().onPoiChanged();
        }
        // Without a pending scheme, the store's home page opens directly.
        if (TextUtils.isEmpty(mDataUri)) {
            MonitorManager2.getInstance().startTask("splash_go_main");
            RouterHelper.routePoi(mPoiInfo, this, true);
        } else {
            // With a pending scheme, an explicit intent to the scheme dispatch activity carries
            // the path, the scheme and a from-splash flag. It is handed to routePoiWithIntent
            // together with the parsed scheme.
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), "com.sankuai.meituan.meituanwaimaibusiness.modules.SchemeDispatchActivity");
            intent.putExtra("extra_scheme_path", mPath);
            intent.putExtra("extra_scheme_dispatch", mDataUri);
            intent.putExtra("extra_scheme_from", true);

            RouterHelper.routePoiWithIntent(mPoiInfo, this, true, Uri.parse(mDataUri), intent);
            MonitorManager2.getInstance().startSpeedTask("scheme_to_other_page");
        }
    }

    /**
     * Reports crash recovery. The EXTRA_CRASH_COUNT extra defaults to 0 when absent.
     */
    private void reportLaunchSuccessAfterCrash() {
        int crashCount = 0;
        if (getIntent() != null) {
            crashCount = getIntent().getIntExtra("EXTRA_CRASH_COUNT", 0);
        }

        // A positive count means this launch is a relaunch after crashes, which is reported as
        // successful.
        if (crashCount > 0) {
            CrashProtector.reportCrashReLaunchSuccess(crashCount);
        } else {
            int todayCrashCount = CrashProtector.getTodayCrashCount();
            // Without a relaunch count, today's crashes are reported only from 4 up: a count of 5
            // calls reportCrashExist(5), while 3 reports nothing.
            if (todayCrashCount >= 4) {
                CrashProtector.reportCrashExist(todayCrashCount);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a new intent sent to the running instance switch the environment as well, since
        // onCreate does not run again.
        switchEnv(intent);
    }

    /**
     * Builds one page per image ID. The last page holds the buttons that leave the walkthrough.
     */
    private class WalkthroughAdapter extends PagerAdapter {
        /**
         * Set once in the constructor. Its length is the page count.
         */
        public int[] imageResIds;
        public LayoutInflater inflater;

        public WalkthroughAdapter(Activity activity, int[] imageResIds) {
            this.inflater = LayoutInflater.from(activity);
            this.imageResIds = imageResIds;
        }

        @Override
        public int getCount() {
            return imageResIds.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated without attaching. It is added to the container at the end of
            // instantiateItem.
            View itemView = inflater.inflate(R.layout.fragment_walkthroughs, container, false);
            final LinearLayout linearLayoutWalkthroughIt = (LinearLayout) itemView.findViewById(R.id.ll_action_container);

            final ImageView iv = (ImageView) itemView
                    .findViewById(R.id.img_walkthroughs_step);

            // A bg_spalsh page hides its ImageView. Any other ID is shown cropped to fill the
            // view.
            int imageResId = imageResIds[position];
            if (R.drawable.bg_spalsh == imageResId) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setImageResource(imageResId);
            }

            final TextView getItButton = (TextView) itemView
                    .findViewById(R.id.tv_walkthroughs_get_it);

            final TextView loginButton = (TextView) itemView.findViewById(R.id.tv_login);
            final TextView registerButton = (TextView) itemView.findViewById(R.id.tv_registration);
            // Each leaving button records the current version code before navigating. Get-it goes
            // to the home page when logged in and to login otherwise.
            getItButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    SplashVersionCache.getInstance().setVersionCode(DeviceInfo2.appCode);
                    if (UserCenter2.isLogin()) {
                        MonitorManager2.getInstance().startSpeedTask("show_new_version");
                        goMain();
                    } else {
                        goLogin();
                    }
                }
            });

            //跳转登录页面
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    SplashVersionCache.getInstance().setVersionCode(DeviceInfo2.appCode);
                    goLogin();
                }
            });

            //跳转至注册页
            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    H5LoginManager.getInstance().openLoginPage(SplashActivity.this);
                }
            });
            // On the last page, logged-in users get only the get-it button and logged-out users
            // get the login and register container. Earlier pages show neither.
            if (position == getCount() - 1) {
                if (UserCenter2.isLogin()) {
                    linearLayoutWalkthroughIt.setVisibility(View.GONE);
                    getItButton.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutWalkthroughIt.setVisibility(View.VISIBLE);
                    getItButton.setVisibility(View.GONE);
                }
            } else {
                linearLayoutWalkthroughIt.setVisibility(View.GONE);
                getItButton.setVisibility(View.GONE);
            }
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            // The object returned by instantiateItem is the page view itself, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            // The page view is its own key, so identity comparison is enough.
            return arg0 == arg1;
        }
    }

    /**
     * A static handler with a weak reference means the 2000 ms delayed message does not keep a
     * finished activity in memory.
     */
    private static final class SplashHandler extends Handler {
        public WeakReference<SplashActivity> activityRef;

        public SplashHandler(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message is dropped when the activity has already been garbage collected.
            SplashActivity activity = activityRef.get();
            if (activity == null) return;
            if (msg == null) return;
            switch (msg.what) {
                case MSG_SKIP_SPLASH: {
                    activity.goWalkThroughs();
                    break;
                }
            }
        }
    }
}
