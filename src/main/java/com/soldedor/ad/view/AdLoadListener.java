package com.soldedor.ad.view;

/**
 * 广告加载结果回调（written from its caller MidasWebView）
 */
public interface AdLoadListener {

    void onAdLoaded(AdView adView);

    void onAdFailed(AdView adView);
}
