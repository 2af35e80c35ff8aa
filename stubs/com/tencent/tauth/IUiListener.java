// Stand-in for com.tencent.tauth.IUiListener of the Tencent QQ open SDK (not served by a registry; not the original)
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
