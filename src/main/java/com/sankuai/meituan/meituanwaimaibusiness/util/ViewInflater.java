package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout inflation shortcuts.
 */
public final class ViewInflater {

    /**
     * Inflates with no parent, for views handed on to a container later (title views, dialogs).
     */
    public static View inflate(Context context, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    /**
     * Inflates an item for parent without attaching it; parent supplies the layout params.
     */
    public static View inflate(ViewGroup parent, int layoutRes) {
        return inflate(parent, layoutRes, false);
    }

    /**
     * With attachToRoot true the layout is added to root and root is returned.
     */
    public static View inflate(ViewGroup root, int layoutRes, boolean attachToRoot) {
        return LayoutInflater.from(root.getContext()).inflate(layoutRes, root, attachToRoot);
    }
}
