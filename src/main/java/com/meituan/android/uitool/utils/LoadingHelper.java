package com.meituan.android.uitool.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.uitool.helper.mode.ViewNode2;

import java.util.ArrayList;
import java.util.List;

/**
 * View helpers of the tool: the page's view nodes, whether a node lies in the tool's own views,
 * the view that forwarded touches go to, and a loading indicator.
 */
public class LoadingHelper {
    private static final String TOOL_PACKAGE = "com.meituan.android.uitool.";
    private static ProgressDialog loadingDialog;

    /**
     * Every visible view of the activity's window, parents before their children, so the last
     * nodes are the top-most ones.
     */
    public static List<ViewNode2> collectViewNodes(Activity activity) {
        List<ViewNode2> nodes = new ArrayList<>();
        if (activity == null || activity.getWindow() == null) {
            return nodes;
        }
        collect(activity.getWindow().getDecorView(), nodes);
        return nodes;
    }

    private static void collect(View view, List<ViewNode2> nodes) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        nodes.add(new ViewNode2(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), nodes);
            }
        }
    }

    /**
     * True when the node or one of its parents is a view of this tool, so picking skips the
     * tool's own overlay.
     */
    public static boolean isIgnoredNode(ViewNode2 node) {
        while (node != null) {
            if (node.view != null && node.view.getClass().getName().startsWith(TOOL_PACKAGE)) {
                return true;
            }
            node = node.getParentNode();
        }
        return false;
    }

    /**
     * The page content of the activity, which touches on the overlay are handed to; null without
     * an activity.
     */
    public static View getTouchTarget(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.findViewById(android.R.id.content);
    }

    public static void showLoading(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hideLoading();
        loadingDialog = ProgressDialog.show(activity, null, "loading...", true, false);
    }

    public static void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}
