/*
 * Lets the user change the default meal time. The constructor binds the layout, takes the first
 * plan of type 0 from the activity's shared meal-time data and shows its sendoutSecond as minutes.
 * Clicking the time builds a MealTimeSinglePicker over timeSelectList once. Choosing the suggested
 * time applies it at once, while any other choice opens a confirm dialog whose confirm button
 * applies it through DefaultMealTimeViewStub$2. selectedTime is the one value both paths write,
 * and the picker is positioned from it on each show.
 */
package com.sankuai.meituan.sla.mealtime.viewstub;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sla.mealtime.MealTimeUtils;
import com.sankuai.meituan.sla.mealtime.bean.MealTimeTypes;
import com.sankuai.meituan.sla.mealtime.bean.MealTimeInfoBean;
import com.sankuai.meituan.sla.mealtime.bean.PlansItemBean;
import com.sankuai.meituan.sla.mealtime.timepicker.MealTimeSinglePicker;
import com.sankuai.meituan.sla.mealtime.viewmodel.MealTimeDataViewModel;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.utils.text.TextUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class DefaultMealTimeViewStub extends MealTimeEditViewStubImpl implements MealTimeTypes {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.passport_multiple_fragment_recommend)
    public TextView defaultTime;
    /**
     * Field initializers run after the superclass constructor returns, so activity is read here
     * only after super(). The view model is scoped to that activity, so other stubs on it see the
     * same mealTimeInfo.
     */
    public MealTimeInfoBean mealTimeInfo = ViewModelProviders.of(activity).get(MealTimeDataViewModel.class).mealTimeInfo;
    public PlansItemBean selectedPlan;
    /**
     * Uses the same unit as sendoutSecond and the entries of timeSelectList, since it is set from
     * both and looked up in the list.
     */
    public int selectedTime;
    public MealTimeSinglePicker timePicker;

    static {
        Paladin.record(-5566844733401632626L);
    }

    /**
     * These static accessors let DefaultMealTimeViewStub$2 and the anonymous validator reach this
     * stub's fields; setSelectedTime returns the value it stores.
     */
    public static int setSelectedTime(DefaultMealTimeViewStub stub, int time) {
        stub.selectedTime = time;
        return time;
    }

    public static MealTimeInfoBean getMealTimeInfo(DefaultMealTimeViewStub stub) {
        return stub.mealTimeInfo;
    }

    public static void showConfirmDialogFor(DefaultMealTimeViewStub stub, int i, String str) {
        Object[] objArr = {Integer.valueOf(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, stub, changeQuickRedirect2, false, "2e32ac3346714bf131bd46ac9ded1b20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, stub, changeQuickRedirect2, false, "2e32ac3346714bf131bd46ac9ded1b20");
        } else {
            // The confirm button applies the choice through DefaultMealTimeViewStub$2. Cancel has
            // no listener, so the earlier selection and text stay as they were.
            DialogUtils.showTextDialog(stub.activity, TextUtil.getString(R.string.sla_meal_time_title), TextUtil.getString(R.string.sla_meal_time_content), TextUtil.getString(R.string.sla_meal_time_verify), new DefaultMealTimeViewStub$2(stub, str, i), TextUtil.getString(R.string.sla_meal_time_cancel), null);
        }
    }

    public static MealTimeSinglePicker getTimePicker(DefaultMealTimeViewStub stub) {
        return stub.timePicker;
    }

    public DefaultMealTimeViewStub(AppCompatActivity appCompatActivity, ViewGroup parent) {
        super(appCompatActivity, parent);
        // Binding must come before the loop below, which writes into defaultTime.
        ButterKnife.bind(this, this.contentView);
        // The plan of type 0 holds the default send-out time.
        Iterator<PlansItemBean> it = this.mealTimeInfo.plans.iterator();
        while (it.hasNext()) {
            PlansItemBean next = it.next();
            if (next.type == 0) {
                this.selectedPlan = next;
                break;
            }
        }
        // With no plan of type 0, selectedTime stays 0 and defaultTime keeps the layout's text.
        if (this.selectedPlan != null) {
            this.selectedTime = this.selectedPlan.sendoutSecond;
            this.defaultTime.setText(String.format(Locale.CHINA, TextUtil.getString(R.string.sla_meal_time_text), Integer.valueOf(MealTimeUtils.toMinutes(this.selectedTime))));
        }
    }

    @OnClick({2131493785})
    public void onClickMealTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d1184dc796f959633956bc37446d7962", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d1184dc796f959633956bc37446d7962");
            return;
        }
        // The picker is built only on the first click and then reused. The list and its formatted
        // labels are captured at that point, so index i in the validator maps to the same entry in
        // both.
        if (this.timePicker == null) {
            final List<Integer> list = this.mealTimeInfo.timeSelectList;
            final List<String> formatMinuteTexts = MealTimeUtils.formatMinuteTexts(list);
            // The initial index is the suggested time's position, or -1 if timeSelectList does not
            // contain it.
            this.timePicker = new MealTimeSinglePicker(this.activity, formatMinuteTexts, this.mealTimeInfo.timeSelectList.indexOf(this.mealTimeInfo.suggestTime));
            this.timePicker.validator = new MealTimeSinglePicker.SelectValidator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Any time other than the suggested one needs confirmation first.
                @Override
                public final boolean validate(int i) {
                    // Returning false after opening the dialog means a non-suggested time is
                    // applied only when the dialog is confirmed.
                    if (list.get(i).intValue() != DefaultMealTimeViewStub.getMealTimeInfo(DefaultMealTimeViewStub.this).suggestTime) {
                        DefaultMealTimeViewStub.showConfirmDialogFor(DefaultMealTimeViewStub.this, list.get(i).intValue(), formatMinuteTexts.get(i));
                        return false;
                    }
                    DefaultMealTimeViewStub.this.defaultTime.setText((CharSequence) formatMinuteTexts.get(i));
                    DefaultMealTimeViewStub.setSelectedTime(DefaultMealTimeViewStub.this, list.get(i).intValue());
                    return true;
                }
            };
        }
        this.timePicker.show();
        // Re-selects the current selectedTime on every show. indexOf yields -1 when the value is
        // not in the list, such as the 0 left when no type 0 plan was found, unless the list holds
        // 0.
        this.timePicker.setSelectedIndex(this.mealTimeInfo.timeSelectList.indexOf(Integer.valueOf(this.selectedTime)));
    }

    private void showConfirmDialog(final int i, final String str) {
        Object[] objArr = {Integer.valueOf(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e32ac3346714bf131bd46ac9ded1b20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e32ac3346714bf131bd46ac9ded1b20");
            return;
        }
        DialogUtils.showTextDialog(this.activity, TextUtil.getString(R.string.sla_meal_time_title), TextUtil.getString(R.string.sla_meal_time_content), TextUtil.getString(R.string.sla_meal_time_verify), new DefaultMealTimeViewStub$2(this, str, i), TextUtil.getString(R.string.sla_meal_time_cancel), null);
    }

    @Override // com.sankuai.meituan.sla.mealtime.viewstub.MealTimeEditViewStubImpl
    public final int getLayoutId() {
        return Paladin.trace(R.layout.layout_meal_time_edit_default);
    }

    private int getSelectedTime() {
        return this.selectedTime;
    }
}
