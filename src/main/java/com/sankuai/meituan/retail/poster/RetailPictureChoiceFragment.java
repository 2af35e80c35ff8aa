/*
 * Shows a three-tab picture chooser: a ViewPager fed by RetailPictureChoiceAdapter with a PageTab
 * header above it. onCreateView inflates the layout, binds the two view fields, then creates the
 * adapter and builds the tabs, in that order. setupTabs wires two listeners, so a swipe selects
 * the matching tab and a tab click moves the pager. The built tab list stays available in the tabs
 * field.
 */
package com.sankuai.meituan.retail.poster;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.picture.list.RetailPictureChoiceAdapter;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.baseui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class RetailPictureChoiceFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that, so the setup methods must
     * run after binding.
     */
    @BindView(R.id.video_template_list)
    public ViewPager mPictureViewpager;
    @BindView(R.id.walkthroughs)
    public PageTab mPictureHeader;
    /**
     * Filled by setupTabs and handed to the header.
     */
    public List<PageTab.TabItem> tabs;
    private RetailPictureChoiceAdapter pictureAdapter;

    public RetailPictureChoiceFragment() {
        // With no patch registered, the constructor does nothing further.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "489fd9753f59c4791b444006788456da", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "489fd9753f59c4791b444006788456da", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "54e67b0955a79251799914d4bce6427f", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "54e67b0955a79251799914d4bce6427f", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View inflate = layoutInflater.inflate(com.sankuai.meituan.retail.R.layout.retail_fragment_picture_choice, viewGroup, false);
        // Binding must come before setupPictureViews, which dereferences both bound views.
        ButterKnife.bind(this, inflate);
        setupPictureViews();
        return inflate;
    }

    private void setupPictureViews() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "73471b9a11cd98bda61244388d0d30ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "73471b9a11cd98bda61244388d0d30ab", new Class[0], Void.TYPE);
            return;
        }
        // The child fragment manager makes the adapter's page fragments nested in this fragment
        // rather than in the host activity.
        this.pictureAdapter = new RetailPictureChoiceAdapter(getChildFragmentManager());
        this.mPictureViewpager.setAdapter(this.pictureAdapter);
        setupTabs();
    }

    private void setupTabs() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "799478013b0c3ba3352028024696c3bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "799478013b0c3ba3352028024696c3bd", new Class[0], Void.TYPE);
            return;
        }
        // The order of the tabs fixes the index mapping: 0 is the shop title, 1 the online title
        // and 2 the album title, all with type 9. Clicks pass these indexes straight to
        // setCurrentItem, so they must follow the adapter's page order.
        this.tabs = new ArrayList<>();
        PageTab.TabItem tabItem = new PageTab.TabItem();
        tabItem.title = getString(com.sankuai.meituan.retail.R.string.retail_picture_shop_tv);
        tabItem.type = 9;
        this.tabs.add(tabItem);
        PageTab.TabItem tabItem2 = new PageTab.TabItem();
        tabItem2.title = getString(com.sankuai.meituan.retail.R.string.retail_picture_online_tv);
        tabItem2.type = 9;
        this.tabs.add(tabItem2);
        PageTab.TabItem tabItem3 = new PageTab.TabItem();
        tabItem3.title = getString(com.sankuai.meituan.retail.R.string.retail_picture_album_tv);
        tabItem3.type = 9;
        this.tabs.add(tabItem3);
        this.mPictureHeader.setHeaders(this.tabs);

        // Together, the two listeners form a round trip of indexes: a click moves the pager, and
        // the resulting page change selects the same tab again.
        this.mPictureViewpager.addOnPageChangeListener(new RetailPictureChoiceFragment$1(this));

        this.mPictureHeader.setTabListener(new RetailPictureChoiceFragment$2(this));
    }
}
