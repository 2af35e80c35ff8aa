/*
 * Shows the account login form and exposes the tenant, user name and password text to its host.
 * The views are looked up in onViewCreated, so the getters rely on that having run.
 */
package com.meituan.epassport.libcore.modules.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportAccountLoginFragment extends BaseFragment {
    static {
        b.a("9b9b89b1308cf513b520910cfd67255f");
    }

    private EditText mTenantTv;
    private EditText mUserNameTv;
    private EditText mPasswordTv;

    /**
     * Creates the fragment with no arguments; no Bundle is read from getArguments.
     */
    public static Fragment instance() {
        return new EPassportAccountLoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(b.a(R.layout.epassport_fragment_account_login), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The tenant row is hidden when the theme disables tenants. Its EditText is still looked
        // up, so getTenantId keeps working and returns whatever that field holds.
        view.findViewById(R.id.tenant_container).setVisibility(BizThemeManager.THEME.isShowTenant() ? View.VISIBLE : View.GONE);
        mTenantTv = (EditText) view.findViewById(R.id.tenant);
        mUserNameTv = (EditText) view.findViewById(R.id.username);
        mPasswordTv = (EditText) view.findViewById(R.id.password);
    }

    /**
     * The text comes from ViewUtils.getText on the fields set in onViewCreated.
     */
    public String getTenantId() {
        return ViewUtils.getText(mTenantTv);
    }

    public String getUserName() {
        return ViewUtils.getText(mUserNameTv);
    }

    public String getPassword() {
        return ViewUtils.getText(mPasswordTv);
    }
}
