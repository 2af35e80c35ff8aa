/*
 * Startup screen that checks the build environment and the app signature, shows a cached
 * promotional boot picture for up to a day's cadence, and then routes to a walkthrough, the main
 * screen or login. While the splash waits on a skip message, a store (poi) info request runs in
 * parallel for logged-in users. mGoMainFlag, mPoiInfo and mIsPoiRefreshFinished settle the race
 * between the two: whichever of goMain or the network callback comes second does the routing or
 * shows the retry dialog. The walkthrough pager and its dot bar are built only when the stored
 * version code differs from the running one.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.aspectj.annotation.PermissionCheck;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.BootPictureRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.BootPictureResponse;
import com.sankuai.wme.utils.StringUtils;
import com.sankuai.meituan.shell.splash.SplashVersionCache;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.passport.login.h5.H5LoginManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.monitor.MonitorBuilder;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.FileUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.AppUtils2;
import com.sankuai.wme.utils.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import pnf.this_.object.does.not.Exist;

/**
 * App启动
 */
public class SplashActivity extends BaseActivity {

    public static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Page count of the walkthrough; it matches the four entries of stepImages, and the last index
     * (3) is the page without a dot.
     */
    private static final int SECTION_NUM = 4;
    /**
     * Milliseconds per day, 86,400,000; the int product stays below the int limit, so it does not
     * overflow before widening to long.
     */
    private static final long ONE_DAY = 1000 * 3600 * 24;
    /**
     * SpManager key holding the epoch millis when the boot picture was last shown.
     */
    private static final String LAST_SHOW_TIME = "lastShowTime";
    private static final int MSG_SKIP_SPLASH = 1;

    /**
     * The three stubs are looked up only in the non-test branch of doCreate, so they stay null
     * when the environment is 1.
     */
    public ViewStub mHostChoose;
    public ViewStub mBootPicture;
    public ViewStub mWalkThrough;

    /**
     * Index of the dot that is currently disabled (the highlighted one); kept within 0..2 by
     * setCurDot.
     */
    private int mCurrentIndex;
    private ImageView[] mDots;
    private LinearLayout mLlDotsBar;

    /**
     * True only once a cached boot picture was actually displayed; it selects the 2 second delay,
     * enables the view log in the poi callback and the message removal in onDestroy.
     */
    private boolean hasWebBootPic = false;

    private ImageView imgBootPicture;
    private ImageView bottomPicture;
    private TextView txtTurnOff;

    /*poi refresh dialog*/
    private boolean mIsPoiRefreshFinished = false;
    /**
     * Set when the splash flow has decided to enter the main screen; the poi callbacks route or
     * show the error dialog only after this is true.
     */
    private boolean mGoMainFlag = false;
    private CommonDialog mPoiInfoRefreshAlertDialog;
    /**
     * Stays null until a successful poi response; goMain uses it to choose between routing,
     * showing the error dialog and waiting.
     */
    private PoiInfo mPoiInfo = null;
    /**
     * Timing task committed by whichever poi callback arrives first, then cleared so it is
     * committed once.
     */
    private MonitorBuilder mMeterTask;
    private Handler mHandler = new SplashHandler(this);
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Handler bound to the thread creating the activity; it holds the activity weakly, so a
     * pending delayed skip does not keep a destroyed activity reachable, and the message is
     * dropped if it was collected.
     */
    private static final class SplashHandler extends Handler {

        private WeakReference<SplashActivity> activityRef;

        public SplashHandler(SplashActivity activity) {
            this.activityRef = new WeakReference<SplashActivity>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);

            SplashActivity activity = activityRef.get();
            if (activity == null || msg == null) {
                return;
            }

            // Only MSG_SKIP_SPLASH triggers work; any other code is ignored.
            switch (msg.what) {
                default:
                    break;

                case MSG_SKIP_SPLASH:
                    activity.goWalkThroughs();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Started before super.onCreate so the measured span includes the base class setup.
        MonitorManager2.getInstance().startTask("splash_before_create");

        super.onCreate(savedInstanceState);
        mMeterTask = MonitorManager2.getInstance().startMeterTask(getClass().getSimpleName(), "onCreate");

        LogUtils.log("SplashActivity onCreate");
        // The annotation on doCreate lists location, phone state and storage permissions with
        // finishOnDeny set to true.
        doCreate(this);

        H5LoginManager.getInstance().registerDefaultReceiver(this);

        MonitorManager2.getInstance().startTask("splash_created");
    }

