package com.meituan.msc.modules.container;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.dev.aop.MSCWidgetFragmentAop;
import com.meituan.msc.modules.api.widget.WidgetPreCreateListener;
import com.meituan.msc.modules.page.PageManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Fragment that hosts an MSC page inside another screen; the page's url and extra params travel
 * in the fragment's arguments. Like MSCActivity, its root view (msc_root) holds the container
 * layout its ContainerController puts the page into.
 */
public class MSCWidgetFragment extends Fragment implements ContainerContext {
    public static final String ARG_URL = "url";
    public static final String ARG_PARAMS = "params";

    /** Extra params handed to the page; replaced by setParams when they change. */
    public Map<String, Object> params;
    /** The controller of the page this fragment shows, once it is created. */
    public ContainerController widgetController;

    /** Told when the host is to open the widget anew (after the widget asked to be reopened). */
    public interface ReopenCallback {
        void onReopen();
    }

    public ReopenCallback reopenCallback;
    private final Set<String> widgetEvents = new HashSet<>();
    private WidgetEventListener widgetEventListener;
    private Intent intent;

    public static MSCWidgetFragment newInstance(Builder builder) {
        MSCWidgetFragment fragment = new MSCWidgetFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, builder.url);
        if (builder.params != null) {
            bundle.putSerializable(ARG_PARAMS, (Serializable) new HashMap<>(builder.params));
        }
        fragment.setArguments(bundle);
        fragment.params = builder.params;
        return fragment;
    }

    /** A fragment for the page at url, with no extra params. */
    public static MSCWidgetFragment newInstance(String url) {
        return newInstance(new Builder().setUrl(url));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MSCWidgetFragmentAop.beforeOnCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        widgetController = new ContainerController(this);
        MSCWidgetFragmentAop.afterOnCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MSCWidgetFragmentAop.hookInflateRootView(this, getActivity(), container, inflater, savedInstanceState);
        FrameLayout rootView = new FrameLayout(getActivity());
        rootView.setId(R.id.msc_root);
        FrameLayout containerLayout = new FrameLayout(getActivity());
        rootView.addView(containerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        widgetController.containerLayout = containerLayout;
        widgetController.startPage(true, 0);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        widgetController.onStart();
    }

    @Override
    public void onStop() {
        widgetController.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (widgetController != null) {
            widgetController.onDestroy();
        }
        super.onDestroy();
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    /** Shows the page again: the fragment's view is destroyed and created anew. */
    public void reload() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commitAllowingStateLoss();
        }
    }

    /**
     * The intent the widget's page is launched with: its controller's, or one carrying the
     * fragment's arguments, with the page's url as its data, before there is a controller.
     */
    @Override
    public Intent getIntent() {
        if (widgetController != null && widgetController.getLaunchIntent() != null) {
            return widgetController.getLaunchIntent();
        }
        if (intent == null) {
            intent = new Intent();
            if (getArguments() != null) {
                intent.putExtras(getArguments());
                if (getArguments().getString(ARG_URL) != null) {
                    intent.setData(Uri.parse(getArguments().getString(ARG_URL)));
                }
            }
        }
        return intent;
    }

    /** Goes back one page in the widget, when it shows more than one. */
    public void goBack() {
        PageManager pageManager = widgetController == null ? null : widgetController.getPageManager();
        if (pageManager != null && pageManager.getTopPage() != null) {
            pageManager.popPage();
        }
    }

    /** The host gets the widget's events named in events through listener. */
    public void registerWidgetEvents(Set<String> events, WidgetEventListener listener) {
        widgetEvents.clear();
        if (events != null) {
            widgetEvents.addAll(events);
        }
        widgetEventListener = listener;
    }

    /** Hands an event of the widget's page to the host, when the host registered its name. */
    public void dispatchWidgetEvent(String eventName, Map<String, Object> params) {
        WidgetEventListener listener = widgetEventListener;
        if (listener != null && widgetEvents.contains(eventName)) {
            listener.onWidgetEvent(eventName, params);
        }
    }

    @Override
    public boolean isActivity() {
        return false;
    }

    @Override
    public boolean needLoadingView() {
        return true;
    }

    @Override
    public boolean needLoadingAppInfo() {
        return true;
    }

    @Override
    public boolean onLaunchError(String errMsg, int launchFailedCode, Throwable throwable) {
        return false;
    }

    @Override
    public boolean handleBackPress() {
        return false;
    }

    @Override
    public void invokeBackPress() {
        goBack();
    }

    @Override
    public void customErrorViewLayout(View errorView) {
    }

    @Override
    public void startPageContainerEnterAnimation(ViewGroup container) {
    }

    @Override
    public void updateAppProp() {
    }

    @Override
    public View getRootView() {
        return getView();
    }

    @Override
    public Window getWindow() {
        Activity activity = getActivity();
        return activity != null ? activity.getWindow() : null;
    }

    @Override
    public String getMPAppId() {
        return widgetController != null ? widgetController.appId : IntentUtils.getString(getIntent(), "appId");
    }

    @Override
    public String getMPAppVersion() {
        return null;
    }

    @Override
    public String getMPTargetPath() {
        return IntentUtils.getString(getIntent(), "targetPath");
    }

    @Override
    public boolean isTransparentContainer() {
        return false;
    }

    @Override
    public int getTopMarginAtTransparentContainer() {
        return 0;
    }

    @Override
    public boolean isMSCInitedAtContainerOnCreate() {
        return true;
    }

    @Override
    public boolean isPreCreate() {
        return false;
    }

    @Override
    public void setWidgetPreCreateListener(WidgetPreCreateListener listener) {
    }

    @Override
    public Map<String, String> getTopPageBizTags() {
        return Collections.emptyMap();
    }

    @Override
    public String getTopPagePath() {
        return widgetController != null ? widgetController.getPagePath() : null;
    }

    @Override
    public Intent getStartContainerActivityIntent(@NonNull String contaienrClsName, @Nullable Bundle bundle) {
        Intent intent = new Intent();
        intent.setClassName(getActivity(), contaienrClsName);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return getView() != null ? getView().<T>findViewById(id) : null;
    }

    public static class Builder {
        public String url;
        public Map<String, Object> params;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }
    }
}
