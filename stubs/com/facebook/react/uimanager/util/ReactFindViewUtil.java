// Stand-in for React Native's ReactFindViewUtil (com.facebook.react.uimanager.util): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by the nativeID that JS gave it; the nativeID is the view's tag.
 */
public final class ReactFindViewUtil {

    private ReactFindViewUtil() {
    }

    /** The first view under root, root included, whose nativeID is nativeId; null when none has it. */
    public static View findView(View root, String nativeId) {
        if (root == null || nativeId == null) {
            return null;
        }
        if (nativeId.equals(root.getTag())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), nativeId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
