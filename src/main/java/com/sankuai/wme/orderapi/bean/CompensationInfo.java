/*
 * Serializable compensation entry with id, title, time, money text, reason, pictures and appeal
 * text, plus a nested picture type holding an original and a thumbnail string. Both classes define
 * value equality, so comparing two entries walks into the picture list and compares each picture
 * by its two strings.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Compensation information
 */
public class CompensationInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes;
     * altering it stops older streams from being read.
     */
    public static final long serialVersionUID = -1017972226722618674L;
    public long id;
    public String title;
    public long time;
    public String moneyDesc;
    public String reason;
    public List<Picture> pictures;
    public String appealInfo; // Appeal information

    static {
        Paladin.record(43715719911890542L);
    }

    public static class Picture implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final long serialVersionUID = 8381649093316046508L;
        public String originPicture;
        public String thumbnail;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;

            Picture that = (Picture) obj;
            // Two pictures are equal only when both strings match, with null matching null.
            return Objects.equals(this.thumbnail, that.thumbnail) && Objects.equals(this.originPicture, that.originPicture);
        }

        @Override
        public int hashCode() {
            return Objects.hash(thumbnail, originPicture);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        CompensationInfo that = (CompensationInfo) obj;
        // Compares all seven fields; the pictures check relies on List equality, which calls
        // Picture.equals on each pair of elements in order.
        return this.id == that.id
                && this.time == that.time
                && Objects.equals(this.title, that.title)
                && Objects.equals(this.moneyDesc, that.moneyDesc)
                && Objects.equals(this.reason, that.reason)
                && Objects.equals(this.pictures, that.pictures)
                && Objects.equals(this.appealInfo, that.appealInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, time, moneyDesc, reason, pictures, appealInfo);
    }
}
