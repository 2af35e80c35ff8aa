/*
 * Runs the app's launch screen. doCreate routes through PermissionAspect, whose closure calls
 * doCreate_aroundBody0. That method sets the layout, checks the app signature and starts
 * loadSplashAndRefreshPoi. loadSplashAndRefreshPoi shows a cached boot picture at most once per
 * ONE_DAY, requests the boot picture from the network and, for a logged-in user, fetches the store
 * (PoiInfo) in parallel. A MSG_SKIP_SPLASH message on SplashHandler, sent at once or after 2000
 * ms, leads to goWalkThroughs, which shows the walkthrough pager for a new app version and
 * otherwise calls goMain or goLogin. goMain and the fetch callbacks share mGoMainFlag, mPoiInfo
 * and mIsPoiRefreshFinished, so whichever of them finishes second does the routing or shows the
 * retry dialog. Most methods first ask PatchProxy whether a patch is registered for them; if one
 * is, they dispatch to it instead of running their own body.
 */
package com.sankuai.meituan.shell;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspectj.annotation.PermissionCheck;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.BootPictureRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.BootPictureResponse;
import com.sankuai.meituan.shell.splash.SplashVersionCache;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.h5.H5LoginManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.monitor.MonitorBuilder;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppUtils2;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pnf.this_.object.does.not.Exist;

