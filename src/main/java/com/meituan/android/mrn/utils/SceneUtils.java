package com.meituan.android.mrn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.meituan.android.mrn.container.MRNContainer;
import com.meituan.android.mrn.router.ActivityStackManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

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

    /**
     * The container of an open MRN page whose React root view has this tag (the root view's id);
     * null when no open page has it.
     */
    public static MRNContainer getContainerByRootTag(int rootTag) {
        for (WeakReference<Activity> entry : new ArrayList<>(ActivityStackManager.getInstance().activityStack)) {
            Activity activity = entry.get();
            if (activity instanceof MRNContainer) {
                MRNContainer container = (MRNContainer) activity;
                if (container.getReactRootView() != null && container.getReactRootView().getId() == rootTag) {
                    return container;
                }
            }
        }
        return null;
    }
}
