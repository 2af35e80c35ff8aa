/*
 * Serializable model for the logistics history returned by the V2 request. It holds a list of
 * status entries, and each entry has business, link, scene, stage and status codes, a creation
 * time, description lines and a picture list. Getters and setters cover the list and most entry
 * fields. bizType and logisticsStatus are read and written only through their public fields.
 */
package com.sankuai.meituan.retail.card.compensate;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;
import java.util.List;

@Keep
public class RetailRunErrandsHistory implements Serializable {

    static {
        Paladin.record(8549869566846557425L);
    }

    /**
     * Fixed so that serialized instances stay readable as long as the fields remain compatible.
     */
    public static final long serialVersionUID = 4775299266633439135L;

    /**
     * Null when the response omits the list; the accessors return the field unchanged.
     */
    public List<LogisticsHistory> logisticsStatusList;

    public List<LogisticsHistory> getLogisticsStatusList() {
        return logisticsStatusList;
    }

    public void setLogisticsStatusList(List<LogisticsHistory> logisticsStatusList) {
        this.logisticsStatusList = logisticsStatusList;
    }

    public static class LogisticsHistory implements Serializable {

        public static final long serialVersionUID = 8980305087974342963L;

        public int bizType;

        public int linkCode;

        public int sceneCode;

        public int logisticsStatus;

        public int stageCode;

        /**
         * Stored as a long timestamp; this class does not fix its unit.
         */
        public long ctime;

        /**
         * Holds several text lines per entry rather than a single string.
         */
        public List<String> desc;

        /**
         * String entries for pictures attached to this status; null when not set.
         */
        public List<String> picList;

        public int getLinkCode() {
            return linkCode;
        }

        public void setLinkCode(int linkCode) {
            this.linkCode = linkCode;
        }

        public int getSceneCode() {
            return sceneCode;
        }

        public void setSceneCode(int sceneCode) {
            this.sceneCode = sceneCode;
        }

        public int getStageCode() {
            return stageCode;
        }

        public void setStageCode(int stageCode) {
            this.stageCode = stageCode;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public List<String> getDesc() {
            return desc;
        }

        public void setDesc(List<String> desc) {
            this.desc = desc;
        }

        public List<String> getPicList() {
            return picList;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }
    }
}
