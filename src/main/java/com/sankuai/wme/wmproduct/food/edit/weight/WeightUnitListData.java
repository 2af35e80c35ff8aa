/*
 * Holds the three unit lists that Gson fills from JSON, together with the int constants 0 to 2
 * that the dialog uses as category positions. getUnitList maps such a position to its list. @Keep
 * stops the class from being shrunk, so Gson can still find the fields by reflection.
 */
package com.sankuai.wme.wmproduct.food.edit.weight;

import android.support.annotation.IntDef;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@Keep
public class WeightUnitListData {

    /**
     * Gson matches this field to the JSON key in the annotation, not to the Java field name; a
     * missing key leaves it null.
     */
    @SerializedName("1000000001")
    public List<WeightUnitData> precisionUnit;

    @SerializedName("1000000002")
    public List<WeightUnitData> amountUnit;

    @SerializedName("1000000003")
    public List<WeightUnitData> suitUnit;

    public static final int PRECISION_UNIT = 0;
    public static final int AMOUNT_UNIT = 1;
    public static final int SUIT_UNIT = 2;

    public static final int SUIT_WEIGHT = -2;

    @IntDef({PRECISION_UNIT, AMOUNT_UNIT, SUIT_UNIT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }

    public List<WeightUnitData> getUnitList(@Unit int type) {
        switch (type) {
            case PRECISION_UNIT:
                return precisionUnit;
            case AMOUNT_UNIT:
                return amountUnit;
            // Any value other than 0 or 1, including out-of-range positions, returns suitUnit.
            default:
                return suitUnit;
        }
    }
}
