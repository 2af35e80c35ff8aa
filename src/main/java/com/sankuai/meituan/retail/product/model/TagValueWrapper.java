/*
 * Serializable holder for a list of TagValue category nodes; @Keep stops code shrinking from
 * removing or renaming it, so reflective parsers still find categoryValues.
 */
package com.sankuai.meituan.retail.product.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class TagValueWrapper implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<TagValue> categoryValues;

    static {
        Paladin.record(3300925233023726225L);
    }

}
