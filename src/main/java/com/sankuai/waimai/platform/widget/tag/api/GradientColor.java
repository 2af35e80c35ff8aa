/*
 * Holds a two-color gradient that Gson reads from JSON, mapping the snake_case keys start_color,
 * end_color and direction onto these fields, and Serializable lets it pass through Java
 * serialization.
 */
package com.sankuai.waimai.platform.widget.tag.api;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class GradientColor implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("start_color")
    public String startColor;
    @SerializedName("end_color")
    public String endColor;
    @SerializedName("direction")
    public int direction;

    static {
        Paladin.record(-821054601297883792L);
    }
}
