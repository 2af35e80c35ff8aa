/*
 * Carries the colors, drawables, texts, click listeners and show/hide flags that the login and
 * sign-up screens read. A Builder resolves its defaults from a Context once, chained calls
 * override them, and build() passes the builder to the constructor, which copies each builder
 * value into a field. Scalars are copied, but the two privacy-text maps are the very objects the
 * builder holds, so later additions through either side show up in both. Every field is public and
 * most have setters, so a built theme stays mutable. Several methods first ask PatchProxy whether
 * the call is redirected and, if so, skip their own body.
 */
package com.meituan.epassport.base.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Callers can read and write the public fields directly, bypassing the getters and setters, which
 * only read or assign them.
 */
public class EPassportTheme {
    /**
     * Static and null unless assigned, and passed to every PatchProxy.isSupport check in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A resolved ARGB color value, not a resource id, because the builder fills it through
     * ContextCompat.getColor.
     */
    public int mThemeColor;
    /**
     * The builder fills this from a color-state-list resource, so the color can differ per view
     * state, for example enabled versus disabled.
     */
    public ColorStateList mSendSmsThemeColor;
    public int mBtnDrawableResId;
    public int backButtonDrawableResId;
    /**
     * The builder's default is LoginType.ACCOUNT_MOBILE, and setLoginType can replace it with any
     * value, including null.
     */
    public LoginType mLoginType;
    public boolean mShowVoiceSmsBtn;
    public boolean isShowKeepPwd;
    public int mToolbarBackgroundColor;
    public int mToolbarTitleColor;

    public boolean mShowInactivePhoneBtn;
    /**
     * A resolved color value, like mThemeColor, not a resource id.
     */
    public int keepPwdHintColor;
    public int popupMenuSelectedIconResId;

    public boolean showRegisterText;
    public int mCheckBoxDrawableResId;

    public boolean mShowForgetPasswordBtn;

    /**
     * Maps each clickable text to its click listener. Because it is the builder's LinkedHashMap,
     * iteration follows insertion order, and putting an existing key again swaps its listener but
     * keeps its original position.
     */
    public Map<String, View.OnClickListener> mRegisterPrivacyText;
    public int mRegisterPrivacyTextColor;
    /**
     * Defaults to the builder's one-character separator, and it stays null if the builder was
     * given null.
     */
    public String mRegisterPrivacySeparatorText;

    /**
     * Same map object as the builder's loginPrivacyText, with the same order and duplicate-key
     * rules as mRegisterPrivacyText.
     */
    public Map<String, View.OnClickListener> mLoginPrivacyText;
    public int mLoginPrivacyTextColor;
    public String mLoginPrivacySeparatorText;

    /**
     * Null unless the builder's customerTipText or setmCustomerTipText supplied a value.
     */
    public String mCustomerTipText;

    // Options read by the login pages; none of them is given by the builder, so each keeps the
    // value below until a setter changes it. -1 (theme, background, right text) and 0 (logo,
    // check box states) mean "not set", and the pages then keep their layout's own look.
    public boolean mShowTenant;
    public boolean mShowRegionCode;
    public boolean mShowLoginWarningTxt;
    public boolean mShowWaimaiSignUpTxt;
    public boolean mDatabaseOpened;
    public int mThemeId = -1;
    public int mLogoResId;
    public int mLoginRightTopTxt = -1;
    public int mBackgroundColor = -1;
    public int mCheckedDrawableResId;
    public int mUncheckedDrawableResId;
    public View.OnClickListener mToolbarRightClickListener;
    public String mFindPwdText;
    public View.OnClickListener mFindPwdTvClickListener;

    static {
        Paladin.record(3596236958910844264L);
    }