    @Override
    public void onStart() {
        MonitorManager2.getInstance().startTask("splash_before_started");
        super.onStart();
        MonitorManager2.getInstance().startTask("splash_started");
    }

    @Override
    public void onResume() {
        MonitorManager2.getInstance().startTask("splash_before_resume");
        super.onResume();
        MonitorManager2.getInstance().startTask("splash_resumed");
        // Posted to the main looper so the marker runs after the current resume pass has returned.
        mMainHandler.post(new Runnable() {
            @Override
            public final void run() {
                MonitorManager2.getInstance().startTask("splash_post_resumed").commit();

            }
        });
    }

    @PermissionCheck(
            permissions = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            },
            requestCode = 10001,
            rationale = "电话权限、定位权限、存储权限为必选项，全部开通才可以正常使用外卖商家应用",
            denyMessage = "电话权限、定位权限、储存权限为必选项，全部开通才可以正常使用APP，请到设置中开启\n\n设置路径：系统设置—>商家助手—>权限",
            finishOnDeny = true
    )
    private void doCreate(Activity activity) {
        // Any exception during setup is logged and swallowed, leaving the activity on whatever was
        // already laid out.
        try {
            setContentView(R.layout.activity_splash);

            // Environment 1 bypasses the stubs, the signature check and the poi fetch and goes
            // straight to login.
            if (1 == AppEnv.getEnv()) {
                goLogin();
            } else {
                mHostChoose = (ViewStub) findViewById(R.id.host_choose);
                mBootPicture = (ViewStub) findViewById(R.id.boot_picture);
                mWalkThrough = (ViewStub) findViewById(R.id.walkthroughs);

                //校验签名
                boolean flag = AppUtils2.hasValidOwnSignature(this);
                // A failed signature check shows a toast and closes the splash without loading
                // anything else.
                if (flag) {
                    loadSplashAndRefreshPoi();
                } else {
                    LogUtils.log("signature check failed, exit!");
                    ToastUtils.show(this, R.string.signature_not_right);
                    finish();
                }
            }
        } catch (Exception e) {
            LogUtils.log(TAG, e);
        }
    }

    /**
     * 在一天之内展示过
     *
     * @return true 一天内展示过；false 没有展示刷新
     */
    private boolean showedInOneDay() {
        // A missing value reads as 0, so the elapsed time exceeds a day and the picture may show.
        long saveTime = SpManager.getInstance().getLong(LAST_SHOW_TIME, 0L);
        //一天之内，不刷新
        if ((System.currentTimeMillis() - saveTime) < ONE_DAY) {
            return true;
        } else {
            return false;
        }
    }

