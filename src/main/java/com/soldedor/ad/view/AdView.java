package com.soldedor.ad.view;

import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

/**
 * 广告视图（written from its implementer MidasWebView: only the methods it overrides）
 */
public interface AdView {

    void setListener(AdLoadListener listener);

    void setExposureProvider(ExposureProvider exposureProvider);

    void setParam(Bundle adData, Bundle requestData, JSONObject adParam);

    boolean dispatchJsonEvent(JSONObject event);

    boolean reportExposure();

    void reportReturnBack();

    View getView();
}
