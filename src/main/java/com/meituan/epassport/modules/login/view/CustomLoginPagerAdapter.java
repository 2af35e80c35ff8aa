/*
 * Supplies a ViewPager with a fixed list of login content views and a title for each page. The
 * views are passed to the constructor, which also picks the titles once from
 * BizThemeManager.THEME's login type; later theme changes do not update them. instantiateItem adds
 * the view at a position to the container and returns that same view as the page key.
 * isViewFromObject compares that key by identity, and destroyItem removes the view again. Most
 * methods first check PatchProxy and hand the call to accessDispatch when a redirect is present.
 */
package com.meituan.epassport.modules.login.view;

import android.support.v4.view.PagerAdapter;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.base.theme.LoginType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class CustomLoginPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page views in display order; if null, getCount returns 0.
     */
    private List<View> mContentViews;
    /**
     * Page titles by position. Stays null when the login type matches none of the four branches in
     * the constructor.
     */
    private String[] tabTitleArr;

    public CustomLoginPagerAdapter(List<View> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "35c8c20a0c5f1e1d08deb60c9966d901", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "35c8c20a0c5f1e1d08deb60c9966d901", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.mContentViews = list;
        LoginType loginType = BizThemeManager.THEME.getLoginType();
        // The two-tab types get the same two titles in opposite order: ACCOUNT_MOBILE puts 账号密码登录
        // first and BOTH puts 手机验证登录 first. ACCOUNT and MOBILE get one title each.
        if (loginType == LoginType.ACCOUNT_MOBILE) {
            this.tabTitleArr = new String[]{"账号密码登录", "手机验证登录"};
        } else if (loginType == LoginType.BOTH) {
            this.tabTitleArr = new String[]{"手机验证登录", "账号密码登录"};
        } else if (loginType == LoginType.ACCOUNT) {
            this.tabTitleArr = new String[]{"手机验证登录"};
        } else if (loginType == LoginType.MOBILE) {
            this.tabTitleArr = new String[]{"账号密码登录"};
        }
    }

    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df25393d79750a278dfe66a96eb9886c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df25393d79750a278dfe66a96eb9886c", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.mContentViews != null) {
            return this.mContentViews.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, "46614e099928bb7b363022dc65e726c4", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, "46614e099928bb7b363022dc65e726c4", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            // Removes the view at this position in mContentViews rather than the passed object.
            // The two are the same because instantiateItem returns that view.
            viewGroup.removeView(this.mContentViews.get(i));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "ac1f5a54acf66969befb4cdfd96913e7", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "ac1f5a54acf66969befb4cdfd96913e7", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        viewGroup.addView(this.mContentViews.get(i));
        // The view itself serves as the page key, so no separate wrapper object is needed.
        return this.mContentViews.get(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // Needs tabTitleArr to be non-null with at least i+1 entries. For example, ACCOUNT has one
        // title, so only position 0 has a title.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2e4ecab551142500e597282185b98408", 4611686018427387904L, new Class[]{Integer.TYPE}, CharSequence.class) ? (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2e4ecab551142500e597282185b98408", new Class[]{Integer.TYPE}, CharSequence.class) : new SpannableString(this.tabTitleArr[i]);
    }
}
