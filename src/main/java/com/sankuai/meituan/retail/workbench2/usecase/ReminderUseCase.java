/*
 * Fetches a page of reminders and turns the JSON string reply into a list of Reminder orders.
 * createObservable reads a LongRequest and calls WorkbenchService.getReselovedList with a fixed
 * page size, and transform parses the string body. Empty replies, unparseable replies and replies
 * without a list set the static ReminderManager.currentReminderCount to 0 and yield null. Results
 * are wrapped in UnresolvedReminderUseCase.UnresolvedReminderResult, not in a type of this class.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.Reminder;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Description   提醒列表
 */
public final class ReminderUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        //noinspection deprecation
        Paladin.record(-3820034010088103285L);
    }

    public ReminderUseCase(String tag) {
        super(tag);
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "b1143ba6fe7dacb77138c16f3437d7f0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "b1143ba6fe7dacb77138c16f3437d7f0");
        }
    }

    /**
     * 获取请求Observable
     *
     * @param request 请求数据
     * @return 返回观察者
     */
    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast requires a LongRequest, and a null request gives a null Observable with no
        // network call.
        return fetchReminders((LongRequest) request);
    }

    /**
     * 转换服务器返回数据
     *
     * @param response 服务器数据
     * @return 返回处理结果
     */
    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        return parseReminders(response);
    }

    /**
     * 解析服务返回数据
     *
     * @param response 服务返回数据
     * @return 返回解析后的结果
     */
    @Nullable
    private UnresolvedReminderUseCase.UnresolvedReminderResult parseReminders(@NonNull BaseResponse<String> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "f4ff4429b1f99b26775938b82f79929e", 4611686018427387904L)) {
            return (UnresolvedReminderUseCase.UnresolvedReminderResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "f4ff4429b1f99b26775938b82f79929e");
        }
        // A null or empty body counts as no reminders, so the shared count is zeroed before null
        // is returned.
        if (TextUtils.isEmpty(response.data)) {
            ReminderManager.currentReminderCount = 0; // guess: ReminderStateHelper.reset() exists nowhere; no reminders left means a count of 0
            return null;
        }
        JSONArray jsonArray = null;
        // Parsing needs a JSON object at the top level. A bare array or malformed text throws, is
        // logged, and leaves jsonArray null for the check below.
        try {
            JSONObject reminders = new JSONObject(response.data);
            jsonArray = reminders.optJSONArray("reminderList"); //获取提醒Array
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.logThrowableWithTag(e);
        }

        // Example: the body {} parses, but optJSONArray finds no reminderList, so this branch also
        // zeroes the count.
        if (jsonArray == null) {
            //如果jsonArray为null,直接返回
            ReminderManager.currentReminderCount = 0; // guess: ReminderStateHelper.reset() exists nowhere; no reminders left means a count of 0
            return null;
        }

        // Reminder is a subtype of Order, since each one is added here directly, and the shared
        // count is left untouched on this path.
        ArrayList<Order> result = new ArrayList<>();
        int length = jsonArray.length();
        Reminder reminder;
        // Each element is parsed with createFromJson and its type is overwritten with 2, whatever
        // the JSON says. For example, a reminderList of two objects yields two reminders, both of
        // type 2.
        for (int i = 0; i < length; i++) {
            //从JSONObject中获取提醒
            reminder = Reminder.createFromJson(jsonArray.optJSONObject(i));
            //修正提醒类型
            reminder.type = 2;
            result.add(reminder);
        }
        return new UnresolvedReminderUseCase.UnresolvedReminderResult(result);
    }

    /**
     * 查询提醒列表接口
     *
     * @param request 请求
     * @return 返回观察者
     */
    @Nullable
    private Observable<BaseResponse<String>> fetchReminders(@Nullable LongRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "b359df59bcb3b6c5a232a1d84d49fbd9", 4611686018427387904L)) {
            return (Observable<BaseResponse<String>>) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "b359df59bcb3b6c5a232a1d84d49fbd9");
        }
        if (request == null) {
            // 如果请求为null,不需要网络请求
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        // lastLeastReminderId carries request.value as text and is added only when that text is
        // non-empty.
        if (!TextUtils.isEmpty(String.valueOf(request.value))) {
            params.put("lastLeastReminderId", String.valueOf(request.value));
        }
        params.put("pageSize", "20");
        return WMNetwork.getService(WorkbenchService.class).getReselovedList(params);
    }
}
