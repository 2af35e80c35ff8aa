// Stand-in for com.quaretec.CompatMRNScene: result callback of the China Unicom auth SDK's QuaretecAuthClient (not the original).
package com.quaretec;

public interface CompatMRNScene<T> {
    void onSuccess(T result);

    void onError(QuaretecException e);
}
