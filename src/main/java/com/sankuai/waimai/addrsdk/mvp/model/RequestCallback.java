package com.sankuai.waimai.addrsdk.mvp.model;

/**
 * Callback of the AddressService requests: S on success, E on failure.
 */
public interface RequestCallback<S, E> {
    void onSuccess(S data);

    void onError(E data);
}
