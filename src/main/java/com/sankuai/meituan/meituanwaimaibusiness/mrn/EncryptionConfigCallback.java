/*
 * Sets the stored encryption switch from the waimaie_account config that HornConfigManager holds.
 * Both callback arguments are ignored.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.common.HornConfigManager;
import com.sankuai.wme.main.horn.AccountData;
import com.sankuai.wme.sp.EncryptionTool;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

public final class EncryptionConfigCallback implements HornCallback {
    @Override
    public void onChanged(boolean b, String s) {
        AccountData waimaieAccount = HornConfigManager.getInstance().getHornConfig("waimaie_account", AccountData.class);
        // Defaults to true, so the switch is saved as true whenever the account config or its data
        // block is null.
        boolean encryptionEnable = true;
        if (waimaieAccount != null && waimaieAccount.data != null) {
            encryptionEnable = waimaieAccount.data.encryptionEnable;
        }
        AppLogger.log("EncryptionTool", "encryptionEnable enable = " + encryptionEnable);
        SpManager.clearObservers().saveEncrypted(EncryptionTool.ENCRYPTION_SWITCH_KEY, encryptionEnable);
    }
}
