package com.meituan.epassport.manage.utils.imageloader.callback;

/**
 * a listener to receive callback info when load finished
 */
public interface ImageLoadCallback {
    /**
     * on loading complete
     *
     * @param model    the model from load
     * @param resource the loaded resource
     */
    void onSuccess(Object model, Object resource);

    /**
     * on loading failed
     *
     * @param model the model from load
     * @param e     exception for why loading is failed
     */
    void onFailed(Object model, Exception e);
}
