/*
 * A final React Native activity on MRNBaseActivity that sets itself up from its launch URI and
 * remote switches. onCreate first derives bundleName and componentName from the intent data and
 * looks up the container config provider for that bundle. It then runs the base onCreate and
 * applies grayscale, the status bar, and the URL-driven orientation, background and loading
 * colours, in that order. Create, start and resume steps are timed through speedMeterTask and
 * reported on resume. Key events are forwarded as container lifecycle events. In a transparent
 * container with touch-through on, touches are replayed to the activity below, and React view
 * groups above a marker view stop taking touches themselves.
 */
package com.meituan.android.mrn.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import com.facebook.common.logging.FLog;
import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.util.ReactFindViewUtil;
import com.facebook.react.views.view.ReactViewGroup;
import com.meituan.android.mrn.config.LoadingViewProvider;
import com.meituan.android.mrn.config.MrnStandardConfig;
import com.meituan.android.mrn.config.horn.StandardContainerConfig;
import com.meituan.android.mrn.config.horn.TransparentContainerConfig;
import com.meituan.android.mrn.event.EventParams;
import com.meituan.android.mrn.event.MRNContainerLifecycle;
import com.meituan.android.mrn.event.MRNEventDispatcher;
import com.meituan.android.mrn.router.ActivityStackManager;
import com.meituan.android.mrn.router.MRNUrl;
import com.meituan.android.mrn.utils.ViewBrightnessUtils;
import com.meituan.android.mrn.utils.WorkbenchContract;
import com.meituan.metrics.speedmeter.SpeedMeterTimer;
import com.meituan.banma.matrix.utils.ReflectionUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class MRNStandardActivity extends MRNBaseActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // speedMeterTask is created with the instance, so it can record before the base onCreate
        // has run.
        speedMeterTask.recordStep(METRICS_PAGE_CREATE_START);
        // Must run before the provider lookup below, because the lookup is keyed by the bundleName
        // set here.
        initPageInfo();
        containerConfigProvider = ContainerConfigManager.getInstance().getProvider(bundleName);
        super.onCreate(savedInstanceState);
        setPageGray();
        setStatusBarStyle();
        handleInitialConfigs();
        FLog.i(TAG, "MRNStandardActivity onCreate");
        speedMeterTask.recordStep(METRICS_PAGE_CREATE_END);
    }

    private void initPageInfo() {
        if (getIntent() != null && getIntent().getData() != null) {
            final Uri uri = getIntent().getData();
            final String mrn_biz = uri.getQueryParameter("mrn_biz");
            final String mrn_entry = uri.getQueryParameter("mrn_entry");
            if (!TextUtils.isEmpty(mrn_biz) && !TextUtils.isEmpty(mrn_entry)) {
                // Both parameters are required; for example mrn_biz=foo and mrn_entry=bar give
                // "rn_foo_bar". If either is empty, bundleName keeps its previous value.
                bundleName = String.format(Locale.ENGLISH, "%s_%s_%s", "rn", mrn_biz, mrn_entry);
            }
            // Assigned even when the parameter is absent, in which case getQueryParameter returns
            // null.
            componentName = uri.getQueryParameter("mrn_component");
        }
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    public final void onStart() {
        speedMeterTask.recordStep(METRICS_PAGE_START_START);
        super.onStart();
        mDelegate.onStart();
        speedMeterTask.recordStep(METRICS_PAGE_START_END);
    }


    @Override
    public final void onResume() {
        speedMeterTask.recordStep(METRICS_PAGE_RESUME_START);
        super.onResume();
        speedMeterTask.recordStep(METRICS_PAGE_RESUME_END);
        // MRN容器首屏包含bundle信息
        Map<String, Object> tags = new HashMap<>();
        // This runs on every resume, not only the first, and tags the report with getName().
        tags.put("bundleName", getName());
        speedMeterTask.report(tags, null);
    }


    @Override
    public final MRNSceneCompatDelegate createReactSceneCompatDelegate() {
        final Intent intent = getIntent();
        MRNSceneCompatDelegate delegate =
                new MRNSceneCompatDelegate(this, this, MRNContainerType.CONTAINER_TYPE_STANDARD_ACTIVITY);
        if (intent != null) {
            // Uses an empty string when the intent has no extras. When the intent itself is null,
            // the delegate's own default is left in place.
            delegate.originalUri = intent.getExtras() != null ? intent.getExtras().getString("originalUri") : "";
        }
        return delegate;
    }

    public final void handleInitialConfigs() {
        FLog.i(TAG, "MRNStandardActivity handleInitialConfigs");
        MRNUrl mrnURL = mDelegate.getMRNURL();
        try {
            if (StandardContainerConfig.instance.isCustomScreenOrientationEnabled()) {
                // Integer.MIN_VALUE is treated as "no orientation given", so the current
                // orientation is kept.
                if (mrnURL.screenOrientation != Integer.MIN_VALUE) {
                    setRequestedOrientation(mrnURL.screenOrientation);
                }
            }
            // Integer.MAX_VALUE plays the same role for the background colour.
            if (StandardContainerConfig.instance.isCustomBgColorEnabled()
                    && mrnURL.getBackgroundColor() != Integer.MAX_VALUE) {
                mBodyView.setBackgroundColor(mrnURL.getBackgroundColor());
            }
            if (StandardContainerConfig.instance.isAdaptLoadingColorEnabled()) {
                // The progress view is cleared so the body colour shows through behind the loading
                // content.
                getProgressView().setBackgroundColor(Color.TRANSPARENT);

                // If the body is not dark enough by this check, the loading text gets a black
                // background instead.
                if (!ViewBrightnessUtils.hasEnoughDarkPixels(mBodyView, 0.6f, 10)) {
                    findViewById(R.id.mrn_loading_text).setBackgroundColor(Color.BLACK);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null mrnURL or a missing loading-text view, is only logged.
            // The remaining steps in the try block are skipped.
            FLog.d(TAG, "MRNStandardActivity handleInitialConfigs error:" + e.getMessage());
        }
    }


    private void setPageGray() {
        // The URL can opt out of grayscale even when the provider asks for it.
        if (getMRNDelegate() != null && getMRNDelegate().getMRNURL() != null && getMRNDelegate().getMRNURL().ignorePageGray) {
            return;
        }
        if (containerConfigProvider != null && containerConfigProvider.isPageGray(componentName)) {
            getMRNDelegate().setPageGray(this);
        }
    }

    private void setStatusBarStyle() {
        if (containerConfigProvider != null) {
            final MRNContainerConfigProvider.MRNStatusBarConfig statusBarConfig = containerConfigProvider.getStatusBarConfig(componentName);
            // The whole status bar setup is skipped when the activity itself is translucent.
            if (statusBarConfig != null && !isTranslucent()) {
                if (statusBarConfig.isTranslucent) {
                    // 沉浸式状态栏
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // On API 21 and above, the translucent-status flag is replaced by layout
                        // behind a transparent, app-drawn status bar with light-mode icons. Older
                        // versions get no change.
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        getWindow().setStatusBarColor(Color.TRANSPARENT);
                    }
                } else if (!TextUtils.isEmpty(statusBarConfig.color)) {
                    // 状态栏透明度处理
                    int statusBarColor = Color.WHITE;
                    // statusBarColor starts as white. A parse failure leaves it white, and white
                    // (parsed or default) is never applied.
                    try {
                        statusBarColor = Color.parseColor(statusBarConfig.color);
                    } catch (Throwable e) {
                        FLog.i(TAG, "setStatusBarStyle trans color error" + e.getMessage());
                    }
                    // Only the RGB channels of the parsed colour are kept, and the alpha must lie
                    // within 0..255. For example, "#FF0000" with alpha 128 becomes argb(128, 255,
                    // 0, 0).
                    if (statusBarColor != Color.WHITE && statusBarConfig.alpha >= 0 && statusBarConfig.alpha <= 255) {
                        WorkbenchContract.setStatusBarColor(this, Color.argb(statusBarConfig.alpha, Color.red(statusBarColor), Color.green(statusBarColor), Color.blue(statusBarColor)));
                    }
                }
            }
        }
    }

    @Override
    public final View createErrorView(Context context) {
        // Returns the single loadingView instance held by MrnStandardConfig, so every call hands
        // out the same View object. It is taken off the container it was last added to first,
        // because a View that has a parent cannot be added to another ViewGroup.
        if (StandardContainerConfig.instance.isCustomErrorViewEnabled() && MrnStandardConfig.getInstance().loadingView != null) {
            final View errorView = MrnStandardConfig.getInstance().loadingView;
            if (errorView.getParent() instanceof ViewGroup) {
                ((ViewGroup) errorView.getParent()).removeView(errorView);
            }
            return errorView;
        } else {
            return super.createErrorView(context);
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Listeners are notified before the base handling, with the key code in eventType,
        // whatever super returns.
        EventParams params = mDelegate.buildContainerLifecycleParams();
        params.eventType = keyCode;
        params.keyEvent = event;
        MRNEventDispatcher
                .getInstance()
                .dispatchLifecycle(MRNContainerLifecycle.ON_CONTAINER_KEY_UP, params);
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same as onKeyUp, but for key presses.
        EventParams params = mDelegate.buildContainerLifecycleParams();
        params.eventType = keyCode;
        params.keyEvent = event;
        MRNEventDispatcher
                .getInstance()
                .dispatchLifecycle(MRNContainerLifecycle.ON_CONTAINER_KEY_DOWN, params);
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate writes into the bundle after the activity's own state is saved.
        // onRestoreInstanceState mirrors this order.
        mDelegate.onSaveInstanceState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mDelegate.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Stays null until the first touch event computes it. After that the cached value is reused,
     * so later config changes are not picked up.
     */
    public Boolean isTouchThrough;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (isTouchThrough == null) {
            isTouchThrough = mTransparent && getMRNDelegate() != null && getMRNDelegate().getMRNURL() != null
                    && getMRNDelegate().getMRNURL().enableTouchThrough
                    && TransparentContainerConfig.instance.isTouchThroughEnabled();
        }
        if (isTouchThrough) {
            // Takes the second-to-last entry of the stack, the activity just below the top one.
            // Entries whose activity was collected or destroyed are skipped.
            final ArrayList<WeakReference<Activity>> activityStacks = (ArrayList) ActivityStackManager.getInstance().activityStack;
            if (activityStacks.size() >= 2) {
                final WeakReference<Activity> lastSecondReference = activityStacks.get(activityStacks.size() - 2);
                if (lastSecondReference != null) {
                    final Activity lastSecondActivity = lastSecondReference.get();
                    if (lastSecondActivity != null && !lastSecondActivity.isDestroyed()) {
                        // The same event is also passed to this activity's own handling through
                        // super.
                        lastSecondActivity.dispatchTouchEvent(event);
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void showRootView() {
        // Only a LoadingViewProvider can delay showing the root view until its loading finishes.
        // Any other provider, or none, shows it at once.
        if (mMRNLoadingViewProvider != null && mMRNLoadingViewProvider instanceof LoadingViewProvider) {
            ((LoadingViewProvider) mMRNLoadingViewProvider).runAfterLoading(new Runnable() {
                @Override
                public void run() {
                    doShowRootView();
                }
            });
        } else {
            doShowRootView();
        }
    }

    private void doShowRootView() {
        super.showRootView();
        // Touch-through is set up only after the root view is shown, so the React view tree exists
        // to be searched.
        handleTouchThrough();
    }

    private void handleTouchThrough() {
        if (mReactRootView != null && mTransparent && TransparentContainerConfig.instance.isTouchThroughEnabled()) {
            // 将透传起点以上的ReactViewGroup设置为BOX_NONE
            mReactRootView.post(() -> {
                        // The post runs later on the UI thread, so the root view is checked again
                        // in case it was cleared in between.
                        if (mReactRootView != null) {
                            // The search uses the React nativeID marker. It starts from the
                            // marker's parent, so the marker view keeps its own pointer events.
                            final View view = ReactFindViewUtil.findView(mReactRootView, "mrn_transparent_touch_through_start");
                            if (view != null && TransparentContainerConfig.instance.isTouchThroughEnabled()) {
                                final ViewParent viewParent = view.getParent();
                                if (viewParent instanceof View) {
                                    traverseViewGroup((View) viewParent);
                                }
                            }
                        }
                    }
            );
        }
    }

    /**
     * Walks upward while each view is a ReactViewGroup, setting BOX_NONE on each. With BOX_NONE a
     * group takes no touches itself, but its children still can. The walk stops at the first
     * ancestor that is not a ReactViewGroup, and recursion depth equals the number of such nested
     * ancestors.
     */
    private void traverseViewGroup(View view) {
        if (!(view instanceof ReactViewGroup)) {
            return;
        }

        // mPointerEvents设置为PointerEvents.BOX_NONE
        ReactViewGroup reactViewGroup = (ReactViewGroup) view;
        if (reactViewGroup.getPointerEvents() != PointerEvents.BOX_NONE) {
            // The field is written by reflection. A failed write is only logged, and the walk
            // still continues upward.
            if (!ReflectionUtils.setFieldValue(reactViewGroup, "mPointerEvents", PointerEvents.BOX_NONE)) {
                FLog.d(TAG, "mPointerEvents设置失败, reactViewGroup=" + reactViewGroup);
            }
        }

        ViewParent parent = reactViewGroup.getParent();
        if (!(parent instanceof ReactViewGroup)) {
            return;
        }
        traverseViewGroup((ViewGroup) parent);
    }

    /**
     * Step names recorded on speedMeterTask around onCreate, onStart and onResume.
     */
    public static final String METRICS_PAGE_CREATE_START = "page_create_start";
    public static final String METRICS_PAGE_CREATE_END = "page_create_end";
    public static final String METRICS_PAGE_START_START = "page_start_start";
    public static final String METRICS_PAGE_START_END = "page_start_end";
    public static final String METRICS_PAGE_RESUME_START = "page_resume_start";
    public static final String METRICS_PAGE_RESUME_END = "page_resume_end";
    public static final String TAG = "MRNStandardActivity";
    public String componentName;
    public String bundleName;
    /**
     * Null until onCreate assigns it. The grayscale and status bar steps check for null before
     * using it.
     */
    public com.meituan.android.mrn.container.MRNContainerConfigProvider containerConfigProvider;

    public SpeedMeterTimer speedMeterTask = SpeedMeterTimer.create(this);
}
