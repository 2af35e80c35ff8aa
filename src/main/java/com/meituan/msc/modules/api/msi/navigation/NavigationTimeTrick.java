package com.meituan.msc.modules.api.msi.navigation;

/**
 * Goes with a navigation through its launch tasks: the navigation may be shown before its page's
 * launch tasks are done, within navigationTrickTimeout.
 */
public class NavigationTimeTrick {
}
