/*
 * Shows one label property as dynamic columns of values and keeps the chosen values in the shared
 * FoodLabelEditViewModel. bindKeyInfo reads the search text, filter text and recommended
 * categories from the view model, gives PropertyPresenter its starting values, and asks it to
 * request label values. The presenter then calls back through the FoodCategoryContract view
 * methods (selectItem, showValuesFor, setRange, showAddValueDialog) to drive
 * FoodPropertydynamicLayout. onChanged writes the presenter's current values back into the view
 * model. Each method first asks PatchProxy.isSupport; when it returns true,
 * PatchProxy.accessDispatch runs instead and the body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelEditViewModel;
import com.sankuai.wme.label.FoodLabelInputType;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.lavels.FoodCategoryContract;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.lavels.FoodPropertydynamicLayout;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.lavels.PropertyPresenter;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;

public class FoodLabelSinglePropertyView extends RelativeLayout implements FoodCategoryContract.FoodCategoryContractView, FoodLabelInputDialog.LabelChangeCallback {

    /**
     * Static hook passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag set once when the class loads; bindKeyInfo uses it when binding fails.
     */
    private static String simpleClassName;

    static {
        // When the redirect applies, the tag assignment in the else branch does not run.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "430ce4372d51a775876220aad3ce97e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "430ce4372d51a775876220aad3ce97e4", new Class[0], Void.TYPE);
        } else {
            simpleClassName = FoodLabelSinglePropertyView.class.getSimpleName();
        }
    }

    /**
     * FoodLabelSinglePropertyView_ViewBinding fills both views when ButterKnife.bind runs in the
     * constructor. They are null before that and again after unbind.
     */
    @BindView(R.id.ll_food_format_show_view)
    public FoodPropertydynamicLayout mRootLayout;
    @BindView(R.id.ll_formats)
    public TextView mPropertyTip;

    /**
     * Created with this view as its contract view, so the presenter's callbacks arrive at the
     * overridden methods below.
     */
    private PropertyPresenter presenter;
    private Context context;

    private FoodCategoryInfo category;
    private FoodLabelKeyInfo keyInfo;
    /**
     * Obtained for the hosting Activity. It holds the search text, filter text, recommended
     * categories and per-key value lists that this view reads and writes.
     */
    private FoodLabelEditViewModel viewModel;
    /**
     * Starts true and is recomputed on each bindKeyInfo. It is passed to the presenter, and to the
     * layout before a column is shown.
     */
    private boolean showCustomLabel = true;

    /**
     * Snapshots of the view model's search and filter text, taken at bind time. Later changes are
     * not seen until the next bind.
     */
    private String editKey;
    private String editTag;
    /**
     * The value list the view model held for keyInfo at bind time, handed to the presenter as its
     * starting values.
     */
    private ArrayList<FoodLabelValueInfo> valueInfos;
    private CommonDialog dialog;

    public FoodLabelSinglePropertyView(Context context) {
        // Delegates to the two-argument constructor, which does all of the setup.
        this(context, null);

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "68fd737b2c8b253817ef676a64db5fc1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "68fd737b2c8b253817ef676a64db5fc1", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Inflates main_label_property_layout into this layout, binds its views, and creates the
     * presenter and view model. The context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public FoodLabelSinglePropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "44774c24d5cf1a6390058b525eed5eef", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "44774c24d5cf1a6390058b525eed5eef", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.showCustomLabel = true;
            // Runs the same guard and steps as init(context) inline, returning early when
            // redirected.
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5dd9e057d530696564b7c7bebae994a5", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5dd9e057d530696564b7c7bebae994a5", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            this.context = context;
            // Inflating with this as the root attaches the layout as children; ButterKnife then
            // fills mRootLayout and mPropertyTip from it.
            ButterKnife.bind(this, LayoutInflater.from(this.context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.main_label_property_layout, this));
            this.presenter = new PropertyPresenter(this);
            this.viewModel = FoodLabelEditViewModel.obtain((Activity) context);
        }
    }

    /**
     * Performs the same setup steps as the constructor body: it stores the context, inflates and
     * binds, then creates the presenter and view model.
     */
    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5dd9e057d530696564b7c7bebae994a5", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5dd9e057d530696564b7c7bebae994a5", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        ButterKnife.bind(this, LayoutInflater.from(this.context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.main_label_property_layout, this));
        this.presenter = new PropertyPresenter(this);
        this.viewModel = FoodLabelEditViewModel.obtain((Activity) context);
    }

    /**
     * Binds one label key; call it only after construction, since it reads viewModel and
     * mPropertyTip. The flag and the view-model snapshots are set first because initValues and
     * requestLabelValues take them as arguments.
     */
    public final void bindKeyInfo(FoodLabelKeyInfo keyInfo) {
        if (PatchProxy.isSupport(new Object[]{keyInfo}, this, changeQuickRedirect, false, "99eba011ae29b8f9529aab4cc12914cf", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyInfo}, this, changeQuickRedirect, false, "99eba011ae29b8f9529aab4cc12914cf", new Class[]{FoodLabelKeyInfo.class}, Void.TYPE);
            return;
        }
        // A RADIO key hides the custom-label entry. Each bind sets the flag again for its own key.
        this.showCustomLabel = !(keyInfo != null && keyInfo.getInputType() == FoodLabelInputType.RADIO);
        this.editKey = this.viewModel.getSearchText();
        this.editTag = this.viewModel.getFilterText();
        this.keyInfo = keyInfo;
        // With a null key, the tip keeps whatever text it already had.
        if (keyInfo != null) {
            this.mPropertyTip.setText(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_label_property_tip, keyInfo.labelName));
        }

        // the last category in the list is the one the property belongs to
        ArrayList<FoodCategoryInfo> recommendedCategories = this.viewModel.getRecommendedCategories().getValue();
        // Example: categories [A, B, C] give C, while a null or empty list gives null.
        this.category = CollectionUtils.isEmpty(recommendedCategories) ? null : recommendedCategories.get(recommendedCategories.size() - 1);
        // If either the key or the category is missing, the failure is only logged and no values
        // are requested.
        if (keyInfo == null || this.category == null) {
            LogUtils.log(simpleClassName, "do propertyLogic failed because : keyinfo : %1s , categoryInfo : %2s", this.keyInfo, category);
        } else {
            this.valueInfos = this.viewModel.getLabelValues(this.keyInfo).getValue();
            // Initial values go in before the request, so the presenter starts from the stored
            // values with the current custom-label flag and filter tag.
            this.presenter.initValues(this.valueInfos, this.showCustomLabel, this.editTag);
            // The request sends the search text as its key, together with the label id and the
            // chosen category's id.
            this.presenter.requestLabelValues(this.editKey, keyInfo.labelId, this.category.id, keyInfo);
        }
    }

    /**
     * Progress and toast calls reach the host only when it is a BaseActivity; with any other
     * context they do nothing.
     */
    @Override
    public void showProgress(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "187b86797723460514a7b64881deaa37", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "187b86797723460514a7b64881deaa37", new Class[]{String.class}, Void.TYPE);
        } else if (this.context instanceof BaseActivity) {
            ((BaseActivity) this.context).showProgress(message);
        }
    }

    @Override
    public void showProgress(@StringRes int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "eccc5e901773b88611019a55c463527a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "eccc5e901773b88611019a55c463527a", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.context instanceof BaseActivity) {
            ((BaseActivity) this.context).showProgress(resId);
        }
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f89b4f45f2a16e95e3344a7bdcfc1ab4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f89b4f45f2a16e95e3344a7bdcfc1ab4", new Class[0], Void.TYPE);
        } else if (this.context instanceof BaseActivity) {
            ((BaseActivity) this.context).hideProgress();
        }
    }

    @Override
    public void showToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "6920ef3b07bd92cddb59a9fd8dc1c5c2", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "6920ef3b07bd92cddb59a9fd8dc1c5c2", new Class[]{String.class}, Void.TYPE);
        } else if (this.context instanceof BaseActivity) {
            ((BaseActivity) this.context).showToast(message);
        }
    }

    private BaseActivity getBaseActivity() {
        return (BaseActivity) context;
    }

    /**
     * The cast is unchecked, so a context that is not a BaseActivity throws ClassCastException
     * here.
     */
    @Override
    public Activity getActivity() {
        return (BaseActivity) context;
    }

    /**
     * Presenter callback that rebuilds the layout's columns for the selected position.
     */
    @Override
    public final void selectItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8d591a26be4a1667f2cf9a928129b4ab", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8d591a26be4a1667f2cf9a928129b4ab", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mRootLayout.initColumns(position);
        }
    }

    /**
     * The flag is pushed to the layout before binding, so the column follows the current key's
     * RADIO setting.
     */
    @Override
    public final void showValuesFor(int column) {
        if (PatchProxy.isSupport(new Object[]{new Integer(column)}, this, changeQuickRedirect, false, "4e1cd1d32f0a50636fb2b10053bde97a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(column)}, this, changeQuickRedirect, false, "4e1cd1d32f0a50636fb2b10053bde97a", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mRootLayout.setShowCustomLabel(showCustomLabel);
            this.mRootLayout.bindColumn(column, this.presenter);
        }
    }

    /**
     * Recolors the columns from start to end through the layout.
     */
    @Override
    public final void setRange(int start, int end) {
        if (PatchProxy.isSupport(new Object[]{new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, "c0c1486c0876e3780f737f8f9d5b47b6", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, "c0c1486c0876e3780f737f8f9d5b47b6", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            this.mRootLayout.setColumnColor(start, end);
        }
    }

    /**
     * Opens a new AddValueDialog on each call, tagged with the host's network tag. This cast also
     * requires a BaseActivity.
     */
    @Override
    public final void showAddValueDialog(String title, int column, long parentValueId, String categoryId, ArrayList<String> suggestionWords) {
        if (PatchProxy.isSupport(new Object[]{title, new Integer(column), new Long(parentValueId), categoryId, suggestionWords}, this, changeQuickRedirect, false, "e2ff153c4d3b34d026ed23bd4b6f6742", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Long.TYPE, String.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, new Integer(column), new Long(parentValueId), categoryId, suggestionWords}, this, changeQuickRedirect, false, "e2ff153c4d3b34d026ed23bd4b6f6742", new Class[]{String.class, Integer.TYPE, Long.TYPE, String.class, ArrayList.class}, Void.TYPE);
            return;
        }
        AddValueDialog addDialog = new AddValueDialog(this.context);
        addDialog.init(title, column, parentValueId, categoryId, suggestionWords, ((BaseActivity) this.context).getNetWorkTag());
        addDialog.setOnValueAddedListener(new AddValueDialog.OnValueAddedListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            // Forwards an added value to the outer view's presenter. The presenter takes the value
            // first, then the column and the id.
            @Override
            public final void onValueAdded(int column2, long id, String value) {
                if (PatchProxy.isSupport(new Object[]{new Integer(column2), new Long(id), value}, this, changeQuickRedirect, false, "0b64c18c20c1268bc212ea6271e4d623", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(column2), new Long(id), value}, this, changeQuickRedirect, false, "0b64c18c20c1268bc212ea6271e4d623", new Class[]{Integer.TYPE, Long.TYPE, String.class}, Void.TYPE);
                } else {
                    FoodLabelSinglePropertyView.getPresenter(FoodLabelSinglePropertyView.this).addValue(value, column2, id);
                }
            }
        });
        addDialog.show();
    }

    /**
     * Callback from FoodLabelInputDialog that writes the presenter's current values into the view
     * model's entry for keyInfo. A null or empty list is not written, so the stored list keeps its
     * earlier values.
     */
    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelInputDialog.LabelChangeCallback
    public final void onChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dba7b171bfbb6b70f5d4fc9b2a043ec4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dba7b171bfbb6b70f5d4fc9b2a043ec4", new Class[0], Void.TYPE);
        } else {
            ArrayList<FoodLabelValueInfo> values = this.presenter.getValues();
            if (!CollectionUtils.isEmpty(values)) {
                this.viewModel.getLabelValues(this.keyInfo).setValue(values);
            }
        }
    }

    /**
     * Static accessor that the anonymous listener uses to reach a given view's presenter.
     */
    public static PropertyPresenter getPresenter(FoodLabelSinglePropertyView view) {
        return view.presenter;
    }
}
