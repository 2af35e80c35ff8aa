/*
 * Persists one typed, timestamped data record in the Room table iot_data, tied to a link through
 * linkId, with status and flag columns. Flag 1 means data holds ciphertext from StringCipher:
 * cacheEntity sets it and encrypts, and reportEntity decrypts and clears it. ContentValues
 * conversion carries only type, time, data, extra and flag.
 */
package com.meituan.banma.matrix.link.storage.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.content.ContentValues;
import android.support.annotation.Keep;

import com.meituan.banma.matrix.link.util.StringCipher;

import java.util.List;

@Entity(tableName = "iot_data")
@Keep
public class DataEntity implements Cloneable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String type;
    public long time;
    public String data;
    public long linkId;
    public int status;
    public int flag;

    /**
     * Excluded from the Room table, so it lives only in memory and in ContentValues.
     */
    @Ignore
    public String extra;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getLinkId() {
        return linkId;
    }

    public void setLinkId(long linkId) {
        this.linkId = linkId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Builds a new entity from the five keys written by toContentValues, leaving id, linkId and
     * status at 0. getAsLong and getAsInteger return boxed values, so the "time" and "flag" keys
     * must be present or unboxing null throws NullPointerException.
     */
    public static DataEntity fromContentValues(ContentValues values) {
        DataEntity entity = new DataEntity();
        entity.setType(values.getAsString("type"));
        entity.setTime(values.getAsLong("time"));
        entity.setData(values.getAsString("data"));
        entity.setExtra(values.getAsString("extra"));
        entity.setFlag(values.getAsInteger("flag"));
        return entity;
    }

    /**
     * Omits id, linkId and status, so a round trip through fromContentValues resets them to 0.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("time", time);
        values.put("data", data);
        values.put("type", type);
        values.put("extra", extra);
        values.put("flag", flag);
        return values;
    }

    /**
     * Object.clone copies each field one by one, and implementing Cloneable keeps it from
     * throwing.
     */
    @Override
    public DataEntity clone() throws CloneNotSupportedException {
        DataEntity entity = (DataEntity) super.clone();
        return entity;
    }

    /**
     * Mutates and returns the same instance without checking flag, so calling it on an entity
     * already cached encrypts the ciphertext again.
     */
    public static DataEntity cacheEntity(DataEntity entity) {
        entity.flag = 1;
        entity.data = StringCipher.encrypt(entity.data);
        return entity;
    }

    /**
     * Decrypts only when flag is 1, so entities that were never cached pass through unchanged, and
     * a second call does not decrypt twice.
     */
    public static DataEntity reportEntity(DataEntity entity) {
        if (entity.flag == 1) {
            entity.flag = 0;
            entity.data = StringCipher.decrypt(entity.data);
        }
        return entity;
    }

    /**
     * Converts each element in place and returns the same list; a null or empty list is returned
     * as is.
     */
    public static List<DataEntity> reportEntity(List<DataEntity> entities) {
        if (entities == null || entities.size() == 0) {
            return entities;
        }
        for (int i = 0; i < entities.size(); i++) {
            reportEntity(entities.get(i));
        }
        return entities;
    }
}
