/*
 * Starts activities for containers, either plainly or for a result. The startActivityForResult
 * overloads differ in whether they also take an options Bundle and an MsiContext. In each overload
 * the outcome goes to an optional ResultCallback. attachContainer binds a PageContainer, and
 * onContainerResult passes a container's result back along with its request code.
 */
package com.meituan.msc.modules.container;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.msi.bean.MsiContext;

public interface ContainerLauncher {
    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options, MsiContext callback,
                                @Nullable ResultCallback resultCallback);

    void startActivityForResult(Intent intent, int requestCode,
                                @Nullable ResultCallback resultCallback);

    void startActivityForResult(Intent intent, int requestCode, MsiContext callback,
                                @Nullable ResultCallback resultCallback);

    /**
     * Reports one outcome per request: onResult carries the Android result code and data Intent,
     * and onFailure carries a numeric code and a reason string.
     */
    interface ResultCallback {
        void onResult(int resultCode, Intent data);

        void onFailure(int code, String reason);
    }

    void attachContainer(PageContainer container);

    /**
     * The container that received the result is passed along with the request code, so one
     * launcher can tell results from several containers apart.
     */
    void onContainerResult(PageContainer container, int requestCode, int resultCode, Intent data);
}
