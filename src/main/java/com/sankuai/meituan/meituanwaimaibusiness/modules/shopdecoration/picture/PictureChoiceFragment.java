/*
 * Builds a three-page picture chooser. onCreateView inflates the layout and binds views with
 * ButterKnife. Then setupPager puts a PictureChoiceAdapter on the pager and calls setupTabs, which
 * builds three header tabs and registers one listener in each direction. Those listeners keep
 * header selection and pager page in step by index, so tab i must describe adapter page i. The
 * header, pager and tabs fields are public so the binding and listener classes can reach them.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.list.PictureChoiceAdapter;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class PictureChoiceFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PictureChoiceAdapter adapter;
    @BindView(R.id.poi_logo)
    public ViewPager mPictureViewpager;
    @BindView(R.id.poi_state_protect_tip)
    public PageTab mPictureHeader;
    /**
     * Replaced with a new list on every setupTabs call, holding the tabs in display order.
     */
    public List<PageTab.TabItem> tabs;

    public PictureChoiceFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94a32e7773f0113fdbb89de40dab81b1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94a32e7773f0113fdbb89de40dab81b1", new Class[0], Void.TYPE);
        }
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "acd389530d5b189dc0d33575230d288a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "acd389530d5b189dc0d33575230d288a", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View rootView = inflater.inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.fragment_picture_choice, container, false);
        // Binding must happen before setupPager, because setupPager and setupTabs dereference
        // mPictureViewpager and mPictureHeader, which are null until bound.
        ButterKnife.bind(this, rootView);
        setupPager();
        return rootView;
    }

    private void setupPager() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "429a4e0b053f345c1f602e0b085b136d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "429a4e0b053f345c1f602e0b085b136d", new Class[0], Void.TYPE);
            return;
        }
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // hosting activity.
        this.adapter = new PictureChoiceAdapter(getChildFragmentManager());
        this.mPictureViewpager.setAdapter(this.adapter);
        setupTabs();
    }

    private void setupTabs() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36d9b535226614e79fe086d768ac465d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36d9b535226614e79fe086d768ac465d", new Class[0], Void.TYPE);
            return;
        }
        // A fresh list is made each time, so a recreated view starts from three tabs instead of
        // appending to old ones.
        this.tabs = new ArrayList();
        PageTab.TabItem pageTabBean = new PageTab.TabItem();
        pageTabBean.title = getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.picture_shop_tv);
        // All three items get the same type value; only the title strings differ between them.
        pageTabBean.type = 9;
        this.tabs.add(pageTabBean);
        PageTab.TabItem pageTabBean2 = new PageTab.TabItem();
        pageTabBean2.title = getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.picture_online_tv);
        pageTabBean2.type = 9;
        this.tabs.add(pageTabBean2);
        PageTab.TabItem pageTabBean3 = new PageTab.TabItem();
        pageTabBean3.title = getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.picture_album_tv);
        pageTabBean3.type = 9;
        this.tabs.add(pageTabBean3);
        // The add order fixes the tab indexes: 0 is the shop string, 1 the online string, 2 the
        // album string. The listeners below map these indexes one-to-one onto pager pages.
        this.mPictureHeader.setHeaders(this.tabs);
        // Registered after the headers are set, so the first page event finds a populated header.
        this.mPictureViewpager.addOnPageChangeListener(new PictureChoiceFragment$1(this));
        this.mPictureHeader.setTabListener(new PictureChoiceFragment$2(this));
    }
}
