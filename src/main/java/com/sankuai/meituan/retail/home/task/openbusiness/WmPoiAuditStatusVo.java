/*
 * Holds the parsed result of the store-opening check: for each area (store basics, SPU,
 * qualifications, dispatch, business, contract, settlement, urgent revisit and others) an int
 * status and a list of tip strings, and for some a display text or URL. It also declares int
 * constants for status codes and types. The class itself never reads them, so which field each
 * group applies to is left to callers.
 */
package com.sankuai.meituan.retail.home.task.openbusiness;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;

/**
 * 开店检查结果
 */
public class WmPoiAuditStatusVo extends BaseBean<WmPoiAuditStatusVo> {

    /**
     * A two-valued flag, 1 allowed and 0 not; among the fields here, only wmPoiInfoStatus is
     * described as a may-modify flag.
     */
    public static final int CAN_MODIFY = 1; //状态可修改
    public static final int CANNOT_MODIFY = 0; //状态不可修改


    //待输入
    public static final int WAIT_INPUT = 4010;
    //待录入,录入已开始
    public static final int WAIT_INPUT_STAGE = 4020;
    //审核中
    public static final int CHECKING = 4030;
    //审核失败，数据被拒绝
    public static final int REFUSE = 4040;
    //审核成功
    public static final int SUCCESS = 4050;
    //审核中
    public static final int AUDIT_UNDER_REVIEW = 4060;
    //审核失败
    public static final int AUDIT_REJECT = 4070;



    /**
     * Type codes 1 and 2; the name dispatchType suggests this field, but no code here links them.
     */
    public static final int SELF_DISPATCH = 1;
    public static final int MEITUAN_DISPATCH = 2;

    public static final int NORMAL = 0;
    public static final int SPECIAL = 1;

    /**
     * Item statuses 1 to 6 are a separate numbering from the 4000-range stage codes above, so a
     * status value must be checked against the group the server uses for that field.
     */
    public static final int STATUS_PASSED = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_WAIT_ADD = 3;
    public static final int STATUS_WAIT_AUDIT = 4;
    public static final int STATUS_AUDIT_ING = 5;
    public static final int STATUS_AUDIT_REFUSE = 6;


    /**
     * UNKONW is 4000, one step below WAIT_INPUT's 4010, in the same range as the stage codes; the
     * spelling must be used as is.
     */
    public static final int UNKONW = 4000;
    /**
     * Static, so Gson skips it by default when mapping the response.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //门店基础信息审核状态
    public int poiStatus;
    public String poiDisplay;//门店基础信息审核状态描述

    public int wmPoiInfoStatus; //门店基础信息是否可修改
    public ArrayList<String> wmPoiInfoTips;//门店基础信息可修改原因:string 数组

    public int spuStatus; //SPU审核状态
    public ArrayList<String> spuTips;//SPU审核失败原因:string 数组
    public String spuDisplay;//SPU审核状态描述


    public String quaUrl;
    public int quaStatus; //资质审核状态
    public ArrayList<String> quaTips;//资质信息审核失败原因:string 数组


    public int dispatchStatus; //配送审核状态

    public ArrayList<String> dispatchTips;//配送信息审核失败原因:string 数组
    public String dispatchDisplay;//配送审核状态描述

    public int canAuditSpArea; //判断插入闪购配送范围是否可以做维护
    @SerializedName("postmark")
    public boolean postmark;

    public int businessStatus; //营业审核状态

    public ArrayList<String> businessTips;//营业信息审核失败原因:string 数组

    public int poiInSpecialTag4Spu;
    public int dispatchType;

    public int contractStatus;
    public ArrayList<String> contractTips;

    public int otherStatus;
    public ArrayList<String> otherTips;

    public int otherTagStatus;
    public String otherTagDisplay;

    //紧急回访
    public int urgeVisitStatus;
    public ArrayList<String> urgeVisitTips;
    public String urgeVisitReason; //紧急回访原因描述
    public boolean urgeVisitButton; //是否显示紧急回访的按钮

    /**
     * The same applies to the four settlement fields: their explicit keys keep the JSON mapping
     * fixed if a field is renamed.
     */
    @SerializedName("settlementStatus")
    public int settlementStatus;
    @SerializedName("settlementTips")
    public ArrayList<String> settlementTips;
    @SerializedName("settlementUrl")
    public String settlementUrl;
    @SerializedName("settlementDisplay")
    public String settlementDisplay;

    public String kangarooUrl; //袋鼠的url
}
