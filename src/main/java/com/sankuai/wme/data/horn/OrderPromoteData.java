/*
 * JSON model for an order-promotion config: ten boolean switches and four lists of image strings.
 * Each field is bound by @SerializedName to the JSON name shown, so renaming a Java field does not
 * change the name it is read from.
 */
package com.sankuai.wme.data.horn;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

import java.util.List;

public class OrderPromoteData extends BaseBean<OrderPromoteData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A switch absent from the JSON stays at the primitive default, false.
     */
    @SerializedName("orderPromoteSwitch")
    public boolean orderPromoteSwitch;
    @SerializedName("backgroundSwitch")
    public boolean backgroundSwitch;
    @SerializedName("highPowerSwitch")
    public boolean highPowerSwitch;
    @SerializedName("savePowerSwitch")
    public boolean savePowerSwitch;
    @SerializedName("notifySwitch")
    public boolean notifySwitch;
    @SerializedName("selfstartSwitch")
    public boolean selfstartSwitch;
    @SerializedName("dozeSwitch")
    public boolean dozeSwitch;
    @SerializedName("nolimitSwitch")
    public boolean nolimitSwitch;
    @SerializedName("wlanSwitch")
    public boolean wlanSwitch;
    @SerializedName("mainWlanSwitch")
    public boolean mainWlanSwitch;

    /**
     * For these lists the JSON names differ from the field names. A list absent from the JSON
     * stays null rather than empty.
     */
    @SerializedName("huawei")
    public List<String> huaweiImages;
    @SerializedName("xiaomi")
    public List<String> xiaomiImages;
    @SerializedName("vivo")
    public List<String> vivoImages;
    @SerializedName("default")
    public List<String> defaultImages;

    static {
        Paladin.record(-9066944044028634222L);
    }
}
