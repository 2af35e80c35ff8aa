/*
 * Search screen that picks one of two search fragments from the int "type" extra and forwards the
 * base activity's search-box events to it. Type 0 uses the food-name fragment and limits the input
 * length. Any other value uses the branch fragment with a branch-name hint. The fragment is built
 * once in onCreate, receives a copy of all intent extras as its arguments, and is stored in
 * baseSearchFragment. Both search callbacks check that field for null before use.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.BaseSearchActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.exfood.fragment.BaseSearchFragment;
import com.sankuai.meituan.retail.modules.exfood.fragment.RetailBranchSearchFragment;
import com.sankuai.meituan.retail.modules.exfood.fragment.RetailEditFNSearchFragment;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.ProductUtil;

public class RetailEditSearchActivity extends BaseSearchActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int MAX_LENGTH = 20;
    /**
     * The shown code compares mType with the literals 0 and 1, not with these constants; any value
     * other than 0 follows the branch path.
     */
    public static final int TYPE_FOOD_CATEGORY = 1;
    public static final int TYPE_FOOD_NAME = 0;
    public BaseSearchFragment baseSearchFragment;
    /**
     * Stays 0 (food-name search) when there is no intent or no "type" extra.
     */
    public int mType;
    /**
     * Prefilled into the search box. It starts empty and is replaced by the "content" extra when
     * an intent is present.
     */
    public String searchStr = "";

    static {
        Paladin.record(-3129033145343167537L);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // This layout provides the R.id.content container that addFragment places the search
        // fragment into.
        setContentView(Paladin.trace(R.layout.retail_activity_knb_web_view));
        if (getIntent() != null) {
            this.mType = getIntent().getIntExtra("type", 0);
            this.searchStr = ProductUtil.toStringOrEmpty((CharSequence) getIntent().getStringExtra("content"));
        }
        this.baseSearchFragment = getFragment(this.mType);
        addFragment(this.baseSearchFragment);
        this.mSearchText.setText(this.searchStr);
        this.mSearchText.requestFocus();
        // Only type 0 applies the FoodUtil length limit of 3; every other type just changes the
        // hint.
        if (this.mType == 0) {
            FoodUtil.setEditTextMaxLength(this.mSearchText, 3);
        } else {
            this.mSearchText.setHint(R.string.retail_input_food_branch_name_search);
        }
    }

    /**
     * Returns RetailEditFNSearchFragment for 0 and RetailBranchSearchFragment for any other int.
     * For example, type 1 or 7 both give the branch fragment. Each call passes a fresh bundle from
     * handleIntent.
     */
    private BaseSearchFragment getFragment(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c573e05e458f5ccb28e8abe57be3a6c3", 4611686018427387904L)) {
            return (BaseSearchFragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c573e05e458f5ccb28e8abe57be3a6c3");
        } else if (i == 0) {
            return (RetailEditFNSearchFragment) Fragment.instantiate(this, RetailEditFNSearchFragment.class.getName(), handleIntent());
        } else {
            return (RetailBranchSearchFragment) Fragment.instantiate(this, RetailBranchSearchFragment.class.getName(), handleIntent());
        }
    }

    private void addFragment(Fragment fragment) {
        Object[] objArr = {fragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dee76f8a1f4b25ed9f8ccd4744f7b65a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dee76f8a1f4b25ed9f8ccd4744f7b65a");
        } else {
            // commitAllowingStateLoss lets the add go through even after state is saved, at the
            // cost of the transaction not surviving a state restore.
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Copies the intent extras into a new Bundle, so the fragment's arguments are a separate
     * object from the intent's extras. Without extras the bundle is empty.
     */
    private Bundle handleIntent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e5d7a895a3cfc510bf0bb9fed22ec3c", 4611686018427387904L)) {
            return (Bundle) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e5d7a895a3cfc510bf0bb9fed22ec3c");
        }
        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bundle.putAll(extras);
        }
        return bundle;
    }

    @Override
    public void onResume() {
        // Page-info analytics are updated only for the branch type (1), and before super.onResume
        // runs.
        if (this.mType == 1) {
            AnalyticsHelper.updatePageInfo(this, "c_lelrldyg");
        }
        super.onResume();
    }

    @Override
    public void onSearchTextChanged(String str) {
        if (this.baseSearchFragment != null) {
            // Forwards the raw text on every change, while doSearch trims its text before sending
            // it.
            this.baseSearchFragment.onUploaded(str);
        }
    }

    @Override
    public void doSearch() {
        if (this.baseSearchFragment != null) {
            // Leading and trailing spaces are trimmed, so "  milk " is searched as "milk".
            this.baseSearchFragment.onSearch(this.mSearchText.getText().toString().trim());
        }
    }
}
