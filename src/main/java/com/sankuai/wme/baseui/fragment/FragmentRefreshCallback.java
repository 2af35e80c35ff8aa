package com.sankuai.wme.baseui.fragment;

/**
 * Implemented by a list fragment that its host can ask to reload its data, e.g. when the host tab
 * is shown again. A page overrides refresh, or refreshCurrentFragment when that is the name its
 * host calls.
 */
public interface FragmentRefreshCallback {

    default void refresh() {
    }

    /**
     * The same request under the name some hosts use.
     */
    default void refreshCurrentFragment() {
        refresh();
    }
}
