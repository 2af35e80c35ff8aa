/*
 * Edit section for the temporary meal-time plan: a switch turns the plan on or off, and a tappable
 * time text opens a single-choice picker of send-out times. The constructor reads the
 * activity-scoped view model's mealTimeInfo, takes the first plan of type 2, and uses it to seed
 * the switch, the row's visibility, the time text and selectedSendoutSecond. Switch clicks go
 * through onSwitchClick, which asks for confirmation before turning the plan off and refuses to
 * turn it on when no openings remain. The picker's validator writes the chosen seconds back
 * through setSendoutSecond, and getSendoutSecond reads the result and rejects an enabled switch
 * that has no time.
 */
package com.sankuai.meituan.sla.mealtime.viewstub;

import android.arch.lifecycle.ViewModelProviders;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sla.mealtime.bean.MealTimeInfoBean;
import com.sankuai.meituan.sla.mealtime.bean.MealTimeTypes;
import com.sankuai.meituan.sla.mealtime.bean.PlansItemBean;
import com.sankuai.meituan.sla.mealtime.MealTimeUtils;
import com.sankuai.meituan.sla.mealtime.timepicker.MealTimeSinglePicker;
import com.sankuai.meituan.sla.mealtime.view.SLASwitch;
import com.sankuai.meituan.sla.mealtime.viewmodel.MealTimeDataViewModel;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public class TemporaryMealTimeViewStub extends MealTimeEditViewStubImpl implements MealTimeTypes {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.passport_oauth_more_item)
    public SLASwitch mtSwitch;
    @BindView(R.layout.passport_operator_login_dialog_popupwindow_bg)
    public TextView timeText;
    @BindView(R.layout.passport_navigation_outer_login)
    public ConstraintLayout layout;
    public MealTimeSinglePicker timePicker;
    /**
     * The section's tip line. Nothing binds it here, so it stays null unless set; callers check
     * for null before hiding it.
     */
    public View tipView;
    /**
     * Initialised after super() returns, so activity is already set. ViewModelProviders returns
     * the same MealTimeDataViewModel for the same activity, so this bean is shared with anything
     * else that reads that model. It is still null while super() calls getLayoutId.
     */
    public MealTimeInfoBean mealTimeInfo = ViewModelProviders.of(activity).get(MealTimeDataViewModel.class).mealTimeInfo;
    /**
     * Chosen send-out time in seconds. Integer.MIN_VALUE marks that no time is chosen, and
     * getSendoutSecond rejects that value while the switch is on.
     */
    public int selectedSendoutSecond = Integer.MIN_VALUE;
    /**
     * First plan with type 2 in mealTimeInfo.plans, or null when there is none.
     */
    public PlansItemBean temporaryPlan;

    static {
        Paladin.record(6251096906703018034L);
    }

    /**
     * Static setter used by the picker's validator. It returns the value it stored.
     */
    public static int setSendoutSecond(TemporaryMealTimeViewStub stub, int sendoutSecond) {
        stub.selectedSendoutSecond = sendoutSecond;
        return sendoutSecond;
    }

    public TemporaryMealTimeViewStub(AppCompatActivity activity, ViewGroup container) {
        super(activity, container);
        // Binds the fields to contentView, which super() has already inflated and bound once.
        ButterKnife.bind(this, this.contentView);

        // plan type 2 is the temporary meal time plan
        for (PlansItemBean bean : mealTimeInfo.plans) {
            // Only the first type 2 plan is used, and the loop stops there.
            if (bean.type == 2) {
                temporaryPlan = bean;
                break;
            }
        }
        if (temporaryPlan != null) {
            // valid == 1 starts the switch on with the time row shown. Any other value, 0
            // included, starts the switch off with the row hidden.
            if (temporaryPlan.valid == 1) {
                mtSwitch.setChecked(true);
                layout.setVisibility(View.VISIBLE);
            } else {
                mtSwitch.setChecked(false);
                layout.setVisibility(View.GONE);
            }
            // The saved time is shown only if it is one of the selectable values. For example, a
            // plan with 1800 seconds is shown only when 1800 is in timeSelectList; otherwise the
            // text asks for a choice.
            if (mealTimeInfo.timeSelectList != null && mealTimeInfo.timeSelectList.contains(temporaryPlan.sendoutSecond)) {
                timeText.setText(String.format(TextResources.getString13(R.string.sla_meal_time_text), MealTimeUtils.toMinutes(temporaryPlan.sendoutSecond)));
            } else {
                timeText.setText(TextResources.getString13(R.string.sla_please_select));
            }
            // Kept even when the saved value is not in timeSelectList, so getSendoutSecond still
            // returns it unless the user picks another time.
            selectedSendoutSecond = temporaryPlan.sendoutSecond;
        } else {
            mtSwitch.setChecked(false);
            layout.setVisibility(View.GONE);
            // With no temporary plan, the unset marker is stored. Turning the switch on without
            // picking a time then yields an error.
            selectedSendoutSecond = Integer.MIN_VALUE;
        }
        // The anonymous listener only forwards the click to onSwitchClick, which holds the logic.
        mtSwitch.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onClick(View view) {
                onSwitchClick();
            }
        });
    }

    private void onSwitchClick() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = TemporaryMealTimeViewStub.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f385df161bb856ec1319c745344b4a45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f385df161bb856ec1319c745344b4a45");
            return;
        }
        //已增补弹窗关闭
        if (mtSwitch.isChecked()) {
            // setCancelable(false) leaves the two buttons as the only way out of the dialog. The
            // negative button (TemporaryMealTimeViewStub$3) keeps the switch on and the row shown.
            // The positive button ($2) hides the row and clears the switch.
            new WmAlertDialog.Builder(activity).setTitleRes(R.string.sla_fill_in_proposal).setMessage(TextResources.getString13(R.string.sla_close_temporary_tip)).setNegativeButton(TextResources.getString13(R.string.correct_cancel), new TemporaryMealTimeViewStub$3(this)).setPositiveButton(TextResources.getString13(R.string.correct_ok), new TemporaryMealTimeViewStub$2(this)).setCancelable(false).create().show();
        } else {
            // A restOpenCount of zero or below means no openings are left, so a toast explains
            // this and the switch is forced off. Turning the switch on does not reset
            // selectedSendoutSecond, so an earlier pick or the plan's time is kept.
            if (mealTimeInfo.restOpenCount <= 0) {
                ToastUtils2.showToast(TextResources.getString13(R.string.sla_meal_time_temporary_tip));
                mtSwitch.setChecked(false);
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                mtSwitch.setChecked(true);
            }
        }

    }

    @Override
    public final int getLayoutId() {
        // Called from the super constructor before this class's fields are initialised, so it must
        // stay a constant lookup.
        return Paladin.trace(R.layout.layout_meal_time_edit_temporary);
    }

    @OnClick(2131493791)
    public void onClickTemporaryMealTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95062d2fac8db090b1736f605446f000",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "95062d2fac8db090b1736f605446f000");
        } else {
            // The picker is built on the first tap and reused afterwards. Its texts and the
            // captured timeSelectList both come from that first call.
            if (this.timePicker == null) {
                final List<Integer> timeSelectList = this.mealTimeInfo.timeSelectList;
                final List<String> displayTexts = MealTimeUtils.formatMinuteTexts(timeSelectList);
                this.timePicker = new MealTimeSinglePicker(this.activity,
                        displayTexts, Integer.MIN_VALUE);
                // shows the picked text and remembers the matching send-out seconds
                this.timePicker.validator = new MealTimeSinglePicker.SelectValidator() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final boolean validate(int i) {
                        // Index i is used in both displayTexts and timeSelectList, so
                        // formatMinuteTexts must return one text per value in the same order.
                        TemporaryMealTimeViewStub.this.timeText.setText(displayTexts.get(i));
                        TemporaryMealTimeViewStub.setSendoutSecond(TemporaryMealTimeViewStub.this,
                                timeSelectList.get(i).intValue());
                        // Returns true for every index, after updating the text and the stored
                        // seconds.
                        return true;
                    }
                };
            }
            this.timePicker.show();
            // Preselects the stored time by its position in the current mealTimeInfo list. indexOf
            // returns -1 when no time is chosen yet or when the saved time is not in the list.
            this.timePicker.setSelectedIndex(
                    this.mealTimeInfo.timeSelectList.indexOf(this.selectedSendoutSecond));
        }
    }

    private boolean isSwitchChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "aaf8416cac58d9a3ec03f93632c09b70", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "aaf8416cac58d9a3ec03f93632c09b70")).booleanValue();
        }
        // Reads only the switch's current state; the row's visibility is not checked.
        return mtSwitch.isChecked();
    }

    private int getSendoutSecond() throws IllegalArgumentException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "5c1c5c41a5a91053e967b7960de877d0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "5c1c5c41a5a91053e967b7960de877d0")).intValue();
        }
        // Example: with no temporary plan and no pick, turning the switch on and then reading the
        // value throws with the sla_temporary_meal_time_tip text. With the switch off, the
        // Integer.MIN_VALUE marker is returned unchanged.
        if (mtSwitch.isChecked() && selectedSendoutSecond == Integer.MIN_VALUE) {
            throw new IllegalArgumentException(
                    TextResources.getString13(R.string.sla_temporary_meal_time_tip));
        }
        return selectedSendoutSecond;
    }
}
