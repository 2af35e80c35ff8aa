/*
 * Acts on the remote config pushed under the key "wme_im_init_early", which
 * RouterHelper.registerImInitCallback registers. When the config is enabled and its JSON turns the
 * switch on, every registered IM-init adapter is started.
 */
package com.sankuai.wme.router;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.api.IOpenBusinessIMInitApi;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

import org.json.JSONObject;

final class OpenBusinessImInitCallback implements HornCallback {
    @Override
    public final void onChanged(boolean enable, String result) {
        if (!enable) {
            return;
        }
        AppLogger.logInfo("RouterHelper", "wme_im_init_early enable = [" + enable + "], result = [" + result + "]");
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing or non-boolean "isOn" counts as false. Unparseable JSON throws, and the
            // catch below only logs it, so no adapter is started.
            if (jsonObject.optBoolean("isOn", false)) {
                List<IOpenBusinessIMInitApi> adapters = AdapterManager.getInstance().getAdapters(IOpenBusinessIMInitApi.class);
                if (!CollectionUtil.isEmpty(adapters)) {
                    for (IOpenBusinessIMInitApi api : adapters) {
                        api.initIM();
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("RouterHelper", e);
        }
    }
}
