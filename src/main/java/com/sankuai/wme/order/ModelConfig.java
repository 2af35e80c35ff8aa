/*
 * Gson-mapped model settings: a model name, an isRun flag that defaults to false, a list of
 * ModelResult entries, and a LabelConfig read from multi_model. The list starts empty, so it is
 * empty rather than null when the JSON has no result key. @Keep retains the class through code
 * shrinking so Gson can still set its fields.
 */
package com.sankuai.wme.order;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ModelConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7493468076968995787L);
    }

    @SerializedName("modelName")
    public String modelName;

    @SerializedName("isRun")
    public boolean isRun = false;

    @SerializedName("result")
    public List<ModelResult> result = new ArrayList<>();

    @SerializedName("multi_model")
    public LabelConfig multiModel;
}
