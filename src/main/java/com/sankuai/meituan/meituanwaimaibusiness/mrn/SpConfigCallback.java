package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.google.gson.Gson;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.sp.HornSPConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.sp.SpUpdateHelper;
import com.sankuai.wme.utils.LogUtils;

/**
 * waimaie_sp_config: SharedPreferences apply-update switch and the safe-dialog degrade flag.
 * A disabled config changes nothing.
 */
public final class SpConfigCallback implements HornCallback {
    @Override
    public void onChanged(boolean b, String s) {
        if (b) {
            Gson gson = new Gson();
            HornSPConfig spConfig = gson.fromJson(s, HornSPConfig.class);
            if (null != spConfig) {
                SpUpdateHelper.setEnableSpApplyUpdate(spConfig.enableSpApplyUpdate);
                SpManager.getInstance().putBoolean(HornManager.safeDialogDegradeKey, spConfig.safeDialogDegrade);
            }
            LogUtils.logInfo(String.format("waimaie_sp_config enable:%s result: %s", b, s));
        }
    }
}
