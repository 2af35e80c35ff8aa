package com.meituan.android.mrn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.meituan.android.mrn.container.MRNContainer;

/** Finds the activity an MRN container is shown in. */
public final class SceneUtils {

    private SceneUtils() {
    }

    /** The activity a context belongs to, unwrapping context wrappers. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(MRNContainer container) {
        if (container == null) {
            return null;
        }
        if (container instanceof Activity) {
            return (Activity) container;
        }
        if (container instanceof android.support.v4.app.Fragment) {
            return ((android.support.v4.app.Fragment) container).getActivity();
        }
        if (container instanceof android.app.Fragment) {
            return ((android.app.Fragment) container).getActivity();
        }
        if (container.getReactRootView() != null) {
            Context context = container.getReactRootView().getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }
}
