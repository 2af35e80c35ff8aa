/*
 * Serializable model for a store's phone numbers, where each entry carries a type name and code, a
 * shown number, a dialled number and a privacy flag.
 */
package com.sankuai.meituan.retail.card.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 门店隐私电话实体
 */
public class GatherPoiPrivacyInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized compatibility from depending on the computed class
     * hash.
     */
    public static final long serialVersionUID = -2255357867840202333L;

    public List<PoiPhoneInfo> phoneInfoList;

    public static class PoiPhoneInfo implements Serializable {
        public static final long serialVersionUID = -6611566025469289178L;

        /**
         * isPrivacyNum：是否是隐私号
         */
        public String phoneType;
        public int phoneTypeCode;
        public String showPhoneNum;
        public String callPhoneNum;
        public boolean isPrivacyNum;
    }
}
