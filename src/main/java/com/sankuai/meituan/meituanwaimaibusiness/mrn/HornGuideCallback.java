package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.data.horn.dialog.HornGuideData;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.JsonUtil;

/**
 * waimaie_guide_config: stores the self-start guides under "selftStartGuide", where
 * GuideDialogManager.showSelfStartGuide reads them. A disabled config keeps the stored list.
 */
public final class HornGuideCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String result) {
        AppLogger.info(HornConfigManager.TAG, "waimaie_guide_config enable = [" + enable + "], result = [" + result + "]");
        if (!enable) {
            return;
        }
        HornGuideData data = JsonUtil.fromJson(result, HornGuideData.class);
        if (data != null) {
            SpManager.getInstance().saveList("selftStartGuide", data.selftStartGuide);
        }
    }
}
