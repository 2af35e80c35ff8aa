/*
 * Exposes sendSnifferLog as an MSI API method that forwards one log entry to Sniffer. The status
 * flag picks Sniffer.normal or Sniffer.smell, and extra is converted to its JSON text. The
 * callback then reports success with no data.
 */
package com.meituan.msi.api.sniffer;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SnifferApi implements IMsiApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7330825135916770833L);
    }

    @MsiApiMethod(name = "sendSnifferLog", request = SendSnifferLogParams.class)
    public void sendSnifferLog(SendSnifferLogParams params, MsiCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, changeQuickRedirect, false, "8aa1731fe46b40e371bdfc53180e9d4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, changeQuickRedirect, false, "8aa1731fe46b40e371bdfc53180e9d4d");
            return;
        }
        // An absent extra is sent as null rather than as an empty JSON object.
        String extra = params.extra != null ? params.extra.toString() : null;
        // Any status other than 0 goes to smell, and the param checker limits status to 0 or 1.
        // Only that path passes describe.
        if (params.status == 0) {
            Sniffer.normal(params.business, params.module, params.type, extra);
        } else {
            Sniffer.smell(params.business, params.module, params.type, params.describe, extra);
        }
        // Success is reported after the Sniffer call returns, whichever path ran.
        callback.onSuccess(null);
    }
}
