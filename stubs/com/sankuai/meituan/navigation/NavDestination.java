// Stand-in for the in-house fragment navigation library's destination (not the original).
package com.sankuai.meituan.navigation;

/**
 * The page a container shows; label names it (the page's fragment tag).
 */
public final class NavDestination {
    public final CharSequence label;

    public NavDestination(CharSequence label) {
        this.label = label;
    }
}
