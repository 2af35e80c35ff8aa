package com.meituan.msc.modules.api.msi.navigation;

/**
 * The page navigation of a container, as the navigation APIs reach it.
 */
public interface Navigator {
}
