/*
 * Edits one delivery period, meaning its list of pricing plans and, for special periods, a name
 * plus a start and end time, then validates the data and submits it. onCreate builds an
 * EditPeriodVO from a parcelable extra, or from string extras plus a stored JSON period.
 * setEditPeriodVO wires the period into an EditPlanAdapter whose callbacks drive the refresh
 * methods here. Shared state is mEditPeriodVO plus three flags: delete mode, an unsaved-change
 * marker checked on back, and an audit marker that blocks time edits and period deletion. Map
 * edits return through onActivityResult, and saving takes two requests: a price check, then the
 * save itself.
 */
package com.sankuai.wme.me.logistics.presenter.edit;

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
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.TimeSelectDialog;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.map.AreaData;
import com.sankuai.wme.map.TimeInfo;
import com.sankuai.wme.map.util.LogisticsScopeColors;
import com.sankuai.wme.me.logistics.data.DelayTimeProvider;
import com.sankuai.wme.me.logistics.data.PeriodEntity;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.wme.me.logistics.presenter.DeliveryManageActivity;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

/**
 * Callers must supply either KEY_PERIOD or the addfromFlutter extra set to the string true.
 * RESULT_OK is set only after a successful save or delete, so the caller can reload on that code
 * alone.
 */
public class EditLogisticsActivity extends BaseActivity {

    /**
     * Intent extra key whose value must be a parcelable EditPeriodVO when the screen is not opened
     * with addfromFlutter.
     */
    public static final String KEY_PERIOD = "key_period";
    private static final String TAG = "EditLogisticsActivity";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code for the map screen launched by selectMapScope. onActivityResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_KEY_LOGISTIC_SCOPE = 10001;

    static {
        PaladinResolver.trace("be266ba704d9dc302b6f1898f4f0b79e");
    }

    /**
     * Null only until onCreate assigns it through setEditPeriodVO. Every later method dereferences
     * it without a check.
     */
    @Nullable
    EditPeriodVO mEditPeriodVO;
    @BindView(R.id.action_bar)
    public CommonActionBar mActionBar;
    @BindView(R.id.tv_menu)
    public TextView mMenuBtn;

    @BindView(R.id.delete_period)
    public TextView mDeletePeriod;

    @BindView(R.id.edit_logistics_edit_plan)
    public SimpleListView mEditLogisticsEditPlan;
    private EditPlanAdapter mEditPlanAdapter;

    @BindView(R.id.edit_logistics_add_plan)
    public TextView mEditLogisticsAddPlan;

    @BindView(R.id.save)
    public Button mSave;

    @BindView(R.id.special_header)
    public View mSpecialHeader;
    @BindView(R.id.special_description)
    public TextView mSpecialDescription;
    @BindView(R.id.special_period_name)
    public TextView mSpecialPeriodName;
    @BindView(R.id.special_start_time)
    public TextView mSpecialStartTime;
    @BindView(R.id.special_end_time)
    public TextView mSpecialEndTime;

    @BindView(R.id.edit_logistics_normal_header)
    public LinearLayout mEditLogisticsNormalHeader;

    /**
     * Toggled by the action-bar menu. While true, per-plan delete controls are shown and adding
     * plans is hidden.
     */
    private boolean mIsDeleteState = false;

    /**
     * Becomes true on any plan input, plan add or remove, map result or accepted time change.
     * onBackPressed then asks before discarding. It is never reset, even after a failed save.
     */
    private boolean mChanged = false;
    /**
     * Computed once in setEditPeriodVO: true when at least one plan reports isAuditing. It is not
     * recomputed when plans change later.
     */
    private boolean mHasAuditScope;

