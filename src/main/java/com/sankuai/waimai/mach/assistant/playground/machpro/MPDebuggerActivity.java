/*
 * Debugging screen that either runs an automated-test fragment or renders a bundle through a
 * playground render delegate, chosen from the launching URI. With auto_test=1 it builds a bare
 * FrameLayout and adds MPAutoTestFragment carrying the bundle name. Otherwise initPlayground
 * inflates a layout, copies every query parameter into a MachMap and configures the delegate. As
 * container host and callback, it supplies the bundle name, root view and biz to the container and
 * receives loading, error and JS-error events that swap overlay views inside mContentView.
 * Lifecycle events reach the delegate only while it exists, and the auto-test path never creates
 * one.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.container.ContainerCallback;
import com.sankuai.waimai.machpro.container.ContainerHost;
import com.sankuai.waimai.machpro.debug.JsErrorReporter;
import com.sankuai.waimai.machpro.util.CssValueParser;

import java.util.Set;

import org.json.JSONObject;

public class MPDebuggerActivity extends FragmentActivity implements ContainerHost, ContainerCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7303303334782888266L);
    }

    /**
     * Read from the mach_bundle_name query parameter in initPlayground and returned by
     * getBundleName; stays null on the auto-test path.
     */
    public String mBundleName;

    /**
     * Root of the inflated playground layout; the loading and error overlays are stacked inside
     * it. Only set on the playground path.
     */
    public FrameLayout mContentView;

    /**
     * Created on first showLoadingView and reused afterwards, as is mErrorView.
     */
    public View mLoadingView;

    public View mErrorView;

    public TextView mTipView;

    public MPPlaygroundRenderDelegate mRenderDelegate;

    /**
     * Last bundle reported by onBundleLoadSuccess, handed to JsErrorReporter.showError; null if no
     * load has succeeded.
     */
    public CacheData mBundle;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = this.getIntent();
        Uri uri = intent.getData();
        // Only the exact value "1" selects auto-test; a missing URI or any other value goes to the
        // playground.
        if (uri != null && "1".equals(uri.getQueryParameter("auto_test"))) {
            String bundleName = uri.getQueryParameter("mach_bundle_name");
            // An empty name only raises a toast; the fragment is still created with that value.
            if (TextUtils.isEmpty(bundleName)) {
                Toast.makeText(this, "mach_bundle_name为空", Toast.LENGTH_LONG).show();
            }
            FrameLayout frameLayout = new FrameLayout(this);
            setContentView(frameLayout);
            // The id lets the fragment transaction below target this container.
            frameLayout.setId(R.id.mach_pro_test_activity_layout);

            // On recreation the fragment manager restores the earlier fragment into this container.
            if (savedInstanceState == null) {
                MPAutoTestFragment autoTestFragment = new MPAutoTestFragment();
                Bundle args = new Bundle();
                args.putString("bundle_name", bundleName);
                autoTestFragment.setArguments(args);

                // commitAllowingStateLoss lets the commit go through even after state has been
                // saved, accepting that this transaction may not be restored.
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.mach_pro_test_activity_layout, autoTestFragment)
                        .commitAllowingStateLoss();
            }
        } else {
            initPlayground();
        }

        // Runs on both paths, after the content view has been set.
        AppInfo2.setupWindow(this, true);
        AppInfo2.setupStatusBar(this, true);
    }

    private void initPlayground() {
        Object[] patchArgs = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Robust hot-patch hook: when a patch for this method is registered, the patched version
        // runs instead and the body below is skipped.
        if (PatchProxy.isSupport(patchArgs, this, redirect, false, "f572e62d7ab53614203ac712e9e38a19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, redirect, false, "f572e62d7ab53614203ac712e9e38a19");
            return;
        }
        setContentView(Paladin.trace(R.layout.mp_playground_activity_layout));

        mContentView = (FrameLayout) findViewById(R.id.content_layout);
        mTipView = (TextView) findViewById(R.id.mp_tip);
        // setTip only changes the text, so once tapped away the tip stays hidden.
        mTipView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                mTipView.setVisibility(View.GONE);
            }
        });

        final Uri uri = getIntent().getData();
        mBundleName = uri.getQueryParameter("mach_bundle_name");

        String mockServer = uri.getQueryParameter("mach_server");
        final Set<String> paramKeys = uri.getQueryParameterNames();

        // Every query parameter is copied as a string, including mach_bundle_name, mach_server and
        // auto_test if present; for example ?mach_bundle_name=a&x=1 gives {mach_bundle_name: "a",
        // x: "1"}.
        MachMap params = new MachMap();
        if (paramKeys != null && paramKeys.size() > 0) {
            for (String key : paramKeys) {
                params.put(key, uri.getQueryParameter(key));
            }
        }

        mRenderDelegate = new MPPlaygroundRenderDelegate(this);
        mRenderDelegate.setPlayground(true);
        // When mach_server is absent, null is passed.
        mRenderDelegate.setMainSocketUrl(mockServer);
        mRenderDelegate.onCreate();
        mRenderDelegate.setPageId("");
        // Query parameters go under "schemeParams" with the full URI string under "scheme"; a URI
        // without a query sets no scheme params at all.
        if (params.size() > 0) {
            MachMap machMap = new MachMap();
            machMap.put("schemeParams", params);
            machMap.put("scheme", uri.toString());
            mRenderDelegate.setSchemeParams(machMap);
        }
    }

    /**
     * The text update is posted to the main handler so that callers on other threads still touch
     * the view only on the UI thread. mTipView exists only after initPlayground has run.
     */
    public void setTip(String tip) {
        CssValueParser.getMainHandler().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                mTipView.setText(tip);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Null-checked because the auto-test path never creates a delegate and onDestroy clears
        // it.
        if (mRenderDelegate != null) {
            mRenderDelegate.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mRenderDelegate != null) {
            mRenderDelegate.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mRenderDelegate != null) {
            mRenderDelegate.onStop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The privacy hooks wrap the whole result handling, the delegate's included.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);

        if (mRenderDelegate != null) {
            mRenderDelegate.onActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public JSONObject getActivityResult() {
        if (mRenderDelegate != null) {
            return mRenderDelegate.getActivityResult();
        }

        return null;
    }

    @Override
    public void showLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = createLoadingView();
        }

        // A View can have only one parent and addView throws otherwise, so the overlay is detached
        // from any earlier parent first.
        if (mLoadingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
        }

        // -1 is MATCH_PARENT in both directions, so the overlay covers the whole content area;
        // added last, it draws above the earlier children.
        mContentView.addView(mLoadingView, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void hideLoadingView() {
        // Does nothing when the view was never created or is already detached.
        if (mLoadingView != null && mLoadingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
        }
    }

    @Override
    public void onBundleLoadSuccess(CacheData bundle) {
        // Kept only for JS error reports; load failures and sub-bundle events are ignored below.
        mBundle = bundle;
    }

    @Override
    public void onBundleLoadFailed(CacheException exception) {
    }

    @Override
    public void onSubBundleLoadSuccess(CacheData subBundle) {

    }

    @Override
    public void onSubBundleLoadFailed(String subLoadingName, CacheException exception) {

    }

    @Override
    public void onJSError(Throwable error) {
        // Errors are shown only when the playground layout exists.
        if (mContentView != null) {
            JsErrorReporter.showError(mContentView, error, mBundle, null);
        }
    }

    @Override
    public void showErrorView() {
        if (mErrorView == null) {
            mErrorView = createErrorView();
        }

        if (mErrorView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mErrorView.getParent()).removeView(mErrorView);
        }

        mContentView.addView(mErrorView, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void hideErrorView() {
        if (mErrorView != null && mErrorView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mErrorView.getParent()).removeView(mErrorView);
        }
    }

    /**
     * White full-size frame with the loading text centred, built once by showLoadingView.
     */
    public View createLoadingView() {
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(Color.WHITE);
        TextView loadingText = new TextView(this);
        loadingText.setText("加载中...");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout
                .LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        frameLayout.addView(loadingText, layoutParams);
        return frameLayout;
    }

    /**
     * Same shape as the loading view, but tapping the text asks the delegate to retry the load.
     */
    public View createErrorView() {
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(Color.WHITE);
        TextView loadingText = new TextView(this);
        loadingText.setText("加载失败，点击重试!!!");
        loadingText.setPadding(20, 20, 20, 20);

        loadingText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                mRenderDelegate.retry();
            }
        });
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((FrameLayout
                .LayoutParams.WRAP_CONTENT), FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        frameLayout.addView(loadingText, layoutParams);
        return frameLayout;
    }

    @Override
    public String getBundleName() {
        return mBundleName;
    }

    @Override
    public Context getSceneContext() {
        return this;
    }

    @Override
    public FrameLayout getRootView() {
        return mContentView;
    }

    @Override
    public String getBiz() {
        // The same business name is reported for every bundle opened here.
        return "playground";
    }

    /**
     * No initial data is supplied, and getRenderParams below likewise returns null.
     */
    @Override
    public MachMap getMachData() {
        return null;
    }

    public MachMap getRenderParams() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroyed and cleared so any later lifecycle callback skips it.
        if (mRenderDelegate != null) {
            mRenderDelegate.onDestroy();
            mRenderDelegate = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
