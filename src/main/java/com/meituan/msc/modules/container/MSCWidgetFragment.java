package com.meituan.msc.modules.container;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meituan.msc.modules.page.PageManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Fragment that hosts an MSC page inside another screen; the page's url and extra params travel
 * in the fragment's arguments.
 */
public class MSCWidgetFragment extends Fragment {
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
     * fragment's arguments before there is a controller.
     */
    public Intent getIntent() {
        if (widgetController != null && widgetController.getIntent() != null) {
            return widgetController.getIntent();
        }
        if (intent == null) {
            intent = new Intent();
            if (getArguments() != null) {
                intent.putExtras(getArguments());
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
