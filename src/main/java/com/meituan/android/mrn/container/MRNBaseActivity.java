// Stand-in for MRN's MRNBaseActivity (com.meituan.android.mrn.container): written from the app's calls (not the original).
package com.meituan.android.mrn.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.react.ReactRootView;
import com.meituan.android.mrn.event.MRNEventEmitter;
import com.meituan.android.mrn.event.listeners.OnActivityResultListener;
import com.meituan.android.mrn.router.ActivityStackManager;
import com.meituan.android.mrn.utils.event.EventSource;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;

/**
 * Activity that hosts one MRN (React Native) page; the app's MRN screens extend it, and callers
 * test for it to tell an MRN page from a web or native one.
 */
public class MRNBaseActivity extends AppCompatActivity {
    protected MRNSceneCompatDelegate mDelegate;

    /** The page body: the React root view with the loading view over it until the root is shown. */
    protected FrameLayout mBodyView;
    protected ReactRootView mReactRootView;
    private View progressView;
    /** True when the page's theme makes its window translucent. */
    protected boolean mTransparent;
    /** Provider of the loading view; none is set in this stand-in. */
    protected Object mMRNLoadingViewProvider;
    private WeakReference<Activity> stackEntry;

    /**
     * Applies the page's theme (activityTheme(), 0 for none) before the page is created, puts the
     * page on the MRN activity stack and shows the body with its loading view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = activityTheme();
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        getMRNDelegate();
        stackEntry = new WeakReference<>(this);
        ActivityStackManager.getInstance().activityStack.add(stackEntry);
        mTransparent = isTranslucent();
        mBodyView = new FrameLayout(this);
        mReactRootView = new ReactRootView(this);
        mReactRootView.setVisibility(View.INVISIBLE);
        mBodyView.addView(mReactRootView);
        FrameLayout loading = new FrameLayout(this);
        TextView loadingText = new TextView(this);
        loadingText.setId(R.id.mrn_loading_text);
        loadingText.setText(R.string.loading);
        loading.addView(loadingText);
        progressView = loading;
        mBodyView.addView(progressView);
        setContentView(mBodyView);
    }

    @Override
    protected void onDestroy() {
        ActivityStackManager.getInstance().activityStack.remove(stackEntry);
        super.onDestroy();
    }

    /** Hands the result on to the activity-result listeners of this page's React context. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.facebook.react.ReactInstanceManager manager = getReactInstanceManager();
        if (manager == null) {
            return;
        }
        OnActivityResultListener.ActivityResultEvent event =
                new OnActivityResultListener.ActivityResultEvent(this, requestCode, resultCode, data);
        for (EventSource listener : MRNEventEmitter.INSTANCE.getListeners(
                MRNEventEmitter.getEvent(manager.getCurrentReactContext(), "MRNOnActivityResultListener"))) {
            if (listener instanceof OnActivityResultListener) {
                ((OnActivityResultListener) listener).onActivityResult(event);
            }
        }
    }

    /** The loading view shown over the body until the root view is shown. */
    public View getProgressView() {
        return progressView;
    }

    /** The view shown when the page fails to load. */
    public View createErrorView(Context context) {
        return new TextView(context);
    }

    /** Hides the loading view and shows the React root view. */
    public void showRootView() {
        progressView.setVisibility(View.GONE);
        mReactRootView.setVisibility(View.VISIBLE);
    }

    /** Whether the window's theme sets android:windowIsTranslucent. */
    public boolean isTranslucent() {
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = a.getBoolean(0, false);
        a.recycle();
        return translucent;
    }

    /** Whether the page reports its page views by itself; pages that report them turn it off. */
    public boolean needAutoPVPD() {
        return true;
    }

    /** Name of the JS bundle the page runs. */
    public String getName() {
        return getJSBundleName();
    }

    /** Makes the page's delegate; containers override it to pass their own kind. */
    public MRNSceneCompatDelegate createReactSceneCompatDelegate() {
        return new MRNSceneCompatDelegate(this);
    }

    /** Theme resource of the page; 0 keeps the manifest theme. */
    public int activityTheme() {
        return 0;
    }

    /** Name of the React component the page renders (mrn_component of its MRN url); null without a url. */
    public String getMainComponentName() {
        com.meituan.android.mrn.router.MRNUrl url = getMRNDelegate().getMRNURL();
        return url == null ? null : url.componentName;
    }

    /** The page's MRN delegate, made on first use. */
    public MRNSceneCompatDelegate getMRNDelegate() {
        if (mDelegate == null) {
            mDelegate = createReactSceneCompatDelegate();
        }
        return mDelegate;
    }

    /** Name of the JS bundle the page runs: "rn_" + biz + "_" + entry of its MRN url; null without a url. */
    public String getJSBundleName() {
        com.meituan.android.mrn.router.MRNUrl url = getMRNDelegate().getMRNURL();
        return url == null ? null : "rn_" + url.bizName + "_" + url.entryName;
    }

    /** The React instance manager of the page's MRN instance; null while it has none. */
    public com.facebook.react.ReactInstanceManager getReactInstanceManager() {
        com.meituan.android.mrn.engine.MRNInstance instance = getMRNDelegate().getMRNInstance();
        return instance != null ? instance.getReactInstanceManager() : null;
    }
}
