/*
 * Subtypes that an internal audit gives when it rejects a product, coded 1 to 7 with -1 meaning
 * none. Each code names either what the merchant must change before resubmitting or what is done
 * to the product directly.
 */
package com.sankuai.meituan.retail.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 内部审核驳回子类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OdinAuditRejectType {

    /**
     * Sentinel for "no subtype", outside the 1 to 7 range of real codes.
     */
    int NONE = -1;
    /***
     * 删除商品（直接删除商品）
     */
    int DELETE_PRODUCT = 1;

    /**
     * 替换敏感词（替换违规词，可保存并重新提交但是有链接的内容无法替换成功后提交审核）
     */
    int REPLACE_SENSITIVE_WORD = 2;

    /**
     * 删除图片（图片删掉才能提交审核，需要删除对应的图片并且将图片数量<=5)
     */
    int DELETE_PICTURE = 3;

    /**
     * 解除关联（去掉与非指定范围的商品的关联词再提交审核)
     */
    int DIS_RELATE_SP = 4;

    /**
     * 修改关联词（修改违规商品关联词后提交审核)
     */
    int REPLACE_RELATE_SP = 5;

    /**
     * 强制下架（商品内容违规，商品直接强制下机）
     */
    int OFFSHELF_PRODUCT = 6;

    /**
     * 图片打码（对应图片打码后才能提交审核，打码粒度细到每个图片，对应的图片数量<5)
     */
    //马赛克
    int MOSAIC_PICTURE = 7;
}
