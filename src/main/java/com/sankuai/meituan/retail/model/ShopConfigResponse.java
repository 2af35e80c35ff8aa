/*
 * Wraps a shop configuration payload as BaseResponse<ShopConfig>, so the response type carries one
 * ShopConfig. ShopConfig is a flat Serializable bag of shop status, audit, tag, video, naming and
 * cube settings, with int constants for the status codes and helpers that turn int flags into
 * booleans where only 1 means on. The two naming-config getters replace a null list with a new
 * empty list so callers can iterate without null checks.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.util.sharepreference.model.AuditConfig;
import com.sankuai.meituan.retail.common.util.sharepreference.model.CubeTemplateConfig;
import com.sankuai.meituan.retail.common.util.sharepreference.model.ProductNameConfig;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopConfigResponse extends BaseResponse<ShopConfigResponse.ShopConfig> {

    static {
        Paladin.record(-5237206209259663395L);
    }

    /**
     * Fields with no initializer take Java defaults (0, false, null); only the two tag tip
     * strings, maxWeight, the three audit booleans and whiteBackSwitch set their own starting
     * values.
     */
    public static class ShopConfig implements Serializable {
        // 超市运营状态：开业中
        public static final int RETAIL_POI_STATUS_ONLINE = 1;
        // 超市运营状态：未开业
        public static final int RETAIL_POI_STATUS_OFFLINE = 0;
        // 超市运营状态：装修中（即处于试营业状态）
        public static final int RETAIL_POI_STATUS_PROCESS = 2;
        // 超市运营状态：待开业
        public static final int RETAIL_POI_STATUS_PRE_ONLINE = 3;

        // 审核通过
        public static final int PRODUCT_STATUS_PASSED = 1;

        // 审核失败
        public static final int PRODUCT_STATUS_FAILED = 2;

        // 待添加
        public static final int PRODUCT_STATUS_WAIT_ADD = 3;

        // 待审核
        public static final int PRODUCT_STATUS_WAIT_AUDIT = 4;

        // 审核中
        public static final int PRODUCT_STATUS_AUDIT_ING = 5;

        // 驳回
        public static final int PRODUCT_STATUS_AUDIT_REFUSE = 6;

        // 魔方分类跳转到魔方分类页
        public static final int DISPLAY_CATEGORY_ALLOW_JUMP_CUBE_CATEGORY_PAGE = 1;

        /**
         * Both tip strings start empty rather than null, so reading them before assignment gives
         * "" and not null.
         */
        public String moreTagTip = "";
        public String moreTagTipUrl = "";
        public double integrity;
        public int onlineStatus;
        public boolean autoSellBlackList;
        public boolean animationSwitch;
        public String guideUrl;
        public AuditConfig bizAuditFieldGrayInfo;
        public int searchVisible;
        public int upcStatus;
        public int noCategoryCount;
        public int misMatchCount;
        public long onlineTime;
        public long sleepTime;
        public int firstTagNum;
        public int videoRelSpuLimit;
        public int videoAuth;        // 0:无创建短视频权限 1:有创建短视频权限
        public int spVideoAuth;        // 0:无创建短视频权限 1:有创建短视频权限
        public int maxTagNum;
        public int maxLimitStock;
        public int newPoiHot;
        public int isLifeMarket;
        public int isAuditAppealGrayPoi;
        public int isApproachSoldOutGrayPoi;
        public int isUsedBTemplate;
        public int existBTemplate;
        public int maxWeight = 0;
        public int tagListAuth;
        public int productChoiceLimit;
        public int recommendProductSwitch;
        public boolean needAudit = false;
        public boolean supportNormalAudit = false;
        public boolean supportCorrectionAudit = false;
        public int recommendProductNumLimit;
        public int openShopSpuStatus;

        /**
         * True only when videoAuth is exactly 1; 0 or any other value means no permission, per the
         * field comment.
         */
        public boolean hasVideoAuth() {
            return videoAuth == 1;
        }

        /**
         * Same check on spVideoAuth: only the value 1 grants permission.
         */
        public boolean hasSpVideoAuth() {
            return spVideoAuth == 1;
        }

        public int categoryAttrSwitch;
        public String cubeButtonDesc;
        /**
         * whiteBackSwitch is the only boolean here that starts true, so it stays on unless set to
         * false.
         */
        public boolean whiteBackSwitch = true;
        public String cubeButtonJumpContent;
        public boolean unityCubeBtnDisplay;
        public List<ProductNameConfig> namingConfig;
        public List<ProductNameConfig> namingConfigV2;
        public List<CubeTemplateConfig> newTemplates;
        public int cubeCategoryDisplay;
        public boolean magicCubeDisplay;
        public boolean magicCubeTwoDisplay;
        public boolean photographSwitch;
        public int displayPromotionSwitch;
        public int cubeUpcCreateSwitch;
        public int cubeSearchCreateSwitch;
        public boolean walleSwitch;

        /**
         * Only displayPromotionSwitch == 1 yields true; 0, 2 or negative values all give false.
         */
        public boolean isShowProductConfigTips() {
            return displayPromotionSwitch == 1;
        }

        /**
         * Reads the same videoAuth flag as hasVideoAuth, so the two methods always return the same
         * result.
         */
        public boolean showVideo() {
            return videoAuth == 1;
        }

        public int taskId;
        public int reopenRecommendProductSwitch;

        /**
         * True only when tagListAuth equals 1.
         */
        public boolean inMulTagWhiteList() {
            return tagListAuth == 1;
        }

        /**
         * True only when isApproachSoldOutGrayPoi equals 1.
         */
        public boolean getApproachSoldOutSwitch() {
            return isApproachSoldOutGrayPoi == 1;
        }

        /**
         * A null list yields a fresh empty ArrayList each call, so adding to it does not change
         * the config; a non-null list is returned as is, so changes to it do.
         */
        public List<ProductNameConfig> getNamingConfig() {
            if (namingConfig == null) {
                return new ArrayList<>();
            }
            return namingConfig;
        }

        /**
         * Same null handling as getNamingConfig, applied to namingConfigV2.
         */
        public List<ProductNameConfig> getNamingConfigV2() {
            if (namingConfigV2 == null) {
                return new ArrayList<>();
            }
            return namingConfigV2;
        }

        public int reopenRecommendProductPeriodId;
    }


}
