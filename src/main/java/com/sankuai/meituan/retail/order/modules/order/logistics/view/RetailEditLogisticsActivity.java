/*
 * Edits one delivery period: its list of delivery plans, each with a minimum price, a shipping fee
 * and a drawn map area, plus a start and end time and whole-period deletion when the period is
 * special. onCreate builds a RetailEditPeriodVO from a parcelable extra or from string extras plus
 * JSON kept in shared storage. setEditPeriodVO then attaches a RetailEditPlanAdapter whose
 * listener callbacks lead back into the refresh methods and set mChanged. Saving runs a check
 * request whose returned text is shown for confirmation before the save request is sent. A
 * successful save or delete ends with RESULT_OK.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsApi;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailAreaData;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailEditPeriodVO;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPeriodEntity;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPlanEntity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.DayTimePicker;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.map.TimeInfo;
import com.sankuai.wme.map.util.LogisticsScopeColors;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;

public class RetailEditLogisticsActivity extends BaseActivity {


    public static final String TAG = "RetailEditLogisticsActivity";

    /**
     * Extra holding the parcelable RetailEditPeriodVO. It is required unless addfromFlutter is
     * "true"; without it onCreate throws.
     */
    public static final String KEY_PERIOD = "key_period";

    /**
     * Request code for the map route started in selectMapScope. onActivityResult acts only on
     * results that carry it together with RESULT_OK.
     */
    public static final int REQUEST_KEY_LOGISTIC_SCOPE = 10001;

    /**
     * Static hook read by PatchProxy.isSupport at the top of most methods. When a patch claims the
     * call, accessDispatch runs it and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.action_bar)
    public CommonActionBar mActionBar;

    @BindView(R.id.edit_logistics_edit_plan)
    public SimpleListView mEditLogisticsEditPlan;

    @BindView(R.id.edit_logistics_add_plan)
    public TextView mEditLogisticsAddPlan;

    @BindView(R.id.edit_logistics_normal_header)
    public LinearLayout mEditLogisticsNormalHeader;

    @BindView(R.id.special_period_header)
    public View mSpecialHeader;

    @BindView(R.id.special_description)
    public TextView mSpecialDescription;

    @BindView(R.id.special_period_name)
    public TextView mSpecialPeriodName;

    @BindView(R.id.special_start_time)
    public TextView mSpecialStartTime;

    @BindView(R.id.special_end_time)
    public TextView mSpecialEndTime;

    /**
     * Shown only in delete state and only for special periods. Its activated state mirrors
     * mHasAuditScope, so a blocked delete can look different while still being clickable.
     */
    @BindView(R.id.delete_period)
    public TextView mDeletePeriod;

    @BindView(R.id.save)
    public Button mSave;

    /**
     * Reads "manage" in normal state and "finish" in delete state. refreshMenuState keeps the text
     * and the enabled flag in step.
     */
    @BindView(R.id.menu_btn)
    public TextView mMenuBtn;

    /**
     * Set to true in setEditPeriodVO when any plan reports isAuditing, and never cleared
     * afterwards. While it is true, time selection and period deletion only show a toast.
     */
    public boolean mHasAuditScope;

    /**
     * Flipped by the action bar menu through setState. It decides whether the adapter lets plans
     * be removed.
     */
    public boolean mIsDeleteState = false;

    /**
     * Set by every edit path: input changes, plan list changes, time picks and map results. When
     * true, back navigation asks for confirmation before discarding.
     */
    public boolean mChanged = false;

    /**
     * Stays null until setEditPeriodVO runs. If the extras fail to parse, onCreate finishes
     * without setting it, and all refresh methods dereference it.
     */
    @Nullable
    public RetailEditPeriodVO mEditPeriodVO;

    /**
     * Created fresh in setEditPeriodVO. setState and refreshUI call it, so they must not run
     * before then.
     */
    public RetailEditPlanAdapter mEditPlanAdapter;

    static {
        Paladin.record(-6036586499955603790L);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_edit_logistics));
        ButterKnife.bind(this);

        // Back goes through onBackPressed so that the unsaved-change dialog also applies to the
        // action bar button.
        mActionBar.setBackBtnOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }


        });
        // Each menu tap toggles between normal and delete state.
        mActionBar.setActionBarMenuOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                setState(!mIsDeleteState);
            }
        });

        Intent intent = getIntent();

        // Boolean.valueOf on a string is true only for "true", ignoring case. A missing extra
        // gives false and takes the parcelable path.
        boolean isFromFlutter = Boolean.valueOf(getIntent().getStringExtra("addfromFlutter"));
        if (!isFromFlutter) {
            if (intent.hasExtra(KEY_PERIOD)) {
                RetailEditPeriodVO editPeriodVO = intent.getParcelableExtra(KEY_PERIOD);
                setEditPeriodVO(editPeriodVO);
            } else {
                throw new RuntimeException("RetailEditLogisticsActivity需要key_period数据");
            }
        } else {
            // Any failure in this branch is logged and closes the screen instead of crashing. That
            // covers a missing or non-integer position, longitude or latitude, a failure while
            // building the period, and any other exception.
            try {
                boolean addSpecialPeriod = Boolean.valueOf(getIntent().getStringExtra("isAddSpecialTime"));
                int itemCount = Integer.valueOf(getIntent().getStringExtra("position"));
                // The coordinates must be integer strings. For example, "116397128" parses, while
                // "116.39" throws and the activity finishes.
                int longtitude = Integer.valueOf(getIntent().getStringExtra("longitude"));
                int latitude = Integer.valueOf(getIntent().getStringExtra("latitude"));

                RetailEditPeriodVO warp;
                if (addSpecialPeriod) {
                    warp = RetailDeliveryManageActivity.createEditPeriodVOforSpecialPeriod(itemCount, longtitude, latitude);
                } else {
                    // When not adding a special period, the period being edited is read as JSON
                    // from shared storage under "currentPeriod".
                    String currentPeriod = StorageUtil.getSharedValue(this, "currentPeriod");
                    AppLogger.log(TAG, currentPeriod);
                    RetailPeriodEntity currentPeriodEntity = JsonUtils2.fromJson(currentPeriod, RetailPeriodEntity.class);
                    warp = new RetailEditPeriodVO(currentPeriodEntity);
                    RetailAreaData.Point businessPoint = new RetailAreaData.Point();
                    businessPoint.longitude = longtitude;
                    businessPoint.latitude = latitude;
                    warp.businessPoint = businessPoint;
                    // A periodType of 1 is treated as special here, as it is in checkDataValid.
                    // The name then becomes the special-period label followed by the position, so
                    // position "2" yields the label plus "2".
                    if (currentPeriodEntity.periodType == 1) {
                        warp.setPeriodName(TextResources.getString(R.string.retail_order_special_period) + itemCount);
                    } else {
                        warp.setPeriodName(TextResources.getString(R.string.retail_order_normal_period));
                    }
                }
                setEditPeriodVO(warp);
            } catch (Exception e) {
                AppLogger.log(TAG, e);
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        OceanBuilder.configurePageName(this, "c_4ir54s0g");
        super.onResume();
    }

    /**
     * Stores the period, builds the adapter and then renders. Every other refresh method depends
     * on this having run first.
     */
    private void setEditPeriodVO(@NonNull RetailEditPeriodVO periodVO) {
        if (PatchProxy.isSupport(new Object[]{periodVO}, this, changeQuickRedirect, false, "4c924ec958f46b85271fbe23e572ad37",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{periodVO}, this, changeQuickRedirect, false, "4c924ec958f46b85271fbe23e572ad37");
            return;
        }
        mEditPeriodVO = periodVO;
        AppLogger.log(TAG, "edit:" + periodVO.toString());
        // The listener routes adapter events back here. Typing revalidates Save and marks the
        // period changed, removing a plan goes through onPlansChange, a scope request opens the
        // map, and a data change only redraws the list.
        mEditPlanAdapter = new RetailEditPlanAdapter(this, getNetWorkTag(), mEditPeriodVO.isSpecialType(), new RetailEditPlanAdapter.Listener() {
            @Override
            public final void onInputChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09420d3270e3f6a59b623150e6e50da4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09420d3270e3f6a59b623150e6e50da4");
                    return;
                }
                refreshSaveBtnState();
                mChanged = true;
            }

            @Override
            public final void onPlanRemoved() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b24c255f770d97a1031c5b500b2a2511", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b24c255f770d97a1031c5b500b2a2511");
                    return;
                }
                onPlansChange();
            }

            @Override
            public final void onModifyScope(int spAreaId, int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(spAreaId), new Integer(position)}, this, changeQuickRedirect, false, "c6f0c67386d216871dd8af5ee943c4e7",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(spAreaId), new Integer(position)}, this, changeQuickRedirect,
                            false, "c6f0c67386d216871dd8af5ee943c4e7");
                    return;
                }
                selectMapScope(spAreaId, position);
            }

            @Override
            public final void onDataChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3ca1d0a1f2d1ca3b8cdc22ae49a6e66", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3ca1d0a1f2d1ca3b8cdc22ae49a6e66");
                    return;
                }
                mEditLogisticsEditPlan.refreshViews();
            }
        });
        mEditLogisticsEditPlan.setAdapter(mEditPlanAdapter);
        // A period with no plans gets one blank plan, so the list always has a row to edit.
        // addNewPlan also creates the list if it is null.
        if (CollectionUtil.isEmpty(mEditPeriodVO.getPlanEntities())) {
            addNewPlan();
        }

        // The scan stops at the first auditing plan, because one is enough to lock the times and
        // deletion.
        for (RetailPlanEntity entity: mEditPeriodVO.getPlanEntities()) {
            if (entity.isAuditing()) {
                mHasAuditScope = true;
                break;
            }
        }
        refreshUI();
    }

    /**
     * Switches between normal and delete state. In delete state a special period shows the delete
     * button and hides Save, while a normal period only hides "add plan". Leaving delete state
     * restores "add plan" and Save and hides delete. The adapter is told last so that rows follow
     * the new state.
     */
    private void setState(boolean isDeleteState) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isDeleteState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "8c14ff3162700fac7a7cf112ec2815ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isDeleteState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                    "8c14ff3162700fac7a7cf112ec2815ff");
            return;
        }
        mIsDeleteState = isDeleteState;

        if (isDeleteState) {
            if (mEditPeriodVO.isSpecialType()) {
                mDeletePeriod.setVisibility(View.VISIBLE);
                mDeletePeriod.setActivated(mHasAuditScope);
                mSave.setVisibility(View.GONE);
            }
            mEditLogisticsAddPlan.setVisibility(View.GONE);
        } else {
            mDeletePeriod.setVisibility(View.GONE);
            mEditLogisticsAddPlan.setVisibility(View.VISIBLE);
            mSave.setVisibility(View.VISIBLE);
        }
        refreshMenuState();
        mEditPlanAdapter.setDeletable(isDeleteState);
    }

    /**
     * In delete state the menu is always active. In normal state it is enabled only when there is
     * something to manage: a special period, which can be deleted, or more than one plan. For
     * example, a normal period with 1 plan disables it and with 2 plans enables it.
     */
    private void refreshMenuState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bdac271a5b5f8bfe8359916e84e7dbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bdac271a5b5f8bfe8359916e84e7dbd");
            return;
        }
        if (mIsDeleteState) {
            mMenuBtn.setText(R.string.finish);
            mMenuBtn.setActivated(true);
        } else {
            mMenuBtn.setActivated(false);
            mMenuBtn.setText(R.string.manage);
            boolean enable = mEditPeriodVO.isSpecialType() || mEditPeriodVO.getPlanEntities().size() > 1;
            mMenuBtn.setEnabled(enable);
        }
    }

    /**
     * Pushes the current plan list to the adapter and switches between the special header and the
     * normal header. It formats both times, then updates the menu. It runs again after every time
     * pick so that the time labels update.
     */
    private void refreshUI() {
        mEditPlanAdapter.setPlans(mEditPeriodVO.getPlanEntities());
        boolean special = mEditPeriodVO.isSpecialType();
        if (special) {
            mSpecialHeader.setVisibility(View.VISIBLE);
            mSpecialDescription.setVisibility(View.VISIBLE);
            mEditLogisticsNormalHeader.setVisibility(View.GONE);
            mSpecialPeriodName.setText(mEditPeriodVO.getPeriodName());

            setTimeViewStyle(mSpecialStartTime, mEditPeriodVO.getStartTime(), true);
            setTimeViewStyle(mSpecialEndTime, mEditPeriodVO.getEndTime(), false);

            // Follows the current state, so re-rendering after a time pick does not hide the
            // delete button during delete state.
            mDeletePeriod.setVisibility(mIsDeleteState ? View.VISIBLE : View.GONE);
        } else {
            mSpecialHeader.setVisibility(View.GONE);
            mSpecialDescription.setVisibility(View.GONE);
            mDeletePeriod.setVisibility(View.GONE);
            mEditLogisticsNormalHeader.setVisibility(View.VISIBLE);
        }

        refreshMenuState();
    }

    /**
     * Common path after the plan list changes through add, remove or a map result. Save validity
     * and menu enablement are recomputed because the plan count may cross 1, the period is marked
     * changed, and the list is redrawn.
     */
    private void onPlansChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7e3b589f20d6b798807d7d8de40f21a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7e3b589f20d6b798807d7d8de40f21a");
            return;
        }
        refreshSaveBtnState();
        refreshMenuState();
        mChanged = true;
        mEditPlanAdapter.notifyDataSetChanged();
    }

    /**
     * Save is enabled exactly when checkDataValid passes. save() checks again on click.
     */
    private void refreshSaveBtnState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc898650d670ee11b0d66d496f855e97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc898650d670ee11b0d66d496f855e97");
            return;
        }
        boolean canSave = checkDataValid();
        mSave.setEnabled(canSave);
    }

    /**
     * A null time shows the "begin" or "end" placeholder in 16sp yellow text. A time that is set
     * shows its description in 12sp gray. setTextSize with a plain number uses sp units.
     */
    private void setTimeViewStyle(TextView textView, TimeInfo timeInfo, boolean isStart) {
        if (PatchProxy.isSupport(new Object[]{textView, timeInfo, new Byte(isStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "ddc190ca974922a796b65203e6a17506", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, timeInfo, new Byte(isStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                    false, "ddc190ca974922a796b65203e6a17506");
            return;
        }
        if (timeInfo == null) {
            textView.setText(isStart ? R.string.retail_order_delivery_time_begin : R.string.retail_order_delivery_time_end);
            textView.setTextSize(16);
            textView.setTextColor(TextResources.getColor(R.color.yellow_FFD161));
        } else {
            textView.setText(timeInfo.getDesc());
            textView.setTextSize(12);
            textView.setTextColor(TextResources.getColor(R.color.retail_order_color_gray_999999));
        }
    }

    @OnClick(R.id.edit_logistics_add_plan)
    public void onAddPlanClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a3caeed97739a34d8d418c2c297276f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a3caeed97739a34d8d418c2c297276f");
            return;
        }
        addNewPlan();
    }

    /**
     * An auditing period cannot be deleted and only gets a toast. Otherwise a dialog asks for
     * confirmation. Its negative slot is labelled "delete" and does the deletion, and its positive
     * slot cancels.
     */
    @OnClick(R.id.delete_period)
    public void deletePeriod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5ac7d8053cc8ada2ffb92a432b19a53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5ac7d8053cc8ada2ffb92a432b19a53");
            return;
        }
        if (mHasAuditScope) {
            ToastUtils2.showToastRes(R.string.retail_order_logistics_delete_audit_scope);
            return;
        } else {
            new WmAlertDialog.Builder(this)
                    .setTitleRes(R.string.retail_order_delete_period)
                    .setMessageRes(R.string.retail_order_delete_period_hint)
                    .setMessageGravity(1)
                    .setNegativeButton(TextResources.getString(R.string.delete), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                                    "9d4a0171e488e5024ad6669c9468c2ce", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                                        "9d4a0171e488e5024ad6669c9468c2ce");
                                return;
                            }
                            // Collects server ids of plans that were already saved. New plans are
                            // skipped, and zero ids are left out of each list independently.
                            List<String> spAreaIds = new ArrayList<>();
                            List<String> ids = new ArrayList<>();
                            List<RetailPlanEntity> planEntities = mEditPeriodVO.getPlanEntities();
                            if (!CollectionUtil.isEmpty(planEntities)) {
                                for (RetailPlanEntity entity : planEntities) {
                                    if (!entity.isNewPlan()) {
                                        if (entity.spAreaId != 0) {
                                            spAreaIds.add(String.valueOf(entity.spAreaId));
                                        }
                                        if (entity.id != 0) {
                                            ids.add(String.valueOf(entity.id));
                                        }
                                    }
                                }
                            }

                            // When no plan exists on the server, for example when every plan is
                            // still new, there is nothing to delete remotely, so the screen
                            // finishes right away with RESULT_OK.
                            if (CollectionUtil.isEmpty(spAreaIds) && CollectionUtil.isEmpty(ids)) {
                                ToastUtils2.showToastRes(R.string.retail_order_delete_period_finish);
                                editFinish();
                            } else {
                                // One request deletes both id lists. editFinish runs only from
                                // onSuccess, so the screen stays open unless the request succeeds.
                                WMNetwork.request(LogisticsApi.deleteSpAreaByIds(spAreaIds, ids), new ResponseSubscriber<StringResponse>() {
                                    @Override
                                    public final void onSuccess(StringResponse data) {
                                        ToastUtils2.showToastRes(R.string.retail_order_delete_period_finish);
                                        editFinish();
                                    }
                                }, getNetWorkTag());
                            }
                        }
                    })
                    .setPositiveButtonRes(R.string.cancel, null)
                    .create()
                    .show();
        }
    }

    /**
     * Reports RESULT_OK to the caller and closes. It is reached only after a successful save or
     * delete.
     */
    final void editFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea0e921992ea64696e5e34417d040203", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea0e921992ea64696e5e34417d040203");
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Time changes are refused while any plan is auditing. The picker's confirm result comes from
     * checkTimeValid against the current end time.
     */
    @OnClick(R.id.special_start_time)
    public void selectStartTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "666976f5f417c0e723d1b25d735005d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "666976f5f417c0e723d1b25d735005d4");
            return;
        }
        if (mHasAuditScope) {
            ToastUtils2.showToastRes(R.string.retail_order_logistics_select_time_audit);
        } else {
            DayTimePicker picker = new DayTimePicker(this);
            // showTomorrow is cleared only for the start picker. The end picker keeps its default.
            picker.showTomorrow = false;
            picker.c(getString(R.string.retail_order_time_begin));
            picker.listener = new DayTimePicker.OnPickListener() {
                @Override
                public final boolean onConfirm(boolean isToday, String hour, String minute) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(isToday ? (byte) 1 : (byte) 0), hour, minute}, this, changeQuickRedirect, false, "1f6796fb73c57916ed17de9b1ff1488f",
                            4611686018427387904L)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(isToday ? (byte) 1 : (byte) 0), hour, minute}, this,
                                changeQuickRedirect, false, "1f6796fb73c57916ed17de9b1ff1488f");
                    }
                    // The new start is stored only when valid, and the boolean is returned to the
                    // picker. Re-rendering comes before revalidating Save, so the label updates
                    // either way the check goes.
                    TimeInfo value = new TimeInfo(isToday, hour, minute);
                    boolean valid = checkTimeValid(value, mEditPeriodVO.getEndTime());
                    if (valid) {
                        mEditPeriodVO.setStartTimeInfo(value);
                        refreshUI();
                        refreshSaveBtnState();
                        mChanged = true;
                    }
                    return valid;
                }
            };
            picker.show();
        }
    }

    /**
     * Mirrors selectStartTime, but validates the new end against the stored start. After showing
     * the picker it preselects the wheels from the current end time.
     */
    @OnClick(R.id.special_end_time)
    public void selectEndTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9e76e2c2aad528d4c8063e9dbe750dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9e76e2c2aad528d4c8063e9dbe750dc");
            return;
        }
        if (mHasAuditScope) {
            ToastUtils2.showToastRes(R.string.retail_order_logistics_select_time_audit);
        } else {
            DayTimePicker picker = new DayTimePicker(this);
            picker.c(getString(R.string.retail_order_delivery_time_end));
            picker.listener = new DayTimePicker.OnPickListener() {
                @Override
                public final boolean onConfirm(boolean isToday, String hour, String minute) {
                    // Unlike the start picker listener, this callback has no patch check.
                    TimeInfo value = new TimeInfo(isToday, hour, minute);
                    boolean valid = checkTimeValid(
                            mEditPeriodVO.getStartTime(), value);
                    if (valid) {
                        mEditPeriodVO.setEndTimeInfo(value);
                        refreshUI();
                        refreshSaveBtnState();
                        mChanged = true;
                    }
                    return valid;
                }
            };
            picker.show();
            TimeInfo endTime = mEditPeriodVO.getEndTime();
            // When a patch claims this call, the wheel preset below is skipped and the method
            // returns with the picker already showing.
            if (PatchProxy.isSupport(new Object[]{endTime}, picker, DayTimePicker.changeQuickRedirect, false, "8f9847792d4d4f655ff8b1ba6c050a5e",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{endTime}, picker, DayTimePicker.changeQuickRedirect, false,
                        "8f9847792d4d4f655ff8b1ba6c050a5e");
                return;
            }

            // Day index 0 stands for today and 1 for the other day. The hour and minute wheels are
            // set to the stored values.
            if (endTime != null) {
                picker.dayWheel.setSelectedIndex(endTime.isToday() ? 0 : 1);
                picker.hourWheel.setSelectedItem(endTime.getHour());
                picker.minuteWheel.setSelectedItem(endTime.getMinute());
            }
        }
    }

    /**
     * Returns true while either time is still unset, because there is nothing to compare yet. When
     * the end is today, the start must be before it; for example, a start of 10:00 that is not
     * before an end of 09:00 shows the check hint and returns false. When the end is not today,
     * the end must come before the start by beforeTime. The toast is shown here, and callers only
     * see the boolean.
     */
    private boolean checkTimeValid(TimeInfo t1, TimeInfo t2) {
        if (PatchProxy.isSupport(new Object[]{t1, t2}, this, changeQuickRedirect, false, "d3df097da1fa81baf401e3997c6d15b4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{t1, t2}, this, changeQuickRedirect, false, "d3df097da1fa81baf401e3997c6d15b4");
        }
        if (t1 == null || t2 == null) {
            return true;
        }
        String desc = null;
        if (t2.isToday()) {
            if (!t1.beforeTime(t2)) {
                desc = TextResources.getString(R.string.retail_order_logistics_time_check_hint);
            }
        } else {
            if (!t2.beforeTime(t1)) { //开始是今天， 结束不是今天， 上限是明天的同时间
                desc = TextResources.getString(R.string.retail_order_logistics_time_check_duration_hint);
            }
        }

        if (!TextUtils.isEmpty(desc)) {
            ToastUtils2.showToast(desc);
            return false;
        }
        return true;
    }

    /**
     * Creates the plan list if it is null and stores it back, so later getPlanEntities calls see
     * the same list. A blank plan is then appended and the change handling runs.
     */
    private void addNewPlan() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afea31ed5fb83410bdfc090bd58c6393", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afea31ed5fb83410bdfc090bd58c6393");
            return;
        }
        List<RetailPlanEntity> entities = mEditPeriodVO.getPlanEntities();
        if (entities == null) {
            entities = new ArrayList<>();
            mEditPeriodVO.setPlanEntities(entities);
        }
        entities.add(new RetailPlanEntity());
        onPlansChange();
    }

    /**
     * Re-validates, then sends a check request for the whole period. doOnTerminate hides the
     * progress indicator on both completion and error. The response text is shown for
     * confirmation, and only the dialog's negative slot, labelled "confirm", sends the save
     * request. Its success shows a toast and finishes with RESULT_OK.
     */
    @OnClick(R.id.save)
    public void save() {
        if (!checkDataValid()) {
            return;
        }

        showProgress("");
        Observable<StringResponse> observable = LogisticsApi.checkSpArea2(mEditPeriodVO).doOnTerminate(new Action0() {
            @Override
            public final void call() {
                hideProgress();
            }
        });

        WMNetwork.request(observable, new ResponseSubscriber<StringResponse>() {
            @Override
            public final void onSuccess(StringResponse data) {
                // data.data is used directly as the dialog message, so the check response's text
                // is what the user is asked to confirm.
                WmAlertDialog dialog = new WmAlertDialog.Builder(RetailEditLogisticsActivity.this).setMessage((CharSequence) data.data).setTitle(RetailEditLogisticsActivity
                        .this.getString(R.string.retail_order_logisitcs_scope_change_price_title)).setMessageGravity(1).setCancelable(true).setPositiveButton(RetailEditLogisticsActivity.this.getString(R.string.cancel), null
                ).setNegativeButton(RetailEditLogisticsActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        RetailEditLogisticsActivity.this.showProgress(RetailEditLogisticsActivity.this.getString(R.string.retail_order_msg_change_logistics_data));
                        WMNetwork.request(
                                LogisticsApi.saveSpArea2(mEditPeriodVO).doOnTerminate(new Action0() {
                                    @Override
                                    public final void call() {
                                        hideProgress();
                                    }
                                }), new ResponseSubscriber<StringResponse>() {
                                    @Override
                                    public final void onSuccess(StringResponse data) {
                                        showToast(R.string.retail_order_toast_change_logistics_success);
                                        editFinish();
                                    }
                                }, getNetWorkTag());
                    }
                }).create();

                // Touching outside the dialog does not dismiss it, but setCancelable(true) still
                // lets the back key dismiss it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }, getNetWorkTag());
    }

    /**
     * A period of type 1 needs both a start and an end time. Beyond that, there must be at least
     * one editable plan, and each editable plan needs a minimum price, a shipping fee and an
     * effective area. For example, a plan with fee "3" but no drawn area makes this false and
     * disables Save. Only getEditableEntities is inspected, not every plan.
     */
    private boolean checkDataValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c39105592c479a772e0d42ec2919f16", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c39105592c479a772e0d42ec2919f16");
        }
        if (mEditPeriodVO.getPeriodType() == 1) {
            if (mEditPeriodVO.getStartTime() == null || mEditPeriodVO.getEndTime() == null) {
                return false;
            }
        }
        List<RetailPlanEntity> editableList = mEditPeriodVO.getEditableEntities();

        if (CollectionUtil.isEmpty(editableList)) {
            return false;
        }
        for (RetailPlanEntity entity : editableList) {
            if (TextUtils.isEmpty(entity.minPrice)) {
                return false;
            }
            if (TextUtils.isEmpty(entity.shippingFee)) {
                return false;
            }

            if (CollectionUtil.isEmpty(entity.effectivePosition)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the map page for result with the plan's area data, its spAreaId, its position and a
     * startedWay of 1. onActivityResult later reads a position extra from the result to find the
     * plan to update.
     */
    private void selectMapScope(int spAreaId, int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(spAreaId), new Integer(position)}, this, changeQuickRedirect, false, "3615df3a0c0fc4ef5b66ed19d751b3b1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(spAreaId), new Integer(position)}, this, changeQuickRedirect, false, "3615df3a0c0fc4ef5b66ed19d751b3b1");
            return;
        }


        MemoryGcHook.createRoute(PageContext.getInstance(), "/retail/knb/map")
                .withParcelable("add_or_edit_area", getAreaData(position)).withInt("spAreaId", spAreaId)
                .withInt("position", position).withInt("startedWay", 1)
                .startForResult(this, REQUEST_KEY_LOGISTIC_SCOPE);
    }

    /**
     * Builds the map input centred on the business point. The plan's color is picked by position
     * modulo the palette size, so position equals palette length wraps back to the first color.
     * The mode starts at 1 and drops to 0 when the plan has no effective area yet. A position
     * beyond the list gives an empty areas array with mode 1.
     */
    private RetailAreaData getAreaData(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "28b38404724e1ff794c8293969229a37",
                4611686018427387904L)) {
            return (RetailAreaData) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false,
                    "28b38404724e1ff794c8293969229a37");
        }
        //商家位置
        RetailAreaData data = new RetailAreaData();
        data.centerGeo = mEditPeriodVO.businessPoint;
        data.mode = 1;
        data.title = TextResources.getString(R.string.retail_order_logistics_info);//配送范围
        data.newAreaColor = getResources().getColor(LogisticsScopeColors
                .SCOPE_COLORS[position%LogisticsScopeColors.SCOPE_COLORS.length]);

        //有效、无效区域
        List<RetailAreaData.Area> areaList = new ArrayList<>();
        if (mEditPeriodVO.getPlanEntities().size() > position) {
            RetailPlanEntity entity = mEditPeriodVO.getPlanEntities().get(position);
            if (!CollectionUtil.isEmpty(entity.effectivePosition)) {
                // The effective area is passed as editable and solid, and the invalid area below
                // as read-only and dotted. Both use the same color.
                areaList.add(getLogisticArea(entity.spAreaId, entity.effectivePosition, true, false, LogisticsScopeColors.SCOPE_COLORS[position %
                        LogisticsScopeColors.SCOPE_COLORS.length]));
            } else {
                data.mode = 0;
            }
            if(!CollectionUtil.isEmpty(entity.invalidPosition)) {
                areaList.add(getLogisticArea(entity.spAreaId, entity.invalidPosition, false, true, LogisticsScopeColors.SCOPE_COLORS[position %
                        LogisticsScopeColors.SCOPE_COLORS.length]));
            }
        }
        data.areas = areaList.toArray(new RetailAreaData.Area[areaList.size()]);

        return data;
    }

    /**
     * Copies positions into map points, with x becoming latitude and y becoming longitude;
     * onActivityResult applies the inverse. Each value goes through Double and intValue, which
     * truncates toward zero, so 39915123.7 becomes 39915123. The color argument is a resource id
     * resolved here.
     */
    private RetailAreaData.Area getLogisticArea(int spAreaId, List<RetailPlanEntity.PositionEntity> positionEntityList, boolean isEdit, boolean
            isDotted, int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(spAreaId), positionEntityList, new Byte(isEdit ? (byte) 1 : (byte) 0), new Byte(isDotted
                ? (byte) 1 : (byte) 0), new Integer(color)}, this, changeQuickRedirect, false, "bd7894efe3b48cfdfb9f3408d762f2da",
                4611686018427387904L)) {
            return (RetailAreaData.Area) PatchProxy.accessDispatch(new Object[]{new Integer(spAreaId), positionEntityList, new Byte(isEdit ? (byte) 1 :
                    (byte) 0), new Byte(isDotted ? (byte) 1 : (byte) 0), new Integer(color)}, this, changeQuickRedirect, false,
                    "bd7894efe3b48cfdfb9f3408d762f2da");
        }
        RetailAreaData.Area area = new RetailAreaData.Area();
        int pointSize = positionEntityList.size();
        area.points = new RetailAreaData.Point[pointSize];
        for (int i = 0; i < pointSize; ++i) {
            RetailAreaData.Point p = new RetailAreaData.Point();
            p.latitude = Double.valueOf(positionEntityList.get(i).x).intValue();
            p.longitude = Double.valueOf(positionEntityList.get(i).y).intValue();
            area.points[i] = p;
        }
        area.spAreaId = spAreaId;
        area.color = getResources().getColor(color);
        area.edit = isEdit;
        area.isDotted = isDotted;
        return area;
    }

    /**
     * The result handling is bracketed by the PrivacyAspect before and after calls.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_KEY_LOGISTIC_SCOPE && resultCode == RESULT_OK) {
            ArrayList<RetailAreaData.Point> boundsPointStringSet = data.getParcelableArrayListExtra("result");
            // A missing position defaults to -1, and both negative and out-of-range positions
            // leave the plans untouched. onPlansChange still runs after any OK result from the
            // map.
            int position = data.getIntExtra("position", -1);
            if (position >= 0 && mEditPeriodVO.getPlanEntities().size() > position) {
                RetailPlanEntity entity = mEditPeriodVO.getPlanEntities().get(position);
                List<RetailPlanEntity.PositionEntity> list = new ArrayList<>();
                for (RetailAreaData.Point p : boundsPointStringSet) {
                    RetailPlanEntity.PositionEntity pe = new RetailPlanEntity.PositionEntity();
                    pe.x = p.latitude;
                    pe.y = p.longitude;
                    list.add(pe);
                }
                // The drawn bounds replace the plan's effective area entirely, and areaType is set
                // to 1.
                entity.effectivePosition = list;
                entity.areaType = 1;

            }
            onPlansChange();
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * With unsaved changes, the dialog's negative slot, labelled "back", finishes without setting
     * a result, so the caller gets the default RESULT_CANCELED. The positive slot keeps editing.
     * Without changes, the normal back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (mChanged) {
            new WmAlertDialog.Builder(this)
                    .setTitleRes(R.string.retail_order_setting_dismiss_after_back)
                    .setMessageRes(R.string.retail_order_me_back_warn)
                    .setMessageGravity(1)
                    .setNegativeButtonRes(R.string.back, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setPositiveButtonRes(R.string.cancel, null).create().show();
        } else {
            super.onBackPressed();
        }

    }
}
