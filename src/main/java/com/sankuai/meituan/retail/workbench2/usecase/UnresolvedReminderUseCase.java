/*
 * Fetches the list of unresolved reminders and turns it into Order objects. createObservable asks
 * WorkbenchService.getUnResoveledList for a reply whose data is JSON array text. transform hands
 * that reply to parseReminders2, which builds each element with Reminder.createFromJson, sets its
 * type to 1 and wraps the list in an UnresolvedReminderResult. Missing or unparsable data ends the
 * request through the callback and yields null. The private setCallback repeats the fetch step
 * with a typed return.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.Reminder;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;

public final class UnresolvedReminderUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class UnresolvedReminderResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @NonNull
        public List<Order> reminders;

        public UnresolvedReminderResult(List<Order> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "96851cb73d722dde48cb5c94c2a41203", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "96851cb73d722dde48cb5c94c2a41203");
                return;
            }
            // Never null after construction, because a null list is replaced by an empty
            // ArrayList.
            this.reminders = list == null ? new ArrayList<>() : list;
        }

        @NonNull
        private List<Order> getReminders() {
            return this.reminders;
        }
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        // The raw BaseResponse is passed on unchecked, and parseReminders2 reads its data as a
        // String.
        return parseReminders2(baseResponse);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The request must be null or an EmptyRequest because of this cast. It carries nothing the
        // call uses.
        if (PatchProxy.isSupport(new Object[]{(EmptyRequest) request}, this, changeQuickRedirect, false, "a459a77a4bba5a93780ada990aca5a5f", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{(EmptyRequest) request}, this, changeQuickRedirect, false, "a459a77a4bba5a93780ada990aca5a5f");
        }
        return WMNetwork.getService(WorkbenchService.class).getUnResoveledList();
    }

    public UnresolvedReminderUseCase(String str) {
        super(str);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "259757e81846f82502a75d1d039d101a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "259757e81846f82502a75d1d039d101a");
        }
    }

    @Nullable
    private UnresolvedReminderResult parseReminders2(@NonNull BaseResponse<String> baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "674f67b898d521479f04227c4fc83ba2", 4611686018427387904L)) {
            return (UnresolvedReminderResult) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "674f67b898d521479f04227c4fc83ba2");
        } else if (baseResponse.data == null) {
            this.callback.onComplete();
            return null;
        } else {
            JSONArray jSONArray;
            try {
                // Parses the text as a JSON array. Text that is not an array, such as an object or
                // malformed JSON, throws JSONException, which is logged and then handled like
                // missing data.
                jSONArray = new JSONArray(baseResponse.data);
            } catch (JSONException e) {
                JSONException jSONException = e;
                jSONArray = null;
                AppLogger.logThrowableWithTag(jSONException);
            }
            // jSONArray is null here only after a parse failure, and the request ends the same way
            // as with null data.
            if (jSONArray == null) {
                this.callback.onComplete();
                return null;
            }
            ArrayList<Order> arrayList = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                // Elements are read in array order, so the list keeps the reply's order. An array
                // of 3 objects gives 3 reminders, and an empty array gives an empty list.
                Reminder createFromJson = Reminder.createFromJson(jSONArray.optJSONObject(i));
                createFromJson.type = 1;
                arrayList.add(createFromJson);
            }
            return new UnresolvedReminderResult(arrayList);
        }
    }

    @Nullable
    private Observable<BaseResponse<String>> setCallback(@Nullable EmptyRequest emptyRequest) {
        if (PatchProxy.isSupport(new Object[]{emptyRequest}, this, changeQuickRedirect, false, "a459a77a4bba5a93780ada990aca5a5f", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{emptyRequest}, this, changeQuickRedirect, false, "a459a77a4bba5a93780ada990aca5a5f");
        }
        return WMNetwork.getService(WorkbenchService.class).getUnResoveledList();
    }

    static {
        Paladin.record(3467367342134662356L);
    }
}
