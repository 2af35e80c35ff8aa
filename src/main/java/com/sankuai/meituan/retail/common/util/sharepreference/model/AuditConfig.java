/*
 * Serializable holder of gray-release settings for the create and edit pages: sets of tag ids,
 * sets of field codes under gray and non-gray policy, and category ids for standard-product first
 * listing. Fields are public, and the accessors pass the set references through unchanged, so a
 * getter returns null when nothing was set.
 */
package com.sankuai.meituan.retail.common.util.sharepreference.model;

import java.io.Serializable;
import java.util.Set;

public class AuditConfig implements Serializable {
    /**
     * Java serialization checks this value on read, so changing it makes instances serialized
     * earlier unreadable.
     */
    public static final long serialVersionUID = -201974848827605997L;

    /**
     * 新建白名单页面灰度策略
     */
    public Set<Long> insertPageGrayTags;

    /**
     * 修改白名单页面灰度策略
     */
    public Set<Long> updatePageGrayTags;

    //修改页面灰度策略 字段
    public Set<Integer> updatePageGrayBizAuditFields;
    //新建页面灰度策略 字段
    public Set<Integer> insertPageGrayBizAuditFields;
    //非灰度策略 修改字段
    public Set<Integer> updatePageNoGrayBizAuditFields;

    //新建的标品首发的类目
    public Set<Long> greyCateIdSet4StandardInsert;

    public void setInsertPageGrayTags(Set<Long> tags) {
        insertPageGrayTags= tags;
    }

    public Set<Long> getInsertPageGrayTags() {
        return insertPageGrayTags;
    }

    public void setUpdatePageGrayTags(Set<Long> tags) {
        updatePageGrayTags = tags;
    }

    public Set<Long> getUpdatePageGrayTags() {
        return updatePageGrayTags;

    }

    public Set<Integer> getUpdatePageGrayBizAuditFields() {
        return updatePageGrayBizAuditFields;
    }

    public void setInsertPageGrayBizAuditFields(Set<Integer> fields) {
        insertPageGrayBizAuditFields = fields;
    }

    public Set<Integer>getInsertPageGrayBizAuditFields(){
        return insertPageGrayBizAuditFields;
    }

    public void setUpdatePageGrayBizAuditFields(Set<Integer> fields) {
        updatePageGrayBizAuditFields = fields;
    }

    public Set<Integer> getUpdatePageNoGrayBizAuditFields() {
        return updatePageNoGrayBizAuditFields;
    }

    /**
     * Returns the same set instance the field holds, so changes made by the caller affect this
     * config.
     */
    public Set<Long> getGreyCateIdSet4StandardInsert() {
        return greyCateIdSet4StandardInsert;
    }

    public void setGreyCateIdSet4StandardInsert(Set<Long> greyCateIdSet4StandardInsert) {
        this.greyCateIdSet4StandardInsert = greyCateIdSet4StandardInsert;
    }
}
