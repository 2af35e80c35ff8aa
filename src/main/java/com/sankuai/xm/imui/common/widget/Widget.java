package com.sankuai.xm.imui.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A piece of UI that a host screen places in its layout: the host hands it over with create,
 * which makes its view; destroy ends it.
 *
 * @param <H> the host the widget is placed in
 */
public abstract class Widget<H> {
    private H mHost;
    private Context mContext;
    private View mView;

    /**
     * Attaches the widget to the host and makes its view in the parent.
     */
    public final View create(H host, LayoutInflater inflater, ViewGroup parent) {
        mHost = host;
        mContext = inflater.getContext();
        mView = onCreateView(inflater, parent);
        return mView;
    }

    public abstract View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public void onDestroy() {
    }

    public final void destroy() {
        onDestroy();
        mHost = null;
    }

    public H getHost() {
        return mHost;
    }

    public Context getContext() {
        return mContext;
    }

    public View getView() {
        return mView;
    }

    /**
     * Shows or hides the widget's view.
     */
    public void visibleWidget(boolean visible) {
        if (mView != null) {
            mView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
