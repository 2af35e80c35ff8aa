/*
 * Holds one config record in which each String field maps to a short JSON key through Gson's
 * SerializedName, keeping its initial value when that key is absent. The boolean helpers treat
 * only the exact string "1" as on, so null, empty or any other text counts as off. The URL
 * interceptor reads permitUrls and hpcConfig from this record to decide which requests may run
 * while blocking is active.
 */
package com.meituan.android.hades.impl.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

public class PinBaseCommonConfigData {
    static {
        Paladin.record(-1671770724969880047L);
    }

    @SerializedName("launchPin")
    public String launchPin = "0"; // 1-pin；0-非pin

    @SerializedName("hpc_config")
    public String hpcConfig = "";

    /**
     * The interceptor splits this on commas and skips empty entries, so "a.com,,b.com" permits
     * cleaned URLs containing a.com or b.com. An empty value makes it block every request that
     * reaches the list check.
     */
    @SerializedName("permit_urls")
    public String permitUrls = ""; // hpc 拦截下允许的url，逗号分隔，会进行contain判断

    @SerializedName("b_w_a_w")
    public String batteryWarningAlarmSwitch = "false";

    @SerializedName("b_w_w_l_s")
    public String batteryWarningWakeLockSwitch = "false";

    @SerializedName("e_r_c_h")
    public String enableRiskControlHpc = ""; // 风控hpc开关

    @SerializedName("l_m_d_u_i_t")
    public String monitorDataUploadInterval = "55";

    @SerializedName("b_s_s")
    public String babelSampleSettings = "";

    @SerializedName("b_s_u_t_n")
    public String babelSampleUuidTailNumber = "";

    @SerializedName("b_s_c_i_n")
    public String babelSampleCityIdNumber = "";

    @SerializedName("b_s_v_n")
    public String babelSampleVersionNumber = "";

    @SerializedName("r_d_b_p")
    public String processingInterval = "1000";

    @SerializedName("v_m_p")
    public String vmpConfig = "";

    @SerializedName("e_c_w_l")
    public String enableCustomWhiteList = "";

    @SerializedName("e_c_w_l_s")
    public String customWhiteListSettings = "";

    @SerializedName("s_o_h")
    public String sohConfig = "";

    @SerializedName("k_sig_en")
    public String keySignatureEnabled = "";

    @SerializedName("ba_in_re_en")
    public String babelInterceptRetryEnabled = ""; // 1-开启，其它-关闭。

    @SerializedName("al_mo_lim")
    public String alarmMonitorLimit = "";

    @SerializedName("wa_lo_mo_lim")
    public String wakeLockMonitorLimit = "";

    @SerializedName("al_se_re_en")
    public String alarmServiceRetryEnabled = "";
    @SerializedName("wa_lo_ac_re_en")
    public String wakeLockAcquireRetryEnabled = "";
    // 1-开启，其它-关闭
    @SerializedName("hw_cont_in_en")
    public String hardwareContinueInterceptEnabled = "";
    @SerializedName("hw_cont_in_li")
    public String hardwareContinueInterceptLimit = "";
    @SerializedName("hw_cont_cou_lim")
    public String hardwareContinueCountLimit = "2";

    /**
     * Has no SerializedName, so under Gson's default naming it is read from a JSON key identical
     * to the field name.
     */
    public String batteryMonitorEnable = ""; // 1-开启，其它-关闭（电量监控上报）

    /**
     * Null-safe because the literal is the receiver: a null launchPin yields false instead of
     * throwing.
     */
    public final boolean isLaunchPinEnabled() {

        return "1".equals(launchPin);
    }

    private boolean isKeySignatureEnabled() {
        return "1".equals(keySignatureEnabled);
    }

    private boolean isBabelInterceptRetryEnabled() {
        return !TextUtils.isEmpty(babelInterceptRetryEnabled) && "1".equals(babelInterceptRetryEnabled);
    }

    public final boolean isBatteryMonitorEnable() {
        return "1".equals(batteryMonitorEnable);
    }

    public final boolean isHardwareContinueInterceptEnabled() {
        return !TextUtils.isEmpty(hardwareContinueInterceptEnabled) && "1".equals(hardwareContinueInterceptEnabled);
    }

    @Override
    public String toString() {
        // Prints only the launch, sample, hpc, permit, battery warning, interval and retry fields,
        // and some labels differ from the JSON keys, for example hpc for hpc_config.
        return "PinBaseCommonConfigData{" +
                ", launchPin='" + launchPin + '\'' +
                ", babel_sample_uuid_tail_number='" + babelSampleUuidTailNumber + '\'' +
                ", babel_sample_city_id_number='" + babelSampleCityIdNumber + '\'' +
                ", babel_sample_version_number='" + babelSampleVersionNumber + '\'' +
                ", hpc='" + hpcConfig + '\'' +
                ", enable_risk_control_hpc='" + enableRiskControlHpc + "\'" +
                ", permitUrls='" + permitUrls + '\'' +
                ", batteryWarningAlarmSwitch='" + batteryWarningAlarmSwitch + '\'' +
                ", batteryWarningWakeLockSwitch='" + batteryWarningWakeLockSwitch + '\'' +
                ", processingInterval='" + processingInterval + '\'' +
                ", ba_in_re_en='" + babelInterceptRetryEnabled + '\'' +
                '}';
    }
}
