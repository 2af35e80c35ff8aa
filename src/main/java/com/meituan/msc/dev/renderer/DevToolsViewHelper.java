/*
 * Debug helpers for inspecting rendered UI: they turn a ListNode tree or an Android view tree into
 * nested JSON, check that every view id under a ViewGroup is in a CustomItem's tag set, read a
 * scroll offset by tag, and search shadow nodes by text. The shadow-node methods first require the
 * Context to be a ReactContext and work through its UIImplementation; any other Context gives
 * false, null or the fixed fallback string. findNodeByText and findNodeByTextInRoot walk the
 * registry's roots and hand each root child to findNodeRecursive, a depth-first search that
 * returns the first node whose text contains the query.
 */
package com.meituan.msc.dev.renderer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.perflist.node.ListNode;
import com.meituan.msc.mmpviews.scroll.ScrollShellView;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;
import com.meituan.msc.views.text.TextContent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DevToolsViewHelper {
    static {
        Paladin.record(7717283281119829322L);
    }

    // region RList相关
    private static JSONObject nodeToJson(ListNode root) {
        // Each node becomes a one-key object whose key is viewName-tag and whose value is
        // widthxheight plus an optional text suffix.
        final JSONObject jsonObject = new JSONObject();
        try {
            String ext = "";
            // Only MSCText nodes whose content is a TextContent get their text appended; for
            // example, a 100x40 node with text Hi and tag 5 gives {"MSCText-5": "100x40-Hi"}.
            if ("MSCText".equals(root.viewName) && root.content instanceof TextContent) {
                ext = "-" + ((TextContent)root.content).text;
            }
            jsonObject.put(root.viewName + "-" + root.tag, root.width + "x" + root.height + ext);

            // Children are nested under mChildren only when the list is non-null and non-empty, so
            // leaves carry no mChildren key.
            if (root.children != null && root.children.size() > 0) {
                final JSONArray array = new JSONArray();
                for (ListNode child : root.children) {
                    array.put(nodeToJson(child));
                }

                jsonObject.put("mChildren", array);
            }
        } catch (Exception e) {
            // The failure is printed and the partly filled object is still returned; a failing
            // child returns its own partial object, so the parent keeps building.
            e.printStackTrace();
        }
        return jsonObject;
    }

    // endregion

    // region 自定义的ListView





    private static JSONObject viewToJson(View view) {
        // Mirrors nodeToJson for real views: the key is the simple class name and the value is
        // widthxheight, with the text added for any TextView.
        final JSONObject jsonObject = new JSONObject();
        try {
            String className = view.getClass().getSimpleName();
            int width = view.getWidth();
            int height = view.getHeight();
            String ext = "";
            if (view instanceof TextView) {
                ext = "-" + ((TextView) view).getText().toString();
            }
            int id = view.getId();
            // The -id suffix is dropped for id -1; for example, a TextView with id 12, size 200x50
            // and text OK gives {"TextView-12": "200x50-OK"}.
            jsonObject.put(className + (-1 == id ? "" : ("-" + id)), width + "x" + height + ext);

            // Unlike nodeToJson, every ViewGroup gets an mChildren array, even an empty one.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                final JSONArray array = new JSONArray();
                for (int i = 0; i < group.getChildCount(); i++) {
                    View childView = group.getChildAt(i);
                    array.put(viewToJson(childView));
                }
                jsonObject.put("mChildren", array);
            }
        } catch (Exception e) {
            // Errors are printed, and the partial object is returned so the parent's dump
            // continues.
            e.printStackTrace();
        }
        return jsonObject;
    }

    private static void checkRegisteredIds(MSCCustomScrollController.CustomItem customItem, ViewGroup viewGroup) {
        // Runs a breadth-first walk over the group itself and all its descendants, collecting each
        // id that is not in the item's tagSet.
        Set<Integer> set = customItem.tagSet;
        Queue<View> queue = new LinkedList<>();

        queue.add(viewGroup);
        List<Integer> notExistView = new ArrayList<>();
        while (!queue.isEmpty()) {
            View view = queue.poll();
            int id = view.getId();
            // Views whose id is -1 are skipped.
            if (id != -1) {
                if (!set.contains(id)) {
                    notExistView.add(id);
                }
            }

            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View childView = group.getChildAt(i);
                    queue.add(childView);
                }
            }
        }

        // The whole tree is walked before throwing, so the message lists every unregistered id at
        // once, with repeats if an id occurs several times.
        if (!notExistView.isEmpty()) {
            throw new IllegalStateException("发现未注册的视图ID: " + notExistView);
        }
    }

    // endregion

    private static String getScrollDebugInfo(Context context, int reactTag) {
        if (context instanceof com.meituan.msc.jse.bridge.ReactContext) {
            com.meituan.msc.jse.bridge.ReactContext reactContext = (com.meituan.msc.jse.bridge.ReactContext) context;

            // Resolves the view for reactTag through the UIImplementation; only a ScrollShellView
            // yields scroll info.
            View view = reactContext.getUIImplementation().resolveView(reactTag);
            if (view != null && view instanceof ScrollShellView) {
                ScrollShellView scrollShellView = (ScrollShellView) view;
                // Reports the inner scroll view's horizontal offset and identity hash, for example
                // "120 this: 4567".
                return scrollShellView.getScrollView().getScrollX() + " this: " + scrollShellView.getScrollView().hashCode();
            }

        }
        // Any other case, including a non-ReactContext or an unresolved tag, returns this fixed
        // string.
        return "-100861111";
    }

    private static boolean nodeTextContains(Context context, int tag, String text) {
        if (context instanceof com.meituan.msc.jse.bridge.ReactContext) {
            com.meituan.msc.jse.bridge.ReactContext reactContext = (com.meituan.msc.jse.bridge.ReactContext) context;
            // A tag with no shadow node gives false instead of an exception.
            com.meituan.msc.uimanager.ShadowNode node = reactContext.getUIImplementation().resolveShadowNode(tag);

            if (node == null) {
                return false;
            }

            String shadowText = node.getText();

            // A node without text never matches; otherwise this is a plain substring test.
            return shadowText != null && shadowText.contains(text);
        }
        return false;
    }

    private static com.meituan.msc.uimanager.ShadowNode findNodeByText(Context context, String text) {
        if (!(context instanceof com.meituan.msc.jse.bridge.ReactContext)) {
            return null;
        }

        com.meituan.msc.jse.bridge.ReactContext reactContext = (com.meituan.msc.jse.bridge.ReactContext) context;
        // A missing registry ends the search with null.
        com.meituan.msc.uimanager.ShadowNodeRegistry shadowNodeRegistry = reactContext.getUIImplementation().shadowNodeRegistry;
        if (shadowNodeRegistry == null) {
            return null;
        }

        // Roots are visited in registry order and their children in index order; the roots
        // themselves are never text-tested, only their descendants.
        for (int i = 0; i < shadowNodeRegistry.getRootNodeCount(); i++) {
            int rootTag = shadowNodeRegistry.getRootTag(i);
            com.meituan.msc.uimanager.ShadowNode root = shadowNodeRegistry.getNode(rootTag);

            for (int j = 0, size = root.getChildCount(); j < size; j++) {
                com.meituan.msc.uimanager.ShadowNode shadowNode = findNodeRecursive(reactContext, root.getChildAt(j), text);

                if (shadowNode != null) {
                    // The first hit wins, and later roots are not searched.
                    return shadowNode;
                }
            }
        }

        return null;
    }

    private static com.meituan.msc.uimanager.ShadowNode findNodeByTextInRoot(Context context, int rootTag, String text) {
        if (!(context instanceof com.meituan.msc.jse.bridge.ReactContext)) {
            return null;
        }

        com.meituan.msc.jse.bridge.ReactContext reactContext = (com.meituan.msc.jse.bridge.ReactContext) context;
        com.meituan.msc.uimanager.ShadowNodeRegistry shadowNodeRegistry = reactContext.getUIImplementation().shadowNodeRegistry;
        if (shadowNodeRegistry == null) {
            return null;
        }

        // The search is the same as in findNodeByText, but only the root whose tag equals rootTag
        // is searched; an unknown rootTag yields null.
        for (int i = 0; i < shadowNodeRegistry.getRootNodeCount(); i++) {
            int rootTag0 = shadowNodeRegistry.getRootTag(i);
            if (rootTag0 != rootTag) {
                continue;
            }
            com.meituan.msc.uimanager.ShadowNode root = shadowNodeRegistry.getNode(rootTag0);

            for (int j = 0, size = root.getChildCount(); j < size; j++) {
                com.meituan.msc.uimanager.ShadowNode shadowNode = findNodeRecursive(reactContext, root.getChildAt(j), text);

                if (shadowNode != null) {
                    return shadowNode;
                }
            }
        }

        return null;
    }

    private static com.meituan.msc.uimanager.ShadowNode findNodeRecursive(com.meituan.msc.jse.bridge.ReactContext reactContext, com.meituan.msc.uimanager.ShadowNode root, String text) {
        com.meituan.msc.uimanager.ShadowNodeRegistry shadowNodeRegistry = reactContext.getUIImplementation().shadowNodeRegistry;
        // A null registry returns null at this level, so that branch is not searched.
        if (shadowNodeRegistry == null) {
            return null;
        }

        // The search is pre-order: a node is tested before its children, so an ancestor whose text
        // contains the query is returned instead of a deeper match.
        if (root.getText() != null && root.getText().contains(text)) {
            return root;
        }

        // Children are searched depth-first in index order, and the first non-null result is
        // returned.
        for (int i = 0; i < root.getChildCount(); i++) {
            com.meituan.msc.uimanager.ShadowNode shadowNode = findNodeRecursive(reactContext, root.getChildAt(i), text);
            if (shadowNode != null) {
                return shadowNode;
            }
        }

        return null;
    }

}
