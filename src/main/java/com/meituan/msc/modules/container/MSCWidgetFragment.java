package com.meituan.msc.modules.container;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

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
