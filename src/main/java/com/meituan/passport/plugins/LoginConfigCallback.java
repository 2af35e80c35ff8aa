/*
 * Callback for a login configuration request, with one method for a LoginConfigResult and one for
 * a Throwable. The two-argument onSuccess is deprecated.
 */
package com.meituan.passport.plugins;

import com.meituan.passport.pojo.LoginConfigResult;

public interface LoginConfigCallback {
    void onFailure(Throwable th);

    void onSuccess(LoginConfigResult loginConfigResult);

    @Deprecated
    void onSuccess(LoginConfigResult loginConfigResult, boolean z);
}
