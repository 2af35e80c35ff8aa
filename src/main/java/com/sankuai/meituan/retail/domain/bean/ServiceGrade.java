/*
 * Gson-mapped holder for one score read from the JSON key imStatisticScore; @Keep stops shrinking
 * from stripping the class, and the field stays 0.0 when the key is absent.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ServiceGrade {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2780016119616006839L);
    }

    @SerializedName(("imStatisticScore"))
    public double imStatisticScore;

}
