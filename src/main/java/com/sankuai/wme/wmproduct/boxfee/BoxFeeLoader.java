package com.sankuai.wme.wmproduct.boxfee;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.wmproduct.boxfee.api.BoxApi;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the shop's box fee configuration for a screen (tagged with the screen's network tag) and
 * keeps the last one loaded.
 */
public class BoxFeeLoader {

    /**
     * Told about loaded configurations: onConfigChanged for every load (registered with
     * addConfigListener), onConfigLoaded once for the load it was passed to (loadConfig).
     */
    public interface BoxFeeConfigListener {
        default void onConfigChanged(BoxFeeConfig config) {
        }

        default void onConfigLoaded(BoxFeeConfig config) {
        }
    }

    private final BaseActivity mActivity;
    private final List<BoxFeeConfigListener> mConfigListeners = new ArrayList<>();
    private BoxFeeConfig mConfig;

    public BoxFeeLoader(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * The last configuration loaded, or null before the first successful load.
     */
    public BoxFeeConfig getConfig() {
        return mConfig;
    }

    public BoxFeeConfig getBoxFee() {
        return mConfig;
    }

    public void addConfigListener(BoxFeeConfigListener listener) {
        if (listener != null && !mConfigListeners.contains(listener)) {
            mConfigListeners.add(listener);
        }
    }

    public void load() {
        loadConfig(null);
    }

    /**
     * Requests the configuration; on success it is kept, the added listeners get onConfigChanged
     * and the given listener onConfigLoaded.
     */
    public void loadConfig(final BoxFeeConfigListener listener) {
        String tag = mActivity == null ? null : mActivity.getNetWorkTag();
        WMNetwork.sendRequest(WMNetwork.getService(BoxApi.class).fetchBoxFeeConfig(),
                new ResponseCallback<BaseResponse<BoxFeeConfig>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<BoxFeeConfig> response) {
                        mConfig = response.data;
                        for (BoxFeeConfigListener configListener : new ArrayList<>(mConfigListeners)) {
                            configListener.onConfigChanged(mConfig);
                        }
                        if (listener != null) {
                            listener.onConfigLoaded(mConfig);
                        }
                    }
                }, tag);
    }
}
