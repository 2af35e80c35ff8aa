/*
 * Declares the page navigation operations, which are push, back, redirect, tab switch, relaunch
 * and tab selection. Each one carries an invoker id and may throw ApiException.
 */
package com.meituan.msc.modules.page;

import android.support.annotation.NonNull;

import com.meituan.msc.modules.api.ApiException;
import com.meituan.msc.modules.api.msi.navigation.NavigationCallback;

public interface PageNavigator {
    void navigateTo(String url, long invokerId, @NonNull NavigationCallback callback) throws ApiException;

    /**
     * Unlike the other navigation calls, this one takes no callback, so its completion is not
     * reported through one.
     */
    void navigateBack(String targetPagePath, long invokerId) throws ApiException;

    void redirectTo(String url, long invokerId, @NonNull NavigationCallback callback) throws ApiException;

    void switchTab(String url, Integer selectedIndex, long invokerId, @NonNull NavigationCallback callback) throws ApiException;

    void reLaunch(String url, long invokerId, @NonNull NavigationCallback callback) throws ApiException;

    void setTabSelected(int tabIndex, boolean initiative, long invokerId) throws ApiException;
}
