/*
 * Renders and edits the detail section of a food form, made up of a combo entry, a label entry, an
 * attribute entry and a free-text description. The presenter from createPresenter drives the view
 * methods at the bottom, while user input is written straight into the model's spu via
 * getModel().setSpuVo. Taps on entries route to other screens with request codes 1008, 1007 and
 * 1002, and onActivityResult uses the same codes to fold the results back into the model or the
 * presenter. onInit wires every listener only when a presenter exists. computeScrollTarget checks
 * the combo, then the label form, then the spu, and emits the offset of the first area that still
 * needs input.
 */
package com.sankuai.wme.wmproduct.food.edit.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.RouteRequest;
import com.sankuai.wme.Router;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.label.ActivityHost;
import com.sankuai.wme.label.api.FoodLabelInfo;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.wmproduct.food.edit.BaseEditFoodCell;
import com.sankuai.wme.wmproduct.food.edit.EditFoodNavigator;
import com.sankuai.wme.wmproduct.food.edit.EditFoodValidator;
import com.sankuai.wme.wmproduct.food.edit.detail.preview.EditFoodPreviewSettingApi;
import com.sankuai.wme.wmproduct.food.edit.detail.preview.EditFoodPreviewSettingDialog;
import com.sankuai.wme.wmproduct.food.edit.entry.EditFoodFormEntry;
import com.sankuai.wme.wmproduct.util.ActivityHelper;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Serves both as the cell and as the view interface its presenter calls back. It also exposes the
 * description EditText and answers validation through computeScrollTarget.
 */
