/*
 * Hosts the fragment returned by MainApiFactory.getMain().getHomeFragment() as the page's only
 * content and passes it the launching intent's extras. onCreate sets the layout before addFragment
 * runs because the transaction targets the R.id.content container. On the way, the SHOW_IM extra
 * is turned into an int, so the fragment can read it as one however the caller supplied it.
 */
package com.sankuai.meituan.retail.modules.operation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.wme.mainapi.MainApiFactory;

/**
 * Page of Business Operation
 */

public class RetailOperationActivity extends RetailBaseActivity {
    /**
     * Callers may send this key as a numeric string or as an int. After addFragment it always
     * holds an int.
     */
    public static final String SHOW_IM = "showIM";
    public static ChangeQuickRedirect changeQuickRedirect;
    public Fragment mFragment = null;

    static {
        Paladin.record(7206685017007800500L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_opertation));
        hideTitleView();
        addFragment();
    }

    private void addFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45399d96c507a46d0639fcbc549bd2ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45399d96c507a46d0639fcbc549bd2ca");
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        mFragment = MainApiFactory.getMain().getHomeFragment();
        // Missing extras become an empty Bundle. The fragment then always gets arguments, and the
        // SHOW_IM default of 0 has somewhere to go.
        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String showIM = args.getString(SHOW_IM, "");
        // Example: "2" becomes int 2, and "x" fails parsing and becomes 0. An int extra is not
        // returned by getString, so it takes the else branch and is kept as is. It is set to 0
        // only when the key is absent.
        if (!TextStyleUtils.isEmptyOrNull(showIM)) {
            try {
                args.putInt(SHOW_IM, Integer.parseInt(showIM));
            } catch (Exception e) {
                args.putInt(SHOW_IM, 0);
            }
        } else {
            if (args.getInt(SHOW_IM, -1) == -1) args.putInt(SHOW_IM, 0);
        }
        mFragment.setArguments(args);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content, mFragment);
        // commitAllowingStateLoss lets the transaction run even after state was saved; in that
        // case it may not be restored.
        transaction.commitAllowingStateLoss();
    }
}
