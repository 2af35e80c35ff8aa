/*
 * Keeps an in-memory trail of payment-flow steps, grouped by session key, and answers questions
 * about the latest steps in a session. createStep builds a step through MTBizPayStepInfo.initStep
 * and appends it with addStep. createPayStep and createRecceStep turn an event notification into a
 * named step and then let the step fill itself from that notification. markMainFrameError records
 * a main-frame load step instead. queryStepInfo walks one session's list from newest to oldest and
 * picks out what the query type asks for. All callers share the one instance from getInstance and
 * its stepsBySession map; concurrent maps and copy-on-write lists let appends and reads overlap.
 */
package com.meituan.android.bizpaysdk.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.bizpaysdk.model.BizPayEventNotify;
import com.meituan.android.bizpaysdk.model.MTBizPayStepInfo;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.platform.horn.MTBizPayHornManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 该类缓存主链路标记信息
 */
public final class PayLinkInfoUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MTBizPayLinkInfoUtils";
    /**
     * Query types for queryStepInfo, numbered 100 to 108; any other value falls to the default
     * case and yields the caller's defaultValue.
     */
    public static final int QUERY_STEP_NAME = 100;
    public static final int QUERY_EXCEPTION_TYPE = 101;
    public static final int QUERY_CASHIER_PAGE_VER = 102;
    public static final int QUERY_FAILED_CODES = 103;
    public static final int QUERY_PAY_TYPE = 104;
    public static final int QUERY_FAILED_STEP = 105;
    public static final int QUERY_API_FAIL_STEP = 106;
    public static final int QUERY_CASHIER_FAIL_STEP = 107;
    public static final int QUERY_PAY_RESULT = 108;

    /**
     * getInstance returns whatever this holder's getValue yields, and create() below supplies a
     * new PayLinkInfoUtils when the holder asks for one.
     */
    public static final LazyValue<PayLinkInfoUtils> INSTANCE_HOLDER;

    static {
        Paladin.record(-6141355152580734123L);
        INSTANCE_HOLDER = new LazyValue<PayLinkInfoUtils>() {
            @Override
            public final PayLinkInfoUtils create() {
                return new PayLinkInfoUtils();
            }
        };
    }

    public static PayLinkInfoUtils getInstance() {
        return INSTANCE_HOLDER.getValue();
    }

    /**
     * Maps a session key to that session's steps in insertion order, oldest first. A step with a
     * null session id is filed under the text "null", because addStep formats the key with "%s".
     */
    public ConcurrentHashMap<String, CopyOnWriteArrayList<MTBizPayStepInfo>> stepsBySession = new ConcurrentHashMap<>();

    /**
     * Logs the request, builds the step and files it under its session before returning it, so the
     * caller can keep filling the same object after it is stored. A null from initStep raises
     * NullPointerException, so this never returns null.
     */
    public MTBizPayStepInfo createStep(@NonNull String stepName, String sessionId) {
        MTBizPayLogger.a(TAG + ", createStep:{0},{1}", stepName, sessionId);
        MTBizPayStepInfo stepInfo = MTBizPayStepInfo.initStep(stepName, sessionId);
        if (stepInfo == null) {
            throw new NullPointerException("create step fail");
        }
        addStep(stepInfo);
        return stepInfo;
    }

    /**
     * Always adds a main-frame load step; errorCode 0 leaves the exception type and code unset,
     * and failingUrl is stored as the error message either way.
     */
    public void markMainFrameError(int errorCode, String sessionId, String failingUrl) {
        MTBizPayStepInfo stepInfo = getInstance().createStep("step_pay_main_frame_load", sessionId);
        if (stepInfo == null) return;
        if (errorCode != 0) {
            stepInfo.setExceptionType("bug");
            stepInfo.setErrorCode(errorCode);
        }
        stepInfo.setErrMessage(failingUrl);
    }

    /**
     * A null notification or an empty event name is only logged. Event names outside the five
     * cases below create no step at all.
     */
    public void createPayStep(BizPayEventNotify notify) {
        if (notify == null) {
            MTBizPayLogger.a(TAG + ", createStep invalid param");
            return;
        }
        if (TextUtils.isEmpty(notify.getEvent())) {
            MTBizPayLogger.a(TAG + ", createStep event invalid,toString={0}", notify.toString());
            return;
        }
        String sessionId = notify.getSessionId();
        MTBizPayStepInfo step = null;
        switch (notify.getEvent()) {
            case "FMP_LOADED":
                step = getInstance().createStep("step_pay_fmp_loaded", sessionId);
                break;
            case "API_ERROR":
                step = getInstance().createStep("step_pay_api_fail", sessionId);
                break;
            case "GOTO_PAY":
                step = getInstance().createStep("step_pay_goto_pay", sessionId);
                break;
            case "SWITCH_PAY_TYPE":
                step = getInstance().createStep("step_pay_switch_pay_type", sessionId);
                break;
            case "PAY_RESULT":
                step = getInstance().createStep("step_pay_result", sessionId);
                break;
        }
        if (step != null) {
            step.initWithNotifyEvent(notify);
        }
    }

    /**
     * Same flow as createPayStep, but it reads the RECCE_-prefixed event names. Several of them
     * map onto the same step names, such as step_pay_api_fail and step_pay_result.
     */
    private void createRecceStep(BizPayEventNotify notify) {
        if (notify == null) {
            MTBizPayLogger.a(TAG + ", createRecceStep invalid param");
            return;
        }
        if (TextUtils.isEmpty(notify.getEvent())) {
            MTBizPayLogger.a(TAG + ", createRecceStep event invalid,toString={0}", notify.toString());
            return;
        }
        String sessionId = notify.getSessionId();
        MTBizPayStepInfo step = null;
        switch (notify.getEvent()) {
            case "RECCE_API_ERROR":
                step = getInstance().createStep("step_pay_api_fail", sessionId);
                break;
            case "RECCE_SCROLL_PAYLIST":
                step = getInstance().createStep("step_pay_scroll_paylist", sessionId);
                break;
            case "RECCE_EXPAND_PAYLIST":
                step = getInstance().createStep("step_pay_expand_paylist", sessionId);
                break;
            case "RECCE_GOTO_PAY":
                step = getInstance().createStep("step_pay_goto_pay", sessionId);
                break;
            case "RECCE_SWITCH_PAY_TYPE":
                step = getInstance().createStep("step_pay_switch_pay_type", sessionId);
                break;
            case "RECCE_GOTO_BINDCARD":
                step = getInstance().createStep("step_pay_goto_bindcard", sessionId);
                break;
            case "RECCE_PAY_RESULT":
                step = getInstance().createStep("step_pay_result", sessionId);
                break;
        }
        if (step != null) {
            step.initWithNotifyEvent(notify);
        }
    }

    /**
     * The list is fetched, or created with putIfAbsent, so two threads adding the first step of a
     * session end up sharing one list and neither step is lost.
     */
    public void addStep(MTBizPayStepInfo step) {
        if (step == null) return;
        final String sessionId = String.format("%s", step.getSessionId());
        CopyOnWriteArrayList<MTBizPayStepInfo> stepList = stepsBySession.get(sessionId);

        if (stepList == null) {
            stepList = new CopyOnWriteArrayList<>();
            CopyOnWriteArrayList<MTBizPayStepInfo> existing = stepsBySession.putIfAbsent(sessionId, stepList);
            if (existing != null) {
                stepList = existing;
            }
        }
        // Caps growth by dropping the 100 oldest steps once the list holds more than 200. For
        // example, 201 entries become 101, and then 102 after this add.
        if (stepList.size() > 200) {
            stepList.subList(0, 100).clear();
        }
        stepList.add(step);
        // Stores the list again under the key, which puts it back if the key was removed between
        // the lookup and the add.
        stepsBySession.put(sessionId, stepList);
    }

    /**
     * Drops both the session-id and trade-number keys, because queryStepInfo may read steps under
     * either one.
     */
    private void removeSteps(String tradeNo, @NonNull String sessionId) {
        if (!TextUtils.isEmpty(sessionId)) stepsBySession.remove(sessionId);
        if (!TextUtils.isEmpty(tradeNo)) stepsBySession.remove(tradeNo);
    }

    /**
     * Returns defaultValue for an empty sessionId. A session id of "unknown", in any case, makes
     * the lookup use tradeNo instead. Every query type except QUERY_FAILED_CODES returns the first
     * match, scanning from newest to oldest. When nothing matches, or a Throwable is caught, the
     * method ends with defaultValue.
     */
    public Object queryStepInfo(String sessionId, String tradeNo, int queryType, Object defaultValue) {
        StringBuilder buffer = new StringBuilder();
        try {
            if (TextUtils.isEmpty(sessionId)) return defaultValue;

            String key = sessionId;
            if ("unknown".equalsIgnoreCase(sessionId)) {
                key = tradeNo;
            }
            String lookupKey = String.format("%s", key);
            CopyOnWriteArrayList<MTBizPayStepInfo> stepList = stepsBySession.get(lookupKey);
            if (stepList != null && stepList.size() > 0) {
                int index = 0;
                // Scans backwards so that the "latest" answer comes first. QUERY_STEP_NAME
                // therefore returns the newest step's name without checking anything else.
                for (int step = stepList.size() - 1; step >= 0; step--) {
                    MTBizPayStepInfo info = stepList.get(step);
                    switch (queryType) {
                        case QUERY_STEP_NAME: {
                            return info.getStepName();
                        }
                        case QUERY_EXCEPTION_TYPE: {
                            if (info.isFailed()) {
                                return info.getExceptionType();
                            }
                            break;
                        }
                        // Skips steps whose page version is empty or "None" in any case, and keeps
                        // looking at older steps.
                        case QUERY_CASHIER_PAGE_VER: {
                            if (info != null && !TextUtils.isEmpty(info.getCashierPageVer())
                                && !"None".equalsIgnoreCase(info.getCashierPageVer()))
                                return info.getCashierPageVer();
                            break;
                        }
                        case QUERY_PAY_TYPE: {
                            if (info != null && !TextUtils.isEmpty(info.getPayType())
                                && !"None".equalsIgnoreCase(info.getPayType()))
                                return info.getPayType();
                            break;
                        }
                        case QUERY_PAY_RESULT: { // 仅查询 结果即可
                            if (info != null && "step_pay_result".equalsIgnoreCase(info.getStepName())) {
                                return info.getPayResult();
                            }
                            break;
                        }
                        case QUERY_API_FAIL_STEP: {
                            if (info != null && "step_pay_api_fail".equalsIgnoreCase(info.getStepName())) {
                                return info;
                            }
                            break;
                        }
                        case QUERY_CASHIER_FAIL_STEP: {
                            if (info != null && info.isFailed() && "step_pay_request_cashier".equalsIgnoreCase(info.getStepName())) {
                                return info;
                            }
                            break;
                        }
                        // Never returns inside the loop. It gathers "stepName_rawCode," for at
                        // most 20 failed steps, newest first. When the horn flag is on, it also
                        // logs every failed step, even those past 20, under the lookup key.
                        case QUERY_FAILED_CODES: {
                            if (info.isFailed()) {
                                if (index < 20) {
                                    index++;
                                    buffer.append(String.format("%s_%s,", info.getStepName(), info.getRawErrorCode()));
                                }
                                if (MTBizPayHornManager.getInstance().isReportMoreLogcat()) {
                                    String title = String.format("%s_%s", info.getRawErrorCode(), info.getStepName());
                                    PayLogHelper.logToCat(key, title + "【{0}】, 订单信息:", info.getErrMessage());
                                }
                            }
                            break;
                        }
                        // Returns the newest failed step as "stepName_rawCode", built in the same
                        // format that QUERY_FAILED_CODES uses.
                        case QUERY_FAILED_STEP: {
                            if (info.isFailed()) {
                                return String.format("%s_%s", info.getStepName(), info.getRawErrorCode());
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        } catch (Throwable e) {
            MTBizPayLogger.a(TAG + " findCashierPageVer:{0}", e);
        }

        // Only QUERY_FAILED_CODES fills the buffer, so an empty result means "no match" for every
        // query type. For example, failed steps B (code 2, newest) and A (code 1) give "B_2,A_1,",
        // which is returned with the trailing comma cut as "B_2,A_1".
        String failedCodes = buffer.toString();
        if (TextUtils.isEmpty(failedCodes)) return defaultValue;
        return failedCodes.endsWith(",") ? failedCodes.substring(0, (failedCodes.length() - 1)) : failedCodes;
    }

    /**
     * Counts session keys in the map, not the steps stored under them.
     */
    public int getStepCount() {
        return stepsBySession.size();
    }
}
