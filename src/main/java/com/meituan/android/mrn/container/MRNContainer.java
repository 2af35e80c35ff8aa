/*
 * Declares what a React Native page container exposes to its host: the component and JS bundle
 * names to run, launch options and extra React packages, a back-button handler, and the loading,
 * error and root views with the calls that switch between them.
 */
package com.meituan.android.mrn.container;

import android.os.Bundle;
import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.List;

public interface MRNContainer {

    String getMainComponentName();

    Bundle getLaunchOptions();

    DefaultHardwareBackBtnHandler getDefaultHardwareBackBtnHandler();

    void showLoadingView();

    View getProgressView();
    
    View getErrorView();

    ReactRootView getReactRootView();

    void showRootView();

    void showErrorView();

    String getJSBundleName();

    List<ReactPackage> getRegistPackages();

    @Deprecated
    boolean renderApplicationImmediately();

    @Deprecated
    boolean unmountReactApplicationWhenHidden();

    @Deprecated
    long unmountReactApplicationDelayMillisWhenHidden();
}