public class EditFoodDetailInfoCell extends BaseEditFoodCell<EditFoodDetailInfoContract.Presenter, EditFoodDetailInfoContract.EditFoodDetailInfoView>
        implements ActivityHost, EditFoodValidator, EditFoodDetailInfoContract.EditFoodDetailInfoView {
    /**
     * Read by each PatchProxy.isSupport check in this class. When the check passes, accessDispatch
     * handles the call and the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Registers this class's key with PaladinResolver when the class loads, before getLayoutId
        // resolves any layout.
        PaladinResolver.register("0913768a792b1dde015bea14d7ae06a6");
    }

    /**
     * Simple class name, returned by getLogTag and used to tag errors from the preview-setting
     * request.
     */
    private static final String TAG = EditFoodDetailInfoCell.class.getSimpleName();

    public static String getLogTag(){
        return TAG;
    }

    /**
     * Label entry. Its action opens the label screen under request code 1007, and its top is used
     * to scroll the label area into view.
     */
    @BindView(R2.id.entry_label)
    public EditFoodFormEntry entryLabel;

    /**
     * Attribute entry. Its action opens the attribute screen under request code 1002.
     */
    @BindView(R2.id.entry_attr)
    public EditFoodFormEntry entryAttr;

    /**
     * Description entry. It has no action button, and its text is mirrored into spuVo.description.
     */
    @BindView(R2.id.entry_desc)
    public EditFoodFormEntry entryDesc;

    /**
     * Shown by subscribeEvents and hidden again by showLabelEntry once a label value is displayed.
     */
    @BindView(R2.id.text_label_imperfect_notice)
    public TextView tvImperfectNotice;

    /**
     * Combo entry. It is shown or hidden from the spu type stream and opens the combo screen under
     * request code 1008.
     */
    @BindView(R2.id.entry_combo)
    public EditFoodFormEntry entryCombo;

    /**
     * Divider toggled together with entryLabel in setNoticeVisibility.
     */
    @BindView(R2.id.divider_label)
    public ImageView dividerLabel;

    /**
     * Divider kept in step with entryCombo's visibility in setComboCount and setComboContent.
     */
    @BindView(R2.id.divider_combo)
    public ImageView dividerCombo;

    /**
     * Passes null attributes so that the two-argument constructor does all of the setup.
     */
    public EditFoodDetailInfoCell(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1e98dd36ba226ddc68891db87a38ee5d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1e98dd36ba226ddc68891db87a38ee5d");
            return;
        }
    }

    /**
     * Hands straight to the base cell constructor; nothing else is prepared here.
     */
    public EditFoodDetailInfoCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c20b72b9c3b4c02bd5947cf7acb39f1b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c20b72b9c3b4c02bd5947cf7acb39f1b");
            return;
        }
    }

    /**
     * Builds the presenter around the view the base cell supplies. The view-interface methods
     * below are this cell's side of that contract.
     */
    @Override
    public final EditFoodDetailInfoContract.Presenter createPresenter(EditFoodDetailInfoContract.EditFoodDetailInfoView view) {
        EditFoodDetailInfoContract.EditFoodDetailInfoView delegate =  view;
        if (PatchProxy.isSupport(new Object[]{delegate}, this, changeQuickRedirect, false, "984fc9462c0441ece00b50396af9ef2a", 4611686018427387904L)) {
            return (EditFoodDetailInfoContract.Presenter) PatchProxy.accessDispatch(new Object[]{delegate}, this, changeQuickRedirect, false, "984fc9462c0441ece00b50396af9ef2a");
        }
        return new EditFoodDetailInfoPresenter(delegate);
    }


    @Override
    public final void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a30c11985b81b302f5aaf7088fb25b0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a30c11985b81b302f5aaf7088fb25b0c");
            return;
        }

        EditFoodDetailInfoContract.Presenter presenter = getPresenter();
        // Without a presenter, none of the click listeners, the text watcher or the spu type
        // subscription get attached, so the entries stay inert.
        if (presenter == null) {
            return;
        }

        // Sends the current spu to the combo screen. The result returns to onActivityResult under
        // code 1008, where it replaces the whole spu in the model.
        entryCombo.setActionClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5a1fa429b1a5c22050942133452375e4", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5a1fa429b1a5c22050942133452375e4");
                    return;
                }

                RouteRequest request = Router.getInstance().build("/food/edit/combo");
                request
                        .putExtra("spu", getModel().getSpuVo())
                        .startForResult(getContext(), 1008);
            }
        });

        // The presenter fills the label area through showLabelEntry, setNoticeVisibility or
        // subscribeEvents.
        presenter.initLabel();

        // Long label text is cut in the middle, so both its start and its end stay visible.
        entryLabel.setContentEllipsize(TextUtils.TruncateAt.MIDDLE);
        entryLabel.setActionClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c9625d6e99f2c66eb7b228b61b7c320f", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c9625d6e99f2c66eb7b228b61b7c320f");
                    return;
                }

                WmProductSpuVo spuVo = getModel().getSpuVo();
                // Without an spu there is no name or id to send, so the tap does nothing, not even
                // tracking.
                if (spuVo == null) {
                    return;
                }
                RouteRequest routeRequest = Router.getInstance().build("/food/edit/label");
                // The id is sent as a string. The label screen answers under code 1007 with a
                // label_info extra.
                routeRequest.putExtra("spuName", spuVo.name)
                        .putExtra("spuId", String.valueOf(spuVo.id))
                        .putExtra("label_info", getModel().getFoodLabelInfo())
                        .startForResult(getContext(), 1007);

                // Spu type 1 reports to one tracking page and every other type to another; the
                // attribute and demo taps follow the same split.
                if (getModel().getSpuType() == 1){
                    ActivityHelper.trackClick(getContext(), "c_h0b5nkcf", "b_waimai_e_lb5vrm99_mc");
                }else{
                    ActivityHelper.trackClick(getContext(), "c_7qaadzbt", "b_waimai_e_dw9fp8mb_mc");
                }
            }
        });

        entryAttr.setActionClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "bc8dd558b179444419bf1aa100959a4a", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "bc8dd558b179444419bf1aa100959a4a");
                    return;
                }

                // Unlike the label tap, a missing spu still opens the attribute screen, just
                // without the current attribute list.
                WmProductSpuVo item = getModel().getSpuVo();
                RouteRequest routeRequest = Router.getInstance().build("/meituanwaimaibusiness/modules/food/EditFoodAttributesActivity");

                if (item != null) {
                    routeRequest.putExtra("food_attributes_list", (ArrayList) item.wmProductSpuAttrVos);
                }

                // Started from the activity rather than the context. The result comes back as code
                // 1002, carrying food_attributes_list.
                routeRequest.startForResult(getActivity(), 1002);

                if (getModel().getSpuType() == 1){
                    ActivityHelper.trackClick(getContext(), "c_h0b5nkcf", "b_waimai_e_m0dd8sow_mc");
                }else{
                    ActivityHelper.trackClick(getContext(), "c_7qaadzbt", "b_waimai_e_kspxoq1v_mc");
                }
            }
        });

        // The description is typed in place, so the entry needs no action button.
        entryDesc.hideAction();
        entryDesc.editContent.addTextChangedListener(new SimpleTextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "6c38312358c4c86dc570d58337c167b9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "6c38312358c4c86dc570d58337c167b9");
                    return;
                }

                // Each edit is trimmed and written back immediately, so typing " spicy " stores
                // "spicy". With no spu in the model, the text lives only in the field until
                // computeScrollTarget copies it.
                WmProductSpuVo spuVo = getModel().getSpuVo();
                if (spuVo == null) {
                    return;
                }
                spuVo.description = s.toString().trim();
                getModel().setSpuVo(spuVo);
            }
        });

        //根据状态显示或隐藏套餐入口
        getModel().getSpuTypeNotifier().asObservable().subscribe(new Subscriber<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "d8500dd7bc42b10a73861abafd72c457", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "d8500dd7bc42b10a73861abafd72c457");
                    return;
                }

                // Errors on the spu type stream are only logged. After an error the stream has
                // ended, so combo visibility stops following the type.
                LogUtils.error(e);
            }

            @Override
            public void onNext(Integer state) {
                if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "4782e5bd7e6ca37d994055101f2851d2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "4782e5bd7e6ca37d994055101f2851d2");
                    return;
                }

                // State 2 shows the combo entry and state 1 hides it; any other value leaves its
                // visibility unchanged. The visibility constant goes to setComboCount, where
                // View.VISIBLE also resets the combo action.
                if (state == 2) {
                    setComboCount(View.VISIBLE);
                } else if (state == 1) {
                    setComboCount(View.GONE);
                }
            }

        });
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "130a903a6097688c99bccd178bc86c02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "130a903a6097688c99bccd178bc86c02");
            return;
        }

        EditFoodDetailInfoContract.Presenter presenter = getPresenter();
        // Without a presenter, nothing refreshes and no scroll to the label is scheduled.
        if (presenter == null) {
            return;
        }
        // Combo, label and attributes are all re-read from the presenter on every refresh.
        presenter.refreshCombo();
        presenter.refreshLabel();
        presenter.refreshAttributes();

        // The offset is computed when the runnable fires, not when it is posted, so it reflects
        // the layout at that moment. For example, a cell top of 800 plus a label top of 120 posts
        // 920 to the scroll subject.
        if (getModel().needScrollToLabel()) {
            postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b70b5d6dc7ac87cde34d471c8b1282e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b70b5d6dc7ac87cde34d471c8b1282e");
                        return;
                    }

                    //延迟0.5s后滚到标签显示区域
                    getModel().getScrollSubject().post(getTop() + entryLabel.getTop());
                }
            }, 500);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "0fbff4d98dde543e8245cf69fc787c56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "0fbff4d98dde543e8245cf69fc787c56");
            return;
        }

        // A cancelled or failed screen leaves the model and the presenter untouched, whatever the
        // request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Attribute result. If the extra is missing, the spu's list is replaced by an empty
            // one rather than kept, so a result without data clears the attributes.
            case 1002:
                WmProductSpuVo item = getModel().getSpuVo();
                if (item == null) {
                    return;
                }
                ArrayList attrList = new ArrayList<>();
                item.wmProductSpuAttrVos = ((data != null && data.hasExtra("food_attributes_list"))
                        ? data.getParcelableArrayListExtra("food_attributes_list") : attrList);

                // The spu is stored before the presenter is reached, so the model holds the new
                // list even when there is no presenter.
                getModel().setSpuVo(item);
                EditFoodDetailInfoContract.Presenter presenter = getPresenter();
                if (presenter == null) {
                    return;
                }
                presenter.setSpuInfo(item);
                break;
            // Label result. A missing extra still reaches the presenter, as a null label.
            case 1007:
                FoodLabelInfo foodLabel = null;
                if (data != null && data.hasExtra("label_info")) {
                    foodLabel = (FoodLabelInfo) data.getParcelableExtra("label_info");
                }

                EditFoodDetailInfoContract.Presenter pLabel = getPresenter();
                if (pLabel == null) {
                    return;
                }
                pLabel.setLabelInfo(foodLabel);
                break;
            // Combo result. A result without an spu extra is ignored. Otherwise the returned spu
            // replaces the model's spu as a whole, and only the combo display is refreshed.
            case 1008:
                if (data == null || !data.hasExtra("spu")) {
                    return;
                }
                WmProductSpuVo mSpuInfo = (WmProductSpuVo) data.getParcelableExtra("spu");
                getModel().setSpuVo(mSpuInfo);

                EditFoodDetailInfoContract.Presenter pCombo = getPresenter();
                if (pCombo == null) {
                    return;
                }
                pCombo.refreshCombo();
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47f6dbbf2da3121bdef98ba20c029aec", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47f6dbbf2da3121bdef98ba20c029aec");
        }
        // The layout id is passed through PaladinResolver rather than being used directly.
        return PaladinResolver.resolveLayout(R.layout.edit_food_cell_detail);
    }

    /**
     * Validation hook that emits the absolute scroll offset of the first area needing input. For
     * example, a cell at top 800 with an invalid combo whose entry sits at 40 emits 840. When
     * every check passes, the description is copied into the spu and Integer.MIN_VALUE is emitted.
     */
    @Override
    public final Observable<Integer> computeScrollTarget() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a9cb341b864c134e5c5cd39bb2de4b93", 4611686018427387904L)) {
            return (Observable<Integer>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a9cb341b864c134e5c5cd39bb2de4b93");
        }

        // Child tops are relative to this cell, so each target adds them to the cell's own top.
        int top = getTop();

        EditFoodDetailInfoContract.Presenter presenter = getPresenter();
        if (presenter == null) {
            // Without a presenter nothing can be checked, so the cell's own top is the target.
            return Observable.just(top);
        }
        //按这样的顺序尝试滚到第一个需要填写的区域;
        if (!presenter.isComboValid()) {
            return Observable.just(top + entryCombo.getTop());
        }

        if (!presenter.isFormValid()) {
            return Observable.just(top + entryLabel.getTop());
        }

        WmProductSpuVo spuVo = getModel().getSpuVo();
        if (spuVo == null) {
            // A missing spu counts as unfinished, and the description area is the target.
            return Observable.just(top + entryDesc.getTop());
        }

        // The description is taken from the entry at validation time, so the spu holds the latest
        // text even when the watcher had no spu to write into earlier.
        spuVo.description = entryDesc.getContent();
        getModel().setSpuVo(spuVo);

        return Observable.just(Integer.MIN_VALUE);
    }

    @OnClick(R2.id.tv_demo)
    public void onDemoClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52bdf19476cae41a144e2b049939877d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52bdf19476cae41a144e2b049939877d");
            return;
        }

        // Shows the demo from the activity, then reports the click to the tracking page for spu
        // type 1 or for any other type.
        EditFoodNavigator.showDemo(getActivity());

        if (getModel().getSpuType() == 1){
            ActivityHelper.trackClick(getContext(), "c_h0b5nkcf", "b_waimai_e_s3uiio9d_mc");
        }else{
            ActivityHelper.trackClick(getContext(), "c_7qaadzbt", "b_waimai_e_hb4pmm4u_mc");
        }
    }

    /**
     * 预览设置
     */
    @OnClick(R2.id.tv_preview_setting)
    public void onPreviewSettingClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53b04b378b80df51d0afa248cb1f46c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53b04b378b80df51d0afa248cb1f46c9");
            return;
        }
        // Here type 2, not type 1, selects the first event id; every other type uses the second.
        String traceCid = getModel().getSpuType() == 2 ? "b_waimai_e_ayjvq4do_mc" : "b_waimai_e_y0cn9555_mc";
        OceanTracker.create(getActivity(), getModel().getCid(), traceCid).click().send();
        // Progress is shown before the request starts and hidden only by the doOnUnsubscribe hook
        // below.
        showProgress(R.string.loading);
        // The sequence request runs on the io scheduler and delivers on the main thread. The
        // resulting subscription is handed to addSubscription.
        addSubscription(WMNetwork.create(EditFoodPreviewSettingApi.class).getSequence()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnUnsubscribe(new Action0() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3320c7c72aa7211a9f4cc7b1b9acf217", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3320c7c72aa7211a9f4cc7b1b9acf217");
                            return;
                        }

                        // Runs when the subscription ends. For an RxJava 1 subscriber that also
                        // follows completion or an error, so the spinner closes in every outcome.
                        hideProgress();
                    }
                })
                .filter(new Func1<BaseResponse<EditFoodPreviewSettingApi.PreviewSettingConfig>, Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Boolean call(BaseResponse<EditFoodPreviewSettingApi.PreviewSettingConfig> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9395345a2f0bd56b05ac13be4ca05e83", 4611686018427387904L)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9395345a2f0bd56b05ac13be4ca05e83");
                        }

                        // Null responses and any code other than 0 are dropped, so onNext never
                        // runs for them and no dialog opens.
                        return response != null && response.code == 0;
                    }
                })
                .map(new Func1<BaseResponse<EditFoodPreviewSettingApi.PreviewSettingConfig>, ArrayList<Integer>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public ArrayList<Integer> call(BaseResponse<EditFoodPreviewSettingApi.PreviewSettingConfig> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "70aef6d625d3977ff54ff52aca76e24e", 4611686018427387904L)) {
                            return (ArrayList<Integer>) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "70aef6d625d3977ff54ff52aca76e24e");
                        }

                        // A successful response without data yields an empty sequence, so the
                        // dialog still opens.
                        return response.data != null ? response.data.sequence : new ArrayList<Integer>();
                    }
                })
                .subscribe(new Subscriber<ArrayList<Integer>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "46b33a40e8e33d3ca5b431787ff12b2d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "46b33a40e8e33d3ca5b431787ff12b2d");
                            return;
                        }

                        // Request failures are only logged; the user sees nothing apart from the
                        // spinner closing.
                        LogUtils.error(getLogTag(), e);
                    }

                    @Override
                    public void onNext(ArrayList<Integer> sequence) {
                        if (PatchProxy.isSupport(new Object[]{sequence}, this, changeQuickRedirect, false, "4a7f11450d6c19a6504c2b6d47826bbf", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{sequence}, this, changeQuickRedirect, false, "4a7f11450d6c19a6504c2b6d47826bbf");
                            return;
                        }

                        // The dialog receives the current spu and the server's sequence. The
                        // chosen setting comes back through the listener below.
                        EditFoodPreviewSettingDialog.show(getActivity(), getModel().getSpuVo(), sequence, new EditFoodPreviewSettingDialog.OnPreviewSettingListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onPreviewSettingSelected(int previewSetting) {
                                if (PatchProxy.isSupport(new Object[]{previewSetting}, this, changeQuickRedirect, false, "f3db084e0cdb9f995013f3ed936051f7", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{previewSetting}, this, changeQuickRedirect, false, "f3db084e0cdb9f995013f3ed936051f7");
                                    return;
                                }

                                // If the model no longer has an spu when a setting is chosen, the
                                // choice is discarded.
                                WmProductSpuVo spuVo = getModel().getSpuVo();
                                if (spuVo == null) {
                                    return;
                                }
                                spuVo.previewSetting = previewSetting;
                                getModel().setSpuVo(spuVo);
                            }
                        });
                    }
                }));
    }

    @Override
    public final void setComboCount(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, "32e45b7a9f31eec5302ae9090951a288", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, "32e45b7a9f31eec5302ae9090951a288");
            return;
        }
        // The argument is a View visibility constant. View.VISIBLE equals 0, so showing the entry
        // also resets its action to the add text and tip with action type 1, while View.GONE (8)
        // only hides the entry and its divider.
        if (count == 0) {
            entryCombo.setFormActionName(getContext().getString(R.string.food_combo_add));
            entryCombo.setFormActionTip(getContext().getString(R.string.food_combo_tip));
            entryCombo.setFormActionType(1);
        }

        entryCombo.setVisibility(count);
        dividerCombo.setVisibility(count);
    }

    @Override
    public void setComboContent(int position, @NonNull String comboDetail) {
        if (PatchProxy.isSupport(new Object[]{position, comboDetail}, this, changeQuickRedirect, false, "9005973110c251bb12a627f476c18ce2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position, comboDetail}, this, changeQuickRedirect, false, "9005973110c251bb12a627f476c18ce2");
            return;
        }
        // Forces the combo entry and its divider visible. It then replaces the content with a
        // single row whose title is the combo title resource formatted with position, and the
        // action shows the settings text.
        entryCombo.setVisibility(View.VISIBLE);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put(getContext().getString(R.string.edit_food_combo_title, position), comboDetail);
        entryCombo.setMultiContent(map);
        dividerCombo.setVisibility(View.VISIBLE);
        entryCombo.showActionText(getContext().getString(R.string.food_combo_setting));
    }

    //设置标签是否必填;
    @Override
    public final void setComboVisible(boolean valid) {
        if (PatchProxy.isSupport(new Object[]{new Byte(valid ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "737412f22bc4b1f0ef54ba21cd021299", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(valid ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "737412f22bc4b1f0ef54ba21cd021299");
            return;
        }
        // Only the label entry's required flag changes; the combo entry is not touched.
        entryLabel.setRequired(valid);
    }

    @Override
    public final void setNoticeVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, false, "4bcd3828293fa1cb864051b7fc41bbc9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, false, "4bcd3828293fa1cb864051b7fc41bbc9");
            return;
        }
        // Applies the same visibility constant to the label entry and its divider. The label's
        // action is hidden even when the entry is being shown.
        entryLabel.setVisibility(visibility);
        entryLabel.hideAction();
        dividerLabel.setVisibility(visibility);
    }

    @Override
    public final void showLabelEntry(String labelTitle, String labelValue) {
        if (PatchProxy.isSupport(new Object[]{labelTitle, labelValue}, this, changeQuickRedirect, false, "f7d5fa5ac2fd92220c9ab7ea5a583621", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{labelTitle, labelValue}, this, changeQuickRedirect, false, "f7d5fa5ac2fd92220c9ab7ea5a583621");
            return;
        }

        // Replaces the label content with a single title and value pair, switches the action to
        // the edit text and hides the notice that subscribeEvents shows.
        LinkedHashMap<String, String> item = new LinkedHashMap<>();
        item.put(labelTitle, labelValue);
        entryLabel.setMultiContent(item);
        entryLabel.showActionText(getContext().getString(R.string.edit_food_entry_label_edit));
        tvImperfectNotice.setVisibility(View.GONE);
    }

    @Override
    public final void subscribeEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8affa199aa2d832fd79c1f929d79e5ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8affa199aa2d832fd79c1f929d79e5ab");
            return;
        }
        // Puts the label action into type 1 and shows the imperfect notice; a later showLabelEntry
        // hides the notice again.
        entryLabel.setFormActionType(1);
        tvImperfectNotice.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showAttributes(@NonNull LinkedHashMap<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "355bc6e975958deaa4ca5b8b10d5a9ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "355bc6e975958deaa4ca5b8b10d5a9ee");
            return;
        }
        // The map is a LinkedHashMap, so the rows keep their insertion order. The action is then
        // labelled for editing, which hideLoading switches back to the add text.
        entryAttr.setMultiContent(map);
        entryAttr.setFormActionName(getContext().getString(R.string.food_attr_edit));
        entryAttr.showActionText(getContext().getString(R.string.food_attr_edit));
    }

    @Override
    public final void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "990ccd9df52afea997767046bac5fe6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "990ccd9df52afea997767046bac5fe6a");
            return;
        }
        // Counterpart of showAttributes: the attribute action shows the add text with action type
        // 1.
        entryAttr.setFormActionName(getContext().getString(R.string.food_attr_add));
        entryAttr.setFormActionType(1);
    }

    @Override
    public final void showComboEntry(String label, String tip) {
        if (PatchProxy.isSupport(new Object[]{label, tip}, this, changeQuickRedirect, false, "a6049ed62e73676cde6bfe6744e67865", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{label, tip}, this, changeQuickRedirect, false, "a6049ed62e73676cde6bfe6744e67865");
            return;
        }

        // Works on the description entry rather than the combo entry: it sets the tip, then action
        // type 4, then the given text as the entry's content.
        entryDesc.setFormActionTip(tip);
        entryDesc.setFormActionType(4);
        entryDesc.setEditContent(label);
    }

    @Override
    public final EditText getEditText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "640602b7200567b181d5ec6e7ee2cdd7", 4611686018427387904L)) {
            return (EditText) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "640602b7200567b181d5ec6e7ee2cdd7");
        }

        // Returns the same EditText the onInit watcher listens to. Text set through it therefore
        // fires afterTextChanged and is written into the spu when one exists.
        return entryDesc.editContent;
    }

}
