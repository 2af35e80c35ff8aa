/*
 * Holds one fragment for the tab controller to add: the instance, the tag it is registered and
 * looked up under, and the arguments set on it just before adding.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.easyfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 描述一个待添加的Fragment：实例、tag以及arguments
 */
public final class FragmentInfo {
    public Fragment fragment;
    public String tag;
    public Bundle arguments;

    public FragmentInfo(Fragment fragment, String tag, Bundle arguments) {
        this.fragment = fragment;
        this.tag = tag;
        this.arguments = arguments;
    }

    private FragmentInfo(Fragment fragment, String tag) {
        this(fragment, tag, null);
    }

    /**
     * Uses the fragment's class simple name as its tag, so two instances of one class would get
     * the same tag.
     */
    private FragmentInfo(Fragment fragment) {
        this(fragment, fragment.getClass().getSimpleName(), null);
    }

    public FragmentInfo() {
    }
}
