/*
 * Builds the pages of a login pager: an account/password page and a mobile/SMS page, or only one
 * of them. The mode integer comes from the listener once at construction, and ParamMeasureSpec
 * decodes it into the login type and the field-visibility flags. getSign maps a position to a page
 * kind, and instantiateItem, getPageTitle and destroyItem all use that same mapping. Inflated
 * pages are kept by key in containerMap, their input views are bound to fields, and the button
 * clicks turn the field contents into login info objects for the listener.
 */
package com.meituan.epassport.core.controller.extra;

import android.annotation.SuppressLint;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.V2SdkDelegate;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.base.theme.LoginType;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.epassport.utils.BizPersistUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultPagerAdapter extends PagerAdapter {

    public static final String USERNAME = "username";

    public static final String TENANT = "tenant";

    public static final String PASSWORD = "password";

    /**
     * Index 0 is the containerMap key of the account page and index 1 that of the mobile page.
     */
    public static final String[] loginKey;

    /**
     * Page kinds: 1 is the account page and 2 the mobile page. A kind minus one indexes
     * loginContext and loginKey.
     */
    private static final int[] sign;

    static {
        b.a("206b440d006d64b5db61a1b9d583e3a4");
        loginKey = new String[]{"account", "mobile"};
        sign = new int[]{1, 2};
    }

    protected Button accountButton;

    protected Button mobileButton;

    protected EditText username;

    protected EditText password;

    protected EditText tenant;

    protected EditText phoneNumber;

    protected EditText verificationCode;

    protected String[] loginContext = new String[]{"账号密码登录","手机验证登录"};

    /**
     * Entries are put in instantiateItem and removed in destroyItem, so the view getters return
     * null while that page is not instantiated.
     */
    protected Map<String, ViewGroup> containerMap = new HashMap<>();

    protected PagerListener onClick;

    protected TextView internCode;

    /**
     * Read only once, so a later change in the listener's mode does not reach this adapter.
     */
    protected int paramMode;

    public DefaultPagerAdapter(PagerListener onClick) {
        this.onClick = onClick;
        // The listener must be non-null, because fetchMode is called while the adapter is being
        // constructed.
        this.paramMode = onClick.fetchMode();
    }

    @Override
    public int getCount() {
        // Two pages for BOTH, ACCOUNT_MOBILE and any other type; one page for ACCOUNT or MOBILE.
        LoginType loginType = ParamMeasureSpec.getLoginType(paramMode);
        switch (loginType) {
            case BOTH:
            case ACCOUNT_MOBILE:
                return 2;
            case ACCOUNT:
            case MOBILE:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout layout;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        LoginType loginType = ParamMeasureSpec.getLoginType(paramMode);
        // The listener's onInitOwner receives the mobile layout before initMobileView binds its
        // fields.
        if (getSign(loginType, position) == 1) {
            // The layout is inflated without a parent and then attached by container.addView
            // below.
            layout = (LinearLayout) inflater.inflate(getAccountLayoutId(), null);
            containerMap.put(loginKey[0], layout);
            initAccountView(layout);
        } else {
            layout = (LinearLayout) inflater.inflate(getMobileLayoutId(), null);
            onClick.onInitOwner(layout);
            initMobileView(layout);
            containerMap.put(loginKey[1], layout);
        }

        container.addView(layout);

        return layout;
    }

    public ViewGroup getAccountLoginView() {
        return containerMap.get(loginKey[0]);
    }

    public ViewGroup getMobileLoginView() {
        return containerMap.get(loginKey[1]);
    }

    @LayoutRes
    public int getAccountLayoutId() {
        return b.a(R.layout.v2_account_login);
    }

    @LayoutRes
    public int getMobileLayoutId() {
        return b.a(R.layout.v2_mobile_login);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Example: BOTH at position 0 gives kind 2, which picks loginContext[1], the mobile title.
        position = position%2;
        LoginType loginType = ParamMeasureSpec.getLoginType(paramMode);
        return loginContext[getSign(loginType, position) - 1];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LinearLayout layout = ((LinearLayout) object);
        container.removeView(layout);
        LoginType loginType = ParamMeasureSpec.getLoginType(paramMode);
        // The same getSign mapping is used here, so the key removed is the one stored for this
        // position.
        if (getSign(loginType, position) == 1) {
            containerMap.remove(loginKey[0]);
        } else {
            containerMap.remove(loginKey[1]);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the layout itself as the page key, so a plain identity check is
        // enough.
        return view == o;
    }

    // Returns 1 for the account page and 2 for the mobile page at the given position.
    public int getSign(LoginType lt, int position) {
        // Example: ACCOUNT_MOBILE puts the account page first (position 0 gives 1), while BOTH
        // puts the mobile page first (position 0 gives sign[1] = 2). ACCOUNT and MOBILE ignore the
        // position.
        position = position % 2;
        switch (lt) {
            case ACCOUNT:
                return sign[0];
            case MOBILE:
                return sign[1];
            case ACCOUNT_MOBILE:
                return sign[position];
            case BOTH:
                return sign[(position+1) % 2];
            default:
                return sign[position];
        }
    }

    @SuppressWarnings("ConstantConditions")
    public void initAccountView(LinearLayout v) {
        accountButton = v.findViewById(R.id.account_controller_btn);
        tenant = v.findViewById(R.id.tenant);

        username = v.findViewById(R.id.username);
        password = v.findViewById(R.id.password);

        // The same visibility constant goes to the tenant field and to the hideAccountView hook.
        int visibility = ParamMeasureSpec.isTenantVisible(paramMode) ?
                View.VISIBLE : View.GONE;
        tenant.setVisibility(visibility);
        hideAccountView(v, visibility);

        // Prefills the tenant with the last stored id and, when the history list is non-empty, the
        // username with its first entry.
        tenant.setText(BizPersistUtil.getLastTenantId(V2SdkDelegate.application));

        List<String> names = BizPersistUtil.getHistoryList(V2SdkDelegate.application);
        if (names != null && names.size() > 0) {
            username.setText(names.get(0));
        }

        accountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The hook can block the click. When it does, neither the stat event nor the
                // listener call happens.
                if (onBeforeAccountClick()) {
                    StatUtil.onClick("40629608", "c_zh5uep1k", "b_6ciybp5j");
                    DefaultPagerAdapter.this.onClick.onAccountLoginClick(produceAccount());
                }
            }
        });
    }

    /**
     * Overridable guards. Both return true here, so each click proceeds.
     */
    public boolean onBeforeAccountClick() {
        return true;
    }

    public boolean onBeforeMobileClick() {
        return true;
    }

    /**
     * An empty hook for subclasses. The second argument is a View visibility constant, not a mode.
     */
    public void hideAccountView(ViewGroup container, int tenantMode) {

    }

    public void initMobileView(LinearLayout v) {
        mobileButton = v.findViewById(R.id.mobile_controller_btn);
        internCode = v.findViewById(R.id.international_code);
        verificationCode = v.findViewById(R.id.sms_code);
        phoneNumber = v.findViewById(R.id.phone_number);

        // produceMobile reads this field under the same region flag.
        int visibility = ParamMeasureSpec.isRegionVisible(paramMode) ?
                View.VISIBLE : View.GONE;
        internCode.setVisibility(visibility);

        mobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (onBeforeMobileClick()) {
                    StatUtil.onClick("40629608", "c_zh5uep1k", "b_ne4kyo73");
                    DefaultPagerAdapter.this.onClick.onMobileLoginClick(produceMobile());
                }
            }
        });
    }

    public AccountLoginInfo produceAccount() {
        // The tenant id starts as "0". A nonzero part type replaces it with the bound tenant id,
        // and a shown tenant field overrides both. Example: part type 0 with a hidden tenant field
        // sends "0".
        String tenantId = "0";
        AccountLoginInfo info = new AccountLoginInfo();
        // When the local flag is set, the part type is 0; otherwise it comes from the global
        // account params.
        int partType = ParamMeasureSpec.isLocalPartType(paramMode) ?
                0 : AccountGlobal.INSTANCE.getAccountParams().getPartType();
        if (partType != 0) {
            tenantId = BizPersistUtil.getBoundTenantId(EPassportSDK.getInstance().getContext());
        }
        // isShown is false when the field or any ancestor is not visible, which includes the GONE
        // set in initAccountView.
        tenantId = tenant.isShown() ? tenant.getText().toString() : tenantId;
        info.setWaiMaiLogin(ParamMeasureSpec.isWaimaiLogin(paramMode));
        info.setLogin(username.getText().toString());
        info.setPartKey(tenantId);
        info.setPassword(password.getText().toString());
        info.setPartType(partType);
        return info;
    }

    public MobileLoginInfo produceMobile() {
        MobileLoginInfo info = new MobileLoginInfo();
        // Same part-type rule as produceAccount, but no part key is set for mobile login.
        int partType = ParamMeasureSpec.isLocalPartType(paramMode) ?
                0 : AccountGlobal.INSTANCE.getAccountParams().getPartType();
        if (ParamMeasureSpec.isRegionVisible(paramMode)) {
            // When the region field is hidden, no international code is set.
            info.setInterCode(AccountUtils.getI18nCode(internCode.getText().toString()));
        }
        info.setWaiMaiLogin(ParamMeasureSpec.isWaimaiLogin(paramMode));
        info.setSmsCode(verificationCode.getText().toString());
        info.setMobile(phoneNumber.getText().toString());
        info.setPartType(partType);
        return info;
    }

    /**
     * fetchMode is called in the constructor, onInitOwner on each mobile page inflation, and the
     * click callbacks receive freshly built info objects.
     */
    public interface PagerListener {

        void onAccountLoginClick(AccountLoginInfo info);

        void onMobileLoginClick(MobileLoginInfo info);

        int fetchMode();

        void onInitOwner(ViewGroup v);
    }
}
