/*
 * Describes the host that a mini-program container runs in, which may or may not be an Activity.
 * It exposes the host's window, root view, intent and activity, the app id, version and target
 * path, and flags for loading, transparency and pre-creation. It also covers back-press and
 * launch-error handling and starting further container activities for a result. Because it extends
 * LifecycleOwner, every implementation must also provide an Android arch Lifecycle.
 */
package com.meituan.msc.modules.container;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.meituan.msc.modules.api.widget.WidgetPreCreateListener;

import java.util.Map;

public interface ContainerContext extends android.arch.lifecycle.LifecycleOwner {

    /**
     * Callers should check this before relying on getActivity, since the context is not required
     * to be an Activity.
     */
    boolean isActivity();

    Activity getActivity();

    boolean needLoadingView();

    boolean needLoadingAppInfo();

    boolean onLaunchError(String errMsg, int launchFailedCode, Throwable throwable);

    boolean handleBackPress();

    void invokeBackPress();

    void customErrorViewLayout(View errorView);

    void startPageContainerEnterAnimation(ViewGroup container);

    void updateAppProp();

    View getRootView();

    Window getWindow();

    String getMPAppId();

    String getMPAppVersion();

    String getMPTargetPath();

    Intent getIntent();

    boolean isTransparentContainer();

    /**
     * Paired with isTransparentContainer; the margin is an int pixel offset for the transparent
     * case.
     */
    int getTopMarginAtTransparentContainer();

    boolean isMSCInitedAtContainerOnCreate();

    boolean isPreCreate();

    void setWidgetPreCreateListener(WidgetPreCreateListener listener);

    Map<String, String> getTopPageBizTags();

    String getTopPagePath();

    /**
     * Builds the intent for the named container class, with an optional Bundle; starting it is
     * left to startActivityForResult below.
     */
    Intent getStartContainerActivityIntent(@NonNull String contaienrClsName, @Nullable Bundle bundle);

    void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options);

    <T extends View> T findViewById(int id);
}
