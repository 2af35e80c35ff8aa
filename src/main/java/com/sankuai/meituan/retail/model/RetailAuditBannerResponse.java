/*
 * Types a BaseResponse payload as a list of AuditSceneInfoVo entries. Each entry is a Serializable
 * record with an effect type, a name, three counts and a list of picture strings.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 查询商品审核Banner Response vo RetailAuditBannerRequest
 */
public class RetailAuditBannerResponse extends BaseResponse<ArrayList<RetailAuditBannerResponse.AuditSceneInfoVo>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5355404014688379058L);
    }

    /**
     * Plain field holder with no logic; if a value is absent, the counts stay 0 and pics stays
     * null.
     */
    public static class AuditSceneInfoVo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int effectType;
        public String name;
        public int count;
        public int offShelfCount;
        public int deleteCount;
        public ArrayList<String> pics; // 该商品图片
    }
}
