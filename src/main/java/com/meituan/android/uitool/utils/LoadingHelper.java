package com.meituan.android.uitool.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    /** The view's bounds on the screen. */
    public static Rect getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * The touch hotspots among the nodes: the visible views of the page (not of this tool) that react to a tap.
     */
    public static List<ViewNode2> filterPxeViews(List<ViewNode2> nodes) {
        List<ViewNode2> hotspots = new ArrayList<>();
        if (nodes == null) {
            return hotspots;
        }
        for (ViewNode2 node : nodes) {
            if (node != null && node.view != null && node.view.hasOnClickListeners() && !isIgnoredNode(node)) {
                hotspots.add(node);
            }
        }
        return hotspots;
    }

    /**
     * True when the two nodes are apart on an axis by a gap of at least 1px and less than minDistance px.
     */
    public static boolean isNearby(ViewNode2 node1, ViewNode2 node2, int minDistance) {
        Rect b1 = node1.screenBounds;
        Rect b2 = node2.screenBounds;
        int verticalGap = Math.max(b1.top - b2.bottom, b2.top - b1.bottom);
        int horizontalGap = Math.max(b1.left - b2.right, b2.left - b1.right);
        return (verticalGap > 0 && verticalGap < minDistance) || (horizontalGap > 0 && horizontalGap < minDistance);
    }

    /** A text control, whose minimum touch size is 48*44dp. */
    public static boolean isSize48(ViewNode2 node) {
        return node.view instanceof TextView;
    }

    /** A composite control (a clickable group), whose minimum touch size is 56*44dp. */
    public static boolean isSize56(ViewNode2 node) {
        return node.view instanceof ViewGroup;
    }

    /**
     * True when the hotspot is smaller than its minimum touch size: 48*44dp for text controls, 56*44dp for
     * composite ones and 44*44dp for the others.
     */
    public static boolean isNormalNode(ViewNode2 node) {
        int minWidth = isSize48(node) ? 48 : isSize56(node) ? 56 : 44;
        float density = node.view.getResources().getDisplayMetrics().density;
        return node.screenBounds.width() < minWidth * density || node.screenBounds.height() < 44 * density;
    }
}
