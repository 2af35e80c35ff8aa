/*
 * Drives the detail-info section of the food edit screen. It reads the food's spu data and label
 * info from the model held by the view, and it pushes derived text, visibility values and
 * validation toasts back to the view. Every public method first asks PatchProxy whether a patch is
 * registered for it; if one is, the call is dispatched there instead of running the local body.
 * loadData and saveFood choose what to show from AccountHelper flags. When edit mode is 2,
 * saveFood fetches label info asynchronously and feeds it to setLabelInfo. isComboValid and
 * isFormValid return false after showing a toast when combo fields or a required label are
 * missing.
 */
package com.sankuai.wme.wmproduct.food.edit.detail;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.baseui.cell.presenter.BasePresenter;
import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.label.ComposeTransformers;
import com.sankuai.wme.label.LabelApi;
import com.sankuai.wme.label.ProgressView;
import com.sankuai.wme.label.api.FoodLabelInfo;
import com.sankuai.wme.label.api.LabelVerifySubscriber;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.NumberUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.food.edit.EditFoodModel;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductLabelVo;
import com.sankuai.wme.wmproductapi.data.WmProductPropertiesValue;
import com.sankuai.wme.wmproductapi.data.WmProductSpuAttrVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuSubAttrVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Subscription;

/**
 * The presenter declares no instance fields. All per-food state lives in the EditFoodModel that
 * the view returns from getModel, so every method reads that model fresh through getView().
 */
public class EditFoodDetailInfoPresenter extends BasePresenter<EditFoodDetailInfoContract.EditFoodDetailInfoView, EditFoodDetailInfoContract.EditFoodDetailInfoModel> implements EditFoodDetailInfoContract.Presenter {
    /**
     * Passed to every PatchProxy check in this class. When a check reports support, the call is
     * routed to PatchProxy.accessDispatch instead of the local body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "EditFoodDetailInfoPresenter";
    /**
     * Fallback length that onPreviewRequested puts in the description hint when
     * FoodUtil.setEditTextMaxLength returns zero or less.
     */
    private static final int DEFAULT_MAX_LENGTH = 200;

    static {
        b.a("2a17299d4879812c1c9b8dab924e8e97");
    }

