/*
 * Builds and keeps the list of custom meal-time row views inside one container, followed by an
 * "add" row while the row count is below mealTimeInfo.customSizeMax. init reads the meal-time data
 * from the activity-scoped MealTimeDataViewModel, registers this controller with the
 * EventHandlerHolder's listener list, and creates one row stub per plan of type 1. onEvent()
 * appends a blank row, and onEvent(int) removes a row and rebuilds everything through
 * refreshViews. The order of customerStubs is the single source of truth: the row at index i is
 * shown and numbered as position i + 1. collectMealTimeBeans turns the rows back into beans and
 * rejects any row with an unset field.
 */
package com.sankuai.meituan.sla.mealtime.viewstub;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sla.mealtime.bean.CustomMealTimeBean;
import com.sankuai.meituan.sla.mealtime.bean.MealTimeInfoBean;
import com.sankuai.meituan.sla.mealtime.bean.PlansItemBean;
import com.sankuai.meituan.sla.mealtime.bean.MealTimeTypes;
import com.sankuai.meituan.sla.mealtime.event.EventListener;
import com.sankuai.meituan.sla.mealtime.event.SimpleEventListener;
import com.sankuai.meituan.sla.mealtime.event.IntEventListener;
import com.sankuai.meituan.sla.mealtime.viewmodel.EventHandlerHolder;
import com.sankuai.meituan.sla.mealtime.viewmodel.MealTimeDataViewModel;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class MealTimeViewStubController implements SimpleEventListener, IntEventListener, MealTimeTypes {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A plan whose sendoutSecond equals this value gets a blank row: its stub is built with a null
     * bean instead of the plan.
     */
    public static final int INVALID_VALUE = -1;

    public AppCompatActivity activity;

    public ViewGroup container;

    /**
     * The same object held by MealTimeDataViewModel; its customSizeMax caps how many rows may
     * exist.
     */
    public MealTimeInfoBean mealTimeInfo; // 外卖自定义出餐时间

    /**
     * Stays null when init already finds customSizeMax rows; refreshViews creates it later once a
     * deletion drops the count below the cap.
     */
    public MealTimeEditAddViewStub editAddStub;

    /**
     * Display order of the rows; removing an entry shifts every later row one position down.
     */
    public List<CustomerMealTimeViewStub> customerStubs = new ArrayList<>();

    static {
        Paladin.record(8547762779858458357L);
    }

    /**
     * The constructor only builds the stubs; refreshViews is what places their views in the
     * container.
     */
    public MealTimeViewStubController(AppCompatActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        init();
    }

    private void init() {
        MealTimeDataViewModel mealTimeDataViewModel = ViewModelProviders.of(activity).get(MealTimeDataViewModel.class);
        EventHandlerHolder eventHandlerHolder = ViewModelProviders.of(activity).get(EventHandlerHolder.class);
        // 注册事件监听
        if (this instanceof EventListener) {
            eventHandlerHolder.event.listeners.add((EventListener) this);
        }
        mealTimeInfo = mealTimeDataViewModel.mealTimeInfo;
        List<PlansItemBean> customerMealTimeList = new ArrayList<>();
        // Only plans with type 1 become rows; for plan types [1, 2, 1], two rows are created, in
        // list order.
        for (PlansItemBean planBean :
                mealTimeInfo.plans) {
            if (planBean.type == 1) {
                customerMealTimeList.add(planBean);
            }
        }
        for (int i = 0, size = customerMealTimeList.size(); i < size; i++) {
            PlansItemBean customerPlanBean = customerMealTimeList.get(i);
            // planBean.type is read in the loop above, so a null plan would throw there; here only
            // the sendoutSecond == -1 case chooses the blank row.
            if (customerPlanBean != null && customerPlanBean.sendoutSecond == INVALID_VALUE) {
                customerStubs.add(new CustomerMealTimeViewStub(activity, null, container));
            } else {
                customerStubs.add(new CustomerMealTimeViewStub(activity, customerPlanBean, container));
            }

        }
        // For example, with customSizeMax 3 and three type-1 plans, no add row is created here.
        if (customerStubs.size() < mealTimeInfo.customSizeMax) {
            editAddStub = new MealTimeEditAddViewStub(activity, container);
        }

    }

    /**
     * Clears the container and re-adds every row in list order, renumbering positions 1..n, then
     * appends the add row when the count is below the cap.
     */
    public final void refreshViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered on changeQuickRedirect, PatchProxy runs it instead and the
        // body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c859e083b00a530084580a0024608e79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c859e083b00a530084580a0024608e79");
            return;
        }
        container.removeAllViews();
        // A single row gets its delete button hidden so it cannot be removed; onEvent() shows the
        // button again when a second row is added.
        if (customerStubs.size() == 1) {
            // 只有一个自定义时间点时,隐藏删除按钮
            CustomerMealTimeViewStub singleStub = customerStubs.get(0);
            singleStub.setPosition(1);
            singleStub.showDeleteImage(View.GONE);
            container.addView(singleStub.contentView);
        } else {

            // 两个及以上,删除点击可以为其中一个
            for (int i = 0, size = customerStubs.size(); i < size; i++) {
                CustomerMealTimeViewStub stub = customerStubs.get(i);
                // Renumbering here is what closes gaps after a deletion, so the old row 3 becomes
                // row 2 once row 2 is removed.
                stub.setPosition(i + 1);
                container.addView(stub.contentView);
            }
        }
        // Lazy creation covers the case where init skipped the add row because the list started
        // full.
        if (customerStubs.size() < mealTimeInfo.customSizeMax) {
            if (editAddStub == null) {
                editAddStub = new MealTimeEditAddViewStub(activity, container);
            }
            container.addView(editAddStub.contentView);
        }

    }


    /**
     * 添加自定义时间点的view
     */
    @Override
    public final void onEvent() {

        // Going from one row to two, the first row's delete button, hidden by refreshViews, is
        // made visible again.
        if (customerStubs.size() == 1) {
            CustomerMealTimeViewStub stub = customerStubs.get(0);
            if (stub != null) {
                stub.showDeleteImage(View.VISIBLE);
            }
        }
        CustomerMealTimeViewStub customerStub = new CustomerMealTimeViewStub(activity, null, container);
        // The new row is numbered from the count before it is added, so with two rows it becomes
        // position 3.
        customerStub.setPosition(customerStubs.size() + 1);
        customerStubs.add(customerStub);
        // The add row is removed and re-added so it stays last; it is not re-added once the new
        // row reaches customSizeMax.
        container.removeView(editAddStub.contentView);
        container.addView(customerStub.contentView);
        if (customerStubs.size() < mealTimeInfo.customSizeMax) {
            container.addView(editAddStub.contentView);
        }
    }

    /**
     * 删除自定义时间点的view
     *
     * @param position 从1开始(字母后的值)
     */
    @Override
    public final void onEvent(int position) {
        // position is 1-based, so position 2 removes index 1; a value outside 1..size makes
        // ArrayList.remove throw IndexOutOfBoundsException before any refresh.
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec66b82ce11eaa5dfdecf663b4de16f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec66b82ce11eaa5dfdecf663b4de16f5");
            return;
        }
        customerStubs.remove(position - 1);
        // A full rebuild renumbers the rows and restores the add row if the count has dropped
        // below the cap.
        refreshViews();
    }


    /**
     * Converts each row, in order, into a bean; Integer.MIN_VALUE in the begin offset, the end
     * offset or the sendout time marks an unset field.
     */
    private List<CustomMealTimeBean> collectMealTimeBeans() throws IllegalArgumentException {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a508723fa99556f668be29d541f8809", 4611686018427387904L)) {
            return (List<CustomMealTimeBean>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a508723fa99556f668be29d541f8809");
        }
        List<CustomMealTimeBean> customerMealTimeList = new ArrayList<CustomMealTimeBean>();
        for (int i = 0, size = customerStubs.size(); i < size; i++) {
            CustomerMealTimeViewStub stub = customerStubs.get(i);
            CustomMealTimeBean bean = stub.toCustomBean();
            if (bean.beginOffsetSecond == Integer.MIN_VALUE ||
                    bean.endOffsetSecond == Integer.MIN_VALUE || bean.sendoutSecond == Integer.MIN_VALUE) {
                // The message is formatted with the 1-based row number, so an incomplete third row
                // reports 3, and the beans collected so far are discarded.
                throw new IllegalArgumentException(String.format(TextResources.getString(R.string.sla_customer_meal_time_tip), i + 1));
            }
            customerMealTimeList.add(bean);
        }
        return customerMealTimeList;
    }

}
