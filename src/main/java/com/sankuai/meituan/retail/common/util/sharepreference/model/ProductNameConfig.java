/*
 * Gson-mapped, Serializable guidance for product names: a text type, tip lines, and examples both
 * as one flat list and as grouped lists. Each @SerializedName pins a field to its JSON key, so
 * renaming the Java fields does not break parsing.
 */
package com.sankuai.meituan.retail.common.util.sharepreference.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class ProductNameConfig implements Serializable {
    public static final long serialVersionUID = 5221101255534189016L;
    @SerializedName("type")
    public int type; //文案类型
    @SerializedName("tip")
    public List<String> tip;
    @SerializedName("example")
    public List<String> example;//示例
    @SerializedName("examples")
    public List<List<String>> examples;//示例List

    public int getType() {
        return type;
    }

    public List<String> getTip() {
        // A missing list gives a new empty ArrayList on each call, so callers can iterate without
        // null checks, but additions to that list are not kept in this object.
        if (tip == null) {
            return new ArrayList<>();
        }
        return tip;
    }

    public List<String> getExample() {
        if (example == null) {
            return new ArrayList<>();
        }
        return example;
    }

    public List<List<String>> getExamples() {
        if (examples == null) {
            return new ArrayList<>();
        }
        return examples;
    }
}
