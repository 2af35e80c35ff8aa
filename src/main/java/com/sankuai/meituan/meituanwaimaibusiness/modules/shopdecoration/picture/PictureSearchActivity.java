/*
 * Shows a two-tab picture search screen with its title bar hidden. onCreate sets the layout, binds
 * views and calls init. init reads the starting tab from the launching intent, builds the header
 * tabs and attaches a PictureSearchAdapter to the pager. It then wires pager, header and back
 * button together. Page selection and tab clicks mirror each other by index, so tab i must match
 * adapter page i. The starting position is applied last, once adapter and listeners are in place.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.list.PictureSearchAdapter;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.activity.BaseTitleActivity;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class PictureSearchActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mode_container)
    public PageTab mTabPage;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.intelligent_title)
    public ViewPagerFixed mPictureVp;
    @BindView(R.id.recommend_switch)
    public ImageView mPageBack;
    /**
     * Index of the tab and page shown first; it is 0 unless the launching intent carries an int
     * extra named type.
     */
    private int mSelectPosition;
    private PictureSearchAdapter mSearchAdapter;

    public PictureSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fab13bda4c3beb6beec944e3ced2b210", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fab13bda4c3beb6beec944e3ced2b210", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a7afeaf6f3970a297f4cc02b3f6b4440", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a7afeaf6f3970a297f4cc02b3f6b4440", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super.onCreate runs before setContentView and binding. bind then fills the three
        // @BindView fields that init dereferences, so init must come after it.
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_picture_search);
        ButterKnife.bind(this);
        hideTitleView();
        init();
    }

    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8cceb29ff93ab4c41b67201ca6bcd1a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8cceb29ff93ab4c41b67201ca6bcd1a", new Class[0], Void.TYPE);
            return;
        }
        // getIntent is checked before reading. A missing extra yields the default 0, and the value
        // is used as-is by both setCurrentItem and setSelection at the end of init.
        if (getIntent() != null) {
            this.mSelectPosition = getIntent().getIntExtra("type", 0);
        }
        // Only two tabs are built here, shop then online, unlike the three in
        // PictureChoiceFragment; indexes 0 and 1 are what the listeners map onto pager pages.
        List<PageTab.TabItem> tabList = new ArrayList<>();
        PageTab.TabItem pageTabBean = new PageTab.TabItem();
        pageTabBean.title = getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.picture_shop_tv);
        pageTabBean.type = 9;
        tabList.add(pageTabBean);
        PageTab.TabItem pageTabBean2 = new PageTab.TabItem();
        pageTabBean2.title = getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.picture_online_tv);
        pageTabBean2.type = 9;
        tabList.add(pageTabBean2);
        this.mTabPage.setHeaders(tabList);
        // Pages are managed by the activity's own support fragment manager, since no parent
        // fragment hosts them.
        this.mSearchAdapter = new PictureSearchAdapter(getSupportFragmentManager());
        this.mPictureVp.setAdapter(this.mSearchAdapter);
        // Pager to header: a page selected by swipe or by setCurrentItem moves the tab highlight
        // to the same index.
        this.mPictureVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.support.v4.view.ViewPager.SimpleOnPageChangeListener, android.support.v4.view.ViewPager.OnPageChangeListener
            public void onPageSelected(int position) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "59791a92dcd1b33fd3948d66a60a6fa7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "59791a92dcd1b33fd3948d66a60a6fa7", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    PictureSearchActivity.this.mTabPage.setSelection(position);
                }
            }
        });
        // Header to pager: a tapped tab's index is passed unchanged to setCurrentItem.
        this.mTabPage.setTabListener(new PageTab.TabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.wme.tab.PageTab.TabClickListener
            public final void onTabClick(int position) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2d6d1c95adf0ca9e79a9abc0e093b85c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2d6d1c95adf0ca9e79a9abc0e093b85c", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    PictureSearchActivity.this.mPictureVp.setCurrentItem(position);
                }
            }
        });
        // The back image just finishes this activity, returning to whatever started it.
        this.mPageBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c4a8d324fc9c9b6e2aa42c1a610e342a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c4a8d324fc9c9b6e2aa42c1a610e342a", new Class[]{View.class}, Void.TYPE);
                } else {
                    PictureSearchActivity.this.finish();
                }
            }
        });
        // Set only after the adapter exists, so the pager has pages to move to. The header is also
        // set directly, so it shows the starting tab whether or not the pager reports a page
        // change.
        this.mPictureVp.setCurrentItem(this.mSelectPosition);
        this.mTabPage.setSelection(this.mSelectPosition);
    }
}
