/*
 * Screen where the user types a category name, used both to create a second-level category and to
 * rename one, with the presenter's creating flag choosing the create title. onActivityCreated sets
 * up the layout and custom action bar and looks up the name field and tip label. The presenter
 * then fills them through onSetNameET and onSetTip, and onPresenterCreated wires the action bar's
 * save text to save(). save trims the input, rejects an empty name with a toast and hands the rest
 * to the presenter's submitName. Back and up navigation ask isValidName about the trimmed text
 * and, when it returns true, show an exit-edit dialog instead of leaving.
 */
package com.sankuai.meituan.retail.category.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.category.domain.usecase.SaveFoodCategoryUseCase;
import com.sankuai.meituan.retail.category.presenter.CategoryEditPresenter;
import com.sankuai.meituan.retail.category.presenter.CategoryNameContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.widget.ClearEditText;
import com.sankuai.meituan.retail.modules.food.util.SaleTimeUtil;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.service.ChainMonitorReporter;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;

/**
 * The annotation names CategoryEditPresenter as the presenter type that getPresenter() returns
 * throughout this class.
 */
@PresenterProvider(CategoryEditPresenter.class)
public class New2ndOrRenameActivity extends RetailMVPActivity<CategoryEditPresenter> implements CategoryNameContract.CategoryView {
    /**
     * Redirect handle passed to the PatchProxy check at the top of each method; when isSupport
     * reports a redirect, the call goes through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both views stay null until onActivityCreated looks them up, so the presenter callbacks, back
     * handling and save() depend on that having run first.
     */
    public ClearEditText nameET;
    public TextView tipTV;

    static {
        Paladin.record(7066192848646249019L);
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns the rename layout id, passed through Paladin.trace, unless a redirect supplies
        // the value.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7be01b98adb920fa996d10b323201ac7", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7be01b98adb920fa996d10b323201ac7")).intValue() : Paladin.trace(R.layout.retail_activity_category_rename);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afce12b8ffa18e048929b31c91ad7b0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afce12b8ffa18e048929b31c91ad7b0a");
            return;
        }
        // The super call runs before the lookups below; setCustomTitleView installs the action bar
        // view whose menu text onPresenterCreated later wires to save().
        super.onActivityCreated(bundle);
        setCustomTitleView(Paladin.trace(R.layout.retail_product_category_manage_actionbar));
        this.nameET = (ClearEditText) findViewById(R.id.retail_et_rename);
        this.tipTV = (TextView) findViewById(R.id.retail_textview4);
    }

    @Override
    public void onSetNameET(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dfe7df4bd771be01e20db6c9d7239310", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dfe7df4bd771be01e20db6c9d7239310");
            return;
        }
        this.nameET.setText(str);
        // An empty or null name leaves the field set but skips moving the cursor; otherwise the
        // cursor goes to the end, so for "Fruit" setSelection(5).
        if (TextUtils.isEmpty(str)) {
            return;
        }
        this.nameET.setSelection(str.length());
    }

    @Override
    public void onSetTip() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5b0b860e321ff88bf1cc279689ba59f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5b0b860e321ff88bf1cc279689ba59f");
            return;
        }
        // Makes the top tip container visible and fills its label with the new-second-category tip
        // text.
        findViewById(R.id.retail_include_top).setVisibility(View.VISIBLE);
        this.tipTV.setText(R.string.retail_category_new_second_tip);
    }

    @Override
    public void onPresenterCreated() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "860b49e52bcd2059ad7e4ec663e235e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "860b49e52bcd2059ad7e4ec663e235e5");
            return;
        }
        super.onPresenterCreated();
        // Only in create mode is the title replaced; in rename mode the action bar keeps its
        // existing title.
        if (getPresenter().creating && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.retail_category_create_second_category);
        }
        // Without an action bar or a custom view there is no save text to wire, so the method
        // stops and the screen gets no save action.
        if (getSupportActionBar() == null) {
            return;
        }
        View customView = getSupportActionBar().getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = (TextView) customView.findViewById(R.id.retail_actionbar_menu);
        textView.setText("保存");
        // Tapping the save text routes to save(), which checks and submits the name.
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                New2ndOrRenameActivity.this.save();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Object[] objArr = {menuItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9807e7c0fca08d78f8b0b1547b44c689", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9807e7c0fca08d78f8b0b1547b44c689")).booleanValue();
        }
        // Falls through to the default handling unless the item id is 16908332 and isValidName
        // accepts the trimmed name; in that case the exit-edit dialog opens and the event counts
        // as handled.
        if (menuItem.getItemId() != 16908332 || !getPresenter().isValidName(this.nameET.getText().toString().trim())) {
            return super.onOptionsItemSelected(menuItem);
        }
        SaleTimeUtil.showExitEditDialog(this);
        return true;
    }

    /**
     * A null presenter, or a name that isValidName rejects, lets the activity close as usual;
     * otherwise the exit-edit dialog asks before leaving, as onOptionsItemSelected does for its
     * item.
     */
    @Override
    public void onBackPressed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c85f2c211b7c58b815acee01c8983988", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c85f2c211b7c58b815acee01c8983988");
        } else if (getPresenter() == null || !getPresenter().isValidName(this.nameET.getText().toString().trim())) {
            super.onBackPressed();
        } else {
            SaleTimeUtil.showExitEditDialog(this);
        }
    }

    private void save() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb4a7fc57cc5bf5a1156865e42435455", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb4a7fc57cc5bf5a1156865e42435455");
            return;
        }
        String trim = this.nameET.getText().toString().trim();
        // Because of the trim, a name of only spaces counts as empty: the toast shows and nothing
        // reaches the presenter.
        if (TextUtils.isEmpty(trim)) {
            showToast(R.string.retail_act_not_empty);
            return;
        }
        // Same steps as CategoryEditPresenter.submitName, which runs them (the decompiled copy here
        // reached members the presenter does not have).
        getPresenter().submitName(trim);
    }
}
