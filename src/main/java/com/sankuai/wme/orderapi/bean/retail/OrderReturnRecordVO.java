package com.sankuai.wme.orderapi.bean.retail;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * processDeadline is in epoch milliseconds, and an absent value reads 0. checkResult holds the
 * STATUS_ codes below.
 */
@Keep
public class OrderReturnRecordVO implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = 5266748347449828767L;

    static {
        Paladin.record(5480081255961105028L);
    }

    // <商家对用户发问的待审核状态，1,2,3和APP端的P2中状态枚举值一致>
    // INIT = 0,商家待确认
    // AGREE = 1,商家同意
    // REJECT = 2,自营商家拒绝
    // SYSTEM_AGREE=3,开放平台商家 系统自动同意
    // 可以极端情况下其他未知status值,展示逻辑以“商家待确认”展示
    public static int STATUS_NOT_CONFIRM = 0;
    /**
     * These are not final, so they are not compile-time constants and cannot serve as switch case
     * labels.
     */
    public static int STATUS_CONFIRM_PASS = 1;
    public static int STATUS_CONFIRM_REJECT = 2;
    public static int STATUS_CONFIRM_SYSTEM = 3;

    /**
     * desc: 描述
     */
    public String desc;
    /**
     * 处理时限，毫秒时间戳
     */
    public long processDeadline;
    /**
     * recordId:  退货申请记录ID
     */
    public String recordId;
    /**
     * sceneType: 退货场景
     * 0:整单退
     * 1:部分退
     * 2:拒配退
     * 3:配送异常退
     * 此字段其他值说明: 8:创建联系单 9:查看联系单(仅for提供给仓库,错误码)
     */
    public int sceneType;
    /**
     * title: 标题
     */
    public String title;

    /**
     * status: 数据库里实际status展示方案
     * // INIT = 0,商家待确认
     * // AGREE = 1,商家同意
     * // REJECT = 2,自营商家拒绝
     * // SYSTEM_AGREE=3,开放平台商家 系统自动同意
     */
    public int checkResult;

    /**
     * 同意拒绝已处理(未处理)
     */
    public int agreeBtn;
    /**
     * Carries the same handled or unhandled meaning as agreeBtn, here for the reject action.
     */
    public int rejectBtn;

    /**
     * 展示查看退货处理详情按钮
     */
    public int detailBtn;

    /**
     * Null when the record carries no detail.
     */
    public ReturnRecordDetailVO returnRecordDetail;
}