    public EditLogisticsActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5de8c4b4ea50c5057c2bdd229673225", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5de8c4b4ea50c5057c2bdd229673225");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each method here opens with this PatchProxy check. When isSupport returns true,
        // accessDispatch handles the call and the original body is skipped, so any initialisation
        // below would not run.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9b42c6f99207d6adfb15b370ec3362e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9b42c6f99207d6adfb15b370ec3362e5");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.edit_logistics));
        // Views must be bound before anything below touches the annotated fields.
        ButterKnife.bind(this);


        mActionBar.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "698691fb6415845d3c02bccd5842bb52", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "698691fb6415845d3c02bccd5842bb52");
                    return;
                }
                EditLogisticsActivity.this.onBackPressed();
            }
        });
        mActionBar.setActionBarMenuOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "db037132b1d4bdf520a1eca6e2b749ee", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "db037132b1d4bdf520a1eca6e2b749ee");
                    return;
                }
                // The menu button switches delete mode on and off. setState updates both the views
                // and the adapter.
                EditLogisticsActivity.this.setState(!mIsDeleteState);
            }
        });

        // 部分账户不显示管理入口
        if (AccountPermissions.isRestrictedAccount()) {
            mMenuBtn.setVisibility(View.GONE);
            mEditLogisticsAddPlan.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        // Boolean.valueOf(String) is true only for "true", ignoring case, and false for null. A
        // plain intent without this extra therefore takes the KEY_PERIOD path.
        Boolean addfromFlutter = Boolean.valueOf(getIntent().getStringExtra("addfromFlutter"));
        if (!addfromFlutter) {
            if (!intent.hasExtra(KEY_PERIOD)) {
                // Without the parcelable period there is nothing to edit, so the screen fails
                // immediately rather than showing an empty form.
                throw new RuntimeException("EditLogisticsActivity需要key_period数据");
            }
            final EditPeriodVO editPeriodVO = intent.getParcelableExtra(KEY_PERIOD);
            setEditPeriodVO(editPeriodVO);
        } else {
            try {
                boolean isAddSpecialTime = Boolean.valueOf(getIntent().getStringExtra("isAddSpecialTime"));
                // Integer.valueOf throws NumberFormatException when an extra is missing or not
                // numeric. The catch below then closes the screen.
                int position = Integer.valueOf(getIntent().getStringExtra("position"));
                int longitude = Integer.valueOf(getIntent().getStringExtra("longitude"));
                int latitude = Integer.valueOf(getIntent().getStringExtra("latitude"));

                if (isAddSpecialTime) {
                    // Adding a special period builds a fresh value object from the position and
                    // the business coordinates instead of reading stored data.
                    setEditPeriodVO(DeliveryManageActivity.createEditPeriodVOforSpecialPeriod(position, longitude,
                            latitude));
                } else {
                    // An existing period is read as JSON saved under currentPeriod. A parse result
                    // of null makes periodEntity.periodType throw, which lands in the catch.
                    String sharedValue = StorageUtil.getSharedValue(this, "currentPeriod");
                    LogUtils.log("EditLogisticsActivity", sharedValue);
                    PeriodEntity periodEntity = JsonUtils2.fromJson(sharedValue, PeriodEntity.class);
                    EditPeriodVO editPeriodVO = new EditPeriodVO(periodEntity);
                    AreaData.Point businessPoint = new AreaData.Point();
                    businessPoint.longitude = longitude;
                    businessPoint.latitude = latitude;
                    editPeriodVO.businessPoint = businessPoint;
                    // Type 1 is treated as special and gets the special label followed by the
                    // position. For example, position 2 yields that label with 2 appended. Any
                    // other type gets the normal label.
                    if (periodEntity.periodType == 1) {
                        editPeriodVO.setPeriodName(TextFormatUtils.getString(R.string.special_period) + position);
                    } else {
                        editPeriodVO.setPeriodName(TextFormatUtils.getString(R.string.normal_period));
                    }

                    setEditPeriodVO(editPeriodVO);

                }

            } catch (Exception e) {
                LogUtils.log("EditLogisticsActivity", e);
                // Any failure while rebuilding the period logs and closes without setting a
                // result, so the caller sees the default RESULT_CANCELED.
                finish();
            }
        }

    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0fccf58b8f9f5c6f2e334366992b314", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0fccf58b8f9f5c6f2e334366992b314");
            return;
        }
        // Page view is reported on every resume, including returns from the map screen and from
        // dialogs hosted by other activities.
        OceanTracker.trackPageView(this, "c_4ir54s0g");
        super.onResume();
    }

    /**
     * Installs the period being edited. The adapter is created first because addNewPlan, through
     * onPlansChange, calls notifyDataSetChanged on it. refreshUI runs last so headers and menu
     * reflect the final plan list.
     */
    private void setEditPeriodVO(@NonNull EditPeriodVO editPeriodVO) {
        if (PatchProxy.isSupport(new Object[]{editPeriodVO}, this, changeQuickRedirect, false, "0e595cb859592a4fa0ce790c7d9c933c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{editPeriodVO}, this, changeQuickRedirect, false, "0e595cb859592a4fa0ce790c7d9c933c");
            return;
        }
        mEditPeriodVO = editPeriodVO;
        LogUtils.log(TAG, "edit:" + mEditPeriodVO.toString());

        // The adapter receives the network tag and the special flag. Its four callbacks are the
        // only route by which row edits reach this activity's validation and dirty state.
        mEditPlanAdapter = new EditPlanAdapter(this, getNetWorkTag(), mEditPeriodVO.isSpecialType(), new EditPlanAdapter.Callback2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onInputChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ab32b4822706c0a43bb191895b92e79", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ab32b4822706c0a43bb191895b92e79");
                    return;
                }
                // Any field edit in a row revalidates the save button against checkDataValid and
                // marks the screen dirty.
                refreshSaveBtnState();
                mChanged = true;

            }

            @Override
            public final void onPlanRemoved() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35102af0f5a1a027b5b7b555630d5de7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35102af0f5a1a027b5b7b555630d5de7");
                    return;
                }
                // Removal changes the plan count, so the menu enable state and the save button are
                // both recomputed through onPlansChange.
                onPlansChange();
            }

            @Override
            public final void onModifyScope(int i, int i2) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "07b86b7537ef0ff851cb11e772239057", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "07b86b7537ef0ff851cb11e772239057");
                    return;
                }
                // The first argument is forwarded as the spAreaId extra and the second as the
                // plan's index in the list.
                selectMapScope(i, i2);
            }

            @Override
            public final void onDataSetChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d484b3ce68a3df655cd364f6a41f68b7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d484b3ce68a3df655cd364f6a41f68b7");
                } else {
                    mEditLogisticsEditPlan.refreshViews();
                }
            }
        });
        mEditLogisticsEditPlan.setAdapter(mEditPlanAdapter);

        // A period with no plans gets one blank plan so the form is never empty. The addition also
        // goes through onPlansChange, so such a period starts out marked changed.
        if (CollectionUtils2.isEmpty(mEditPeriodVO.getPlanEntities())) {
            addNewPlan();
        }
        // After the step above the list is non-null, because addNewPlan creates it when
        // getPlanEntities returned null.
        for (PlanEntity planEntity : mEditPeriodVO.getPlanEntities()) {
            if (planEntity.isAuditing()) {
                mHasAuditScope = true;
                break;
            }
        }



        refreshUI();
    }

    /**
     * Entering delete mode hides the add button. Only special periods also show the delete-period
     * button and hide save, since a normal period cannot be deleted here. Leaving delete mode
     * restores the add and save buttons and hides delete.
     */
    private void setState(boolean isDeleteState) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isDeleteState ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "94068a70be3ed05692f517203c86d391", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isDeleteState ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "94068a70be3ed05692f517203c86d391");
            return;
        }
        this.mIsDeleteState = isDeleteState;
        if (mIsDeleteState) {
            if (mEditPeriodVO.isSpecialType()) {
                mDeletePeriod.setVisibility(View.VISIBLE);
                // The activated look signals an audited plan. deletePeriod also refuses with a
                // toast in that case.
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

        // Tells the adapter to show or hide the per-row delete controls to match the new mode.
        mEditPlanAdapter.setDeleteVisible(mIsDeleteState);

    }

    /**
     * In delete mode the menu reads finish and stays tappable. Otherwise it reads manage and is
     * enabled only for special periods or when there is more than one plan. For example, a normal
     * period with a single plan cannot enter delete mode.
     */
    private void refreshMenuState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "feb2269d145bed5c0e2fc21360acf380", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "feb2269d145bed5c0e2fc21360acf380");
            return;
        }
        if (mIsDeleteState) {
            mMenuBtn.setText(R.string.finish);
            mMenuBtn.setActivated(true);
        } else {
            mMenuBtn.setActivated(false);
            mMenuBtn.setText(R.string.manage);
            mMenuBtn.setEnabled(mEditPeriodVO.isSpecialType() || mEditPeriodVO.getPlanEntities().size() > 1);
        }
    }

    /**
     * Pushes the current plan list to the adapter and switches between the special header (name,
     * start and end time) and the normal header. Called after any change to times or to the whole
     * period.
     */
    private void refreshUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47b1929e545a9e38bc140b3605401bf9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47b1929e545a9e38bc140b3605401bf9");
            return;
        }
        //设置计划列表
        mEditPlanAdapter.setPlanList(mEditPeriodVO.getPlanEntities());
        if (mEditPeriodVO.isSpecialType()) {
            mSpecialHeader.setVisibility(View.VISIBLE);
            mSpecialDescription.setVisibility(View.VISIBLE);
            mEditLogisticsNormalHeader.setVisibility(View.GONE);
            mSpecialPeriodName.setText(mEditPeriodVO.getPeriodName());
            setTimeViewStyle(mSpecialStartTime, mEditPeriodVO.getStartTime(), true);
            setTimeViewStyle(mSpecialEndTime, mEditPeriodVO.getEndTime(), false);
            // Keeps the delete button consistent with the mode when the header is redrawn, for
            // example after picking a time while in delete mode.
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
     * Shared follow-up to adding, removing or re-scoping a plan. It revalidates save, re-enables
     * the menu for the new count, marks the screen dirty and redraws the rows.
     */
    private void onPlansChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c521a9495b8c807e4e2598958765aa3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c521a9495b8c807e4e2598958765aa3");
            return;
        }
        refreshSaveBtnState();
        refreshMenuState();
        mChanged = true;

        mEditPlanAdapter.notifyDataSetChanged();
    }

    private void refreshSaveBtnState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ca5e1e6a3c5d716ee792212521eff01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ca5e1e6a3c5d716ee792212521eff01");
        } else {
            // Save is enabled only while checkDataValid passes. save() checks again before
            // sending.
            mSave.setEnabled(checkDataValid());
        }
    }

    /**
     * Renders one time slot. A null time shows the begin or end placeholder text, larger and in
     * the green colour, to invite a choice. A set time shows its description smaller and in the
     * grey colour.
     */
    private void setTimeViewStyle(TextView timeView, TimeInfo timeInfo, boolean isStartTime) {
        if (PatchProxy.isSupport(new Object[]{timeView, timeInfo, Byte.valueOf(isStartTime ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "143b6b5a5a1f491f33ce9bb1572f1b39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{timeView, timeInfo, Byte.valueOf(isStartTime ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "143b6b5a5a1f491f33ce9bb1572f1b39");
            return;
        }
        //空时间状态
        if (timeInfo == null) {
            timeView.setText(isStartTime ? R.string.delivery_time_begin : R.string.delivery_time_end);
            // The int literal is taken as scaled pixels by TextView.setTextSize(float).
            timeView.setTextSize(16);

            timeView.setTextColor(TextFormatUtils.getColor(R.color.logistics_text_color_green));
        } else {
            timeView.setText(timeInfo.getDesc());
            timeView.setTextSize(12);
            timeView.setTextColor(TextFormatUtils.getColor(R.color.logistics_text_color_999999));
        }
    }

    @OnClick(R.id.edit_logistics_add_plan)
    public void onAddPlanClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cd6d3d4146742faa8a760c20956ccd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cd6d3d4146742faa8a760c20956ccd8");
            return;
        }
        addNewPlan();
    }

    /**
     * Deleting is refused while any plan is under audit. Otherwise a confirmation dialog is shown,
     * and only its positive button acts.
     */
    @OnClick(R.id.delete_period)
    public void deletePeriod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "140b0066730a43000afc01c2e489e042", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "140b0066730a43000afc01c2e489e042");
            return;
        }
        if (mHasAuditScope) {
            ToastUtils2.showToast(R.string.logistics_delete_audit_scope);
        } else {
            CommonDialog commonDialog = new CommonDialog.AlertDialogBuilder(this).setTitle(R.string.delete_period)
                    .setMessage(R.string.delete_period_hint)
                    .setStyle(1)
                    .setPositiveButton(TextFormatUtils.getString(R.string.delete), new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "c257701cad16a329a6237ff5ffaa28cc", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "c257701cad16a329a6237ff5ffaa28cc");
                                return;
                            }
                            // Only plans already stored on the server, meaning not isNewPlan,
                            // contribute IDs, and zero IDs are skipped. For example, plans [new,
                            // {spAreaId 0, id 5}] send no area IDs and planIds ["5"].
                            List<String> spAreaIds = new ArrayList<>();
                            List<String> planIds = new ArrayList<>();
                            List<PlanEntity> planEntities = mEditPeriodVO.getPlanEntities();
                            if (!CollectionUtils2.isEmpty(planEntities)) {
                                for (PlanEntity planEntity : planEntities) {
                                    if (!planEntity.isNewPlan()) {

                                        if (planEntity.spAreaId != 0) {
                                            spAreaIds.add(String.valueOf(planEntity.spAreaId));
                                        }
                                        if (planEntity.id != 0) {
                                            planIds.add(String.valueOf(planEntity.id));
                                        }
                                    }
                                }
                            }

                            // The request goes out only when at least one list has an entry.
                            // Otherwise nothing exists remotely, and the period is considered
                            // deleted at once.
                            if (!CollectionUtils2.isEmpty(spAreaIds) || !CollectionUtils2.isEmpty(planIds)) {
                                WMNetwork.request(DelayTimeProvider.deletePlans(spAreaIds, planIds),
                                        new ResponseCallback() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public final void onSuccess(BaseResponse baseResponse) {
                                                if (PatchProxy.isSupport(new Object[]{(StringResponse) baseResponse}, this, changeQuickRedirect, false, "94a71997cf733803db41c1b315ddec70", 4611686018427387904L)) {
                                                    PatchProxy.accessDispatch(new Object[]{(StringResponse) baseResponse}, this, changeQuickRedirect, false, "94a71997cf733803db41c1b315ddec70");
                                                    return;
                                                }
                                                ToastUtils2.showToast(R.string.delete_period_finish);
                                                // Only success finishes the screen. On a failed
                                                // request it stays open for another try.
                                                editFinish();
                                            }
                                        },
                                        getNetWorkTag());
                            } else {
                                ToastUtils2.showToast(R.string.delete_period_finish);
                                editFinish();
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create();
            commonDialog.show();
        }
    }

    /**
     * Single exit for a successful save or delete. It sets RESULT_OK before finishing so the
     * caller receives it.
     */
    final void editFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5e0c165948859888c122b3f4eedc279", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5e0c165948859888c122b3f4eedc279");
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.special_start_time)
    public void selectStartTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "133816480a92f4b62688883b15884bd0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "133816480a92f4b62688883b15884bd0");
            return;
        }
        // Times of a period with an audited plan are locked, and the picker is never opened.
        if (mHasAuditScope) {
            ToastUtils2.showToast(R.string.logistics_select_time_audit);
            return;
        }
        TimeSelectDialog deliveryTimeBuilder = new TimeSelectDialog(EditLogisticsActivity.this);
        // The start picker has no day choice. Only the end picker can carry the day flag that
        // checkTimeValid tests through isToday.
        deliveryTimeBuilder.setDaySelectable(false);
        deliveryTimeBuilder.setTitle(R.string.time_begin);
        deliveryTimeBuilder.setOnTimeSelectedListener(new TimeSelectDialog.OnTimeSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onTimeSelected(boolean z, String str, String str2) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : 0), str, str2}, this, changeQuickRedirect, false, "65b342d02a14e20a52347d31b36c4c43", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : 0), str, str2}, this, changeQuickRedirect, false, "65b342d02a14e20a52347d31b36c4c43")).booleanValue();
                }
                // The picked start is checked against the current end. It is stored and the screen
                // is marked dirty only if valid, and the result is returned to the dialog.
                TimeInfo start = new TimeInfo(z, str, str2);
                boolean checkTimeValid = checkTimeValid(start, mEditPeriodVO.getEndTime());
                if (checkTimeValid) {
                    mEditPeriodVO.setStartTimeInfo(start);
                    refreshUI();
                    refreshSaveBtnState();
                    mChanged = true;
                }
                return checkTimeValid;
            }
        });
        deliveryTimeBuilder.show();
    }

    @OnClick(R.id.special_end_time)
    public void selectEndTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2afa4f905a56171586f09af8b00d1694", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2afa4f905a56171586f09af8b00d1694");
            return;
        }
        if (mHasAuditScope) {
            ToastUtils2.showToast(R.string.logistics_select_time_audit);
            return;
        }
        TimeSelectDialog deliveryTimeBuilder = new TimeSelectDialog(EditLogisticsActivity.this);
        deliveryTimeBuilder.setTitle(R.string.delivery_time_end);
        deliveryTimeBuilder.setOnTimeSelectedListener(new TimeSelectDialog.OnTimeSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onTimeSelected(boolean z, String str, String str2) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : 0), str, str2}, this, changeQuickRedirect, false, "1a3b55dfea19915af43f9ecbba075dbb", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : 0), str, str2}, this, changeQuickRedirect, false, "1a3b55dfea19915af43f9ecbba075dbb")).booleanValue();
                }
                TimeInfo end = new TimeInfo(z, str, str2);
                // The symmetric check for the end time uses the stored start time.
                boolean checkTimeValid = checkTimeValid(mEditPeriodVO.getStartTime(), end);
                if (checkTimeValid) {
                    mEditPeriodVO.setEndTimeInfo(end);
                    refreshUI();
                    refreshSaveBtnState();
                    mChanged = true;
                }
                return checkTimeValid;
            }
        });
        deliveryTimeBuilder.show();

        // Presets the picker to the current end time, which may be null when none is chosen yet.
        deliveryTimeBuilder.setTime(mEditPeriodVO.getEndTime());
    }

    /**
     * Returns true when either time is missing, so one side can be chosen before the other. When
     * end is today, start must be before end. Otherwise end must be before start, so a span ending
     * on a later day must stop earlier on the clock than it began. On failure it shows a toast and
     * returns false.
     */
    private boolean checkTimeValid(TimeInfo
                                           start, TimeInfo end) {
        if (PatchProxy.isSupport(new Object[]{start, end}, this, changeQuickRedirect, false, "eca19bf3e0c52d80cd5edd31af9c98cf", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{start, end}, this, changeQuickRedirect, false, "eca19bf3e0c52d80cd5edd31af9c98cf");
        }
        String error = null;
        if (start != null && end != null) {
            if (end.isToday()) {
                if (!start.beforeTime(end)) {
                    error = TextFormatUtils.getString(R.string.logistics_time_check_hint);
                }
            } else {
                if (!end.beforeTime(start)) {
                    error = TextFormatUtils.getString(R.string.logistics_time_check_duration_hint);
                }
            }

            if (!TextUtils.isEmpty(error)) {
                ToastUtils2.showToast(error);
                return false;
            }
        }

        return true;
    }

    /**
     * Appends a blank plan, creating and attaching the list if the period had none, then refreshes
     * through onPlansChange.
     */
    private void addNewPlan() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbe5146d369e6ec1d1bdd7c30dbae1d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbe5146d369e6ec1d1bdd7c30dbae1d6");
            return;
        }
        List<PlanEntity> planEntities = mEditPeriodVO.getPlanEntities();
        if (planEntities == null) {
            planEntities = new ArrayList<>();
            mEditPeriodVO.setPlanEntities(planEntities);
        }
        planEntities.add(new PlanEntity());
        onPlansChange();
    }

    @OnClick(R.id.save)
    public void save() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83852be09ba7390ddc4752165776567b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83852be09ba7390ddc4752165776567b");
            return;
        }
        // Guards against a tap that arrives while the data is invalid.
        if (!checkDataValid()) {
            return;
        }
        showProgress("");
        // First request: the server checks the pending period for price changes. doOnTerminate
        // hides the progress view on both success and error.
        WMNetwork.request(DelayTimeProvider.checkPriceChange(mEditPeriodVO).doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa61464ccb543f6dd593258074c322ad", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa61464ccb543f6dd593258074c322ad");
                } else {
                    hideProgress();
                }
            }
        }), new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                StringResponse stringResponse = (StringResponse) baseResponse;
                if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "ee24986f1471947f73509cf6dd17a52f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "ee24986f1471947f73509cf6dd17a52f");
                    return;
                }
                // The server's string data becomes the dialog message. The actual save happens
                // only after the user confirms.
                final CommonDialog commonDialog = new CommonDialog.AlertDialogBuilder(EditLogisticsActivity.this).setMessage(stringResponse.data)
                        .setTitle(getString(R.string.logisitcs_scope_change_price_title))
                        .setStyle(1)
                        .setCancelable(true)
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "70bc57c27c4c0fc427df608b25f8ea7f", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "70bc57c27c4c0fc427df608b25f8ea7f");
                                    return;
                                }
                                showProgress(getString(R.string.msg_change_logistics_data));
                                // Second request: saves the period. Progress is hidden on
                                // termination, and only success toasts and finishes with
                                // RESULT_OK.
                                WMNetwork.request(DelayTimeProvider.savePeriod(mEditPeriodVO)
                                                .doOnTerminate(new Action0() {
                                                    public static ChangeQuickRedirect changeQuickRedirect;

                                                    @Override
                                                    public final void call() {
                                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "804f9b8611696717c3cdec5a38d1e7b9", 4611686018427387904L)) {
                                                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "804f9b8611696717c3cdec5a38d1e7b9");
                                                        } else {
                                                            hideProgress();
                                                        }
                                                    }
                                                }),
                                        new ResponseCallback() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public final void onSuccess(BaseResponse baseResponse) {
                                                StringResponse stringResponse = (StringResponse) baseResponse;
                                                if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "fd8e2165486758b3901ad0ab72d26d47", 4611686018427387904L)) {
                                                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "fd8e2165486758b3901ad0ab72d26d47");
                                                    return;
                                                }
                                                showToast(R.string.toast_change_logistics_success);
                                                editFinish();
                                            }
                                        },
                                        getNetWorkTag());
                            }
                        })
                        .create();
                // Touching outside does not dismiss the dialog, but setCancelable(true) still lets
                // the back key close it without saving.
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
            }
        }, getNetWorkTag());
    }

    /**
     * 1. 至少有一个计划
     * 2. 计划非空 最低价
     */

    private boolean checkDataValid() {
        // Type 1 periods also need both times set. Only the entities returned by
        // getEditableEntities are checked. Each one needs a non-empty minPrice and shippingFee and
        // at least one effective map point. For example, a plan with price and fee set but no
        // drawn area keeps save disabled.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37ece508c678fc58721864dc2f4e4ee8", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37ece508c678fc58721864dc2f4e4ee8");
        }
        if (mEditPeriodVO.getPeriodType() == 1 && (mEditPeriodVO.getStartTime() == null || mEditPeriodVO.getEndTime() == null)) {
            return false;
        }
        List<PlanEntity> planEntities = mEditPeriodVO.getEditableEntities();
        if (CollectionUtils2.isEmpty(planEntities)) {
            return false;
        }

        for (PlanEntity planEntity : planEntities) {
            if (TextUtils.isEmpty(planEntity.minPrice)) {
                return false;
            }
            if (TextUtils.isEmpty(planEntity.shippingFee)) {
                return false;
            }

            if (CollectionUtils2.isEmpty(planEntity.effectivePosition)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Opens the map route for the plan at position, passing the current area data and the given ID
     * as spAreaId. The position comes back in the result and is used to find the plan again.
     */
    private void selectMapScope(final int planId, final int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(planId), Integer.valueOf(position)}, this, changeQuickRedirect, false, "faac91dc23726d074b73670b720e6cdd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(planId), Integer.valueOf(position)}, this, changeQuickRedirect, false, "faac91dc23726d074b73670b720e6cdd");
            return;
        }
        Router.getInstance().build("/knb/map")
                .withObject("add_or_edit_area", getAreaData(position))
                .withInt("spAreaId", planId)
                .withInt("position", position)
                .withInt("startedWay", 1)
                .startForResult(this, REQUEST_KEY_LOGISTIC_SCOPE);
    }

    /**
     * Builds what the map screen shows: the business point as centre, a title, and a colour picked
     * by cycling through SCOPE_COLORS. With 5 colours, position 7 uses entry 2.
     */
    private AreaData getAreaData(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "4d91978f3d15388c3339d6845599f315", 4611686018427387904L)) {
            return (AreaData) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "4d91978f3d15388c3339d6845599f315");
        }
        AreaData areaData = new AreaData();
        areaData.centerGeo = mEditPeriodVO.businessPoint;
        areaData.mode = 1;
        areaData.title =TextFormatUtils.getString(R.string.logistics_info);
        areaData.newAreaColor = getResources().getColor(LogisticsScopeColors.SCOPE_COLORS[position % LogisticsScopeColors.SCOPE_COLORS.length]);

        List<AreaData.Area> areaList = new ArrayList<>();
        // A position past the end of the list yields no areas at all, which lets the map draw a
        // new scope.
        if (mEditPeriodVO.getPlanEntities().size() > position) {
            PlanEntity planEntity = mEditPeriodVO.getPlanEntities().get(position);
            if (!CollectionUtils2.isEmpty(planEntity.effectivePosition)) {
                areaList.add(getLogisticArea(planEntity.spAreaId, planEntity.effectivePosition, true, false,
                        LogisticsScopeColors.SCOPE_COLORS[position % LogisticsScopeColors.SCOPE_COLORS.length]));
            } else {
                // A plan with no effective points switches the map to mode 0 instead of 1.
                areaData.mode = 0;
            }
            if (!CollectionUtils2.isEmpty(planEntity.invalidPosition)) {
                // Invalid points are added as a dotted, non-editable area next to the editable
                // effective one.
                areaList.add(getLogisticArea(planEntity.spAreaId, planEntity.invalidPosition, false, true, LogisticsScopeColors.SCOPE_COLORS[position % LogisticsScopeColors.SCOPE_COLORS.length]));
            }
        }

        areaData.areas = areaList.toArray(new AreaData.Area[areaList.size()]);
        return areaData;
    }

    /**
     * Converts stored plan points into a map area and resolves the colour resource ID into a
     * colour value.
     */
    private AreaData.Area getLogisticArea(int spAreaId,
                                          List<PlanEntity.PositionEntity> list,
                                          boolean isEdit,
                                          boolean isDotted,
                                          int color) {

        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(spAreaId), list, Byte.valueOf(isEdit ? (byte) 1 : 0), Byte.valueOf(isDotted ? (byte) 1 : 0), Integer.valueOf(color)}, this, changeQuickRedirect, false, "56ba8f00b95886aec3b7e3c90fff8d09", 4611686018427387904L)) {
            return (AreaData.Area) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(spAreaId), list, Byte.valueOf(isEdit ? (byte) 1 : 0), Byte.valueOf(isDotted ? (byte) 1 : 0), Integer.valueOf(color)}, this, changeQuickRedirect, false, "56ba8f00b95886aec3b7e3c90fff8d09");
        }
        AreaData.Area area = new AreaData.Area();

        int size = list.size();
        area.points = new AreaData.Point[size];
        for (int i = 0; i < size; i++) {

            AreaData.Point point = new AreaData.Point();
            // x maps to latitude and y to longitude, the same pairing onActivityResult uses when
            // writing back. intValue truncates any fraction.
            point.latitude = Double.valueOf(list.get(i).x).intValue();
            point.longitude = Double.valueOf(list.get(i).y).intValue();
            area.points[i] = point;
        }
        area.spAreaId = spAreaId;
        area.color = getResources().getColor(color);
        area.edit = isEdit;
        area.isDotted = isDotted;
        return area;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "3d9a15ab542b76c5d760d8324c310d93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "3d9a15ab542b76c5d760d8324c310d93");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_KEY_LOGISTIC_SCOPE && resultCode == RESULT_OK) {
            // The map result holds the drawn points under result and the position echoed back from
            // selectMapScope.
            ArrayList<AreaData.Point> points = data.getParcelableArrayListExtra("result");
            int intExtra = data.getIntExtra("position", -1);
            // A missing (-1) or out-of-range position leaves the plans untouched, but
            // onPlansChange below still runs and marks the screen dirty.
            if (intExtra >= 0 && mEditPeriodVO.getPlanEntities().size() > intExtra) {
                PlanEntity planEntity = mEditPeriodVO.getPlanEntities().get(intExtra);
                List<PlanEntity.PositionEntity> position = new ArrayList<>();
                for (AreaData.Point point : points) {
                    PlanEntity.PositionEntity entity = new PlanEntity.PositionEntity();
                    entity.x = point.latitude;//latitude -> x
                    entity.y = point.longitude;//longitude -> y
                    position.add(entity);
                }
                // The drawn points replace the plan's effective area, and areaType is set to 1.
                planEntity.effectivePosition = position;
                planEntity.areaType = 1;
            }
            onPlansChange();
        }

    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a81d8dd9fa7622146cf350c6fdc4023", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a81d8dd9fa7622146cf350c6fdc4023");
        } else if (mChanged) {
            new CommonDialog.AlertDialogBuilder(this)
                    .setTitle(R.string.setting_dismiss_after_back)
                    .setMessage(R.string.me_back_warn).setStyle(1).
                    setPositiveButton(R.string.back, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "007abf01f3ad4995559bfcb2b0f14b5a", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "007abf01f3ad4995559bfcb2b0f14b5a");
                            } else {
                                finish();
                            }
                        }
                    }).setNegativeButton(R.string.cancel, null)
                    .create()
                    .show();
        } else {
            // No changes: the default back behaviour closes the screen.
            super.onBackPressed();
        }
    }
}
