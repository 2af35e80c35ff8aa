/*
 * Shows an account-login fragment set up for adding an account. onCreate sets the layout, back
 * button and toolbar title, and builds a view state that keeps tenant input when the theme shows a
 * tenant and turns off the waimai hint. It then calls showFragment, which reuses or creates the
 * fragment and gives it that state and an AddAccountPresenter. Each method first asks PatchProxy
 * whether a patch handles the call, and hands the call off if so.
 */
package com.meituan.epassport.modules.addAccount;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.base.BaseActivity;
import com.meituan.epassport.modules.login.model.AccountLoginViewState;
import com.meituan.epassport.modules.login.view.AccountLoginFragment;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddAccountActivity extends BaseActivity {
    private static final String ADD_ACCOUNT = "保存";
    public static ChangeQuickRedirect changeQuickRedirect;
    private AccountLoginFragment mAccountLoginFragment;

    private AccountLoginViewState mViewState;

    static {
        PaladinResolver.register("d9a457fd81cc68cc8d45d73a6918bcbe");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] os = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = AddAccountActivity.changeQuickRedirect;
        // When PatchProxy reports support, accessDispatch runs in place of the body and the method
        // returns, so super.onCreate is skipped too.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "85f551ac62f27bba363d77dd9ddb2aac",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "85f551ac62f27bba363d77dd9ddb2aac");
            return;
        }
        super.onCreate(savedInstanceState);
        initContentView(PaladinResolver.resolve(R.layout.biz_acount_add), true);
        showBackButton();
        setBackButtonImage(BizThemeManager.THEME.getBackButtonDrawable());

        setToolbarTitle(getString(R.string.add_account));
        // mViewState must exist before showFragment runs, because showFragment passes it to the
        // fragment's view-state hook.
        mViewState = new AccountLoginViewState.Builder()
                .keepTenantInput(BizThemeManager.THEME.isShowTenant())
                .keepWaimaiHint(false)
                .build();

        showFragment();
    }

    private void showFragment() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AddAccountActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e5ae0238aa91eb8151e1f6d676308992",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "e5ae0238aa91eb8151e1f6d676308992");
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment manager may already hold a fragment in add_fragment, for example after the
        // activity is recreated, so it is reused rather than added a second time.
        mAccountLoginFragment = (AccountLoginFragment) fragmentManager.findFragmentById(R.id.add_fragment);
        if (null == mAccountLoginFragment) {
            mAccountLoginFragment = AccountLoginFragment.newInstance(ADD_ACCOUNT, null, 2);
        }
        // Both branches attach the view state and a new presenter, so a reused fragment also gets
        // a presenter tied to this activity instance; only a fragment that is not yet added is
        // added here.
        if(mAccountLoginFragment.isAdded()){
            mAccountLoginFragment.onCreateViewStateHook(mViewState)
                    .onCreatePresenterHook(new AddAccountPresenter(mAccountLoginFragment,this));
        }else {
            mAccountLoginFragment.onCreateViewStateHook(mViewState)
                    .onCreatePresenterHook(new AddAccountPresenter(mAccountLoginFragment,this));
            // commitAllowingStateLoss lets the add go through even after state has been saved, but
            // the add can then be lost when the activity is restored.
            fragmentManager.beginTransaction()
                    .add(R.id.add_fragment, mAccountLoginFragment)
                    .commitAllowingStateLoss();
        }

    }


    @Override
    public void onDestroy() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AddAccountActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b553b3ea25d4d12dcc5ac6e537e05c64",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b553b3ea25d4d12dcc5ac6e537e05c64");
            return;
        }
        // With no patch applied, destruction is left entirely to the base class.
        super.onDestroy();
    }

}
