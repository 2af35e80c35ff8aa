/*
 * Stores one link configuration as a Room row: a relative URL, a link type, and realTime,
 * arrayData and compressed switches, keyed by a generated id. Equality ignores id, so two rows
 * with different ids but the same settings compare equal.
 */
package com.meituan.banma.matrix.link.storage.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.Keep;
import android.text.TextUtils;

import java.util.Arrays;

@Entity
@Keep
public class LinkInfo {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String relativeUrl;
    public boolean realTime;
    public boolean arrayData;
    public String linkType;
    public boolean compressed;

    public String getRelativeUrl() {
        return relativeUrl;
    }

    public void setRelativeUrl(String relativeUrl) {
        this.relativeUrl = relativeUrl;
    }

    public boolean isRealTime() {
        return realTime;
    }

    public void setRealTime(boolean realTime) {
        this.realTime = realTime;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isArrayData() {
        return arrayData;
    }

    public void setArrayData(boolean arrayData) {
        this.arrayData = arrayData;
    }

    /**
     * Compares every field but id; TextUtils.equals treats two null strings as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkInfo)) return false;
        LinkInfo linkInfo = (LinkInfo) o;
        return realTime == linkInfo.realTime &&
                compressed == linkInfo.compressed &&
                arrayData == linkInfo.arrayData &&
                TextUtils.equals(relativeUrl, linkInfo.relativeUrl) &&
                TextUtils.equals(linkType, linkInfo.linkType);
    }

    /**
     * Leaves out arrayData, so objects that differ only there get the same hash but are not equal,
     * which the hashCode contract allows.
     */
    @Override
    public int hashCode() {
        return hash(relativeUrl, realTime, linkType, compressed);
    }

    /**
     * Arrays.hashCode over the autoboxed arguments, so the order in which they are passed changes
     * the result.
     */
    public int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
