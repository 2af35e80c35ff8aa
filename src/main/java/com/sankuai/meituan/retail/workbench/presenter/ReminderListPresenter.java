package com.sankuai.meituan.retail.workbench.presenter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.Reminder;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.workbench2.usecase.ReminderUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.UnresolvedReminderUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the reminder pages (RetailReminderListFragment): the unresolved reminders, or in log mode
 * the handled reminders paged by the last reminder id, loaded as the newer workbench's
 * ReminderOrderPagePresenter does (UnresolvedReminderUseCase / ReminderUseCase, 20 a page).
 */
public class ReminderListPresenter extends RetailOrderPresenter {

    private boolean reminderLog;
    private long reminderId;

    /** true: the handled-reminder log (paged); false: the unresolved reminders. */
    public void setReminderLog(boolean reminderLog) {
        this.reminderLog = reminderLog;
    }

    @Override
    public void refresh() {
        loadPage(PagingLoader.PagingLoadType.REFRESH);
    }

    @Override
    public void reload() {
        loadPage(PagingLoader.PagingLoadType.RELOAD);
    }

    @Override
    public void load(boolean isLoading) {
        loadPage(PagingLoader.PagingLoadType.RELOAD);
    }

    @Override
    public void loadMore() {
        loadPage(PagingLoader.PagingLoadType.LOAD_MORE);
    }

    private void loadPage(final PagingLoader.PagingLoadType loadType) {
        if (loadType == PagingLoader.PagingLoadType.LOAD_MORE) {
            List<Order> orders = orderList.getValue();
            if (orders == null || orders.isEmpty()) {
                finishLoad(loadType);
                return;
            }
            Order last = orders.get(orders.size() - 1);
            if (last instanceof Reminder) {
                reminderId = ((Reminder) last).reminderId;
            }
        } else {
            reminderId = 0;
        }
        ModelCallback callback = new ModelCallback(this) {
            @Override
            public void handleResult(@NonNull Object model) {
                List<Order> reminders = ((UnresolvedReminderUseCase.UnresolvedReminderResult) model).reminders;
                boolean empty = reminders == null || reminders.isEmpty();
                if (empty && !reminderLog && loadType == PagingLoader.PagingLoadType.REFRESH) {
                    ToastUtils2.showToast("已是最新数据");
                }
                if (!empty) {
                    if (reminderId == 0 || orderList.getValue() == null) {
                        orderList.setValue(reminders);
                    } else {
                        List<Order> orders = new ArrayList<>(orderList.getValue());
                        orders.addAll(reminders);
                        orderList.setValue(orders);
                    }
                } else if (reminderId == 0) {
                    orderList.setValue(null);
                }
            }

            @Override
            public void handleComplete() {
                finishLoad(loadType);
            }
        };
        String tag = ObjectIdentity.identityOf((Fragment) view);
        if (reminderLog) {
            PresenterManager.getInstance().attach(new ReminderUseCase(tag), new LongRequest(reminderId), callback);
        } else {
            PresenterManager.getInstance().attach(new UnresolvedReminderUseCase(tag), callback);
        }
    }
}
