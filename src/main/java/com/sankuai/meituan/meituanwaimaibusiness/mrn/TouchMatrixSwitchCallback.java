package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.sp.SpManager;

import org.json.JSONException;
import org.json.JSONObject;

//touch信号指标上报
public final class TouchMatrixSwitchCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String result) {
        // Every path writes a value, so a disabled config or bad JSON stores false rather than
        // keeping an earlier true.
        if (enable) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing key counts as off.
                boolean isReportOn = jsonObject.optBoolean("is_touch_matrix_report_switch_on");
                SpManager.clearObservers().saveEncrypted("is_touch_matrix_report_switch_on", isReportOn);
            } catch (JSONException e) {
                e.printStackTrace();
                SpManager.clearObservers().saveEncrypted("is_touch_matrix_report_switch_on", false);
            }
        } else {
            SpManager.clearObservers().saveEncrypted("is_touch_matrix_report_switch_on", false);
        }
    }
}