@Keep
public class SplashActivity extends BaseActivity {
    /**
     * The redirect that every PatchProxy.isSupport call in this class checks before running a
     * method body; the shown code only reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set to the simple class name by the static initializer, except when a patch takes that
     * initializer, in which case it is left null.
     */
    public static final String TAG;
    /**
     * The only message what that SplashHandler acts on; the skip text and onDestroy remove it by
     * this value to cancel a pending delayed send.
     */
    private static final int MSG_SKIP_SPLASH = 1;
    /**
     * The number of walkthrough pages. The last page (index SECTION_NUM - 1) carries the action
     * buttons and hides the dots, so there are SECTION_NUM - 1 dots; for example, 2 pages give 1
     * dot.
     */
    private static final int SECTION_NUM = 2;
    /**
     * 24 hours in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000, which fits in an int before it
     * is widened to long.
     */
    private static final long ONE_DAY = 1000 * 60 * 60 * 24;
    /**
     * The SpManager key for the epoch millis of the last boot-picture show; showedInOneDay reads
     * it and loadSplashAndRefreshPoi writes it.
     */
    private static final String LAST_SHOW_TIME = "lastShowTime";
    /**
     * The static join-point part for doCreate's execution; ajc$preClinit builds it once, and each
     * doCreate call passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Started in onCreate. Whichever fetch callback runs first commits it under the key
     * page_load_finished and then sets it to null, so it is committed at most once.
     */
    private MonitorBuilder mMeterTask;
    static {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch takes the class initializer, ajc$preClinit is skipped and ajc$tjp_0 is
        // never built; otherwise the join point exists before any doCreate call.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8f6a89be1b032f443024787364f60ffd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8f6a89be1b032f443024787364f60ffd", new Class[0], Void.TYPE);
            TAG = null;
        } else {
            ajc$preClinit();
            TAG = SplashActivity.class.getSimpleName();
        }
    }

    /**
     * Sets the three flags and mPoiInfo to their start values and creates both handlers:
     * SplashHandler holds this activity weakly, and mMainHandler is bound to the main looper for
     * the post in onResume. If a patch takes the constructor, none of these fields are set here.
     */
    public SplashActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2722d9ee276cc70bb468d5b0cb399603", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2722d9ee276cc70bb468d5b0cb399603", new Class[0], Void.TYPE);
        } else {
            this.hasWebBootPic = false;
            this.mIsPoiRefreshFinished = false;
            this.mGoMainFlag = false;
            this.mPoiInfo = null;
            this.mHandler = new SplashHandler(this);
            this.mMainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Becomes true only after a boot picture already on disk has been loaded. It selects the 2000
     * ms delay, the message removal in onDestroy and the view_splash_boot_pic log in onSuccess.
     */
    private boolean hasWebBootPic;
    /**
     * Set by both fetch callbacks; it lets goMain tell a fetch that ended without a store (show
     * the dialog) from one still running (wait).
     */
    private boolean mIsPoiRefreshFinished;
    /**
     * Set by goMain and read through canGoMain by the callbacks, so that a fetch ending after the
     * splash can route or show the dialog itself.
     */
    private boolean mGoMainFlag;
    /**
     * The store from a successful fetch; when it is non-null, goMain routes directly.
     */
    private PoiInfo mPoiInfo;
    private Handler mHandler, mMainHandler;
    /**
     * Found in doCreate_aroundBody0. mHostChoose is hidden, mBootPicture is shown in
     * loadSplashAndRefreshPoi, and mWalkThrough is shown only for a new app version.
     */
    public ViewStub mHostChoose;
    public ViewStub mBootPicture;
    public ViewStub mWalkThrough;
    private LinearLayout mLlDotsBar;
    /**
     * One dot per page except the last; the disabled dot marks the current page.
     */
    private ImageView[] mDots;
    private WmAlertDialog mPoiInfoRefreshAlertDialog;
    /**
     * The index in mDots of the dot that is currently disabled.
     */
    private int mCurrentIndex;
    private ImageView imgBootPicture;
    private ImageView bottomPicture;
    private ImageView mDefaultImg;
    private TextView txtTurnOff;

    /**
     * Holds the activity through a WeakReference so that a delayed MSG_SKIP_SPLASH does not keep a
     * destroyed activity reachable; once the activity has been collected, the message is ignored.
     */
    private static final class SplashHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<SplashActivity> activityRef;

        public SplashHandler(SplashActivity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "5e3786729e63ac8c111eb0389ffb596e", 6917529027641081856L, new Class[]{SplashActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "5e3786729e63ac8c111eb0389ffb596e", new Class[]{SplashActivity.class}, Void.TYPE);
            } else {
                this.activityRef = new WeakReference<>(activity);
            }
        }

        @Override
        public final void handleMessage(Message msg) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "5f1ccfc7d69c129073f7aaaba8aae276", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "5f1ccfc7d69c129073f7aaaba8aae276", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            super.handleMessage(msg);
            SplashActivity activity = this.activityRef.get();
            // Drops a collected activity, a null message and any what other than MSG_SKIP_SPLASH.
            if (activity == null || msg == null || msg.what != MSG_SKIP_SPLASH) {
                return;
            }
            activity.goWalkThroughs();
        }
    }

    /**
     * Resets MonitorManager2 and marks phase tasks around super.onCreate. doCreate comes after
     * super.onCreate because its body sets the content view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "656c354c69cf4d1fb1bffa303addfdff", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "656c354c69cf4d1fb1bffa303addfdff", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        MonitorManager2.getInstance().reset();
        MonitorManager2.getInstance().startTask("splash_before_create");
        super.onCreate(savedInstanceState);
        mMeterTask = MonitorManager2.getInstance().startMeterTask(getClass().getSimpleName(), "onCreate");
        AppLogger.info("SplashActivity onCreate");
        // This call goes through PermissionAspect, which receives a closure that runs
        // doCreate_aroundBody0 rather than running the splash body here directly.
        doCreate(this);
        // 注册h5登陆回调
        H5LoginManager.getInstance().registerDefaultReceiver(this);
        // Marked after the H5 login receiver is registered, so this task covers all of onCreate's
        // setup.
        MonitorManager2.getInstance().startTask("splash_created");
    }

    /**
     * Marks tasks before and after super.onStart for the startup timing.
     */
    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4be7121079fced0c8299e3d89d751002", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4be7121079fced0c8299e3d89d751002", new Class[0], Void.TYPE);
            return;
        }
        MonitorManager2.getInstance().startTask("splash_before_started");
        super.onStart();
        MonitorManager2.getInstance().startTask("splash_started");
    }

    /**
     * Marks resume tasks. The posted runnable runs only after the current main-loop message
     * finishes, so splash_post_resumed is marked after onResume returns and its task is committed.
     */
    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34f0c36fe5802596795e86ece76af05c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34f0c36fe5802596795e86ece76af05c", new Class[0], Void.TYPE);
            return;
        }
        MonitorManager2.getInstance().startTask("splash_before_resume");
        super.onResume();
        MonitorManager2.getInstance().startTask("splash_resumed");
        mMainHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b33ecf5673d02a41a873d2cf44337960", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b33ecf5673d02a41a873d2cf44337960", new Class[0], Void.TYPE);
                } else {
                    MonitorManager2.getInstance().startTask("splash_post_resumed").commit();
                }
            }
        });
    }

    /**
     * The annotation lists the three permissions and the dialog texts that the aspect reads. The
     * body only packs this, activity and a fresh join point into a SplashActivity$AjcClosure1 and
     * hands it to PermissionAspect.checkPermission. Any throwable is passed on unchanged through
     * rethrow$.
     */
    @PermissionCheck(requestCode = 10001, finishOnDeny = true,
            permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            rationale = "电话权限、定位权限、存储权限为必选项，全部开通才可以正常使用外卖商家应用",
            denyMessage = "电话权限、定位权限、储存权限为必选项，全部开通才可以正常使用APP，请到设置中开启\n\n设置路径：系统设置—>美团外卖商家—>权限")
    private void doCreate(Activity activity) {
        try {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "9650633e90ecb409c25d0ffbea5537ed", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "9650633e90ecb409c25d0ffbea5537ed", new Class[]{Activity.class}, Void.TYPE);
            } else {
                PermissionAspect.aspectOf().checkPermission(new SplashActivity$AjcClosure1(new Object[]{this, activity, Factory.makeJP(ajc$tjp_0, this, this, activity)}).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            // rethrow$ itself throws the caught throwable unchanged, checked or not; the outer
            // throw only lets this catch block end in a throw.
            throw rethrow$(throwable);
        }
    }

    /**
     * This is the real body of doCreate. Any Exception here is logged and swallowed, which
     * leaves the activity open with no navigation.
     */
    public static final void doCreate_aroundBody0(SplashActivity splashActivity, Activity activity, JoinPoint joinPoint) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            AppApplication application = (AppApplication) splashActivity.getApplication();
            // Runs the application's permission-dependent setup if isApplicaitonInitialized
            // reports that it has not run yet, before any view is inflated.
            if (!AppApplication.isApplicaitonInitialized()) {
                application.initApplicationAfterPermissionGranted(true);
            }
            // This must come before the findViewById calls below, which look up views in this
            // layout.
            splashActivity.setContentView(R.layout.activity_splash);

            // When AppEnv.getFlavor() returns 1, the stubs and the signature check are skipped entirely.
            if (1 == AppEnv.getFlavor()) {
                splashActivity.goLogin();
                return;
            }

            // These stubs are looked up only on the non-flavor-1 path; goLogin does not use them.
            splashActivity.mHostChoose = (ViewStub) splashActivity.findViewById(R.id.host_choose);
            splashActivity.mBootPicture = (ViewStub) splashActivity.findViewById(R.id.boot_picture);
            splashActivity.mWalkThrough = (ViewStub) splashActivity.findViewById(R.id.walkthroughs);
            // When the signature check fails, a toast is shown and the activity finishes without
            // showing a splash or starting a fetch.
            if (!AppUtils2.hasValidOwnSignature(splashActivity)) {
                AppLogger.info("signature check failed, exit!");
                ToastUtils2.showToastById(splashActivity, R.string.signature_not_right);
                splashActivity.finish();
            } else {
                splashActivity.loadSplashAndRefreshPoi();
            }
        } catch (Exception e) {
            // Only Exception is caught here; an Error thrown in the body passes on to the
            // closure's caller.
            AppLogger.info(TAG, e);
        }
    }

    /**
     * Returns true when the stored last show time is less than ONE_DAY ago. For example, a show 10
     * hours ago gives 36,000,000 < 86,400,000, so true. With nothing stored, the default 0 makes
     * diff the full current epoch millis, so false. A stored time in the future gives a negative
     * diff, so also true.
     */
    private boolean showedInOneDay() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0223c1b32212acb0f491da59d63c4b4d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0223c1b32212acb0f491da59d63c4b4d", new Class[0], Boolean.TYPE);
        }
        long lastShowTime = SpManager.getInstance().getLong(LAST_SHOW_TIME, 0L);
        long diff = System.currentTimeMillis() - lastShowTime;
        return diff < ONE_DAY;
    }

    /**
     * Starts the store fetch first when the user is logged in, so it runs while the splash is
     * visible. It then shows the boot-picture area, chooses between the cached picture and the
     * default image, schedules MSG_SKIP_SPLASH, wires up the skip text and finally requests the
     * boot picture.
     */
    private void loadSplashAndRefreshPoi() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a29d11af6a2b227f08ace8ae83f00362", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a29d11af6a2b227f08ace8ae83f00362", new Class[0], Void.TYPE);
        } else {
            if (UserCenter2.isLogin()) {
                refreshPoiInfo();
            }
            mHostChoose.setVisibility(View.GONE);
            // Setting a ViewStub visible inflates its layout, so the findViewById calls below must
            // come after this line to find the picture views.
            mBootPicture.setVisibility(View.VISIBLE);
            imgBootPicture = (ImageView) findViewById(R.id.img_boot_picture);
            bottomPicture = (ImageView) findViewById(R.id.img_boot_bottom);
            txtTurnOff = (TextView) findViewById(R.id.txt_turn_off);
            mDefaultImg = (ImageView) findViewById(R.id.default_img);
            bottomPicture.setImageResource(R.drawable.shell_picture_bottom);

            boolean showedInOneDay = showedInOneDay();
            BootPictureResponse.BootPic bootPicture = SpManager.getInstance().load(BootPictureResponse.BootPic.class);
            // All three must hold: a stored BootPic, a non-empty picUrl, and no show in the
            // last ONE_DAY.
            if (bootPicture != null && !TextUtils.isEmpty(bootPicture.picUrl) && !showedInOneDay) {
                //文件路径存在，显示跳过按钮
                String imagePath = FileUtil2.IMAGE_DIR + "/" + FileUtil2.getHashFileName(bootPicture.picUrl);
                // The local copy is named by hashing picUrl inside FileUtil2.IMAGE_DIR. Only a
                // file already on disk is shown; nothing is downloaded on this path, so a missing
                // file falls back to the default image.
                if (new File(imagePath).exists()) {
                    txtTurnOff.setVisibility(View.VISIBLE);
                    mDefaultImg.setVisibility(View.GONE);
                    int width = DisplayUtil2.getScreenWidth(this);
                    // The image takes four fifths of the screen height, e.g. 1920 gives
                    // 1536; the integer division drops any remainder.
                    int height = (DisplayUtil2.getScreenHeight(this) * 4) / 5;
                    ImageConfig.Builder imageBuilder = ImageLoaderConfig.createConfig();
                    imageBuilder.context = this;
                    imageBuilder.load(imagePath).size(width, height).into(imgBootPicture);
                    hasWebBootPic = true;
                    // Saving the show time starts a new ONE_DAY window, so showedInOneDay stays
                    // true and the picture is not shown again for the next 24 hours.
                    long currentTime = System.currentTimeMillis();
                    SpManager.getInstance().putLong(LAST_SHOW_TIME, currentTime);
                } else {
                    //文件路径不存在，不显示跳过按钮
                    txtTurnOff.setVisibility(View.GONE);
                    mDefaultImg.setVisibility(View.VISIBLE);
                }
            } else {
                //非有效闪屏广告
                txtTurnOff.setVisibility(View.GONE);
                mDefaultImg.setVisibility(View.VISIBLE);
            }
            // When a picture is shown, the skip message waits 2000 ms. Otherwise it is sent at
            // once, and goWalkThroughs runs on a later handler turn, after this method has set up
            // the listener and requested the picture.
            Message msg = mHandler.obtainMessage(MSG_SKIP_SPLASH);
            if (hasWebBootPic) {
                mHandler.sendMessageDelayed(msg, 2000);
            } else {
                mHandler.sendMessage(msg);
            }
            txtTurnOff.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c43e67918a4f1398bb781500d5c4b96e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c43e67918a4f1398bb781500d5c4b96e", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Removing the pending message first stops goWalkThroughs from running a
                        // second time when the 2000 ms delay expires. The text is visible only
                        // when a picture is shown.
                        mHandler.removeMessages(MSG_SKIP_SPLASH);
                        goWalkThroughs();
                    }
                }
            });
            // Runs on every pass through this method, whichever picture branch was taken above.
            loadBootPic();
        }
    }

    /**
     * Requests the boot picture through BootPictureRequestBuilder, tagged with this activity's
     * network tag.
     */
    private void loadBootPic() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4258561edb6a8f256a3f1be3634fe195", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4258561edb6a8f256a3f1be3634fe195", new Class[0], Void.TYPE);
        } else {
            // The tag comes from getNetWorkTag and is handed to BootPictureRequestBuilder together
            // with the request.
            String netWorkTag = getNetWorkTag();
            BootPictureRequestBuilder.requestBootPic(netWorkTag);
        }
    }

    /**
     * Removes the pending skip message only when hasWebBootPic is true, then dismisses a showing
     * error dialog so it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebf108bec721949905dcde326f78a246", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebf108bec721949905dcde326f78a246", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (hasWebBootPic) {
            mHandler.removeMessages(MSG_SKIP_SPLASH);
        }
        closePoiErrorDialog();
    }

    /**
     * Picks the next screen in order. If appCode differs from the cached version, it shows the
     * walkthrough. Otherwise a logged-in user goes to goMain and anyone else to goLogin. Callers
     * are SplashHandler, the skip text and the fallback in initWalkthrough.
     */
    private void goWalkThroughs() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "148db786755bab51dd0ee794d24132e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "148db786755bab51dd0ee794d24132e7", new Class[0], Void.TYPE);
        } else if (isNewVersion()) {
            AppLogger.info(TAG, "Start with a new version, show walkthrough");
            mWalkThrough.setVisibility(View.VISIBLE);
            initWalkthrough();
        } else if (UserCenter2.isLogin()) {
            AppLogger.info(TAG, "User has logined, goto MainActivity");
            goMain();
        } else {
            AppLogger.info(TAG, "User not login, goto LoginActivity");
            goLogin();
        }
    }

    /**
     * The end of the splash flow for a user who is not logged in. It is called from
     * doCreate_aroundBody0 on flavor 1, from goWalkThroughs and from the walkthrough buttons.
     */
    private void goLogin() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c3dc49899df726aeaf72367b3e3dec5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c3dc49899df726aeaf72367b3e3dec5", new Class[0], Void.TYPE);
            return;
        }
        AppLogger.info(TAG, "After walkthrough or need login, go to WMECustomLoginActivity");
        // Uses the same AppEnv.getFlavor() check as doCreate to pick between the account manager's test login
        // and the login screen.
        if (1 == AppEnv.getFlavor()) {
            AccountManager2.getInstance().startTestLogin(this, "test_user", "PASSWORD_PLACEHOLDER");
        } else {
            // Started with the application context; this method does not finish the splash
            // activity.
            WMECustomLoginActivity.startActivity(getApplicationContext());
        }
    }

    /**
     * Has three outcomes. If the store is known, it routes now. If the fetch finished without a
     * store, it shows the retry dialog. If the fetch is still running, it does nothing, and
     * onSuccess or handleError acts later.
     */
    private void goMain() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec3acc56513b61dfec3dda3898f5c463", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec3acc56513b61dfec3dda3898f5c463", new Class[0], Void.TYPE);
            return;
        }
        // Set before the checks, so that a callback arriving after this point sees canGoMain true
        // and routes or shows the dialog itself.
        mGoMainFlag = true;
        if (null != mPoiInfo) {
            AppLogger.info(TAG, "PoiInfo non null, goto MainActivity");
            RouterHelper.routePoi(mPoiInfo, this, true);
        } else if (mIsPoiRefreshFinished) {
            AppLogger.info(TAG, "PoiInfo is null and poi request finished, show error dialog");
            showPoiErrorDialog();
        } else {
            AppLogger.info(TAG, "PoiInfo is null but poi request not finished, waiting...");
        }
    }

    /**
     * The fetch callbacks read this to learn whether goMain has already run.
     */
    private boolean canGoMain() {
        Exist.b(Exist.a() ? 1 : 0);
        return mGoMainFlag;
    }

    // 刷新门店
    private void refreshPoiInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fc2aaefcedc5e63009a1c0dbb40a863", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fc2aaefcedc5e63009a1c0dbb40a863", new Class[0], Void.TYPE);
        } else {
            // The subscriber below is the only place that sets mPoiInfo and mIsPoiRefreshFinished,
            // whether the request succeeds or fails.
            PoiManager.getInstance().fetchPoiInfo(this, null, new ResponseSubscriber<BaseResponse<PoiInfo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<PoiInfo> response) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "16d4ce42b8e766980e42bffcc21be151", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "16d4ce42b8e766980e42bffcc21be151", new Class[]{BaseResponse.class}, Void.TYPE);
                        return;
                    }
                    // Logs the boot-picture view only when the fetch succeeds while a picture was
                    // shown.
                    if (hasWebBootPic) {
                        SeedManager.getInstance().pmLogger.savePmLog("70009999", "view_splash_boot_pic", "submit", new String[0]);
                    }
                    // Marked finished even if the activity is finishing, before the rest of the
                    // work is skipped.
                    mIsPoiRefreshFinished = true;
                    if (!isFinishing()) {
                        // Whichever callback runs first commits the meter and clears it, so a
                        // later retry does not commit it again.
                        if (null != mMeterTask) {
                            mMeterTask.withKey("page_load_finished").commit();
                            mMeterTask = null;
                        }
                        // A null response is treated like a failure. If goMain has already run,
                        // the dialog is shown now; otherwise goMain shows it later, because
                        // mIsPoiRefreshFinished is already set.
                        if (null == response) {
                            if (canGoMain()) {
                                AppLogger.info(TAG, "Refresh poiinfo error, show error dialog");
                                showPoiErrorDialog();
                            } else {
                                AppLogger.info(TAG, "Refresh poiinfo error, wait to show error dialog");
                            }
                        } else {
                            // The store is kept even when goMain has not run yet, so that goMain
                            // can route directly once the splash ends.
                            mPoiInfo = response.data;
                            AccountManager2.getInstance().notifyLoginSuccess(UserCenter2.getUser());
                            if (canGoMain()) {
                                AppLogger.info(TAG, "Refresh poiinfo succeed, goto MainActivity");
                                RouterHelper.routePoi(mPoiInfo, SplashActivity.this, true);
                            } else {
                                AppLogger.info(TAG, "Refresh poiinfo succeed, wait to go MainActivity");
                            }
                        }
                    }
                }

                // Unlike onSuccess, it does not check isFinishing before committing the meter or
                // calling showPoiErrorDialog; that method itself skips showing the dialog while
                // finishing.
                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> baseResponseCall) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{baseResponseCall}, this, changeQuickRedirect, false, "cee843cc47c81126cfd8b84d62e74fc5", 4611686018427387904L, new Class[]{ResponseWrapper.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponseCall}, this, changeQuickRedirect, false, "cee843cc47c81126cfd8b84d62e74fc5", new Class[]{ResponseWrapper.class}, Void.TYPE);
                        return;
                    }
                    // The base handling runs first, before this activity's flags and dialog are
                    // updated.
                    super.handleError(baseResponseCall);
                    mIsPoiRefreshFinished = true;
                    if (null != mMeterTask) {
                        mMeterTask.withKey("page_load_finished").commit();
                        mMeterTask = null;
                    }
                    if (canGoMain()) {
                        AppLogger.info(TAG, "Refresh poiinfo exception hanppened! show error dialog");
                        showPoiErrorDialog();
                    } else {
                        AppLogger.info(TAG, "Refresh poiinfo exception hanppened! wait to show error dialog");
                    }
                }
            });
        }
    }

    /**
     * Dismisses the dialog and clears the reference only while the dialog is showing; a dialog
     * that was created but never shown stays referenced.
     */
    private void closePoiErrorDialog() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d366eb57e83c2ad707082f8d0b14c02b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d366eb57e83c2ad707082f8d0b14c02b", new Class[0], Void.TYPE);
        } else if (null != mPoiInfoRefreshAlertDialog && mPoiInfoRefreshAlertDialog.isShowing()) {
            mPoiInfoRefreshAlertDialog.dismiss();
            mPoiInfoRefreshAlertDialog = null;
        }
    }

    /**
     * Closes any previous dialog first. The new dialog cannot be cancelled with back or by
     * touching outside it, so the user must choose retry or logout.
     */
    private void showPoiErrorDialog() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb6518ecea87655045b92545d6721524", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb6518ecea87655045b92545d6721524", new Class[0], Void.TYPE);
            return;
        }
        closePoiErrorDialog();
        mPoiInfoRefreshAlertDialog = new WmAlertDialog.Builder(this).create();
        mPoiInfoRefreshAlertDialog.setCanceledOnTouchOutside(false);
        mPoiInfoRefreshAlertDialog.setCancelable(false);
        mPoiInfoRefreshAlertDialog.setMessage("获取门店信息失败");
        mPoiInfoRefreshAlertDialog.setPositiveButton(getString(R.string.alert_regain), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialog, int whichButton) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(whichButton)}, this, changeQuickRedirect, false, "3fc262d5d597307b3f2bc8abc07d48b8", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(whichButton)}, this, changeQuickRedirect, false, "3fc262d5d597307b3f2bc8abc07d48b8", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // A retry leaves mGoMainFlag set, so its callback either routes directly or
                    // shows this dialog again.
                    refreshPoiInfo();
                }
            }
        });
        mPoiInfoRefreshAlertDialog.setNegativeButton(getString(R.string.alert_exit_login), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialog, int whichButton) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(whichButton)}, this, changeQuickRedirect, false, "f88cf5aa63e6471d3d12741d16423825", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(whichButton)}, this, changeQuickRedirect, false, "f88cf5aa63e6471d3d12741d16423825", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    UserCenter2.logoutCurrentAccount(SplashActivity.this, 2);
                }
            }
        });
        // Showing is skipped while the activity is finishing, so no window is attached to a
        // closing activity.
        if (!isFinishing()) {
            mPoiInfoRefreshAlertDialog.show();
        }
    }

    /**
     * Sets up the pager, the page-change listener and the dot bar for the walkthrough stub that
     * goWalkThroughs has just made visible.
     */
    private void initWalkthrough() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4043d751fc05d8e78fc0b38368c9e9fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4043d751fc05d8e78fc0b38368c9e9fb", new Class[0], Void.TYPE);
            return;
        }
        ViewPager vp_walkthroughs = (ViewPager) findViewById(R.id.vp_walkthroughs);
        // If the pager is missing, the current appCode is saved first so isNewVersion turns false.
        // goWalkThroughs then falls through to goMain or goLogin; without that save it would call
        // back here again without end.
        if (null == vp_walkthroughs) {
            SplashVersionCache.getInstance().setVersionCode(DeviceInfo2.appCode);
            mWalkThrough.setVisibility(View.GONE);
            goWalkThroughs();
            return;
        }

        vp_walkthroughs.setAdapter(new WalkthroughAdapter(this));
        vp_walkthroughs.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "6a235625773183a20eb64385d2a1e42d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "6a235625773183a20eb64385d2a1e42d", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                setCurDot(position);
                // Dots are hidden on the last page, which carries the action buttons. With
                // SECTION_NUM 2, page 1 hides them and page 0 shows them.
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
        // The dot bar is looked up after the listener is attached, but before any page change can
        // reach setCurDot.
        mLlDotsBar = (LinearLayout) findViewById(R.id.ll);
        // One dot per page except the last. SECTION_NUM 2 gives an array of length 1, filled from
        // the first child of the ll layout, so that layout needs at least SECTION_NUM - 1
        // ImageView children.
        mDots = new ImageView[SECTION_NUM - 1];

        for (int i = 0; i <= SECTION_NUM - 2; i++) {
            mDots[i] = (ImageView) (mLlDotsBar.getChildAt(i));
            mDots[i].setEnabled(true);
        }
        // Page 0 starts selected, which is shown by its dot being disabled.
        mCurrentIndex = 0;
        mDots[mCurrentIndex].setEnabled(false);
    }

    /**
     * Ignores positions outside 0 to SECTION_NUM - 2, which excludes the last page, so
     * mCurrentIndex keeps the previous dot. For an in-range change it disables the new dot and
     * re-enables the old one.
     */
    private void setCurDot(int positon) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(positon)}, this, changeQuickRedirect, false, "3b1540eacd9e036885b4c55d68410dcf", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(positon)}, this, changeQuickRedirect, false, "3b1540eacd9e036885b4c55d68410dcf", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (positon >= 0 && positon <= SECTION_NUM - 2) {
            if (mCurrentIndex != positon) {
                mDots[positon].setEnabled(false);
                mDots[mCurrentIndex].setEnabled(true);
                mCurrentIndex = positon;
            }
        }
    }

    /**
     * Builds one page per position. getCount returns SECTION_NUM and instantiateItem indexes
     * pageImages by position, so pageImages needs SECTION_NUM entries.
     */
    private class WalkthroughAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int[] pageImages;
        private LayoutInflater inflater;

        public WalkthroughAdapter(Activity context) {
            if (PatchProxy.isSupport(new Object[]{SplashActivity.this, context}, this, changeQuickRedirect, false, "e6894d5a4bb39e35467ae780eb47617b", 6917529027641081856L, new Class[]{SplashActivity.class, Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SplashActivity.this, context}, this, changeQuickRedirect, false, "e6894d5a4bb39e35467ae780eb47617b", new Class[]{SplashActivity.class, Activity.class}, Void.TYPE);
            } else {
                // Two images to match SECTION_NUM 2; changing one of the two without the other
                // would break indexing.
                this.pageImages = new int[]{R.drawable.img_activity_walkthroughs_step1, R.drawable.bg_activity_guide};
                this.inflater = LayoutInflater.from(context);
            }
        }

        @Override
        public int getCount() {
            Exist.b(Exist.a() ? 1 : 0);
            return SECTION_NUM;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, "6224438313ead9f62aebd5c484bb7782", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, "6224438313ead9f62aebd5c484bb7782", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            // Inflated with attachToRoot false and added to the container explicitly below. The
            // view itself is returned as the page key that isViewFromObject compares.
            View rootView = inflater.inflate(R.layout.fragment_walkthroughs, container, false);
            LinearLayout llActionLayout = (LinearLayout) rootView.findViewById(R.id.ll_action_container);
            ImageView imgStep = (ImageView) rootView.findViewById(R.id.img_walkthroughs_step);
            imgStep.setImageResource(pageImages[position]);

            TextView getIt = (TextView) rootView.findViewById(R.id.tv_walkthroughs_get_it);

            //登录
            TextView btnLogin = (TextView) rootView.findViewById(R.id.tv_login);

            //注册
            TextView btnRegister = (TextView) rootView.findViewById(R.id.tv_registration);

            // The getIt button is visible only on the last page for a logged-in user, as decided
            // at the end of this method.
            getIt.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4077bce185334e582ac43fce124aeca5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4077bce185334e582ac43fce124aeca5", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Saves appCode so that isNewVersion is false on the next launch, then
                        // continues the way the second and third steps of goWalkThroughs do.
                        SplashVersionCache.getInstance().setVersionCode(DeviceInfo2.appCode);
                        if (UserCenter2.isLogin()) {
                            goMain();
                        } else {
                            goLogin();
                        }
                    }
                }
            });

            btnLogin.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fc09637555e7ce5dc9f7a38a6000a4a4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fc09637555e7ce5dc9f7a38a6000a4a4", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Saves appCode as well before going to login.
                        SplashVersionCache.getInstance().setVersionCode(DeviceInfo2.appCode);
                        goLogin();
                    }
                }
            });

            btnRegister.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "00ae59d8d1bf4435a7e980fbb4151f91", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "00ae59d8d1bf4435a7e980fbb4151f91", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Unlike the other two buttons, this one does not save appCode.
                        H5LoginManager.getInstance().openLoginPage((Context) SplashActivity.this);
                    }
                }
            });

            // Only the last page shows buttons: a logged-in user sees getIt, and anyone else sees
            // the login and register group.
            if (position == SECTION_NUM - 1) {
                if (UserCenter2.isLogin()) {
                    //隐藏登录、注册相关按钮组件
                    llActionLayout.setVisibility(View.GONE);
                    getIt.setVisibility(View.VISIBLE);
                } else {
                    llActionLayout.setVisibility(View.VISIBLE);
                    getIt.setVisibility(View.GONE);
                }
            } else {
                llActionLayout.setVisibility(View.GONE);
                getIt.setVisibility(View.GONE);
            }

            // The page is added to the container here, and destroyItem removes the same view.
            container.addView(rootView);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, "cd2e15552d6a98c096a8e67d601c2673", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, "cd2e15552d6a98c096a8e67d601c2673", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                // The object is the view returned by instantiateItem, so it is removed directly.
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            Exist.b(Exist.a() ? 1 : 0);
            // Matches by identity, because instantiateItem returns the page view as its key.
            return view == object;
        }
    }

    /**
     * An exception thrown by the base setTheme is caught and recorded through savePmLog with its
     * text, so it does not leave this method.
     */
    @Override
    public void setTheme(int resid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(resid)}, this, changeQuickRedirect, false, "b43e48e41f683fb141cbecfb04696c18", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resid)}, this, changeQuickRedirect, false, "b43e48e41f683fb141cbecfb04696c18", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            super.setTheme(resid);
        } catch (Exception e) {
            SeedManager.getInstance().pmLogger.savePmLog("60000005", "exception", "", "setThemeException:" + e.toString());
        }
    }

    private boolean isNewVersion() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c5325ca4bcfb7e323f1f8aa26c6a765", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c5325ca4bcfb7e323f1f8aa26c6a765", new Class[0], Boolean.TYPE);
        }
        // Returns true whenever the running appCode differs from the cached version in either
        // direction, so a downgrade also shows the walkthrough.
        if (DeviceInfo2.appCode != SplashVersionCache.getInstance().getVersionCode()) {
            return true;
        }
        return false;
    }

    /**
     * Builds the static join point for doCreate's execution once, from the class initializer; the
     * signature strings name doCreate, its class, its Activity parameter and its void return.
     */
    private static void ajc$preClinit() {
        Exist.b(Exist.a() ? 1 : 0);
        Factory factory = new Factory("SplashActivity.java", SplashActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "doCreate", "com.sankuai.meituan.shell.SplashActivity", "android.app.Activity", "activity", "", "void"), 155);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the throwable leaves as it is,
        // checked ones included; callers put throw in front only so that their code ends in a
        // throw.
        throw (T) thrown;
    }
}
