// Stand-in for MRN's MRNBaseFragment (com.meituan.android.mrn.container): written from the app's calls (not the original).
package com.meituan.android.mrn.container;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.meituan.android.mrn.engine.MRNInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fragment that hosts one MRN page in a ReactRootView.
 */
public class MRNBaseFragment extends Fragment implements DefaultHardwareBackBtnHandler {

    /** The root view the page is rendered into; null until the view is created. */
    protected ReactRootView mReactRootView;

    /** The page's MRN delegate, which knows the page's report tags; none without an MRN engine. */
    protected PageDelegate projection;

    /** The part of the page that knows which page it shows. */
    public final MRNSceneCompatDelegate mrnDelegate = new MRNSceneCompatDelegate(this);

    /** Receives this page's lifecycle events (page loaded or failed); set by page-view providers. */
    protected com.meituan.android.mrn.event.listeners.EventListener pageStatusListener;

    public void setPageStatusListener(com.meituan.android.mrn.event.listeners.EventListener listener) {
        this.pageStatusListener = listener;
    }

    /** The page's scene delegate, made by createReactSceneCompatDelegate when the fragment is created. */
    protected MRNSceneCompatDelegate mDelegate;

    /** Makes the page's scene delegate; containers with their own kind override it. */
    public MRNSceneCompatDelegate createReactSceneCompatDelegate() {
        return mrnDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate = createReactSceneCompatDelegate();
    }

    public interface PageDelegate {
        Map<String, Object> getMrnPageTags();
    }

    /** The URI this page was opened with: by default the data of the hosting activity's intent. */
    public Uri getFragmentUri() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        return activity.getIntent().getData();
    }

    /** The page's MRN delegate. */
    public MRNDelegate getMRNDelegate() {
        return mDelegate != null ? mDelegate : mrnDelegate;
    }

    /** The MRN instance running the page; null while it has none. */
    public MRNInstance getMRNInstance() {
        return getMRNDelegate().getMRNInstance();
    }

    /** The React instance manager of the page's MRN instance; null while it has none. */
    public com.facebook.react.ReactInstanceManager getReactInstanceManager() {
        MRNInstance instance = getMRNInstance();
        return instance != null ? instance.getReactInstanceManager() : null;
    }

    /** Initial props handed to the page: a copy of the fragment's arguments. */
    public Bundle getLaunchOptions() {
        Bundle args = getArguments();
        return args != null ? new Bundle(args) : new Bundle();
    }

    /** React packages the page registers on top of MRN's own; none by default. */
    public List<ReactPackage> getRegistPackages() {
        return new ArrayList<>();
    }

    /** View shown while the page loads. */
    public View createProgressView(Context context) {
        return new ProgressBar(context);
    }

    /** View shown when the page fails to load. */
    public View createErrorView(Context context) {
        return new View(context);
    }

    /** Shows the rendered page. */
    public void showRootView() {
        if (mReactRootView != null) {
            mReactRootView.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the page after a load failure. */
    public void showErrorView() {
        if (mReactRootView != null) {
            mReactRootView.setVisibility(View.GONE);
        }
    }

    /** Whether the page consumed the back press; without a running page it does not. */
    public boolean onBackPressed() {
        return false;
    }

    /** Back press the page left alone: the hosting activity handles it. */
    @Override
    public void invokeDefaultOnBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
