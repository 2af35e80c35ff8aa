/*
 * Decides whether an app id and container type are handled, and resolves the intent for them;
 * resolving may throw ApiException.
 */
package com.meituan.msi.context;

import android.content.Intent;

import com.meituan.msi.bean.ApiException;

public interface LaunchHandler {


    Intent resolveIntent(String appId, Intent intent, String containerType) throws ApiException;

    boolean canHandle(String appId, String containerType);
}
