/*
 * Describes onboarding state: display text and a scheme target for one button, numeric task and
 * status codes, and an ordered list of progress steps. The REJECT_TYPE constants apply to
 * rejectType and the ENTER_STATUS constants apply to enterStatus. Nothing here checks that
 * incoming values fall within these constants, so callers must handle any other number.
 */
package com.sankuai.meituan.retail.workbench2.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 入驻基础信息的入驻状态
 */
@Keep
public class SettleStatus {
    /**
     * 驳回类型 - 品控驳回
     */
    public static final int REJECT_TYPE_PINKONG = 1;
    /**
     * 驳回类型 - 点校驳回
     */
    public static final int REJECT_TYPE_DIANXIAO = 2;
    /**
     * 入驻任务状态 - 未提交
     */
    public static final int ENTER_STATUS_INPUT_DATA = 1;
    /**
     * 入驻任务状态 - 审核中
     */
    public static final int ENTER_STATUS_IN_REVIEW = 2;
    /**
     * 入驻任务状态 - 审核驳回
     */
    public static final int ENTER_STATUS_REVIEW_FAILED = 3;
    /**
     * 入驻任务状态 - 已开通
     */
    public static final int ENTER_STATUS_OPEN_SHOP = 4;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4847161747945842219L);
    }

    /**
     * 按钮文案
     */
    public String buttonName;
    /**
     * 按钮跳转链接，scheme格式
     */
    public String buttonLabel;
    /**
     * 主标题
     */
    public String mainTitle;
    /**
     * 副标题
     */
    public String subTitle;
    /**
     * Numeric id of the onboarding task; no constant restricts its values.
     */
    public int taskId;
    /**
     * 入驻任务状态，取值见上方 ENTER_STATUS_* 常量
     */
    public int enterStatus;
    /**
     * {@link SettleStatus#REJECT_TYPE_PINKONG} {@link SettleStatus#REJECT_TYPE_DIANXIAO}
     */
    public int rejectType;
    /**
     * 入驻进度节点
     */
    public List<SettleTask> tasks;

    /**
     * One step in the progress list; its status is a free string, unlike the integer enterStatus
     * of the outer class.
     */
    @Keep
    public static class SettleTask {
        /**
         * 步骤节点的名字
         */
        public String title;
        /**
         * 步骤节点的状态
         */
        public String status;
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
