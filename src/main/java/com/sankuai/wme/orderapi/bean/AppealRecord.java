/*
 * Serializable record of one appeal step, with its detail text, result reason, time string and
 * picture list, mapped from JSON by Gson through the SerializedName keys.
 */
package com.sankuai.wme.orderapi.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class AppealRecord implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("appealStep")
    public int appealStep;

    @SerializedName("appealStepDetail")
    public String appealStepDetail;

    @SerializedName("appealResultReason")
    public String appealResultReason;

    /**
     * The time is kept as the string received; nothing in this class parses it.
     */
    @SerializedName("appealRecordTime")
    public String appealRecordTime;

    @SerializedName("appealPictureList")
    public List<String> appealPictureList;

    static {
        Paladin.record(-3774394540045737001L);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        AppealRecord that = (AppealRecord) obj;
        // Compares the int step first, then each reference field with Objects.equals, so a null
        // field matches only null and the picture lists compare element by element in order.
        return this.appealStep == that.appealStep
                && Objects.equals(this.appealRecordTime, that.appealRecordTime)
                && Objects.equals(this.appealStepDetail, that.appealStepDetail)
                && Objects.equals(this.appealResultReason, that.appealResultReason)
                && Objects.equals(this.appealPictureList, that.appealPictureList);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal records always produce the
        // same hash.
        return Objects.hash(
                appealStep,
                appealStepDetail,
                appealResultReason,
                appealRecordTime,
                appealPictureList
        );
    }
}
