/*
 * Builds the list of country calling codes shown for selection from the InterCode constants,
 * tagging each with the uppercase first pinyin letter of its Chinese name. The entries and the
 * distinct letters are sorted and handed together to the CountryCodeView given at construction. If
 * anything fails during the build, the exception is logged and the view receives nothing.
 */
package com.meituan.ssologin.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.entity.CountryCode;
import com.meituan.ssologin.entity.InterCode;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.view.api.CountryCodeView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 国家区号展示
 */
public final class CountryCodePresenter extends BasePresenter2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5697460666586598771L);
    }

    public CountryCodeView view;

    public CountryCodePresenter(CountryCodeView view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = CountryCodePresenter.changeQuickRedirect;
        // If PatchProxy reports a replacement for this constructor, the call is dispatched there
        // and view is not assigned here.
        if (PatchProxy.isSupport(args, this, redirect, false, "9f744874025588914ba024a90208acfa",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9f744874025588914ba024a90208acfa");
            return;
        }
        this.view = view;
    }

    /**
     * 构建国家区号列表及拼音首字母列表，并按拼音首字母排序
     */
    private void loadCountryCodes() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = CountryCodePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "92ed4af6d0563ddc6a9676a07b68292f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "92ed4af6d0563ddc6a9676a07b68292f");
            return;
        }
        try {
            List<CountryCode> list = new ArrayList<>();
            List<String> pyFirstList = new ArrayList<>();
            InterCode[] interCodes = InterCode.values();
            CountryCode cc;
            for (InterCode interCode : interCodes) {
                cc = new CountryCode(interCode.getEn_name(), interCode.getCh_name(), interCode.getCode(),
                        String.valueOf(PinyinHelper.toHanyuPinyinStringArray(interCode.getCh_name().charAt(0))[0].charAt(0)).toUpperCase());
                list.add(cc);
                // Each initial is kept once, in first-seen order, until the sort below.
                if (!pyFirstList.contains(cc.getPyFirst())) {
                    pyFirstList.add(cc.getPyFirst());
                }
            }
            Collections.sort(pyFirstList);
            // Collections.sort is stable, so codes that share an initial keep their InterCode
            // declaration order.
            Collections.sort(list, new PinyinComparator(this));
            view.getCountryCodeSuccess(list, pyFirstList);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

}
