package com.sankuai.waimai.mach.component.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.waimai.mach.Mach;

/**
 * One component of a Mach card: it creates its view, and keeps the view it is bound to.
 */
public abstract class BaseComponent<V extends View> {

    public Mach mach;
    protected V view;

    @NonNull
    public abstract V createView(Context context);

    public void bindView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
