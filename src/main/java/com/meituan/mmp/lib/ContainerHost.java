/*
 * Declares what a container host must supply: its Activity, launch Intent and target path, and
 * view lookup. It also declares the callbacks for back presses, launch errors and starting
 * activities for a result. Because it extends LifecycleOwner, every host also exposes an Android
 * Lifecycle.
 */
package com.meituan.mmp.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ContainerHost extends android.arch.lifecycle.LifecycleOwner {
    boolean blockMMPRender();

    <T extends android.view.View> T findViewById(int i);

    Activity getActivity();

    Intent getIntent();

    String getMPTargetPath();

    Intent getStartContainerActivityIntent(@NonNull String str, @Nullable Bundle bundle);

    boolean handleBackPress();

    boolean isActivity();

    boolean needLoadingView();

    boolean onLaunchError(LaunchErrorType launchErrorType, String str);

    void setFinishContainerByLaunchErrorState();

    void startActivityForResult(Intent intent, int i, @Nullable Bundle bundle);
}
