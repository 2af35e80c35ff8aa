package com.soldedor.ad.view;

/**
 * Supplies the extra top offset (px) used when computing the ad view's exposed position; a negative
 * value means no offset (written from its caller MidasWebView).
 */
public interface ExposureProvider {

    int getTopOffset();
}