    /**
     * A null builder throws NullPointerException at the first field read, unless the call is
     * redirected first.
     */
    public EPassportTheme(Builder builder) {
        // When redirected, the return skips all copying, so every field keeps its Java default or
        // its initializer value; mThemeId and the other -1 fields stay -1.
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "a69bf768d45b85640e5c84163615a4fb", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "a69bf768d45b85640e5c84163615a4fb");
            return;
        }
        mThemeColor = builder.themeColor;
        mSendSmsThemeColor = builder.sendSmsThemeColor;
        mShowVoiceSmsBtn = builder.showVoiceSmsBtn;
        mBtnDrawableResId = builder.buttonDrawableResId;
        mLoginType = builder.loginType;
        backButtonDrawableResId = builder.backButtonDrawableResId;
        popupMenuSelectedIconResId = builder.popupMenuSelectedIconResId;
        keepPwdHintColor = builder.keepPwdHintColor;
        isShowKeepPwd = builder.showKeepPassword;
        mShowInactivePhoneBtn = builder.showInactivePhoneBtn;
        mShowForgetPasswordBtn = builder.showForgetPasswordBtn;
        mToolbarBackgroundColor = builder.toolbarBackgroundColor;
        mToolbarTitleColor = builder.toolbarTitleColor;
        showRegisterText = builder.showRegisterText;
        mCheckBoxDrawableResId = builder.checkBoxDrawableResId;

        // Shares the builder's map rather than copying it, so theme.addRegisterPrivacyText also
        // changes what a later build() of the same builder sees.
        mRegisterPrivacyText = builder.registerPrivacyText;
        mRegisterPrivacyTextColor = builder.registerPrivacyTextColor;
        mRegisterPrivacySeparatorText = builder.registerPrivacySeparatorText;
        mLoginPrivacyText = builder.loginPrivacyText;
        mLoginPrivacyTextColor = builder.loginPrivacyTextColor;
        mLoginPrivacySeparatorText = builder.loginPrivacySeparatorText;

        mCustomerTipText = builder.customerTipText;
    }

    public boolean isShowVoiceSmsBtn() {
        return mShowVoiceSmsBtn;
    }

    public int getToolbarTitleColor() {
        return mToolbarTitleColor;
    }

    public int getToolbarBackgroundColor() {
        return mToolbarBackgroundColor;
    }

    public int getKeepPwdHintColor() {
        return keepPwdHintColor;
    }

    public boolean isShowKeepPwd() {
        return isShowKeepPwd;
    }

    public int getThemeColor() {
        return mThemeColor;
    }

    public ColorStateList getSendSmsThemeColor() {
        return mSendSmsThemeColor;
    }

    public int getPopupMenuSelectedIconResId() {
        return popupMenuSelectedIconResId;
    }

    public int getBtnDrawableResId() {
        return mBtnDrawableResId;
    }

    public LoginType getLoginType() {
        return mLoginType;
    }

    public int getBackButtonDrawableResId() {
        return backButtonDrawableResId;

    }

    public int getCheckBoxDrawableResId() {
        return mCheckBoxDrawableResId;
    }

    public boolean isShowRegisterText() {
        return showRegisterText;
    }

    public boolean isShowInactivePhoneBtn() {
        return mShowInactivePhoneBtn;
    }

    public boolean isShowForgetPasswordBtn() {
        return mShowForgetPasswordBtn;
    }

    public Map<String, View.OnClickListener> getRegisterPrivacyText() {
        return mRegisterPrivacyText;
    }

    public int getRegisterPrivacyTextColor() {
        return mRegisterPrivacyTextColor;
    }

    public String getRegisterPrivacySeparatorText() {
        return mRegisterPrivacySeparatorText;
    }

    public Map<String, View.OnClickListener> getLoginPrivacyText() {
        return mLoginPrivacyText;
    }

    public int getLoginPrivacyTextColor() {
        return mLoginPrivacyTextColor;
    }

    public String getLoginPrivacySeparatorText() {
        return mLoginPrivacySeparatorText;
    }

    /**
     * May return null; see mCustomerTipText.
     */
    public String getmCustomerTipText() {
        return mCustomerTipText;
    }

    /**
     * Same value as getBtnDrawableResId.
     */
    public int getBtnDrawable() {
        return mBtnDrawableResId;
    }

    /**
     * Same value as getBackButtonDrawableResId.
     */
    public int getBackButtonDrawable() {
        return backButtonDrawableResId;
    }

    /**
     * Same value as getPopupMenuSelectedIconResId.
     */
    public int getPopupMenuSelectedIcon() {
        return popupMenuSelectedIconResId;
    }

    public boolean isShowTenant() {
        return mShowTenant;
    }

    public void setShowTenant(boolean showTenant) {
        mShowTenant = showTenant;
    }

    public boolean isShowRegionCode() {
        return mShowRegionCode;
    }

    public void setShowRegionCode(boolean showRegionCode) {
        mShowRegionCode = showRegionCode;
    }

    /**
     * This class has no setter for it, so only a write to the public field changes it from false.
     */
    public boolean isShowLoginWarningTxt() {
        return mShowLoginWarningTxt;
    }

    public boolean isShowWaimaiSignUpTxt() {
        return mShowWaimaiSignUpTxt;
    }

    /**
     * Like isShowLoginWarningTxt, this flag is changed only through its public field.
     */
    public boolean isDatabaseOpened() {
        return mDatabaseOpened;
    }

    /**
     * Style resource for the login activities, or -1 for none.
     */
    public int getThemeId() {
        return mThemeId;
    }

    /**
     * Drawable resource of the app logo, or 0 or below for none.
     */
    public int getLogoResId() {
        return mLogoResId;
    }

    /**
     * String resource for the toolbar's right text, or -1 for none.
     */
    public int getLoginRightTopTxt() {
        return mLoginRightTopTxt;
    }

    /**
     * Color resource of the page background, or -1 for none.
     */
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * Drawable resource of a checked check box, or 0 for none.
     */
    public int getCheckedDrawableResId() {
        return mCheckedDrawableResId;
    }

    /**
     * Drawable resource of an unchecked check box, or 0 for none.
     */
    public int getUncheckedDrawableResId() {
        return mUncheckedDrawableResId;
    }

    /**
     * Null unless the public field was assigned, since nothing in this class sets it.
     */
    public View.OnClickListener getToolbarRightClickListener() {
        return mToolbarRightClickListener;
    }

    public String getFindPwdText() {
        return mFindPwdText;
    }

    public View.OnClickListener getFindPwdTvClickListener() {
        return mFindPwdTvClickListener;
    }

    /**
     * Expects a color value rather than a resource id, and it only stores the value, so views
     * already styled do not change.
     */
    public void setThemeColor(int themeColor) {
        this.mThemeColor = themeColor;
    }

    public void setSendSmsThemeColor(ColorStateList sendSmsThemeColor) {
        this.mSendSmsThemeColor = sendSmsThemeColor;
    }

    /**
     * The builder's default ids go through Paladin.trace, but this setter stores the id exactly as
     * given.
     */
    public void setBtnDrawableResId(int resId) {
        mBtnDrawableResId = resId;
    }

    public void setLoginType(LoginType loginType) {
        this.mLoginType = loginType;
    }

    public void setShowVoiceSmsBtn(boolean show) {
        this.mShowVoiceSmsBtn = show;
    }

    public void setShowKeepPwd(boolean showKeepPwd) {
        this.isShowKeepPwd = showKeepPwd;
    }

    public void setKeepPwdHintColor(int keepPwdHintColor) {
        this.keepPwdHintColor = keepPwdHintColor;
    }

    public void setShowInactivePhoneBtn(boolean showInactivePhoneBtn) {
        this.mShowInactivePhoneBtn = showInactivePhoneBtn;
    }

    public void setBackButtonDrawableResId(int backButtonDrawableResId) {
        this.backButtonDrawableResId = backButtonDrawableResId;
    }

    public void setShowForgetPasswordBtn(boolean showForgetPasswordBtn) {
        this.mShowForgetPasswordBtn = showForgetPasswordBtn;
    }

    public void setToolbarBackgroundColor(int toolbarBackgroundColor) {
        this.mToolbarBackgroundColor = toolbarBackgroundColor;
    }

    public void setToolbarTitleColor(int toolbarTitleColor) {
        this.mToolbarTitleColor = toolbarTitleColor;
    }

    public void setPopupMenuSelectedIconResId(int popupMenuSelectedIconResId) {
        this.popupMenuSelectedIconResId = popupMenuSelectedIconResId;
    }

    public void setShowRegisterText(boolean showRegisterText) {
        this.showRegisterText = showRegisterText;
    }

    public void setCheckBoxDrawableResId(int checkBoxDrawableResId) {
        this.mCheckBoxDrawableResId = checkBoxDrawableResId;
    }

    /**
     * When redirected, the return means nothing is added here.
     */
    public void addRegisterPrivacyText(String key, View.OnClickListener onClick){
        if (PatchProxy.isSupport(new Object[]{key, onClick}, this, changeQuickRedirect, false, "8befedc1d1aa71e1a2b70bda325f6646", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{key, onClick}, this, changeQuickRedirect, false, "8befedc1d1aa71e1a2b70bda325f6646");
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so an empty key or a null listener is
        // dropped without any signal. A valid pair lands in the map shared with the builder.
        if (!TextUtils.isEmpty(key) && onClick != null)
        mRegisterPrivacyText.put(key, onClick);
    }

    public void setRegisterPrivacyTextColor(int registerPrivacyTextColor) {
        this.mRegisterPrivacyTextColor = registerPrivacyTextColor;
    }

    public void setRegisterPrivacySeparatorText(String registerPrivacySeparatorText) {
        this.mRegisterPrivacySeparatorText = registerPrivacySeparatorText;
    }

    /**
     * Follows the same rules as addRegisterPrivacyText, but writes to the login map.
     */
    public void addLoginPrivacyText(String key, View.OnClickListener onClick){
        if (PatchProxy.isSupport(new Object[]{key, onClick}, this, changeQuickRedirect, false, "93623dbca62eac16bc152eed7d4e1215", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{key, onClick}, this, changeQuickRedirect, false, "93623dbca62eac16bc152eed7d4e1215");
            return;
        }
        if (!TextUtils.isEmpty(key) && onClick != null)
            mLoginPrivacyText.put(key, onClick);
    }

    public void setLoginPrivacyTextColor(int loginPrivacyTextColor) {
        this.mLoginPrivacyTextColor = loginPrivacyTextColor;
    }

    public void setLoginPrivacySeparatorText(String loginPrivacySeparatorText) {
        this.mLoginPrivacySeparatorText = loginPrivacySeparatorText;
    }

    /**
     * Accepts null, which clears the tip text.
     */
    public void setmCustomerTipText(String customerTipText) {
        this.mCustomerTipText = customerTipText;
    }

    /**
     * Every field is public, and setting one twice keeps the last value. build() may be called
     * more than once, and each theme gets its own scalars but the same two maps; for example, t1
     * and t2 from one builder return the identical getLoginPrivacyText() object.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int themeColor;
        public ColorStateList sendSmsThemeColor;
        public boolean showVoiceSmsBtn;
        public int buttonDrawableResId;
        public LoginType loginType;
        public int backButtonDrawableResId;
        public int popupMenuSelectedIconResId;
        public int checkBoxDrawableResId;
        public int keepPwdHintColor;
        public boolean showKeepPassword;
        public int toolbarBackgroundColor;
        public int toolbarTitleColor;
        public boolean showRegisterText;
        public boolean showInactivePhoneBtn;
        public boolean showForgetPasswordBtn;

        /**
         * Created eagerly, so the map handed to the theme is never null unless this public field
         * is reassigned.
         */
        public Map<String, View.OnClickListener> registerPrivacyText = new LinkedHashMap<>();
        public int registerPrivacyTextColor;
        public String registerPrivacySeparatorText;

        public Map<String, View.OnClickListener> loginPrivacyText = new LinkedHashMap<>();
        public int loginPrivacyTextColor;
        public String loginPrivacySeparatorText;

        public String customerTipText;

        /**
         * The context is used only to resolve colors here and is not kept, so colors are fixed at
         * the values the context gives now. Fields left out below keep Java defaults; for example,
         * the privacy text colors stay 0, which as an ARGB int is fully transparent.
         */
        public Builder(Context context) {
            themeColor = ContextCompat.getColor(context, R.color.epassport_theme_color);
            sendSmsThemeColor =
                    ContextCompat.getColorStateList(context, R.color.epassport_sign_up_color_get_captcha);
            showVoiceSmsBtn = true;
            // Stores the value Paladin.trace returns for the resource id, and the same applies to
            // the other drawable defaults below.
            buttonDrawableResId = Paladin.trace(R.drawable.epassport_default_btn_bg);
            loginType = LoginType.ACCOUNT_MOBILE;
            backButtonDrawableResId = Paladin.trace(R.drawable.epassport_back);
            popupMenuSelectedIconResId = Paladin.trace(R.drawable.epassport_list_item_selected);
            keepPwdHintColor = ContextCompat.getColor(context, R.color.epassport_login_tab_normal);
            toolbarBackgroundColor = ContextCompat.getColor(context, R.color.epassport_white);
            // A platform constant, not resolved from the context like the other colors.
            toolbarTitleColor = Color.BLACK;
            checkBoxDrawableResId = Paladin.trace(R.drawable.epassport_signup_privacy_btn);
            showKeepPassword = true;
            showRegisterText = true;
            // Same as the Java default. showInactivePhoneBtn gets no assignment and so also starts
            // false.
            showForgetPasswordBtn = false;
            registerPrivacySeparatorText = "、";
            loginPrivacySeparatorText = "、";
        }

        /**
         * Each fluent setter returns this, so calls chain and the last call for a field wins.
         */
        public Builder toolbarBackgroundColor(int toolbarBackgroundColor) {
            this.toolbarBackgroundColor = toolbarBackgroundColor;
            return this;
        }

        public Builder toolbarTitleColor(int toolbarTitleColor) {
            this.toolbarTitleColor = toolbarTitleColor;
            return this;
        }

        public Builder showVoiceSmsBtn(boolean show) {
            this.showVoiceSmsBtn = show;
            return this;
        }

        public Builder showKeepPassword(boolean showKeepPassword){
            this.showKeepPassword = showKeepPassword;
            return this;
        }

        public Builder keepPwdHintColor(int keepPwdHintColor) {
            this.keepPwdHintColor = keepPwdHintColor;
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder sendSmsThemeColor(ColorStateList sendSmsThemeColor) {
            this.sendSmsThemeColor = sendSmsThemeColor;
            return this;
        }

        /**
         * Stores the id as given, without the Paladin.trace wrapping the default received.
         */
        public Builder buttonDrawable(int drawableResId) {
            this.buttonDrawableResId = drawableResId;
            return this;
        }

        public Builder loginType(LoginType loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder popupMenuSelectedIcon(int resId) {
            this.popupMenuSelectedIconResId = resId;
            return this;
        }

        public Builder backButtonDrawable(int resId) {
            this.backButtonDrawableResId = resId;
            return this;
        }

        /**
         * Sets showRegisterText, which the theme exposes as isShowRegisterText.
         */
        public Builder showRegisterInLogin(boolean showRegisterText) {
            this.showRegisterText = showRegisterText;
            return this;
        }

        public Builder checkBoxDrawable(int checkBoxDrawableResId) {
            this.checkBoxDrawableResId = checkBoxDrawableResId;
            return this;
        }

        public Builder showInactivePhoneBtn(boolean showInactivePhoneBtn) {
            this.showInactivePhoneBtn = showInactivePhoneBtn;
            return this;
        }

        public Builder showForgetPasswordBtn(boolean showForgetPasswordBtn){
            this.showForgetPasswordBtn = showForgetPasswordBtn;
            return this;
        }

        /**
         * A redirected call returns whatever the dispatch yields, cast to Builder, in place of
         * this.
         */
        public Builder addRegisterPrivacyText(String key, View.OnClickListener onClick){
            if (PatchProxy.isSupport(new Object[]{key, onClick}, this, changeQuickRedirect, false, "8635e18b981c54a21856edfa2afbf8ec", 4611686018427387904L)){
                return (Builder) PatchProxy.accessDispatch(new Object[]{key, onClick}, this, changeQuickRedirect, false, "8635e18b981c54a21856edfa2afbf8ec");
            }
            // Invalid pairs are dropped silently and the chain still continues.
            if (!TextUtils.isEmpty(key) && onClick != null)
            registerPrivacyText.put(key, onClick);
            return this;
        }

        public Builder registerPrivacyTextColor(int registerPrivacyTextColor) {
            this.registerPrivacyTextColor = registerPrivacyTextColor;
            return this;
        }

        public Builder registerPrivacySeparatorText(String registerPrivacySeparatorText) {
            this.registerPrivacySeparatorText = registerPrivacySeparatorText;
            return this;
        }

        /**
         * Same checks and return as addRegisterPrivacyText, but for the login map.
         */
        public Builder addLoginPrivacyText(String key, View.OnClickListener onClick){
            if (PatchProxy.isSupport(new Object[]{key, onClick}, this, changeQuickRedirect, false, "3764afc0f457147994996ce56145479a", 4611686018427387904L)){
                return (Builder) PatchProxy.accessDispatch(new Object[]{key, onClick}, this, changeQuickRedirect, false, "3764afc0f457147994996ce56145479a");
            }
            if (!TextUtils.isEmpty(key) && onClick != null)
            loginPrivacyText.put(key, onClick);
            return this;
        }

        public Builder loginPrivacyTextColor(int loginPrivacyTextColor){
            this.loginPrivacyTextColor = loginPrivacyTextColor;
            return this;
        }

        public Builder loginPrivacySeparatorText(String loginPrivacySeparatorText) {
            this.loginPrivacySeparatorText = loginPrivacySeparatorText;
            return this;
        }

        /**
         * Has no default, so the theme's tip text is null unless this is called.
         */
        public Builder customerTipText(String customerTipText) {
            this.customerTipText = customerTipText;
            return this;
        }

        /**
         * Each call creates a new theme; nothing here caches or resets the builder.
         */
        public EPassportTheme build() {
            // If redirected, the result is whatever the dispatch returns, cast to EPassportTheme,
            // and no constructor runs here.
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "7d907de8642a465d8fd2634aa21e58af", 4611686018427387904L)){
                return (EPassportTheme) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "7d907de8642a465d8fd2634aa21e58af");
            }
            return new EPassportTheme(this);
        }
    }
}
