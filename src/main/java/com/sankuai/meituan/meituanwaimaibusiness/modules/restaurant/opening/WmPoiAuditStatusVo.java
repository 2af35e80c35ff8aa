/*
 * Data object for the shop-opening audit status sent by the server. For each onboarding section
 * (business qualification, restaurant info, brand qualification, dispatch, contract, ordering,
 * settlement, urging a visit and others) it holds a status code, display text and tip list, plus
 * banners and service links. Most fields carry no SerializedName, so Gson matches them by Java
 * field name, and renaming one breaks parsing. The int constants are the codes these fields are
 * compared against. Separate groups reuse small values, so a number only has meaning together with
 * the field it came from.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;

public class WmPoiAuditStatusVo extends BaseBean<WmPoiAuditStatusVo> {

    static {
        Paladin.record(-8224780876708446730L);
    }

    /**
     * 加盟商最终状态，取值见 NORMAL、SELF_DISPATCH、MEITUAN_DISPATCH
     */
    public int businessStatus;

    /**
     * 营业信息的状态子状态
     */
    public ArrayList<String> businessTips;

    /**
     * 商家营业资质
     */
    public int quaStatus;


    /**
     * 营业资质h5链接
     */
    public String quaUrl;
    /**
     * 营业资质子状态提示
     */
    public ArrayList<String> quaTips;

    /**
     * 配送方式
     */
    public int dispatchType;

    /**
     * 是否开通特殊地标 0:不开通特殊地标 1:开通特殊地标
     */
    public int poiInSpecialTag4Spu;

    /**
     * 餐厅入驻状态
     */
    public int poiStatus;

    /**
     * 餐厅入驻状态信息
     */
    public String poiDisplay;

    /**
     * 餐厅审核信息提示子状态
     */
    public ArrayList<String> wmPoiInfoTips;

    /**
     * 品牌资质提交状态
     */
    public int spuStatus;

    /**
     * 品牌资质提交状态信息
     */
    public String spuDisplay;

    /**
     * 品牌资质子状态提示
     */
    public ArrayList<String> spuTips;

    /**
     * 配送状态
     */
    public int dispatchStatus;

    /**
     * 配送状态信息
     */
    public String dispatchDisplay;

    /**
     * 配送子状态提示
     */
    public ArrayList<String> dispatchTips;

    /**
     * 合同打印状态
     */
    public int contractStatus;

    /**
     * 合同打印状态提示
     */
    public ArrayList<String> contractTips;


    /**
     * 点餐状态，取值见 WEBCHAT_STATUS_UNSHOW、WEBCHAT_STATUS_BIND、WEBCHAT_STATUS_UNBIND
     */
    public int webChatStatus;


    /**
     * 点餐状态信息
     */
    public String webChatDisplay;

    /**
     * 点餐url
     */
    public String webChatUrl;

    /**
     * 点餐状态提示
     */
    public ArrayList<String> webChatTips;

    /**
     * 催促上门状态
     */
    public int urgeVisitStatus;

    /**
     * 催促上门文案
     */
    public String urgeVisitReason;

    /**
     * 催促上门子状态提示
     */
    public ArrayList<String> urgeVisitTips;

    /**
     * 其他状态信息
     */
    public int otherStatus;

    /**
     * 其他状态提示
     */
    public ArrayList<String> otherTips;

    /**
     * 其他标签状态
     */
    public int otherTagStatus;

    /**
     * 其他标签状态信息
     */
    public String otherTagDisplay;


    /**
     * 结算状态信息
     */
    @SerializedName("settlementDisplay")
    public String settlementDisplay;

    /**
     * 结算状态
     */
    @SerializedName("settlementStatus")
    public int settlementStatus;


    /**
     * Tip strings for the settlement section, paired with settlementStatus and settlementDisplay
     * above.
     */
    @SerializedName("settlementTips")
    public ArrayList<String> settlementTips;

    @SerializedName("settlementUrl")
    public String settlementUrl;

    /**
     * 是否需要提交资质
     */
    public int canAuditSpArea;

    /**
     * 同意邮递合同
     */
    @SerializedName("postmark")
    public boolean postmark;


    /**
     * Banners shown with the audit status, each parsed into a WmAuditBannerVo. Gson leaves the
     * list null when the JSON omits the key.
     */
    @SerializedName("bannerList")
    public ArrayList<WmAuditBannerVo> bannerList;

    /**
     * true 可以催上门 false 不可以催上门
     */
    public boolean urgeVisitButton;

    /**
     * 凯欧服务的链接
     */
    public String kangarooUrl;

    //商家信息审核状态
    public int wmPoiInfoStatus;

    /**
     * Modify flags take only 0 or 1. CAN_MODIFY equals STATUS_PASSED numerically, so the two
     * groups can't be told apart by value alone.
     */
    public static final int CANNOT_MODIFY = 0;
    public static final int CAN_MODIFY = 1;
    /**
     * Section status codes run from 1 to 6. The value 0 lies outside this group and is also what
     * an int field holds when its key is absent from the JSON.
     */
    public static final int STATUS_PASSED = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_WAIT_ADD = 3;
    public static final int STATUS_WAIT_AUDIT = 4;
    public static final int STATUS_AUDIT_ING = 5;
    public static final int STATUS_AUDIT_REFUSE = 6;

    /**
     * Values for businessStatus, as that field's comment lists them.
     */
    public static final int NORMAL = 0;                  //正常餐厅
    public static final int SELF_DISPATCH = 1;           //可自配送餐厅
    public static final int MEITUAN_DISPATCH = 2;

    /**
     * Matches poiInSpecialTag4Spu = 1, the enabled case described on that field.
     */
    public static final int SPECIAL = 1; //特殊地标


    //混合营业资质状态枚举
    public static final int UNKONW = 4000;
    /**
     * Mixed qualification states step by 10, from UNKONW at 4000 up to SUCCESS at 4050. The
     * shortcut-entry states below continue the sequence at 4060 and 4070.
     */
    public static final int WAIT_INPUT = 4010;
    public static final int WAIT_INPUT_STAGE = 4020;
    public static final int CHECKING = 4030;
    public static final int REFUSE = 4040;
    public static final int SUCCESS = 4050;
    // 混合营业资质快捷入口状态值
    public static final int AUDIT_UNDER_REVIEW = 4060;
    public static final int AUDIT_REJECT = 4070;

    /**
     * Values for webChatStatus. When the key is missing, the field defaults to 0 and is read as
     * WEBCHAT_STATUS_UNSHOW.
     */
    public static final int WEBCHAT_STATUS_UNSHOW = 0; //点餐不显示
    public static final int WEBCHAT_STATUS_BIND = 1; //已绑定
    public static final int WEBCHAT_STATUS_UNBIND = 2; //未绑定

}
