// Stand-in for the Honor push SDK's result callback (the SDK is not served by any registry; not the original).
package com.hihonor.push.sdk;

public interface b<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
