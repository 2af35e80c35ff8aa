/*
 * Hosts a container page in an Activity. onCreate reads a lifecycle manager and an animation flag
 * from the launching Intent, asks the manager for a view handle, and sets as content a view built
 * from that handle plus an ActivityHost backed by this activity. Later start, stop, back and
 * destroy events go to the same manager, each with a new ContainerCallback that holds the activity
 * weakly. Activity results, permission results and saved state fan out to the listener lists that
 * the ActivityHost fills. A task posted after onStop sets the background flag, and the next
 * onStart clears it; the flag survives recreation through the saved-state bundle.
 */
package com.meituan.android.mtb.container.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.meituan.android.mtb.container.PayReporter;
import com.meituan.android.mtb.container.uniffi.ContainerViewFactory;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.android.knb.util.ProcessUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uniffi.mtb_container_recce_core.ObjectHandle;
import uniffi.mtb_container_recce_core.Page2;
import uniffi.mtb_container_recce_core.Releasable;

public class MTBContainerContentActivity extends AppCompatActivity {

    /**
     * Intent extra: when false, the activity switches to a translucent no-animation theme and
     * suppresses its open and close transitions.
     */
    public static final String USE_SYS_ANIM_KEY = "useSysAnimKey";
    public static final String LIFE_CYCLE_MANAGER_KEY = "ActivityLifeCycleManager";

    /**
     * Bundle key under which isInBackground is saved and restored, so the flag survives
     * recreation.
     */
    public static final String BACKGROUND_STATUS_KEY = "isInBackground";

    public static final String TAG = "MTBContainerContentAC";

    static {
        Paladin.record(-5222101087579024738L);
    }

    /**
     * Taken from the launching Intent in onCreate; it stays null if the extra was absent, and
     * every lifecycle forward below checks for that.
     */
    public ActivityLifeCycleManager mActivityLifeCycleManager;
    /**
     * Set by BackgroundCheckTask when the process is reported as background, and cleared in
     * onStart right after onForeground is sent, so each background period produces one
     * onForeground.
     */
    public boolean isInBackground;

    /**
     * True only once finish() has run on this activity; it is passed to the manager's onDestroy so
     * the manager can tell that path from a destroy without finish(), such as recreation.
     */
    public boolean mIsFinishing;
    public boolean mUseSysAnim = true;
    /**
     * Created lazily by ContainerCallback.setTimeout on the main looper. onDestroy removes every
     * task still pending on it.
     */
    public Handler mMainHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        Intent intent = getIntent();
        if (intent == null) {
            throw new RuntimeException("MTBContainerActivity intent is null");
        }
        // The default is the field's initial value of true, so an Intent without this extra keeps
        // the system animations.
        mUseSysAnim = intent.getBooleanExtra(USE_SYS_ANIM_KEY, mUseSysAnim);
        if (!mUseSysAnim) {
            // setTheme has to run before any view is inflated, which is why it comes before
            // setContentView.
            setTheme(R.style.AppTheme_Translucent_NoTitleBar_NoAnimation_Fullscreen);
        }