    /**
     * super(view) must run first, as Java requires, so the view is stored before the patch check.
     * The patch check can add behavior but cannot skip the base setup.
     */
    public EditFoodDetailInfoPresenter(EditFoodDetailInfoContract.EditFoodDetailInfoView view) {
        super(view);
        Object[] objArr = {view};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "e77a3a6d5f2703ebe2929498d453f5f6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "e77a3a6d5f2703ebe2929498d453f5f6");
        }
    }

    /**
     * Returns a new EditFoodDetailInfoCellModel on each call unless a patch supplies the model.
     */
    @Override
    public final EditFoodDetailInfoContract.EditFoodDetailInfoModel createCellModel() {
        return !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fd487a07b518b192ab147e85a5b818ba", 4611686018427387904L) ? new EditFoodDetailInfoCellModel() : (EditFoodDetailInfoContract.EditFoodDetailInfoModel) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fd487a07b518b192ab147e85a5b818ba");
    }

    /**
     * Builds the same cell model as createCellModel and is checked against the same patch key
     * string, so a patch registered for that key covers both.
     */
    private EditFoodDetailInfoContract.EditFoodDetailInfoModel createDefaultDetailCell() {
        return !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fd487a07b518b192ab147e85a5b818ba", 4611686018427387904L) ? new EditFoodDetailInfoCellModel() : (EditFoodDetailInfoContract.EditFoodDetailInfoModel) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fd487a07b518b192ab147e85a5b818ba");
    }

    /**
     * Decides whether the combo block gets content. It needs detail info enabled for the account
     * and a combo-type spu; otherwise setComboCount receives 8.
     */
    @Override
    public final void loadData() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0d466243622a01641e2edd4cc37185a7", 4611686018427387904L)) {
            if (AccountHelper.isDetailInfoEnabled()) {
                // Inlines checkComboType, including its patch check under the same key. A missing
                // spu or a non-combo spu leads to setComboCount(8).
                if (!(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "af464c7d66ae97eafbafea1dbfb0ae0f", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "af464c7d66ae97eafbafea1dbfb0ae0f")).booleanValue() : checkComboType())) {
                    getView().setComboCount(8);
                    return;
                }
                // For a combo spu, the number comes from the combo label's subAttr and the text
                // comes from the joined labelValues.
                getView().setComboContent(getComboNumber(), getComboLabelText());
                return;
            }
            // When detail info is disabled for the account, the combo count gets the same value 8
            // as in the non-combo case.
            getView().setComboCount(8);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0d466243622a01641e2edd4cc37185a7");
    }

    /**
     * Parses the combo label's subAttr string with NumberUtils.toInt. Returns 0 when the spu or
     * its combo label is absent, and isComboValid then rejects 0 as outside the range 1 to 9.
     */
    private int getComboNumber() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "99bca95ce0d4509936269a465d429456", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "99bca95ce0d4509936269a465d429456")).intValue();
        }
        WmProductSpuVo spuVo = getView().getModel().getSpuVo();
        if (spuVo == null) {
            return 0;
        }
        WmProductLabelVo comboLabelVo = spuVo.getComboLabelVo();
        return comboLabelVo != null ? NumberUtils.toInt(comboLabelVo.subAttr) : 0;
    }

    /**
     * Joins the value field of the non-null entries in labelValues with the full-width comma.
     * Returns an empty string when no spu is loaded or the list is empty.
     */
    private String getComboLabelText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b3e4dd59a2a261edefc38460e809fc80", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b3e4dd59a2a261edefc38460e809fc80");
        }
        WmProductSpuVo spuVo = getView().getModel().getSpuVo();
        if (spuVo == null) {
            return "";
        }
        List labelValues = spuVo.labelValues;
        if (!CollectionUtils2.isEmpty(labelValues)) {
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < labelValues.size(); index++) {
                WmProductPropertiesValue value = (WmProductPropertiesValue) labelValues.get(index);
                if (value != null) {
                    // Only the element at the last index skips the separator, so the values A, B
                    // and C produce "A，B，C".
                    if (index == labelValues.size() - 1) {
                        builder.append(value.value);
                    } else {
                        builder.append(value.value);
                        builder.append("，");
                    }
                }
            }
            String comboStr = builder.toString();
            LogUtils.log(TAG, "updateComboContain comboStr = " + comboStr);
            return comboStr;
        }
        return "";
    }

    /**
     * Returns false when no spu is loaded, so loadData treats a missing spu the same as a
     * non-combo food.
     */
    private boolean checkComboType() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "af464c7d66ae97eafbafea1dbfb0ae0f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "af464c7d66ae97eafbafea1dbfb0ae0f")).booleanValue();
        }
        WmProductSpuVo spuVo = getView().getModel().getSpuVo();
        if (spuVo == null) {
            return false;
        }
        return spuVo.isComboType();
    }

    /**
     * Despite its name, this method only configures the label row. The row is hidden with 8 when
     * detail info is off and shown with 0 otherwise. It is marked required when AccountHelper says
     * so, and in edit mode 2 it is filled from a label request for the food id.
     */
    @Override
    public final void saveFood() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7277f55dfe28e20bd741512e3da4a7e4", 4611686018427387904L)) {
            EditFoodDetailInfoContract.EditFoodDetailInfoView view = getView();
            EditFoodModel model = view.getModel();
            WmProductSpuVo spuVo = model.getSpuVo();
            // A missing spu yields an empty id string rather than null, so getFoodLabel still
            // receives a string.
            String foodId = spuVo == null ? "" : String.valueOf(spuVo.id);
            if (AccountHelper.isDetailInfoEnabled()) {
                view.setLabelVisibility(0);
                if (AccountHelper.isLabelRequired()) {
                    view.showLabelRequired(true);
                }
                // Only edit mode 2 triggers the label request. Other modes leave the model's label
                // info untouched and only set visibility and the required marker.
                if (model.getEditMode() == 2) {
                    // The withProgress transformer drives the loading indicator through the
                    // anonymous ProgressView, which forwards to the view's showProgress and
                    // hideProgress.
                    Subscription subscription = LabelApi.getInstance().getFoodLabel(foodId).compose(ComposeTransformers.withProgress(new ProgressView() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override // com.sankuai.wme.label.ProgressView
                        public final void showProgress(int msgRes) {
                            if (!PatchProxy.isSupport(new Object[]{new Integer(msgRes)}, this, patchRedirect, false, "2d64d8d0e63b5a3bd66e369ad6a6dec1", 4611686018427387904L)) {
                                EditFoodDetailInfoPresenter.this.getView().showProgress(msgRes);
                            } else {
                                PatchProxy.accessDispatch(new Object[]{new Integer(msgRes)}, this, patchRedirect, false, "2d64d8d0e63b5a3bd66e369ad6a6dec1");
                            }
                        }

                        @Override // com.sankuai.wme.label.ProgressView
                        public final void hideProgress() {
                            if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "88ab3d3966cb517f61c18fa73c7073e7", 4611686018427387904L)) {
                                EditFoodDetailInfoPresenter.this.getView().hideProgress();
                            } else {
                                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "88ab3d3966cb517f61c18fa73c7073e7");
                            }
                        }
                    })).subscribe(new LabelVerifySubscriber() {
                        public static ChangeQuickRedirect patchRedirect;

                        // Each emitted item is cast to FoodLabelInfo and handed to setLabelInfo,
                        // which stores it on the model and refreshes the label entry.
                        @Override // rx.Observer
                        public final void onNext(Object obj) {
                            FoodLabelInfo foodLabelInfo = (FoodLabelInfo) obj;
                            if (!PatchProxy.isSupport(new Object[]{foodLabelInfo}, this, patchRedirect, false, "93281d2a6d9b7f6dd0cbce2565fefeac", 4611686018427387904L)) {
                                EditFoodDetailInfoPresenter.this.setLabelInfo(foodLabelInfo);
                            } else {
                                PatchProxy.accessDispatch(new Object[]{foodLabelInfo}, this, patchRedirect, false, "93281d2a6d9b7f6dd0cbce2565fefeac");
                            }
                        }

                        private void onLabelInfo(FoodLabelInfo foodLabelInfo) {
                            if (!PatchProxy.isSupport(new Object[]{foodLabelInfo}, this, patchRedirect, false, "93281d2a6d9b7f6dd0cbce2565fefeac", 4611686018427387904L)) {
                                EditFoodDetailInfoPresenter.this.setLabelInfo(foodLabelInfo);
                            } else {
                                PatchProxy.accessDispatch(new Object[]{foodLabelInfo}, this, patchRedirect, false, "93281d2a6d9b7f6dd0cbce2565fefeac");
                            }
                        }
                    });
                    // The subscription is registered with the view rather than kept here, since
                    // the presenter has no field to hold it.
                    getView().addSubscription(subscription);
                    return;
                }
                return;
            }
            view.setLabelVisibility(8);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7277f55dfe28e20bd741512e3da4a7e4");
    }

    /**
     * Writes the label info into the model first and then reads it back, so the rendered entry
     * reflects what the model holds. The inner block repeats updateCategoryInfo under that
     * method's patch key.
     */
    @Override // com.sankuai.wme.wmproduct.food.edit.detail.EditFoodDetailInfoContract.Presenter
    public final void setLabelInfo(FoodLabelInfo labelInfo) {
        if (!PatchProxy.isSupport(new Object[]{labelInfo}, this, patchRedirect, false, "136200e29385873c3c30e1d1d7842436", 4611686018427387904L)) {
            getView().getModel().setFoodLabelInfo(labelInfo);
            if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "678e192d281e0f1a74256712bb2a177f", 4611686018427387904L)) {
                FoodLabelInfo foodLabelInfo = getView().getModel().getFoodLabelInfo();
                // With no label or no category, loading is hidden and showLabelEntry is not
                // called.
                if (foodLabelInfo == null || foodLabelInfo.category == null) {
                    LogUtils.logFormat(TAG, "empty label info", new Object[0]);
                    getView().hideLoading();
                    return;
                }
                String category = foodLabelInfo.category.name;
                String attribute = "";
                ArrayList<ArrayList<String>> labelNames = com.sankuai.wme.label.foodtag.FoodTagHelper.getLabelNames(getView().getContext(), foodLabelInfo);
                // Attribute text comes from the second row of getLabelNames. With fewer than two
                // rows, attribute stays an empty string while the category is still shown.
                if (!CollectionUtils2.isEmpty(labelNames) && labelNames.size() > 1) {
                    ArrayList<String> attrList = labelNames.get(1);
                    if (!CollectionUtils2.isEmpty(attrList)) {
                        ArrayList<String> validAttrList = new ArrayList<>();
                        // The first element of that row is removed in place from the list returned
                        // by getLabelNames, and blank strings are then filtered out. For example,
                        // [x, a, "", b] becomes "a，b".
                        attrList.remove(0);
                        Iterator<String> it = attrList.iterator();
                        while (it.hasNext()) {
                            String attr = it.next();
                            if (!TextUtils.isEmpty(attr)) {
                                validAttrList.add(attr);
                            }
                        }
                        attrList = validAttrList;
                    }
                    attribute = TextUtils.join("，", attrList);
                }
                getView().showLabelEntry(category, attribute);
                return;
            }
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "678e192d281e0f1a74256712bb2a177f");
            return;
        }
        PatchProxy.accessDispatch(new Object[]{labelInfo}, this, patchRedirect, false, "136200e29385873c3c30e1d1d7842436");
    }

    /**
     * Performs the same rendering as the second half of setLabelInfo, but uses the label info
     * already stored on the model without writing it first.
     */
    private void updateCategoryInfo() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "678e192d281e0f1a74256712bb2a177f", 4611686018427387904L)) {
            FoodLabelInfo foodLabelInfo = getView().getModel().getFoodLabelInfo();
            if (foodLabelInfo == null || foodLabelInfo.category == null) {
                LogUtils.logFormat(TAG, "empty label info", new Object[0]);
                getView().hideLoading();
                return;
            }
            String category = foodLabelInfo.category.name;
            String attribute = "";
            ArrayList<ArrayList<String>> labelNames = com.sankuai.wme.label.foodtag.FoodTagHelper.getLabelNames(getView().getContext(), foodLabelInfo);
            if (!CollectionUtils2.isEmpty(labelNames) && labelNames.size() > 1) {
                ArrayList<String> attrList = labelNames.get(1);
                if (!CollectionUtils2.isEmpty(attrList)) {
                    ArrayList<String> validAttrList = new ArrayList<>();
                    attrList.remove(0);
                    Iterator<String> it = attrList.iterator();
                    while (it.hasNext()) {
                        String attr = it.next();
                        if (!TextUtils.isEmpty(attr)) {
                            validAttrList.add(attr);
                        }
                    }
                    attrList = validAttrList;
                }
                attribute = TextUtils.join("，", attrList);
            }
            getView().showLabelEntry(category, attribute);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "678e192d281e0f1a74256712bb2a177f");
    }

    /**
     * Re-renders the attribute list from the model's spu through setSpuInfo. It does nothing when
     * no spu is loaded, because setSpuInfo requires a non-null spu.
     */
    @Override // com.sankuai.wme.wmproduct.food.edit.detail.EditFoodDetailInfoContract.Presenter
    public final void onDemoRequested() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1c647f2a825ef503f97985db4a4b1970", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1c647f2a825ef503f97985db4a4b1970");
            return;
        }
        WmProductSpuVo model = getView().getModel().getSpuVo();
        if (model == null) {
            return;
        }
        setSpuInfo(model);
    }

    /**
     * Builds an ordered map from attribute name to its joined sub-attribute values and hands it to
     * showAttributes. An empty attribute list shows the empty state instead.
     */
    @Override // com.sankuai.wme.wmproduct.food.edit.detail.EditFoodDetailInfoContract.Presenter
    public final void setSpuInfo(@NonNull WmProductSpuVo spuVo) {
        if (!PatchProxy.isSupport(new Object[]{spuVo}, this, patchRedirect, false, "441039a15ed3a3c5edaa33b6d56c7dad", 4611686018427387904L)) {
            List<WmProductSpuAttrVo> attrs = spuVo.wmProductSpuAttrVos;
            if (CollectionUtils2.isEmpty(attrs)) {
                getView().showEmptyAttributes();
                return;
            }
            // LinkedHashMap keeps attributes in list order. A repeated name overwrites the earlier
            // value but keeps its first position.
            LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
            for (WmProductSpuAttrVo spuAttr : attrs) {
                // Skips null entries, blank names and attributes without sub-attributes. If every
                // entry is skipped, showAttributes still receives an empty map rather than
                // showEmptyAttributes being called.
                if (!(spuAttr == null || TextUtils.isEmpty(spuAttr.name) || CollectionUtils2.isEmpty(spuAttr.wmProductSpuSubAttrVos))) {
                    List<WmProductSpuSubAttrVo> subAttr = spuAttr.wmProductSpuSubAttrVos;
                    String value = joinSubAttrValues(subAttr);
                    // An attribute whose sub-values are all blank joins to an empty string and is
                    // left out of the map.
                    if (!TextUtils.isEmpty(value)) {
                        attributes.put(spuAttr.name, value);
                    }
                }
            }
            getView().showAttributes(attributes);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{spuVo}, this, patchRedirect, false, "441039a15ed3a3c5edaa33b6d56c7dad");
    }

    /**
     * Collects the non-null, non-empty sub-attribute values and joins them with the full-width
     * comma. For example, ["Mild", null, ""] gives "Mild", and an all-blank list gives an empty
     * string.
     */
    private String joinSubAttrValues(@NonNull List<WmProductSpuSubAttrVo> subAttrList) {
        if (!PatchProxy.isSupport(new Object[]{subAttrList}, this, patchRedirect, false, "13caf32c8dc5720ad34344934818a04d", 4611686018427387904L)) {
            // The list is presized to the input size, because at most that many values can be
            // kept.
            ArrayList<String> valueList = new ArrayList<>(subAttrList.size());
            for (WmProductSpuSubAttrVo subAttr : subAttrList) {
                if (!(subAttr == null || TextUtils.isEmpty(subAttr.value))) {
                    valueList.add(subAttr.value);
                }
            }
            return TextUtils.join("，", valueList);
        }
        return (String) PatchProxy.accessDispatch(new Object[]{subAttrList}, this, patchRedirect, false, "13caf32c8dc5720ad34344934818a04d");
    }

    /**
     * Shows the spu's description together with a hint that states the EditText's length limit,
     * then wires touch and focus listeners on that EditText. It does nothing when no spu is
     * loaded.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    @Override // com.sankuai.wme.wmproduct.food.edit.detail.EditFoodDetailInfoContract.Presenter
    public final void onPreviewRequested() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "587cf91cee84defb7bd44ad78e1da7a2", 4611686018427387904L)) {
            WmProductSpuVo model = getView().getModel().getSpuVo();
            if (model == null) {
                return;
            }
            EditText descEt = getView().getEditText();
            // FoodUtil applies a limit to the EditText for the argument 4 and returns that limit.
            // A result of zero or less falls back to DEFAULT_MAX_LENGTH, so the hint never states
            // a non-positive length.
            int maxLength = FoodUtil.setEditTextMaxLength(descEt, 4);
            if (maxLength <= 0) {
                maxLength = DEFAULT_MAX_LENGTH;
            }
            // The hint string is formatted with the resolved limit; with the fallback, it shows
            // 200.
            String desc = getView().getContext().getString(R.string.edit_food_detail_desc_hint_max, Integer.valueOf(maxLength));
            String remark = model.description;
            getView().showComboEntry(remark, desc);
            // A repeat call replaces the earlier listeners, because a View holds one touch
            // listener and one focus-change listener at a time.
            descEt.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // android.view.View.OnTouchListener
                public final boolean onTouch(View v, MotionEvent event) {
                    if (PatchProxy.isSupport(new Object[]{v, event}, this, patchRedirect, false, "2e2d209a723676493a51280f2ffa2797", 4611686018427387904L)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, patchRedirect, false, "2e2d209a723676493a51280f2ffa2797")).booleanValue();
                    }
                    // Stops ancestors from intercepting the gesture while it is inside the field,
                    // so a scrolling parent does not take over scrolling within the EditText.
                    // Masking with 255 gives the action code, and code 1 (ACTION_UP) hands
                    // interception back.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & 255) {
                        case 1:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                    // Returning false lets the EditText still handle the event itself, keeping
                    // normal cursor and focus behavior.
                    return false;
                }
            });
            descEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // android.view.View.OnFocusChangeListener
                public final void onFocusChange(View v, boolean hasFocus) {
                    if (!PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : 0)}, this, patchRedirect, false, "286170ad2fd776461645ca6bef0d8184", 4611686018427387904L)) {
                        // When focus is lost, the text is checked with FoodUtil.isEditTextLegal
                        // using the same argument 4 as the length limit. Gaining focus does
                        // nothing.
                        if (!hasFocus) {
                            FoodUtil.isEditTextLegal(EditFoodDetailInfoPresenter.this.getView().getEditText(), 4);
                            return;
                        }
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : 0)}, this, patchRedirect, false, "286170ad2fd776461645ca6bef0d8184");
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "587cf91cee84defb7bd44ad78e1da7a2");
    }

    /**
     * Passes when detail info is off or the food is not a combo. A combo needs a number from 1 to
     * 9 inclusive and a non-empty labelValues list.
     */
    @Override // com.sankuai.wme.wmproduct.food.edit.detail.EditFoodDetailInfoContract.Presenter
    public final boolean isComboValid() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4035ea9c397462cacf654eeff26e6a22", 4611686018427387904L)) {
            if (!AccountHelper.isDetailInfoEnabled()) {
                return true;
            }
            WmProductSpuVo model = getView().getModel().getSpuVo();
            // A missing spu fails without showing any toast.
            if (model == null) {
                return false;
            }
            if (model.isComboType()) {
                int comboNumber = getComboNumber();
                // The number is checked before the labels. A value of 0, which also covers an
                // absent combo label, or 10 shows the number error even when labels exist, while 3
                // with no labels shows the combo error tip.
                if (comboNumber <= 9 && comboNumber >= 1) {
                    if (!CollectionUtils2.isEmpty(model.labelValues)) {
                        return true;
                    }
                    ToastUtils2.show(getView().getContext().getString(R.string.food_combo_error_tip));
                    return false;
                }
                ToastUtils2.show(getView().getContext().getString(R.string.edit_food_combo_number_error));
                return false;
            }
            return true;
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4035ea9c397462cacf654eeff26e6a22")).booleanValue();
    }

    /**
     * Blocks saving only when the label info or its category is missing and both the
     * label-required and detail-info flags are on. In that case a toast asks the user to fill in
     * labels.
     */
    @Override // com.sankuai.wme.wmproduct.food.edit.detail.EditFoodDetailInfoContract.Presenter
    public final boolean isFormValid() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "df0e567f356a4a5c774142c4176c183e", 4611686018427387904L)) {
            FoodLabelInfo foodLabelInfo = getView().getModel().getFoodLabelInfo();
            if ((foodLabelInfo == null || foodLabelInfo.category == null) && AccountHelper.isLabelRequired() && AccountHelper.isDetailInfoEnabled()) {
                ToastUtils2.show(getView().getContext().getString(R.string.plz_fit_labels));
                return false;
            }
            return true;
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "df0e567f356a4a5c774142c4176c183e")).booleanValue();
    }
}
