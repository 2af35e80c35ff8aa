/*
 * Holds a thumbnail and an original-picture string for one evidence picture listed in
 * ResponsibleInfo.pictures. Two instances are equal when both strings match, so list comparison in
 * ResponsibleInfo.equals works element by element. It has the same fields as
 * RefundInfo.RefundPicture but is a separate class, and getClass keeps the two from ever comparing
 * equal.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class ResponsiblePictureInfo implements Serializable {

    static {
        Paladin.record(-5311007799347441813L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public String thumbnail;
    public String originPicture;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResponsiblePictureInfo that = (ResponsiblePictureInfo) o;
        return Objects.equals(thumbnail, that.thumbnail) &&
                Objects.equals(originPicture, that.originPicture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(thumbnail, originPicture);
    }
}
