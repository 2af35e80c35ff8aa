/*
 * Customizes the inherited pager adapter for a styled login screen: it supplies its own layouts
 * and tab titles, binds the mobile-login views itself and adds click tracking. Each button click
 * first passes the inherited onBefore check, then logs a StatUtil event, then hands a built login
 * object to the onClick callback. produceMobile reads the views bound in initMobileView together
 * with paramMode.
 */
package com.meituan.epassport.core.controller.extra;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.base.track.StatUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PrettyPagerAdapter extends DefaultPagerAdapter {

    public PrettyPagerAdapter(PagerListener listener) {
        super(listener);
        // Replaces the first two tab titles in the inherited loginContext array.
        loginContext[0] = "密码登录    ";
        loginContext[1] = "验证码登录";
    }

    @LayoutRes
    @Override
    public int getAccountLayoutId() {
        return R.layout.pretty_account_login;
    }

    @LayoutRes
    @Override
    public int getMobileLayoutId() {
        return R.layout.pretty_mobile_login;
    }

    @Override
    public MobileLoginInfo produceMobile() {
        MobileLoginInfo result = new MobileLoginInfo();
        // Part type is 0 for a local mask; otherwise it comes from the global account params.
        int partType = ParamMeasureSpec.isLocalPartType(paramMode) ? 0 : AccountGlobal.INSTANCE.getAccountParams().getPartType();
        result.setWaiMaiLogin(ParamMeasureSpec.isWaimaiLogin(paramMode));
        // Drops the first character of the code field, so "+86" gives 86. An empty field, or
        // non-digits after the first character, makes this throw.
        result.setInterCode(Integer.parseInt(internCode.getText().toString().substring(1)));
        result.setSmsCode(verificationCode.getText().toString());
        result.setMobile(phoneNumber.getText().toString());
        result.setPartType(partType);
        return result;
    }

    @Override
    public void initAccountView(LinearLayout linear) {
        // super runs first so accountButton is bound before its click listener is replaced here.
        super.initAccountView(linear);
        accountButton.setOnClickListener(view -> {
            if (onBeforeAccountClick()) {
                StatUtil.onClick("40629608", "c_zh5uep1k", "b_6ciybp5j");
                onClick.onAccountLoginClick(produceAccount());
            }
        });
    }

    @Override
    public void initMobileView(LinearLayout linear) {
        // No super call: the four mobile views are bound here, and produceMobile depends on them.
        mobileButton = linear.findViewById(R.id.mobile_controller_btn);
        internCode = linear.findViewById(R.id.international_code);
        verificationCode = linear.findViewById(R.id.sms_code);
        phoneNumber = linear.findViewById(R.id.phone_number);
        mobileButton.setOnClickListener(view -> {
            if (onBeforeMobileClick()) {
                StatUtil.onClick("40629608", "c_zh5uep1k", "b_ne4kyo73");
                onClick.onMobileLoginClick(produceMobile());
            }
        });
    }

    @Override
    public void hideAccountView(ViewGroup layout, int visibility) {
        // Only the tenant row and its divider are toggled; the other account fields keep their
        // visibility.
        layout.findViewById(R.id.tenant_container).setVisibility(visibility);
        layout.findViewById(R.id.tenant_line).setVisibility(visibility);
    }
}
