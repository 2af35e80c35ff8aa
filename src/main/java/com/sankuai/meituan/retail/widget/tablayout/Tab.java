/*
 * Holds a tab's view, key and selection callback in public mutable fields that SGTabLayout reads
 * directly. A nested builder collects the same three values before constructing a Tab.
 */
package com.sankuai.meituan.retail.widget.tablayout;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Tab item.
 */
public final class Tab {

    //Tab view.
    public View view;
    //Tab key, unique.
    public String key;
    //Tab callback.
    public TabSelectionListener callback;

    static {
        Paladin.record(-2787074663823793879L);
    }

    private View getView() {
        return view;
    }

    private String getKey() {
        return key;
    }

    private TabSelectionListener getCallback() {
        return callback;
    }

    /**
     * No argument is checked here; SGTabLayout skips a Tab whose view is null and treats a null
     * callback as no notification.
     */
    public Tab(View view, String key, TabSelectionListener callback) {
        this.view = view;
        this.key = key;
        this.callback = callback;
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Each field starts null, and build passes all three unchanged to the constructor, so any
         * unset value stays null in the Tab.
         */
        public View view = null;
        public String key = null;
        public TabSelectionListener callback = null;

        private Builder setView(View view) {
            this.view = view;
            return this;
        }

        private Builder setKey(String key) {
            this.key = key;
            return this;
        }

        private Builder setCallback(TabSelectionListener callback) {
            this.callback = callback;
            return this;
        }

        private Tab build() {
            return new Tab(view, key, callback);
        }
    }
}
