/*
 * A single property picker for one food label key. It inflates product_label_property_layout,
 * binds a FoodPropertydynamicLayout and a tip TextView, and serves as the view side of a
 * FoodPropertyLevelPresenter that it creates with itself. bindKeyInfo reads the search keyword,
 * the editing label, the last sub-category and the key's current values from the activity-level
 * FoodLabelEditViewModel, then hands them to the presenter to set up the levels. Level callbacks
 * forward to the dynamic layout. The input dialog opens a FoodLabelValuePicker whose choice goes
 * back to the presenter, and submitValues writes the presenter's selection into the view model.
 */
package com.sankuai.wme.label.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.label.FoodLabelEditViewModel;
import com.sankuai.wme.label.FoodLabelInputType;
import com.sankuai.wme.label.FoodLabelUtils;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.input.levels.CategoryLevelContract;
import com.sankuai.wme.label.input.levels.FoodPropertydynamicLayout;
import com.sankuai.wme.label.input.levels.FoodPropertyLevelPresenter;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

/**
 * 一个单独的属性选择器
 */

public class FoodLabelSinglePropertyView extends RelativeLayout
        implements CategoryLevelContract.CategoryLevelView, FoodLabelInputDialog.LabelKeyCallback {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Log tag used when bindKeyInfo gives up for lack of a key or category.
     */
    private static final String TAG = FoodLabelSinglePropertyView.class.getSimpleName();

    /**
     * The construction context, later cast to Activity or BaseActivity, so it must be the hosting
     * activity itself.
     */
    private Context context;

    @BindView(R.id.label_property_layout)
    public FoodPropertydynamicLayout mRootLayout;

    @BindView(R.id.label_property_tip)
    public TextView mPropertyTip;

    // 输入框
    private boolean showCustomLabel;

    private CommonDialog dialog;

    /**
     * Created once in init with this view as its callback target, and reused by every bindKeyInfo
     * call.
     */
    private FoodPropertyLevelPresenter levelManager;

    // 统一获取数据
    private FoodLabelEditViewModel viewModel;
    /**
     * Replaced by every bindKeyInfo call, even one that returns early, and used by submitValues to
     * choose which value list to update.
     */
    private FoodLabelKeyInfo keyInfo;
    /**
     * The last entry of the view model's sub-category list at the latest bind, or null when
     * CollectionUtils2 reports that list empty.
     */
    private FoodCategoryInfo categoryInfo;
    private ArrayList<FoodLabelValueInfo> valueInfos;
    /**
     * Copied from the view model on each bind: inputKey goes to setupLevels and inputTag to
     * setValues.
     */
    private String inputKey;
    private String inputTag;

    static {
        // Records a fixed key with PaladinResolver once, when the class loads.
        PaladinResolver.record("b223536506e9674809e5022e564c9a63");
    }

    public FoodLabelSinglePropertyView(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "21d10652038d6b711411108eaaf03131", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "21d10652038d6b711411108eaaf03131");
            return;
        }
    }

    public FoodLabelSinglePropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cd14ebb2d16f43aadced535f45bf2474", 6917529027641081856L)) {
            // When PatchProxy dispatches this call, the flag and init below do not run, leaving
            // the views and presenter unset.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cd14ebb2d16f43aadced535f45bf2474");
            return;
        }
        // Starts true here. bindKeyInfo sets it again for each key, false for RADIO keys.
        showCustomLabel = true;

        // init runs after showCustomLabel is set; inflation, presenter creation and the view model
        // lookup all happen there.
        init(context);
    }

    private void init(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d6fad0591014e08e0bc590da9b8ca68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d6fad0591014e08e0bc590da9b8ca68");
            return;
        }
        this.context = context;

        // Inflating with this view as root attaches the layout and returns this view, so
        // ButterKnife finds label_property_layout and label_property_tip among its children.
        ButterKnife.bind(this, LayoutInflater.from(this.context).inflate(
                PaladinResolver.resolve(R.layout.product_label_property_layout), this));

        levelManager = new FoodPropertyLevelPresenter(this);

        // The view model is obtained through the activity, so a context that is not an Activity
        // makes this cast throw ClassCastException.
        viewModel = FoodLabelEditViewModel.ofActivity((Activity) context);
    }

    public final void bindKeyInfo(FoodLabelKeyInfo keyInfo) {
        Object[] objArr = {keyInfo};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "909b9a79368d093feafa2158413fd928", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "909b9a79368d093feafa2158413fd928");
            return;
        }
        // 根据labelKey bind valueInfos
        // 单选 不显示输入框
        showCustomLabel = !(keyInfo != null && keyInfo.getInputType() == FoodLabelInputType.RADIO);

        // These are read before the null checks below, so they are refreshed even when the bind is
        // abandoned.
        this.inputKey = viewModel.getSearchKeyword();
        this.inputTag = viewModel.getEditingLabel();

        this.keyInfo = keyInfo;

        // The tip is set before the null check, so getPropertyTip also receives a null keyInfo.
        mPropertyTip.setText(FoodLabelUtils.getPropertyTip(context, keyInfo));

        // 获取最后一级类目
        ArrayList<FoodCategoryInfo> categories = viewModel.getSubCategories().getValue();
        // Example: sub-categories [A, B, C] give C, and C's id is later passed to setupLevels.
        this.categoryInfo = CollectionUtils2.isEmpty(categories) ? null : categories.get(categories.size() - 1);


        // On this early return the presenter keeps the values and levels from any earlier bind,
        // while keyInfo has already been replaced.
        if (keyInfo == null || categoryInfo == null) {
            LogUtils.log(TAG, "do propertyLogic failed because : keyinfo : %1s , categoryInfo : %2s", keyInfo, categoryInfo);
            return;
        }

        // The key's current values come straight from the view model's getValue and may be null.
        this.valueInfos = viewModel.getLabelValues(keyInfo).getValue();

        // setValues runs before setupLevels, so the presenter holds this key's values,
        // custom-label flag and editing label by the time levels are set up.
        levelManager.setValues(valueInfos, showCustomLabel, inputTag);

        levelManager.setupLevels(inputKey, keyInfo.labelId, categoryInfo.id, keyInfo);
    }

    @Override
    public void showProgress(String message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e5232d7fb2f3b8cd5dee45a7b6cef785", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e5232d7fb2f3b8cd5dee45a7b6cef785");
            return;
        }
        // Progress and toast requests do nothing when the context is not a BaseActivity.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(message);
        }
    }

    @Override
    public void showProgress(@StringRes int message) {
        Object[] objArr = {new Integer(message)};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0471a12830b831a919a995abf113d3e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0471a12830b831a919a995abf113d3e8");
            return;
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(message);
        }
    }

    @Override
    public void hideProgress() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0c82f1122c8bb01a4336e1f4c849f17b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0c82f1122c8bb01a4336e1f4c849f17b");
            return;
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
    }

    @Override
    public void showToast(String message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f14fd87adb394daf34eb95f565ee485c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f14fd87adb394daf34eb95f565ee485c");
            return;
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showToast(message);
        }
    }


    /**
     * Unchecked cast; showInputDialog calls it, so opening the picker requires a BaseActivity
     * host.
     */
    private BaseActivity getBaseActivity() {
        return (BaseActivity) context;
    }

    @Override
    public final void selectLevel(int levelIndex) {
        Object[] objArr = {new Integer(levelIndex)};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f6909782879de963a646afa4fcaca62f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f6909782879de963a646afa4fcaca62f");
            return;
        }
        // Level callbacks pass the presenter's indices to the dynamic layout unchanged.
        mRootLayout.selectLevel(levelIndex);
    }

    @Override
    public final void loadLevel(int levelIndex) {
        Object[] objArr = {new Integer(levelIndex)};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1b9058bdf25d71bbb71e85cb270e1986", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1b9058bdf25d71bbb71e85cb270e1986");
            return;
        }
        // The flag is pushed before bindLevels so the layout uses the current key's setting, which
        // the latest bindKeyInfo may have changed.
        mRootLayout.setShowCustomLabel(showCustomLabel);
        mRootLayout.bindLevels(levelIndex, levelManager);
    }

    @Override
    public final void showRange(int levelIndex, int selectedIndex) {
        Object[] objArr = {new Integer(levelIndex), new Integer(selectedIndex)};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0c81bad194b8e26f020f69697260bb52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0c81bad194b8e26f020f69697260bb52");
            return;
        }
        mRootLayout.showRange(levelIndex, selectedIndex);
    }

    @Override
    public final void showInputDialog(String hint, int maxLength, long minPrice, String spuId,
                                      ArrayList<String> noPrices) {
        Object[] objArr = {hint, new Integer(maxLength), new Long(minPrice), spuId, noPrices};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a09a45dbc1924a1be709e187363dd2dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a09a45dbc1924a1be709e187363dd2dd");
            return;
        }
        // A new picker is built on each call and configured with the hint, length limit, minimum
        // price, spu id, the noPrices list and the activity's network tag.
        FoodLabelValuePicker valuePicker = new FoodLabelValuePicker(this.context);
        valuePicker.setup(hint, maxLength, minPrice, spuId,
                noPrices, getBaseActivity().getNetWorkTag());

        valuePicker.setOnValueSelectedListener(new FoodLabelValuePicker.OnValueSelectedListener() {
            @Override
            public final void onValueSelected(int checkedId, long value, String label) {
                // Note the argument order: the picker reports (checkedId, value, label), but the
                // presenter takes (label, checkedId, value).
                FoodLabelSinglePropertyView.this.levelManager.onValueSelected(label, checkedId, value);
            }
        });

        valuePicker.show();
    }

    @Override
    public final void submitValues() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9e2ce6666056a65b8299aa2290b51807", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9e2ce6666056a65b8299aa2290b51807");
            return;
        }
        // An empty selection leaves the view model's values for this key unchanged, so submitting
        // nothing never clears them.
        ArrayList<FoodLabelValueInfo> selectedValues = levelManager.getSelectedValues();
        if (!CollectionUtils2.isEmpty(selectedValues)) {
            viewModel.getLabelValues(keyInfo).setValue(selectedValues);
        }
    }

    @Override
    public Activity getActivity() {
        // Casts to BaseActivity, so a plain Activity host makes this throw ClassCastException.
        return (BaseActivity) context;
    }
}
