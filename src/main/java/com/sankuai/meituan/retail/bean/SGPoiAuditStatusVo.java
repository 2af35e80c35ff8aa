/*
 * Carries a store's audit progress, split into sections: business, qualification, contract, spu,
 * dispatch, store info, other, settlement and WeChat group. Most sections pair an int status with
 * a list of tip lines, and some add a display string or a URL. The class constants give named
 * values for these codes. The class only holds data and has no logic, so any meaning given to a
 * status comes from the code that reads it.
 */
package com.sankuai.meituan.retail.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;

@Keep
public class SGPoiAuditStatusVo extends BaseBean<SGPoiAuditStatusVo> {
    /**
     * These values match the codes listed in the comment on webChatStatus below: 0 not shown, 1
     * group built, 2 group not built.
     */
    public static final int WEBCHAT_STATUS_UNSHOW = 0;//微信群未展示
    public static final int WEBCHAT_STATUS_BIND = 1;//微信群已绑定
    public static final int WEBCHAT_STATUS_UNBIND = 2;//微信群未绑定

    public static final int CAN_MODIFY = 1;//可修改
    public static final int CANNOT_MODIFY = 0;//不可修改
    /**
     * No list field has an initializer, so each one stays null until it is assigned; check for
     * null before iterating the tips.
     */
    public int businessStatus;
    public ArrayList<String> businessTips;
    public int quaStatus;
    public ArrayList<String> quaTips;
    public int contractStatus;
    public ArrayList<String> contractTips;
    public int spuStatus;
    public ArrayList<String> spuTips;
    public int dispatchStatus;
    public ArrayList<String> dispatchTips;
    public int dispatchType;
    public int wmPoiInfoStatus;
    public ArrayList<String> wmPoiInfoTips;
    public int otherStatus;//码上开店申请的审核状态：准入审核: 正常0,特批1
    public ArrayList<String> otherTips;
    public int stockLimitNum;//可用库存最低值(1-99)  0表示商户当前无法修改该配置 1 代表可用库存设置范围为1~99
    public ArrayList<String> webChatTips;
    public int webChatStatus;//商户 当前绑定状况 0-未展示；1-已建群；2-未建群
    public String webChatUrl;//商户没有绑定微信群时的 链接

    public int poiStatus;
    public String poiDisplay;

    public String otherTagDisplay;
    public int otherTagStatus;

    /**
     * Naming the key explicitly keeps the wire name fixed even if the field is renamed.
     */
    @SerializedName("postmark")
    public boolean postmark;

    @SerializedName("settlementDisplay")
    public String settlementDisplay;

    @SerializedName("settlementStatus")
    public int settlementStatus;//商户备货信息页面”结算轻舟-入住流程“的状态

    @SerializedName("settlementTips")
    public ArrayList<String> settlementTips;

    @SerializedName("settlementUrl")
    public String settlementUrl;//商户备货信息页面”结算轻舟-入住流程“的链接

    @SerializedName("bannerList")
    public ArrayList<SGAuditBannerVo> bannerList;

    public int poiInSpecialTag4Spu;

    public boolean urgeVisitButton;//是否展示催办配置

    public int urgeVisitStatus;//是否可以发起催办

    public String urgeVisitReason;//催办原因

    public ArrayList<String> urgeVisitTips;//催办文案

    /**
     * The stage codes are spaced by 10 from 4000 to 4070, but they are not declared in numeric
     * order; 4060 (under review) is declared after 4070 (rejected).
     */
    public static final int SUCCESS = 4050;//合作成功
    public static final int AUDIT_REJECT = 4070;//	审核未通过
    public static final int AUDIT_UNDER_REVIEW = 4060;//审核中
    public static final int REFUSE = 4040;//	平台内部停止合作
    public static final int CHECKING = 4030;//线上培训
    public static final int WAIT_INPUT_STAGE = 4020;//	资料已提交审核
    public static final int WAIT_INPUT = 4010;//资料待录入
    public static final int UNKONW = 4000;//类型未知


    /**
     * These six detail codes run from 1 to 6 and are separate from the 4000-range stage codes
     * above.
     */
    public static final int STATUS_PASSED = 1;//资料已通过
    public static final int STATUS_FAILED = 2;//资料未通过
    public static final int STATUS_WAIT_ADD = 3;//资料待录入
    public static final int STATUS_WAIT_AUDIT = 4;//资料待审核
    public static final int STATUS_AUDIT_ING = 5;//资料审核中
    public static final int STATUS_AUDIT_REFUSE = 6;//资料审核拒绝

    public static final int NORMAL = 0;//普通商
    public static final int SPECIAL = 1;//特殊商
    public String quaUrl;
    public String kangarooUrl;

    //自建分履类型
    public static final int SELF_DISPATCH = 1;//自建分履
    public static final int MEITUAN_DISPATCH = 2;//平台配送

    public int canAuditSpArea;

    public boolean magicCubeDisplay;
    public String spuDisplay;
    public String dispatchDisplay;
    public String webChatDisplay;
}
