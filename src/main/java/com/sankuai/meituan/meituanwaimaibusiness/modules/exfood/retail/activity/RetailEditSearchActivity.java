/*
 * Hosts one search fragment chosen by the intent's "type" extra. A type of 0, which is also the
 * default when the intent or the extra is absent, selects the name search fragment; any other
 * value selects the branch search fragment. The intent's extras are copied into the fragment's
 * arguments. Each change of the search box text is passed on to the fragment's search method, and
 * doSearch asks the fragment to save the trimmed keyword.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.fragment.BaseSearchFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.fragment.RetailBranchSearchFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.fragment.RetailEditFNSearchFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.wme.baseui.activity.AbstractBaseSearchActivity;

import pnf.this_.object.does.not.Exist;

public class RetailEditSearchActivity extends AbstractBaseSearchActivity {
    /**
     * The code compares only with 0. So 1, and any other non-zero value, leads to the branch
     * search.
     */
    public static final int TYPE_FOOD_CATEGORY = 1;
    public static final int TYPE_FOOD_NAME = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once in onCreate. The search callbacks still null-check it before use.
     */
    public BaseSearchFragment baseSearchFragment;
    private int mType;

    public RetailEditSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92b74e0ad0ef10750c9a494cc444d4b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92b74e0ad0ef10750c9a494cc444d4b7", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e1ff5f6ec99744d8edf31675f14c4fe6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e1ff5f6ec99744d8edf31675f14c4fe6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_knb_web_view);
        if (getIntent() != null) {
            this.mType = getIntent().getIntExtra("type", 0);
        }
        this.baseSearchFragment = getFragment(this.mType);
        addFragment(this.baseSearchFragment);
        // mSearchText is the search box provided by the base class.
        this.mSearchText.requestFocus();
        // Name search limits the box's length through FoodUtil, while the other type sets a hint
        // instead.
        if (this.mType == 0) {
            FoodUtil.setEditTextMaxLength(this.mSearchText, 3);
        } else {
            this.mSearchText.setHint(R.string.input_food_branch_name_search);
        }
    }

    private BaseSearchFragment getFragment(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // Fragment.instantiate creates the class by name and attaches the bundle as its arguments,
        // so the extras are kept when the system recreates the fragment. Each branch builds its
        // own fresh bundle through handleIntent.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "122380f113ee886942ef1b26bef35de5", 4611686018427387904L, new Class[]{Integer.TYPE}, BaseSearchFragment.class) ? (BaseSearchFragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "122380f113ee886942ef1b26bef35de5", new Class[]{Integer.TYPE}, BaseSearchFragment.class) : i == 0 ? (RetailEditFNSearchFragment) Fragment.instantiate(this, RetailEditFNSearchFragment.class.getName(), handleIntent()) : (RetailBranchSearchFragment) Fragment.instantiate(this, RetailBranchSearchFragment.class.getName(), handleIntent());
    }

    private void addFragment(Fragment fragment) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "f6ab8ca5826f327be83954aa5c0629c2", 4611686018427387904L, new Class[]{Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "f6ab8ca5826f327be83954aa5c0629c2", new Class[]{Fragment.class}, Void.TYPE);
        } else {
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            // The trade-off is that the add can be lost if the activity is later restored from
            // that saved state.
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
        }
    }

    private Bundle handleIntent() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e41577ec39ef75d97e642cb1d45f69a", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e41577ec39ef75d97e642cb1d45f69a", new Class[0], Bundle.class);
        }
        Bundle bundle = new Bundle();
        // putAll makes a shallow copy of the extras. When the intent has no extras, the fragment
        // gets an empty bundle rather than null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bundle.putAll(extras);
        }
        return bundle;
    }

    @Override
    public void onSearchTextChanged(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "7951076bd6999ff30dd53e37b58eee8d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "7951076bd6999ff30dd53e37b58eee8d", new Class[]{String.class}, Void.TYPE);
        } else if (this.baseSearchFragment != null) {
            this.baseSearchFragment.search(str);
        }
    }

    @Override
    public void doSearch() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c66e4d3731c7fd392a14b7d767595713", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c66e4d3731c7fd392a14b7d767595713", new Class[0], Void.TYPE);
        } else if (this.baseSearchFragment != null) {
            // The keyword is trimmed before saving, so "  tea " is stored as "tea".
            this.baseSearchFragment.saveSearchKeyword(this.mSearchText.getText().toString().trim());
        }
    }
}
