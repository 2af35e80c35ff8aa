/*
 * Edits one delivery period, an EditPeriodVO taken from the launching intent: its list of delivery
 * plans, shown through EditPlanAdapter in a SimpleListView, and, for special-type periods, a name
 * plus start and end times. Edits come in through the adapter's PlanEditListener, the day/time
 * pickers and MapActivity results. Each one changes mEditPeriodVO in place, recomputes whether
 * save is allowed via checkDataValid, and sets mChanged. Saving is two server calls in order:
 * checkPriceChange returns text the user must confirm, and only then is savePeriod sent. Deleting
 * a period sends the ids of plans already stored on the server. Both paths end in editFinish with
 * an OK result. The action-bar menu toggles a delete state, and a plan under audit blocks period
 * deletion and time edits.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.map.util.LogisticsScopeColors;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.widget.CommonActionBar;
import com.sankuai.wme.delivery.map.area.MapActivity;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.view.DayAndTimePicker;
import com.sankuai.wme.map.AreaData;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.SimpleListView;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.mtnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

import rx.functions.Action0;
import com.sankuai.waimai.crashintercept.ListUtils;
import com.sankuai.wme.me.logistics.data.DelayTimeProvider;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.meituanwaimaibusiness.util.ResponseValidator;
import com.sankuai.wme.utils.ToastUtils;

public class EditLogisticsActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller must put a Parcelable EditPeriodVO. onCreate throws
     * when the extra is absent.
     */
    public static final String KEY_PERIOD = "key_period";
    public static final String POSITION = "position";
    /**
     * Request code for the MapActivity launch in selectMapScope. onActivityResult acts only on
     * results carrying this code.
     */
    private static final int REQUEST_KEY_LOGISTIC_SCOPE = 10001;
    /**
     * Robust patch hook for this class. Each method first asks PatchProxy.isSupport, and when a
     * patch is registered it runs accessDispatch instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These views are assigned by EditLogisticsActivity$$ViewInjector during ButterKnife.inject in
     * onCreate. They are null before that call.
     */
    @InjectView(R.id.edit_logistics_normal_header)
    public LinearLayout mEditLogisticsNormalHeader;
    @InjectView(R.id.edit_logistics_edit_plan)
    public SimpleListView mEditLogisticsEditPlan;
    @InjectView(R.id.edit_logistics_add_plan)
    public TextView mEditLogisticsAddPlan;
    @InjectView(R.id.save)
    public Button mSave;
    @InjectView(R.id.special_header)
    public View mSpecialHeader;
    @InjectView(R.id.special_description)
    public TextView mSpecialDescription;
    @InjectView(R.id.special_period_name)
    public TextView mSpecialPeriodName;
    @InjectView(R.id.special_start_time)
    public TextView mSpecialStartTime;
    @InjectView(R.id.special_end_time)
    public TextView mSpecialEndTime;
    @InjectView(R.id.common_action_bar)
    public CommonActionBar mActionBar;
    @InjectView(R.id.delete_period)
    public TextView mDeletePeriod;
    @InjectView(R.id.action_bar_menu)
    public TextView mMenuBtn;
    /**
     * The period under edit. It is set once in setEditPeriodVO, mutated in place by every editing
     * path, and passed whole to the server calls in save.
     */
    EditPeriodVO mEditPeriodVO;
    /**
     * Created in setEditPeriodVO with a listener that calls back into this activity. It is also
     * the list adapter of mEditLogisticsEditPlan.
     */
    private EditPlanAdapter mEditPlanAdapter;
    /**
     * True while the menu has put the screen into delete mode. setState writes it, and
     * refreshMenuState and refreshUI read it to choose labels and visibility.
     */
    private boolean mIsDeleteState;
    /**
     * Set in setEditPeriodVO when any plan reports isAuditing, and never cleared here. It blocks
     * deletePeriod and both time pickers, and it marks the delete view activated.
     */
    private boolean mHasAuditScope;
    /**
     * Unsaved-edit flag. Every successful edit path sets it, and only onBackPressed reads it to
     * decide whether to ask before leaving.
     */
    private boolean mChanged;

    public EditLogisticsActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6077edd5d8e15d331ffa0c327f77cc43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6077edd5d8e15d331ffa0c327f77cc43", new Class[0], Void.TYPE);
            return;
        }
        this.mIsDeleteState = false;
        this.mChanged = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A patched onCreate returns before super.onCreate and the layout setup, so the patch owns
        // the whole startup.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "d35c5025619b1b8ca4f56545a85318b7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "d35c5025619b1b8ca4f56545a85318b7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The content view must exist before ButterKnife.inject, because the injector looks every
        // id up in it.
        setContentView(R.layout.edit_logistics);
        ButterKnife.inject(this);
        this.mActionBar.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "99b7c6bce49e8e61d061c5c99fd28a67", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "99b7c6bce49e8e61d061c5c99fd28a67", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Routing the back arrow through onBackPressed means the unsaved-changes
                    // dialog also applies to it, not only to the system back key.
                    EditLogisticsActivity.this.onBackPressed();
                }
            }
        });
        this.mActionBar.setActionBarMenuOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "023f850977a27de3ccc09dd4974fddaf", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "023f850977a27de3ccc09dd4974fddaf", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Each tap flips between normal and delete state. setState also swaps the menu
                    // label between manage and finish.
                    EditLogisticsActivity.this.setState(EditLogisticsActivity.this.mIsDeleteState ? false : true);
                }
            }
        });
        Intent intent = getIntent();
        // A missing period is a programming error in the caller, so the activity fails at once
        // rather than showing an empty editor.
        if (!intent.hasExtra(KEY_PERIOD)) {
            throw new RuntimeException("EditLogisticsActivity需要key_period数据");
        }
        // All further state, including the adapter, is built from this one parcel.
        setEditPeriodVO((EditPeriodVO) intent.getParcelableExtra(KEY_PERIOD));
    }

    private void setEditPeriodVO(EditPeriodVO editPeriodVO) {
        if (PatchProxy.isSupport(new Object[]{editPeriodVO}, this, changeQuickRedirect, false, "41e6b2b26b13a6c6ec641f186a2ac75b", 4611686018427387904L, new Class[]{EditPeriodVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editPeriodVO}, this, changeQuickRedirect, false, "41e6b2b26b13a6c6ec641f186a2ac75b", new Class[]{EditPeriodVO.class}, Void.TYPE);
            return;
        }
        this.mEditPeriodVO = editPeriodVO;
        // The adapter gets the network tag so its own requests share this screen's tag. It also
        // gets isSpecialType so it can render plans for the period kind.
        this.mEditPlanAdapter = new EditPlanAdapter(this, getNetWorkTag(), this.mEditPeriodVO.isSpecialType(), new EditPlanAdapter.PlanEditListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPlanModified() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "875771b4beb6615dd4520f8f09006437", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "875771b4beb6615dd4520f8f09006437", new Class[0], Void.TYPE);
                    return;
                }
                // The save button is recomputed because a changed field such as a price may make
                // the data valid or invalid. The menu is not refreshed, since the plan count has
                // not changed.
                EditLogisticsActivity.this.refreshSaveBtnState();
                EditLogisticsActivity.this.mChanged = true;
            }

            @Override
            public final void onPlanRemoved() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb4f86bbfbfa4733abe17e938d823430", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb4f86bbfbfa4733abe17e938d823430", new Class[0], Void.TYPE);
                } else {
                    // Removal changes the plan count, so onPlansChange also refreshes the menu,
                    // whose enabled state depends on the count.
                    EditLogisticsActivity.this.onPlansChange();
                }
            }

            @Override
            public final void onScopeSelected(int spAreaId, int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(spAreaId), new Integer(position)}, this, changeQuickRedirect, false, "a18b1cbedf08cea220036a1b64afff9b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(spAreaId), new Integer(position)}, this, changeQuickRedirect, false, "a18b1cbedf08cea220036a1b64afff9b", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    // The adapter supplies the plan's area id and its row index. The index is sent
                    // to MapActivity and read back in onActivityResult.
                    EditLogisticsActivity.this.selectMapScope(spAreaId, position);
                }
            }

            @Override
            public final void onDataChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09814e68cd7365b0af9efee78f96db59", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09814e68cd7365b0af9efee78f96db59", new Class[0], Void.TYPE);
                } else {
                    // This path only relays out the list; the save and menu state are left as they
                    // are.
                    EditLogisticsActivity.this.mEditLogisticsEditPlan.refresh();
                }
            }
        });
        this.mEditLogisticsEditPlan.setAdapter(this.mEditPlanAdapter);
        // A period with no plans gets one blank plan, so the list always has a row to edit.
        // Because addNewPlan goes through onPlansChange, this also sets mChanged, and leaving will
        // then ask for confirmation.
        if (ListUtils.isEmpty(this.mEditPeriodVO.getPlanEntities())) {
            addNewPlan();
        }
        // The scan stops at the first plan that is auditing. One such plan is enough to set
        // mHasAuditScope.
        Iterator<PlanEntity> it = this.mEditPeriodVO.getPlanEntities().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().isAuditing()) {
                this.mHasAuditScope = true;
                break;
            }
        }
        // Runs last, so the adapter receives the final plan list, including any blank plan added
        // above, and the headers match the period type.
        refreshUI();
    }

    @OnClick({R.id.edit_logistics_add_plan})
    public void onAddPlanClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c22115b55cb762426b0b8e497649f85", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c22115b55cb762426b0b8e497649f85", new Class[0], Void.TYPE);
        } else {
            addNewPlan();
        }
    }

    @OnClick({R.id.delete_period})
    public void deletePeriod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "205a56acd538de97925a914f6b72567b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "205a56acd538de97925a914f6b72567b", new Class[0], Void.TYPE);
        } else if (this.mHasAuditScope) {
            ToastUtils.show(R.string.logistics_delete_audit_scope);
        } else {
            // Deletion happens only from the dialog's positive button. The negative button has no
            // listener and just closes the dialog.
            new CommonDialog.AlertDialogBuilder(this).setTitle(R.string.delete_period).setMessage(R.string.delete_period_hint).setMessageGravity(1).setPositiveButton(TextFormatUtils.getString(R.string.delete), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "3342bc8d12a2560c2574da389e311bca", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "3342bc8d12a2560c2574da389e311bca", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Collects the spAreaId of every plan already known to the server, as strings.
                    List arrayList = new ArrayList();
                    List<PlanEntity> planEntities = EditLogisticsActivity.this.mEditPeriodVO.getPlanEntities();
                    if (!ListUtils.isEmpty(planEntities)) {
                        Iterator<PlanEntity> it = planEntities.iterator();
                        while (it.hasNext()) {
                            PlanEntity next = it.next();
                            // Plans created on this screen have no server record, so their ids are
                            // not sent.
                            if (!next.isNewPlan()) {
                                arrayList.add(String.valueOf(next.spAreaId));
                            }
                        }
                    }
                    // When no plan exists on the server, for example a period whose only plan was
                    // just added here, nothing is sent. The screen reports the deletion as done
                    // and closes with an OK result.
                    if (ListUtils.isEmpty(arrayList)) {
                        ToastUtils.show(R.string.delete_period_finish);
                        EditLogisticsActivity.this.editFinish();
                        return;
                    }
                    // If a patch is registered on DelayTimeProvider for this call, the Observable
                    // comes from the patch. Otherwise deletePlans builds it from the comma-joined
                    // ids, so ids 12 and 15 become "12,15".
                    WMNetwork.request(PatchProxy.isSupport(new Object[]{arrayList}, null, DelayTimeProvider.changeQuickRedirect, true, "d8f5015f5ad4d848675612ee416efdad", 4611686018427387904L, new Class[]{List.class}, Observable.class)
                            ? (Observable) PatchProxy.accessDispatch(new Object[]{arrayList}, null, DelayTimeProvider.changeQuickRedirect, true, "d8f5015f5ad4d848675612ee416efdad", new Class[]{List.class}, Observable.class)
                            : DelayTimeProvider.deletePlans(TextUtils.join(",", arrayList)), new ResponseCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(BaseResponse response) {
                            // The callback is untyped, so the response is cast to StringResponse
                            // before it is offered to the patch check.
                            StringResponse stringResponse = (StringResponse) response;
                            if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "c4ebd7db4b3e158ef26c1c5d1eeccdda", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "c4ebd7db4b3e158ef26c1c5d1eeccdda", new Class[]{StringResponse.class}, Void.TYPE);
                                return;
                            }
                            // Any response that reaches onSuccess is treated as a finished
                            // deletion. Its content is not inspected.
                            ToastUtils.show(R.string.delete_period_finish);
                            EditLogisticsActivity.this.editFinish();
                        }
                    }, EditLogisticsActivity.this.getNetWorkTag());
                }
            }).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).create().show();
        }
    }

    final void editFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc88df3997352019c2aae080e4f3eda5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc88df3997352019c2aae080e4f3eda5", new Class[0], Void.TYPE);
            return;
        }
        // -1 is Activity.RESULT_OK, which lets the caller know the period was saved or deleted and
        // its data may need reloading.
        setResult(-1);
        finish();
    }

    @OnClick({R.id.special_start_time})
    public void selectStartTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63d17ef3734bad162ff5e38b14b383aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63d17ef3734bad162ff5e38b14b383aa", new Class[0], Void.TYPE);
        } else if (this.mHasAuditScope) {
            ToastUtils.show(R.string.logistics_select_time_audit);
        } else {
            DayAndTimePicker dayAndTimePicker = new DayAndTimePicker(this);
            dayAndTimePicker.hideTomorrow(false);
            dayAndTimePicker.c(getString(R.string.time_begin));
            dayAndTimePicker.setListener(new DayAndTimePicker.OnDayTimeSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onDayTimeSelected(boolean isToday, String hour, String minute) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(isToday ? (byte) 1 : (byte) 0), hour, minute}, this, changeQuickRedirect, false, "a8478268ab7fd5c8685e58e6efdec21d", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class, String.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(isToday ? (byte) 1 : (byte) 0), hour, minute}, this, changeQuickRedirect, false, "a8478268ab7fd5c8685e58e6efdec21d", new Class[]{Boolean.TYPE, String.class, String.class}, Boolean.TYPE)).booleanValue();
                    }
                    // The chosen value is checked against the current end time before it is
                    // stored. A rejected choice leaves mEditPeriodVO untouched.
                    EditPeriodVO.TimeInfo timeInfo = new EditPeriodVO.TimeInfo(isToday, hour, minute);
                    boolean checkTimeValid = EditLogisticsActivity.this.checkTimeValid(timeInfo, EditLogisticsActivity.this.mEditPeriodVO.getEndTime());
                    // Only an accepted time refreshes the header texts and the save button and
                    // marks the screen changed.
                    if (checkTimeValid) {
                        EditLogisticsActivity.this.mEditPeriodVO.setStartTimeInfo(timeInfo);
                        EditLogisticsActivity.this.refreshUI();
                        EditLogisticsActivity.this.refreshSaveBtnState();
                        EditLogisticsActivity.this.mChanged = true;
                    }
                    // The result goes back to the picker's caller, which receives false for a
                    // rejected time.
                    return checkTimeValid;
                }
            });
            dayAndTimePicker.show();
        }
    }

    @OnClick({R.id.special_end_time})
    public void selectEndTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cc6c42ecfe7fdb93664ff72355160af", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cc6c42ecfe7fdb93664ff72355160af", new Class[0], Void.TYPE);
        } else if (this.mHasAuditScope) {
            ToastUtils.show(R.string.logistics_select_time_audit);
        } else {
            DayAndTimePicker dayAndTimePicker = new DayAndTimePicker(this);
            dayAndTimePicker.c(getString(R.string.time_end));
            dayAndTimePicker.setListener(new DayAndTimePicker.OnDayTimeSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onDayTimeSelected(boolean isToday, String hour, String minute) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(isToday ? (byte) 1 : (byte) 0), hour, minute}, this, changeQuickRedirect, false, "7ffd54dae44141bdd932678ce6d60f4b", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class, String.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(isToday ? (byte) 1 : (byte) 0), hour, minute}, this, changeQuickRedirect, false, "7ffd54dae44141bdd932678ce6d60f4b", new Class[]{Boolean.TYPE, String.class, String.class}, Boolean.TYPE)).booleanValue();
                    }
                    EditPeriodVO.TimeInfo timeInfo = new EditPeriodVO.TimeInfo(isToday, hour, minute);
                    // Mirror of the start case: the new end is checked against the stored start
                    // time.
                    boolean checkTimeValid = EditLogisticsActivity.this.checkTimeValid(EditLogisticsActivity.this.mEditPeriodVO.getStartTime(), timeInfo);
                    if (checkTimeValid) {
                        EditLogisticsActivity.this.mEditPeriodVO.setEndTimeInfo(timeInfo);
                        EditLogisticsActivity.this.refreshUI();
                        EditLogisticsActivity.this.refreshSaveBtnState();
                        EditLogisticsActivity.this.mChanged = true;
                    }
                    return checkTimeValid;
                }
            });
            dayAndTimePicker.show();
            // Once the picker is shown, its wheels are moved to the stored end time, if one
            // exists, so the user starts from the current value.
            EditPeriodVO.TimeInfo endTime = this.mEditPeriodVO.getEndTime();
            // If a patch is registered on DayAndTimePicker for this preset, the patch applies the
            // end time instead of the three wheel calls below.
            if (PatchProxy.isSupport(new Object[]{endTime}, dayAndTimePicker, DayAndTimePicker.changeQuickRedirect, false, "9cbd7c7fcd9c528d8979a86b6e789845", 4611686018427387904L, new Class[]{EditPeriodVO.TimeInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{endTime}, dayAndTimePicker, DayAndTimePicker.changeQuickRedirect, false, "9cbd7c7fcd9c528d8979a86b6e789845", new Class[]{EditPeriodVO.TimeInfo.class}, Void.TYPE);
            } else if (endTime != null) {
                // Day wheel index 0 means today and 1 means the other day, matching
                // TimeInfo.isToday.
                dayAndTimePicker.mDayWheel.setSelectedIndex(endTime.isToday() ? 0 : 1);
                dayAndTimePicker.mHourWheel.setSelectedItem(endTime.getHour());
                dayAndTimePicker.mMinuteWheel.setSelectedItem(endTime.getMinute());
            }
        }
    }

    @OnClick({R.id.save})
    public void save() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd8aebb64fb0ae4088615d5ceab07b02", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd8aebb64fb0ae4088615d5ceab07b02", new Class[0], Void.TYPE);
        } else if (checkDataValid()) {
            showProgress("");
            // doOnTerminate runs when the Observable completes or fails, so the progress indicator
            // is hidden on both success and error.
            WMNetwork.request(DelayTimeProvider.checkPriceChange(this.mEditPeriodVO).doOnTerminate(new Action0() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cfaef2bdf6e2baab499602c0d9ffa98", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6cfaef2bdf6e2baab499602c0d9ffa98", new Class[0], Void.TYPE);
                    } else {
                        EditLogisticsActivity.this.hideProgress();
                    }
                }
            }), new ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse response) {
                    StringResponse stringResponse = (StringResponse) response;
                    if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "fea646e4bd5dbd4166b830f82f6fa608", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "fea646e4bd5dbd4166b830f82f6fa608", new Class[]{StringResponse.class}, Void.TYPE);
                    } else if (ResponseValidator.isSuccess(stringResponse)) {
                        CommonDialog dialog = new CommonDialog.AlertDialogBuilder(EditLogisticsActivity.this).setMessage((CharSequence) stringResponse.data).setTitle(EditLogisticsActivity.this.getString(R.string.logisitcs_scope_change_price_title)).setMessageGravity(1).setCancelable(true).setNegativeButton(EditLogisticsActivity.this.getString(R.string.cancel), (DialogInterface.OnClickListener) null).setPositiveButton(EditLogisticsActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(DialogInterface dialogInterface, int which) {
                                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "1bc8db3d2642e8607212ce8a8a020a63", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "1bc8db3d2642e8607212ce8a8a020a63", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                } else {
                                    // The second request sends the same mEditPeriodVO with a
                                    // progress message. Its doOnTerminate again hides progress on
                                    // either outcome.
                                    EditLogisticsActivity.this.showProgress(EditLogisticsActivity.this.getString(R.string.msg_change_logistics_data));
                                    WMNetwork.request(DelayTimeProvider.savePeriod(EditLogisticsActivity.this.mEditPeriodVO).doOnTerminate(new Action0() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public final void call() {
                                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01b98057770f9cda4cba066583f1b350", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01b98057770f9cda4cba066583f1b350", new Class[0], Void.TYPE);
                                            } else {
                                                EditLogisticsActivity.this.hideProgress();
                                            }
                                        }
                                    }), new ResponseCallback() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public final void onSuccess(BaseResponse response) {
                                            StringResponse savedResponse = (StringResponse) response;
                                            if (PatchProxy.isSupport(new Object[]{savedResponse}, this, changeQuickRedirect, false, "5da2573cb3c279c1cb78877a56f49b57", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{savedResponse}, this, changeQuickRedirect, false, "5da2573cb3c279c1cb78877a56f49b57", new Class[]{StringResponse.class}, Void.TYPE);
                                            } else if (ResponseValidator.isSuccess(savedResponse)) {
                                                EditLogisticsActivity.this.showToast(R.string.toast_change_logistics_success);
                                                EditLogisticsActivity.this.editFinish();
                                            } else if (savedResponse != null) {
                                                EditLogisticsActivity.this.showToast(savedResponse.msg);
                                            }
                                        }

                                        @Override
                                        public final void onError(ResponseError e) {
                                            if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "9318716917b80d984f5ce554f5f42705", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "9318716917b80d984f5ce554f5f42705", new Class[]{Throwable.class}, Void.TYPE);
                                                return;
                                            }
                                            // The base callback's error handling runs first, then
                                            // a generic failure toast is shown.
                                            super.onError(e);
                                            ToastUtils.show(R.string.toast_change_logistics_fail);
                                        }
                                    }, EditLogisticsActivity.this.getNetWorkTag());
                                }
                            }
                        }).create();
                        // A tap outside cannot dismiss this dialog, but because setCancelable is
                        // true the back key still can. Either way nothing is saved.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        // When the price check is rejected, the server message is shown, or the
                        // generic failure text if the message is empty.
                        ToastUtils.show(TextUtils.isEmpty(stringResponse.msg) ? TextFormatUtils.getString(R.string.toast_change_logistics_fail) : stringResponse.msg);
                    }
                }

                @Override
                public final void onError(ResponseError e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "f1f1aaa9666cfa00ba2658817aef3a08", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "f1f1aaa9666cfa00ba2658817aef3a08", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    super.onError(e);
                    ToastUtils.show(R.string.toast_change_logistics_fail);
                }
            }, getNetWorkTag());
        }
    }

    private void setState(boolean isDeleteState) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isDeleteState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "942ef324e3a8a3163cf1ca6d1c1ffcc5", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isDeleteState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "942ef324e3a8a3163cf1ca6d1c1ffcc5", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // In delete state, only special periods show the delete-period view and hide save. Normal
        // periods only hide the add button, so the user can still save while removing plans.
        this.mIsDeleteState = isDeleteState;
        if (this.mIsDeleteState) {
            if (this.mEditPeriodVO.isSpecialType()) {
                this.mDeletePeriod.setVisibility(View.VISIBLE);
                // The activated look marks the delete view when audited plans make deletion
                // impossible.
                this.mDeletePeriod.setActivated(this.mHasAuditScope);
                this.mSave.setVisibility(View.GONE);
            }
            this.mEditLogisticsAddPlan.setVisibility(View.GONE);
        } else {
            // Leaving delete state restores the same views for both period types.
            this.mDeletePeriod.setVisibility(View.GONE);
            this.mEditLogisticsAddPlan.setVisibility(View.VISIBLE);
            this.mSave.setVisibility(View.VISIBLE);
        }
        refreshMenuState();
        // The adapter shows per-row delete buttons only in delete state.
        this.mEditPlanAdapter.setShowDeleteButton(isDeleteState);
    }

    private void refreshMenuState() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab1511fe6bb9315707cd91ff3a533eae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // In delete state the menu reads finish and stays active, so the user can always leave
            // that state.
            if (this.mIsDeleteState) {
                this.mMenuBtn.setText(R.string.finish);
                this.mMenuBtn.setActivated(true);
                return;
            }
            this.mMenuBtn.setActivated(false);
            this.mMenuBtn.setText(R.string.manage);
            // The manage menu is enabled for special periods or when there is more than one plan.
            // A normal period with a single plan therefore cannot enter delete state: size 1 gives
            // false, while size 2 gives true.
            this.mMenuBtn.setEnabled(this.mEditPeriodVO.isSpecialType() || this.mEditPeriodVO.getPlanEntities().size() > 1);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab1511fe6bb9315707cd91ff3a533eae", new Class[0], Void.TYPE);
    }

    private void refreshUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "171c6de72ab09968be5e452991246078", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "171c6de72ab09968be5e452991246078", new Class[0], Void.TYPE);
            return;
        }
        // The adapter is refreshed from the same list object that the editors mutate.
        this.mEditPlanAdapter.setPlanList(this.mEditPeriodVO.getPlanEntities());
        if (this.mEditPeriodVO.isSpecialType()) {
            this.mSpecialHeader.setVisibility(View.VISIBLE);
            this.mSpecialDescription.setVisibility(View.VISIBLE);
            this.mEditLogisticsNormalHeader.setVisibility(View.GONE);
            // Special periods show their name and two time views. setTimeViewStyle chooses a
            // placeholder or a formatted time for each.
            this.mSpecialPeriodName.setText(this.mEditPeriodVO.getPeriodName());
            setTimeViewStyle(this.mSpecialStartTime, this.mEditPeriodVO.getStartTime(), true);
            setTimeViewStyle(this.mSpecialEndTime, this.mEditPeriodVO.getEndTime(), false);
            // The delete-period view follows the current delete state. Normal periods never show
            // it.
            this.mDeletePeriod.setVisibility(this.mIsDeleteState ? View.VISIBLE : View.GONE);
        } else {
            this.mSpecialHeader.setVisibility(View.GONE);
            this.mSpecialDescription.setVisibility(View.GONE);
            this.mDeletePeriod.setVisibility(View.GONE);
            this.mEditLogisticsNormalHeader.setVisibility(View.VISIBLE);
        }
        // The menu is refreshed last because its enabled state depends on the period type and plan
        // count just applied.
        refreshMenuState();
    }

    private void onPlansChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edf77a6e7d4b654a2492da8dc2c410cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edf77a6e7d4b654a2492da8dc2c410cb", new Class[0], Void.TYPE);
            return;
        }
        // A changed plan list can change both save validity and whether the manage menu is
        // enabled, so both are recomputed before the adapter redraws.
        refreshSaveBtnState();
        refreshMenuState();
        this.mChanged = true;
        this.mEditPlanAdapter.notifyDataSetChanged();
    }

    private void refreshSaveBtnState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "579096eb13641718771f66347ea18505", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "579096eb13641718771f66347ea18505", new Class[0], Void.TYPE);
        } else {
            // The enabled state is derived again from the whole period on every call. No cached
            // validity is kept.
            this.mSave.setEnabled(checkDataValid());
        }
    }

    private boolean checkDataValid() {
        // z stays false unless the loop below runs to the end of a non-empty list.
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2eec339f7f013e542ee2ad101bae3bdb", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2eec339f7f013e542ee2ad101bae3bdb", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Period type 1 must have both a start and an end time; other types skip the time check. A
        // type-1 period without an end time is invalid even if every plan is complete.
        if (this.mEditPeriodVO.getPeriodType() != 1 || (this.mEditPeriodVO.getStartTime() != null && this.mEditPeriodVO.getEndTime() != null)) {
            List<PlanEntity> planEntities = this.mEditPeriodVO.getPlanEntities();
            if (!ListUtils.isEmpty(planEntities)) {
                Iterator<PlanEntity> it = planEntities.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        z = true;
                        break;
                    }
                    PlanEntity next = it.next();
                    // Each plan needs a minimum price, a shipping fee and at least one scope
                    // point. With two plans, where the second has an empty shippingFee, the loop
                    // breaks with z false, so save stays disabled.
                    if (TextUtils.isEmpty(next.minPrice) || TextUtils.isEmpty(next.shippingFee) || ListUtils.isEmpty(next.effectivePosition)) {
                        break;
                    }
                }
            }
        }
        // An empty or missing plan list also yields false, because z is only set after a full
        // pass.
        return z;
    }

    private void setTimeViewStyle(TextView textView, EditPeriodVO.TimeInfo timeInfo, boolean isStart) {
        if (PatchProxy.isSupport(new Object[]{textView, timeInfo, new Byte(isStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7119e81080d756c9d428cec5e4196010", 4611686018427387904L, new Class[]{TextView.class, EditPeriodVO.TimeInfo.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, timeInfo, new Byte(isStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7119e81080d756c9d428cec5e4196010", new Class[]{TextView.class, EditPeriodVO.TimeInfo.class, Boolean.TYPE}, Void.TYPE);
        } else if (timeInfo == null) {
            // An unset time shows a larger green prompt: the begin label for the start view and
            // the end label for the end view.
            textView.setText(isStart ? R.string.time_begin : R.string.end_time);
            textView.setTextSize(16.0f);
            textView.setTextColor(TextFormatUtils.getColor(R.color.logistics_text_color_green));
        } else {
            // A set time shows its own description in smaller grey text.
            textView.setText(timeInfo.getDesc());
            textView.setTextSize(12.0f);
            textView.setTextColor(TextFormatUtils.getColor(R.color.logistics_text_color_999999));
        }
    }

    private void addNewPlan() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44a34c2853b6afc9d25236ee5ba4e594", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44a34c2853b6afc9d25236ee5ba4e594", new Class[0], Void.TYPE);
            return;
        }
        List<PlanEntity> planEntities = this.mEditPeriodVO.getPlanEntities();
        // A null list is replaced by a new list that is stored on the period, so later reads see
        // the same list the new plan is added to.
        if (planEntities == null) {
            planEntities = new ArrayList();
            this.mEditPeriodVO.setPlanEntities(planEntities);
        }
        // A blank PlanEntity fails checkDataValid until its price, fee and scope are filled in, so
        // adding a plan disables save.
        planEntities.add(new PlanEntity());
        onPlansChange();
    }

    private void selectMapScope(int spAreaId, int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(spAreaId), new Integer(position)}, this, changeQuickRedirect, false, "cf8a6c12b59f6db3f33d87a0c5130162", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(spAreaId), new Integer(position)}, this, changeQuickRedirect, false, "cf8a6c12b59f6db3f33d87a0c5130162", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, MapActivity.class);
        // The area data is built from this plan's current scope. The position extra comes back in
        // onActivityResult to find the plan again.
        intent.putExtra("add_or_edit_area", getAreaData(position));
        intent.putExtra("spAreaId", spAreaId);
        intent.putExtra("position", position);
        intent.putExtra("startedWay", 1);
        // The result arrives in onActivityResult under REQUEST_KEY_LOGISTIC_SCOPE.
        startActivityForResult(intent, REQUEST_KEY_LOGISTIC_SCOPE);
    }

    private AreaData getAreaData(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3b9d84c3dd9d9eba0a46b1729beecb2b", 4611686018427387904L, new Class[]{Integer.TYPE}, AreaData.class)) {
            return (AreaData) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3b9d84c3dd9d9eba0a46b1729beecb2b", new Class[]{Integer.TYPE}, AreaData.class);
        }
        AreaData areaData = new AreaData();
        // The map is centered on the period's businessPoint. Mode starts at 1 and drops to 0 when
        // the plan has no scope yet.
        areaData.centerGeo = this.mEditPeriodVO.businessPoint;
        areaData.mode = 1;
        areaData.title = TextFormatUtils.getString(R.string.logistics_info);
        // Colors cycle through SCOPE_COLORS by plan index. With five colors, plan 7 uses color 7 %
        // 5 = 2, the same color as plan 2.
        areaData.newAreaColor = getResources().getColor(LogisticsScopeColors.SCOPE_COLORS[i % LogisticsScopeColors.SCOPE_COLORS.length]);
        List arrayList = new ArrayList();
        // An index past the end of the list yields no areas, with mode left at 1.
        if (this.mEditPeriodVO.getPlanEntities().size() > i) {
            PlanEntity planEntity = this.mEditPeriodVO.getPlanEntities().get(i);
            if (ListUtils.isEmpty(planEntity.effectivePosition)) {
                // Mode 0 is used for a plan with no effective scope; no editable area is added for
                // it.
                areaData.mode = 0;
            } else {
                // The effective scope is added as the editable, solid area.
                arrayList.add(getLogisticArea(planEntity.spAreaId, planEntity.effectivePosition, true, false, LogisticsScopeColors.SCOPE_COLORS[i % LogisticsScopeColors.SCOPE_COLORS.length]));
            }
            if (!ListUtils.isEmpty(planEntity.invalidPosition)) {
                // Invalid positions are added as a second, dotted area that cannot be edited, in
                // the same color.
                arrayList.add(getLogisticArea(planEntity.spAreaId, planEntity.invalidPosition, false, true, LogisticsScopeColors.SCOPE_COLORS[i % LogisticsScopeColors.SCOPE_COLORS.length]));
            }
        }
        // The areas array has zero, one or two entries, depending on which position lists are
        // present.
        areaData.areas = (AreaData.Area[]) arrayList.toArray(new AreaData.Area[arrayList.size()]);
        return areaData;
    }

    private AreaData.Area getLogisticArea(int spAreaId, List<PlanEntity.PositionEntity> list, boolean edit, boolean isDotted, int colorRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(spAreaId), list, new Byte(edit ? (byte) 1 : (byte) 0), new Byte(isDotted ? (byte) 1 : (byte) 0), new Integer(colorRes)}, this, changeQuickRedirect, false, "16918d32e858b9eb3d7cb6337ecae7a4", 4611686018427387904L, new Class[]{Integer.TYPE, List.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, AreaData.Area.class)) {
            return (AreaData.Area) PatchProxy.accessDispatch(new Object[]{new Integer(spAreaId), list, new Byte(edit ? (byte) 1 : (byte) 0), new Byte(isDotted ? (byte) 1 : (byte) 0), new Integer(colorRes)}, this, changeQuickRedirect, false, "16918d32e858b9eb3d7cb6337ecae7a4", new Class[]{Integer.TYPE, List.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, AreaData.Area.class);
        }
        AreaData.Area area = new AreaData.Area();
        // One Point is made per position, in list order, so the polygon keeps the plan's vertex
        // order. An empty list gives an area with no points.
        int size = list.size();
        area.points = new AreaData.Point[size];
        for (int index = 0; index < size; index++) {
            AreaData.Point point = new AreaData.Point();
            // x maps to latitude and y to longitude. Converting through Double and intValue drops
            // any fractional part toward zero, so 123.9 becomes 123.
            point.latitude = Double.valueOf(list.get(index).x).intValue();
            point.longitude = Double.valueOf(list.get(index).y).intValue();
            area.points[index] = point;
        }
        area.spAreaId = spAreaId;
        // colorRes is a color resource id and is resolved to an actual color value here.
        area.color = getResources().getColor(colorRes);
        area.edit = edit;
        area.isDotted = isDotted;
        return area;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "1b48c5754047a6654420a614cd772ac1", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "1b48c5754047a6654420a614cd772ac1", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result from the map request is handled; other results fall through to the
        // base class alone.
        if (requestCode == REQUEST_KEY_LOGISTIC_SCOPE && resultCode == -1) {
            // The map screen returns the edited polygon as a list of points under "result",
            // together with the plan index it was opened for.
            ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("result");
            int intExtra = intent.getIntExtra("position", -1);
            // The index is range-checked against the current list, since the list may have changed
            // while the map screen was open.
            if (intExtra >= 0 && this.mEditPeriodVO.getPlanEntities().size() > intExtra) {
                PlanEntity planEntity = this.mEditPeriodVO.getPlanEntities().get(intExtra);
                ArrayList arrayList = new ArrayList();
                Iterator it = parcelableArrayListExtra.iterator();
                while (it.hasNext()) {
                    AreaData.Point point = (AreaData.Point) it.next();
                    PlanEntity.PositionEntity positionEntity = new PlanEntity.PositionEntity();
                    // This is the reverse of getLogisticArea: latitude goes to x and longitude to
                    // y.
                    positionEntity.x = point.latitude;
                    positionEntity.y = point.longitude;
                    arrayList.add(positionEntity);
                }
                // The plan's scope is replaced by the new points, and areaType is set to 1.
                planEntity.effectivePosition = arrayList;
                planEntity.areaType = 1;
            }
            // The plan refresh runs even when the index was out of range, so the save and menu
            // state are always recomputed after a map result.
            onPlansChange();
        }
    }

    private boolean checkTimeValid(EditPeriodVO.TimeInfo startTime, EditPeriodVO.TimeInfo endTime) {
        if (PatchProxy.isSupport(new Object[]{startTime, endTime}, this, changeQuickRedirect, false, "5655a4d9cda42fdcc2c9e8dc3aebbed6", 4611686018427387904L, new Class[]{EditPeriodVO.TimeInfo.class, EditPeriodVO.TimeInfo.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{startTime, endTime}, this, changeQuickRedirect, false, "5655a4d9cda42fdcc2c9e8dc3aebbed6", new Class[]{EditPeriodVO.TimeInfo.class, EditPeriodVO.TimeInfo.class}, Boolean.TYPE)).booleanValue();
        }
        // A missing side cannot be compared, so the time is accepted. This lets the first of the
        // two times be set freely.
        if (startTime == null || endTime == null) {
            return true;
        }
        // When the end is today, the start must be before the end by beforeTime, otherwise the
        // time-check hint is chosen. When the end is not today, the end must be before the start
        // by beforeTime, otherwise the duration hint is chosen. A null hint means the pair is
        // accepted.
        String hint = endTime.mIsToday ? !startTime.beforeTime(endTime) ? TextFormatUtils.getString(R.string.logistics_time_check_hint) : null : !endTime.beforeTime(startTime) ? TextFormatUtils.getString(R.string.logistics_time_check_duration_hint) : null;
        if (TextUtils.isEmpty(hint)) {
            return true;
        }
        // The reason for rejecting the time is shown as a toast. The caller then leaves the stored
        // times unchanged.
        ToastUtils.show(hint);
        return false;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bc255b3ab9d65f988f36279b7973b85", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2bc255b3ab9d65f988f36279b7973b85", new Class[0], Void.TYPE);
        } else if (this.mChanged) {
            new CommonDialog.AlertDialogBuilder(this).setTitle(R.string.dismiss_after_back).setMessage(R.string.back_warn).setMessageGravity(1).setPositiveButton(R.string.back, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "6dfbcdf11cd1310ef56382130ca299bd", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "6dfbcdf11cd1310ef56382130ca299bd", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // Confirming closes without calling setResult, so the caller does not
                        // receive the OK result that editFinish sends.
                        EditLogisticsActivity.this.finish();
                    }
                }
            }).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).create().show();
        } else {
            // Without changes, back behaves as normal and the activity closes with no result set.
            super.onBackPressed();
        }
    }
}