        // Parcelable extra set by start(). The report below records whether a missing value
        // happened on a fresh launch or on a rebuild from saved state.
        mActivityLifeCycleManager = (ActivityLifeCycleManager) intent.getParcelableExtra(LIFE_CYCLE_MANAGER_KEY);
        if (mActivityLifeCycleManager == null) {
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("error_message", "activityLifeCycleManager null");
            infoMap.put("isReBuild", savedInstanceState != null);
            PayReporter.reportEvent(this, "b_pay_bizpay_module_custom_sc", infoMap);
            // With the config flag on, the activity closes at once. With it off, the activity
            // stays open with no content view set.
            if (ContainerHornConfig.getConfig().useAndroidActivityFix) {
                finish();
                return;
            }
            return;
        }
        // The returned handle goes to ContainerViewFactory below. The callback gives the manager a
        // way to start URLs, finish with a result and schedule releases on this activity.
        ObjectHandle uniffiView = mActivityLifeCycleManager.onCreate(MTBContainerContentActivity.this, new ContainerCallback(MTBContainerContentActivity.this), savedInstanceState);
        // A null handle is reported. If the flag is off, or the report throws, execution falls
        // through and the view is still created from the null handle.
        if (uniffiView == null) {
            try {
                Map<String, Object> infoMap = new HashMap<>();
                infoMap.put("error_message", "uniffiView null");
                infoMap.put("isReBuild", savedInstanceState != null);
                PayReporter.reportEvent(this, "b_pay_bizpay_module_custom_sc", infoMap);
                if (ContainerHornConfig.getConfig().useAndroidActivityFix) {
                    finish();
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        // The anonymous ActivityHost is how the created view reaches this activity. Its add
        // methods ignore duplicates, so a registered object is called once per event.
        setContentView(ContainerViewFactory.create(new ActivityHost() {
            @Override
            public final Activity getActivity() {
                return MTBContainerContentActivity.this;
            }

            @Override
            public final void addActivityEventListener(ActivityResultListener listener) {
                if (!mActivityEventListeners.contains(listener)) {
                    mActivityEventListeners.add(listener);
                }
            }

            @Override
            public final void removeActivityEventListener(ActivityResultListener listener) {
                mActivityEventListeners.remove(listener);
            }

            @Override
            public final void addActivityLifecycleCallback(ActivityLifecycleAdapter callback) {
                if (!activityLifecycleCallbacks.contains(callback)) {
                    activityLifecycleCallbacks.add(callback);
                    // A callback added after creation still gets onActivityCreated immediately,
                    // with the bundle this onCreate received.
                    callback.onActivityCreated(MTBContainerContentActivity.this, savedInstanceState);
                }
            }

            @Override
            public final void removeActivityLifecycleCallback(ActivityLifecycleAdapter callback) {
                activityLifecycleCallbacks.remove(callback);
            }
        },
        uniffiView));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with onRestoreInstanceState. A recreated activity therefore still knows it was in
        // the background and sends onForeground on its next start.
        outState.putBoolean(BACKGROUND_STATUS_KEY, isInBackground); // 保存变量
        // Iterates over a copy, so a callback can add or remove callbacks without a
        // ConcurrentModificationException.
        for (ActivityLifecycleAdapter callback : new ArrayList<>(activityLifecycleCallbacks)) {
            callback.onActivitySaveInstanceState(this, outState);
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isInBackground = savedInstanceState.getBoolean(BACKGROUND_STATUS_KEY); // 恢复变量
    }

    /**
     * activity onActivityResult
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The privacy hooks bracket the whole dispatch, including every forwarded listener.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Copied for the same reason as in onSaveInstanceState: a listener can unregister itself
        // while it handles the result.
        for (ActivityResultListener listener : new ArrayList<>(mActivityEventListeners)) {
            listener.dispatchActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Filled through the ActivityHost given to the content view. Each listener receives every
     * activity result, whatever the request code.
     */
    public final List<ActivityResultListener> mActivityEventListeners = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the lifecycle callbacks, not to the activity-result listeners.
        for (ActivityLifecycleAdapter callbacks : new ArrayList<>(activityLifecycleCallbacks)) {
            callbacks.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Lifecycle callbacks registered through the ActivityHost. They get onActivityCreated when
     * registered, plus saved-state and permission-result events.
     */
    public final List<ActivityLifecycleAdapter> activityLifecycleCallbacks = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        if (mActivityLifeCycleManager != null) {
            // onForeground is sent only after a background was detected, and then the flag is
            // cleared. onShown follows on every start.
            if (isInBackground) {
                mActivityLifeCycleManager.onForeground(new ContainerCallback(MTBContainerContentActivity.this));
                Log.d(TAG, "onForeground");
                isInBackground = false;
            }
            mActivityLifeCycleManager.onShown(new ContainerCallback(MTBContainerContentActivity.this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mActivityLifeCycleManager != null) {
            mActivityLifeCycleManager.onHidden(new ContainerCallback(MTBContainerContentActivity.this));
            // The background check is deferred to a later main-loop turn rather than run inside
            // onStop. The task holds only weak references, so it does nothing if the activity or
            // the manager has been collected.
            new Handler().post(new BackgroundCheckTask(mActivityLifeCycleManager, this));
        }
    }

    @Override
    public void onBackPressed() {
        // If the manager returns true, it has handled back itself and the activity stays.
        // Otherwise the default handling runs.
        if (mActivityLifeCycleManager != null && mActivityLifeCycleManager.onBackPressed(new ContainerCallback(MTBContainerContentActivity.this))) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mActivityLifeCycleManager != null) {
            // Passes whether finish() was called; see mIsFinishing.
            mActivityLifeCycleManager.onDestroy(new ContainerCallback(MTBContainerContentActivity.this), mIsFinishing);
        }
        if (mMainHandler != null) {
            // A null token removes every pending CallbackTask, so releases scheduled by setTimeout
            // that have not yet run are dropped.
            mMainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void finish() {
        // Set before super.finish(), so onDestroy, which runs later, sees it.
        mIsFinishing = true;
        super.finish();
        if (!mUseSysAnim) {
            // Zero resources disable the close animation, matching the no-animation open done in
            // start().
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Launches this activity for a result. It uses an Intent limited to the app's package, carries
     * the manager and the animation flag as extras, and puts the page url in a query parameter of
     * the data URI. The result returns to the caller with requestCode.
     */
    public static void start(Activity activity, ActivityLifeCycleManager activityLifeCycleManager, String url, boolean useSysAnim, int requestCode) {
        Intent intent = new Intent();
        // appendQueryParameter encodes the url, so characters such as & or ? inside it do not
        // split the outer query.
        intent.setData(Uri.parse("iapp://container.example/container/content").buildUpon().appendQueryParameter("url", url).build());
        intent.setPackage(activity.getPackageName());
        intent.putExtra(LIFE_CYCLE_MANAGER_KEY, activityLifeCycleManager);
        intent.putExtra(USE_SYS_ANIM_KEY, useSysAnim);
        activity.startActivityForResult(intent, requestCode);
        if (!useSysAnim) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Runs after onStop and notifies the manager when the whole app has gone to the background.
     */
    static final class BackgroundCheckTask implements Runnable {

        /**
         * Weak references keep a pending task from holding the activity or the manager in memory.
         */
        public WeakReference<ActivityLifeCycleManager> managerRef;
        public WeakReference<MTBContainerContentActivity> activityRef;

        public BackgroundCheckTask(ActivityLifeCycleManager manager, MTBContainerContentActivity contentActivity) {
            this.managerRef = new WeakReference<>(manager);
            this.activityRef = new WeakReference<>(contentActivity);
        }

        @Override
        public final void run() {
            MTBContainerContentActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityLifeCycleManager manager = managerRef.get();
            if (manager == null) {
                return;
            }
            // onBackground is sent and the flag set only when the process is reported as
            // background. That makes the next onStart send onForeground.
            if (ProcessUtil.isBackground(activity.getApplicationContext())) {
                manager.onBackground(new ContainerCallback(activity));
                activity.isInBackground = true;
                Log.d(TAG, "onBackground");
            }
        }
    }

    /**
     * Calls a Releasable's release when it runs. ContainerCallback.setTimeout queues it on the
     * activity's main handler.
     */
    static final class CallbackTask implements Runnable {
        public Releasable callback;

        public CallbackTask(Releasable callback) {
            this.callback = callback;
        }

        @Override
        public final void run() {
            if (callback != null) {
                callback.release();
            }
        }
    }

    /**
     * The Page2 handed to the manager on each lifecycle event. It holds the activity weakly, and
     * each method returns without effect once the activity has been collected.
     */
    private static final class ContainerCallback implements Page2 {
        public WeakReference<MTBContainerContentActivity> activityRef;

        public ContainerCallback(MTBContainerContentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void start(String url) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Implicit VIEW intent limited to this package, so the url opens only if a filter
            // declared by this app matches it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(activity.getPackageName());
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }

        @Override
        public final void finish(String resultData) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent();
            // The entry activity reads this extra back under the same key in its onActivityResult.
            intent.putExtra("resultData", resultData);
            // RESULT_OK and this data go to the activity that called start() with
            // startActivityForResult.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

        @Override
        public final void setTimeout(Releasable releasable, Long timeout) {
            MTBContainerContentActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The handler is created on first use and cached on the activity, so onDestroy can
            // cancel every pending release.
            Handler handler = activity.mMainHandler;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
                activity.mMainHandler = handler;
            }
            // The delay is in milliseconds, and negative values clamp to 0, so -5 runs on the next
            // loop turn just like a null timeout does.
            if (timeout != null) {
                handler.postDelayed(new CallbackTask(releasable), Math.max(timeout, 0L));
            } else {
                handler.post(new CallbackTask(releasable));
            }
        }
    }
}
