/*
 * Gson-filled clue configuration; a JSON object without the clueSwitch key leaves the switch
 * false.
 */
package com.meituan.android.qqclue.baselib;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

public class ClueConfig {

    static {
        Paladin.record(755114500637185803L);
    }

    @SerializedName("clueSwitch")
    public boolean clueSwitch;
}
