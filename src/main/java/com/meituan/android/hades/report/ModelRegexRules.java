/*
 * Holds one constant: a JSON array of rules, each pairing a modelName with a regex over text
 * shaped like "modelName#eventName". Some patterns are anchored at both ends, such as
 * ^QUICKAPP#[\w_]+$, which matches "QUICKAPP#open_1". Others anchor only the end, and the Qtitans
 * rule anchors neither. push_desk has two entries.
 */
package com.meituan.android.hades.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ModelRegexRules {
    /**
     * Backslashes are escaped twice, once for Java and once for JSON, so "\\\\w" here reaches the
     * regex engine as \w.
     */
    public static final String MODEL_REGEX_JSON = "[{\"modelName\":\"LX\",\"regex\":\"LX#app_trace_info$\"},{\"modelName\":\"screen_shot\",\"regex\":\"screen_shot#desk_app_screen_shot$\"},{\"modelName\":\"M_IN\",\"regex\":\"M_IN#cmd_f$\"},{\"modelName\":\"QUICKAPP\",\"regex\":\"^QUICKAPP#[\\\\w_]+$\"},{\"modelName\":\"push_desk\",\"regex\":\"push_desk#INVOKE_FAIL$\"},{\"modelName\":\"D_E_M\",\"regex\":\"D_E_M#vhps_r_e$\"},{\"modelName\":\"push_desk\",\"regex\":\"push_desk#container$\"},{\"modelName\":\"M_CEN\",\"regex\":\"^M_CEN#[\\\\w_]+$\"},{\"modelName\":\"M_SEN\",\"regex\":\"^M_SEN#[\\\\w_]+$\"},{\"modelName\":\"desk_app\",\"regex\":\"^desk_app#[\\\\w_]+$\"},{\"modelName\":\"Qtitans\",\"regex\":\"Qtitans#SignIn(?:Popup|Close|Submit|LoginSuccess)\"}]";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3211068427576486166L);
    }
}