    private void loadSplashAndRefreshPoi() {
        boolean isExisted = true;
        String webPath;

        //刷新门店信息
        if (UserCenter2.isLogin()) {
            refreshPoiInfo();
        }

        mHostChoose.setVisibility(View.GONE);
        // Making the ViewStub visible inflates it; the three findViewById calls below depend on
        // this having run first.
        mBootPicture.setVisibility(View.VISIBLE);

        imgBootPicture = (ImageView) findViewById(R.id.img_boot_picture);
        bottomPicture = (ImageView) findViewById(R.id.img_boot_bottom);
        txtTurnOff = (TextView) findViewById(R.id.txt_turn_off);
        bottomPicture.setImageResource(R.drawable.boot_picture_bottom);

        boolean isInOneDay = showedInOneDay();
        BootPictureResponse.BootPic bootPic = SpManager.getInstance().load(BootPictureResponse.BootPic.class);

        //有网络启动页并缓存在本地
        if (bootPic != null && !StringUtils.isEmpty(bootPic.picUrl) && !isInOneDay) {

            // The image must already be on disk under IMAGE_DIR, named by the URL's file name;
            // nothing is downloaded here, so a missing file means no picture this launch.
            webPath = FileUtils.IMAGE_DIR + "/" + FileUtils.getFileName(bootPic.picUrl);
            File file = new File(webPath);
            isExisted = file.exists();
            if (isExisted) {
                int screenWidth = DensityUtils.getScreenWidth(this);
                // Four fifths of the screen height, e.g. 1920 px gives 1536 px, used as the resize
                // target.
                int screenHeight = DensityUtils.getScreenHeight(this) * 4 / 5;
                ImageLoader.getInstance().with(this).load
                        (webPath).resize(screenWidth, screenHeight).into(imgBootPicture);
                hasWebBootPic = true;
                long currentTime = System.currentTimeMillis();
                // The timestamp is written only when the picture is really shown, so a missing
                // file does not start the one-day quiet period.
                SpManager.getInstance().putLong(LAST_SHOW_TIME, currentTime);

                txtTurnOff.setVisibility(View.VISIBLE);
            }

        }

        // With a picture the skip waits 2000 ms; otherwise the message is queued at once and still
        // runs only after onCreate returns.
        Message skipMsg = mHandler.obtainMessage(MSG_SKIP_SPLASH);
        if (hasWebBootPic) {
            mHandler.sendMessageDelayed(skipMsg, 2000);
        } else {
            mHandler.sendMessage(skipMsg);
        }


        // The skip link is visible only when the picture is shown; it removes the queued skip
        // first so goWalkThroughs is not run twice.
        txtTurnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.removeMessages(MSG_SKIP_SPLASH);
                goWalkThroughs();
            }
        });

        // 请求启动页
        loadBootPic();

    }

    private void loadBootPic() {
        BootPictureRequestBuilder.requestBootPic(getNetWorkTag());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (hasWebBootPic) {
            // Drops the delayed skip so goWalkThroughs does not run after the activity is gone.
            mHandler.removeMessages(MSG_SKIP_SPLASH);
        }

        // Dismisses a still-visible retry dialog so it does not outlive its window.
        closePoiErrorDialog();
    }

    /**
     * Order matters: a version change shows the walkthrough even for logged-in users; only without
     * one is login state checked.
     */
    private void goWalkThroughs() {
        // 只有版本更新时才会显示导游界面
        if (isNewVersion()) {
            // 显示导游界面并初始化
            LogUtils.info(TAG, "Start with a new version, show walkthrough");
            // Inflates the walkthrough stub so initWalkthrough can find the pager and dot bar.
            mWalkThrough.setVisibility(View.VISIBLE);
            initWalkthrough();
        } else if (UserCenter2.isLogin()) {
            LogUtils.info(TAG, "User has logined, goto MainActivity");
            goMain();
        } else {
            LogUtils.info(TAG, "User not login, goto LoginActivity");
            goLogin();
        }
    }

    private void goLogin() {
        LogUtils.log(TAG, "After walkthrough or need login, go to ELoginActivity");
        if (1 == AppEnv.getEnv()) {
            // Environment 1 signs in with fixed demo credentials instead of opening the login
            // screen.
            AccountManager2.getInstance().startTestLogin(this, "demo_user", "PASSWORD_PLACEHOLDER");
        } else {
            WMECustomLoginActivity.startActivity(getApplicationContext(), null);
        }
    }

    /**
     * The flag is set first so a poi callback arriving later knows to route. With no poi yet it
     * either shows the error dialog if the request already ended, or returns and leaves routing to
     * the callback.
     */
    private void goMain() {
        mGoMainFlag = true;
        if (mPoiInfo != null) {
            LogUtils.log(TAG, "PoiInfo non null, goto MainActivity");
            RouterHelper.routePoi(mPoiInfo, this, true);
        } else {
            if (mIsPoiRefreshFinished) {
                LogUtils.log(TAG, "PoiInfo is null and poi request finished, show error dialog");
                showPoiErrorDialog();
            } else {
                LogUtils.log(TAG, "PoiInfo is null but poi request not finished, waiting...");
            }
        }
    }

    private boolean canGoMain() {
        return mGoMainFlag;
    }

    private void refreshPoiInfo() {

        PoiManager.getInstance().fetchPoiInfo(this, null, new ResponseCallback<BaseResponse<PoiInfo>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<PoiInfo> poiInfoBaseResponse) {
                if (hasWebBootPic) {
                    SeedManager.getInstance().pmLogger.savePmLog("70009999", "view_splash_boot_pic", "submit");
                }
                // Marked finished before the isFinishing check so a later goMain sees the request
                // as done.
                mIsPoiRefreshFinished = true;
                if (isFinishing()) {
                    return;
                }
                if (mMeterTask != null) {
                    mMeterTask.withKey("page_load_finished").commit();
                    mMeterTask = null;
                }
                // A null response is handled like a failure: dialog now if goMain already ran,
                // otherwise deferred to goMain.
                if (poiInfoBaseResponse == null) {
                    if (canGoMain()) {
                        LogUtils.log(TAG, "Refresh poiinfo error, show error dialog");
                        showPoiErrorDialog();
                    } else {
                        LogUtils.log(TAG, "Refresh poiinfo error, wait to show error dialog");
                    }
                } else {
                    // Stored even when goMain has not run yet, so goMain can route immediately
                    // when the timer fires.
                    mPoiInfo = poiInfoBaseResponse.data;
                    AccountManager2.getInstance().notifyLoginSuccess(UserCenter2.getUser());
                    if (canGoMain()) {
                        LogUtils.log(TAG, "Refresh poiinfo succeed, goto MainActivity");
                        RouterHelper.routePoi(mPoiInfo, SplashActivity.this, true);
                    } else {
                        LogUtils.log(TAG, "Refresh poiinfo succeed, wait to go MainActivity");
                    }
                }
            }

            @Override
            public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse<PoiInfo>> errorResponse) {
                // Failure follows the same rule as a null response: dialog now if goMain ran, else
                // goMain shows it later.
                super.onErrorResponse(errorResponse);

                mIsPoiRefreshFinished = true;
                if (mMeterTask != null) {
                    mMeterTask.withKey("page_load_finished").commit();
                    mMeterTask = null;
                }
                if (canGoMain()) {
                    LogUtils.log(TAG, "Refresh poiinfo exception hanppened! show error dialog");
                    showPoiErrorDialog();
                } else {
                    LogUtils.log(TAG, "Refresh poiinfo exception hanppened! wait to show error dialog");
                }
            }
        });
    }

    private void closePoiErrorDialog() {
        // The reference is cleared only when a showing dialog is dismissed.
        if (mPoiInfoRefreshAlertDialog != null && mPoiInfoRefreshAlertDialog.isShowing()) {
            mPoiInfoRefreshAlertDialog.dismiss();
            mPoiInfoRefreshAlertDialog = null;
        }
    }

    private void showPoiErrorDialog() {

        // Closing the previous dialog first keeps repeated failures from stacking dialogs.
        closePoiErrorDialog();

        mPoiInfoRefreshAlertDialog = new CommonDialog.Builder(this).build();
        mPoiInfoRefreshAlertDialog.setCanceledOnTouchOutside(false);
        // Neither outside touch nor back dismisses it, so the user must retry or log out.
        mPoiInfoRefreshAlertDialog.setCancelable(false);
        mPoiInfoRefreshAlertDialog.setMessage("获取门店信息失败");
        mPoiInfoRefreshAlertDialog.setPositiveButton(getString(R.string.alert_regain), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // On retry mGoMainFlag is already true, so a successful response routes straight
                // to the main screen and a failure reopens this dialog.
                refreshPoiInfo();
            }
        });

        mPoiInfoRefreshAlertDialog.setNegativeButton(getString(R.string.alert_exit_login), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                UserCenter2.logoutCurrentAccount(SplashActivity.this, 2);

            }
        });

        // Not shown when the activity is already finishing.
        if (!isFinishing()) {
            mPoiInfoRefreshAlertDialog.show();
        }
    }

    /**
     * 初始化导游界面
     */
    private void initWalkthrough() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_walkthroughs);
        WalkthroughAdapter walkthroughAdapter = new WalkthroughAdapter(this);
        viewPager.setAdapter(walkthroughAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurDot(position);
                // The last page (index 3) has no dot and carries its own action buttons, so the
                // dot bar is hidden there.
                if (position == SECTION_NUM - 1) {
                    mLlDotsBar.setVisibility(View.GONE);
                } else {
                    mLlDotsBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Three dots for the first three pages; enabled means not current, so the current dot is
        // the disabled one.
        mLlDotsBar = (LinearLayout) findViewById(R.id.ll);
        mDots = new ImageView[3];
        for (int i = 0; i < mDots.length; i++) {
            mDots[i] = (ImageView) mLlDotsBar.getChildAt(i);
            mDots[i].setEnabled(true);
        }
        mCurrentIndex = 0;
        mDots[mCurrentIndex].setEnabled(false);
    }

    /**
     * Pager over the four stepImages; every page uses the same layout and only the last shows
     * actions.
     */
    private class WalkthroughAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private int[] stepImages;

        public WalkthroughAdapter(Activity activity) {
            stepImages = new int[]{R.drawable.img_activity_walkthroughs_step1,
                    R.drawable.img_activity_walkthroughs_step2,
                    R.drawable.img_activity_walkthroughs_step3,
                    R.drawable.bg_activity_guide};
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.fragment_walkthroughs, container, false);
            LinearLayout actionContainer = (LinearLayout) view.findViewById(R.id.ll_action_container);
            // set the image of walkthrough step
            ImageView imgWalkthroughsStep = (ImageView) view.findViewById(R.id.img_walkthroughs_step);
            // Position indexes stepImages directly, and getCount returns its length, so the index
            // stays in range.
            imgWalkthroughsStep.setImageResource(stepImages[position]);
            // bind events with actions
            TextView getItView = (TextView) view.findViewById(R.id.tv_walkthroughs_get_it);
            TextView loginView = (TextView) view.findViewById(R.id.tv_login);
            TextView registrationView = (TextView) view.findViewById(R.id.tv_registration);

            getItView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // 版本存储
                    SplashVersionCache.getInstance().setVersionCode(DeviceInfo2.appCode);
                    if (UserCenter2.isLogin()) {
                        goMain();
                    } else {
                        goLogin();
                    }
                }
            });
            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // 版本存储
                    SplashVersionCache.getInstance().setVersionCode(DeviceInfo2.appCode);
                    goLogin();
                }
            });
            registrationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    //跳转到注册页
                    H5LoginManager.getInstance().openLoginPage((Context) SplashActivity.this);
                }
            });

            ImageView copyrightView = (ImageView) view.findViewById(R.id.img_copyright);
            // 最后一屏
            if (position == SECTION_NUM - 1) {
                copyrightView.setVisibility(View.VISIBLE);

                if (UserCenter2.isLogin()) {
                    actionContainer.setVisibility(View.GONE);
                    getItView.setVisibility(View.VISIBLE);
                } else {
                    actionContainer.setVisibility(View.VISIBLE);
                    getItView.setVisibility(View.GONE);
                }
            } else {
                actionContainer.setVisibility(View.GONE);
                getItView.setVisibility(View.GONE);
                copyrightView.setVisibility(View.GONE);
            }
            // The inflated view is both added to the pager and returned as the key that
            // isViewFromObject compares.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return stepImages.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Keys are the page views themselves, so identity comparison suffices.
            return arg0 == arg1;
        }
    }

    /**
     * Ignores the last page (3 > 2) and repeats. Example: moving from 0 to 2 disables dot 2,
     * enables dot 0 and sets index 2; returning from page 3 to 2 leaves index 2 unchanged, so
     * nothing flips.
     */
    private void setCurDot(int positon) {
        if (positon < 0 || positon > SECTION_NUM - 2 || mCurrentIndex == positon) {
            return;
        }
        mDots[positon].setEnabled(false);
        mDots[mCurrentIndex].setEnabled(true);
        mCurrentIndex = positon;
    }

    @Override
    public void setTheme(int resid) {
        // A theme failure is logged and swallowed instead of crashing startup.
        try {
            super.setTheme(resid);
        } catch (Exception e) {
            //记录主题异常
            SeedManager.getInstance().pmLogger.savePmLog("60000005", "exception", "", "setThemeException:" + e.toString());
        }
    }

    /**
     * 版本检测
     *
     * @return true 新版本；false 非新版本
     */
    private boolean isNewVersion() {
        // Any difference counts as new, including a lower code after a downgrade.
        return DeviceInfo2.appCode != SplashVersionCache.getInstance().getVersionCode();
    }

}
