/*
 * Maps a dialing code to the PhoneController that decides how a phone number is grouped, masked
 * and length-limited. It also reads the number and country code out of a ClickAction that wraps a
 * Mobile. Each method first asks PatchProxy whether a replacement is registered in
 * changeQuickRedirect; if so, the dispatched result is returned and the body below is skipped.
 */
package com.meituan.passport.country;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.country.phonecontroler.ChinaPhoneController;
import com.meituan.passport.country.phonecontroler.DefaultPhoneController;
import com.meituan.passport.country.phonecontroler.PhoneController;
import com.meituan.passport.country.phonecontroler.TaiwanPhoneController;
import com.meituan.passport.pojo.Mobile;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountryHelper {

    static {
        Paladin.record(7069306023203766229L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Dialing codes matched as ints by getPhoneController, while getCountryCode hands the code
     * back as a String.
     */
    public static final int CHINA_COUNTRY_CODE = 86;
    public static final int TAIWAN_COUNTRY_CODE = 886;


    /**
     * 根据国家号获取相应的电话号码展示/输入情况
     *
     * @param countryCode 国家号
     * @return 电话号码展示和输入的控制逻辑
     */
    public static PhoneController getPhoneController(int countryCode) {
        if(PatchProxy.isSupport(new Object[]{countryCode},null,changeQuickRedirect,true,"163ccf79f95e0e9f7dff98f065c7f1fa",4611686018427387904L)){
            return (PhoneController) PatchProxy.accessDispatch(new Object[]{countryCode},null,changeQuickRedirect,true,"163ccf79f95e0e9f7dff98f065c7f1fa");
        }
        // Builds a new controller on every call: 86 gives ChinaPhoneController, 886 gives
        // TaiwanPhoneController, and any other code, including 0 or a negative value, falls back
        // to DefaultPhoneController.
        switch (countryCode) {
            case CHINA_COUNTRY_CODE:
                return new ChinaPhoneController();
            case TAIWAN_COUNTRY_CODE:
                return new TaiwanPhoneController();
            default:
                return new DefaultPhoneController();
        }
    }

    /**
     * Returns "" rather than throwing when the action or its Mobile param is null, so a missing
     * number reads as empty text.
     */
    public static String getNumber(ClickAction<Mobile> mobileModel){
        if(PatchProxy.isSupport(new Object[]{mobileModel},null,changeQuickRedirect,true,"d0569a0c9c0fd54aee548c31452255c5",4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(new Object[]{mobileModel},null,changeQuickRedirect,true,"d0569a0c9c0fd54aee548c31452255c5");
        }
        //noinspection ConstantConditions
        return mobileModel != null && mobileModel.getParam() != null ? mobileModel.getParam().number : "";
    }

    /**
     * Same null handling as getNumber; otherwise the Mobile's countryCode field is returned as is.
     */
    public static String getCountryCode(ClickAction<Mobile> mobileModel){
        if(PatchProxy.isSupport(new Object[]{mobileModel},null,changeQuickRedirect,true,"c34b9db477f06d1a8861f3656817d92a",4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(new Object[]{mobileModel},null,changeQuickRedirect,true,"c34b9db477f06d1a8861f3656817d92a");
        }
        //noinspection ConstantConditions
        return mobileModel != null && mobileModel.getParam() != null ? mobileModel.getParam().countryCode : "";
    }
}
