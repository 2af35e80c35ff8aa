/*
 * Shows two pager pages, one for the inGroup list and one for the outGroup list, and lets the user
 * move items between them in an edit mode. The presenter delivers both lists through onLoadData.
 * That method gets the two page fragments from the pager adapter, pushes each list into its page
 * and registers this activity as their item listener. Add and delete clicks then move an item
 * between the shared inGroup and outGroup lists, with inGroup capped at 10 entries. The edit
 * button toggles isEditingDevice, and leaving edit mode through it sends inGroup to the presenter,
 * while back reloads from the presenter instead.
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.GroupManageContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.widget.dialog.DialogManager;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogConfig;
import com.sankuai.meituan.retail.domain.bean.IMGroupItem;
import com.sankuai.meituan.retail.domain.usecase.GroupAccountUpdater;
import com.sankuai.meituan.retail.presenter.IMGroupListPresenter;
import com.sankuai.meituan.retail.util.ConfirmDialogUtil;
import com.sankuai.meituan.retail.util.OnPositiveClickListener;
import com.sankuai.meituan.retail.view.adapter.IMGroupMangeViewPagerAdapter;
import com.sankuai.meituan.retail.view.adapter.IMInGroupManageListAdapter;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

public class IMGroupManageActivity extends RetailMVPActivity<IMGroupListPresenter> implements GroupManageContract.View2, IMInGroupManageListAdapter.ItemActionListener, OnPositiveClickListener {
    /**
     * Pager positions of the two pages. onLoadData uses the same values 0 and 1 as literals, so
     * the pages must keep this order.
     */
    public static final int INDEX_RECEIVE = 0;
    public static final int INDEX_UNRECEIVE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.order_remind_message_layout)
    public PageTab mPageTab;
    @BindView(2131498681)
    public ViewPager mViewPager;
    @BindView(2131496454)
    public TextView groupEdit;
    /**
     * Tab headers shared by PageTab and the pager adapter. initView hands the same list instance
     * to both, so the tab count and the page count come from one list.
     */
    public List<PageTab.TabItem> tabObjects;
    public IMGroupMangeViewPagerAdapter mViewPageAdapter;
    /**
     * Lists received from the presenter and then changed in place by add and delete clicks.
     * inGroup is what click() sends when edit mode ends. Either may be null until onLoadData runs.
     */
    public List<IMGroupItem> inGroup;
    public List<IMGroupItem> outGroup;
    /**
     * True while the pages are in edit mode. It picks the label of groupEdit, what click() and
     * back do, and what resetEditListStatus passes to each page.
     */
    public boolean isEditingDevice;
    /**
     * Page fragments fetched in onLoadData, held as Object. Every use goes through
     * checkFragmentInitialized before casting to GroupManageContract.Presenter.
     */
    public Object pageReceive;
    public Object pageUnReceive;
    @BindView(2131496457)
    public ImageView retailTipClose;
    @BindView(2131496456)
    public LinearLayout retailTipLayout;

    static {
        Paladin.record(-3606823694324599238L);
    }

    public IMGroupManageActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        // When a patch redirect is registered for this method, the call is dispatched to it and
        // the local body, including this field setup, is skipped. Most methods below open with the
        // same guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e52410a663cb678807b6a397cc930e60", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e52410a663cb678807b6a397cc930e60");
            return;
        }
        this.tabObjects = new ArrayList();
        this.isEditingDevice = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4b7f4c253c1d8d632808b275915410c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4b7f4c253c1d8d632808b275915410c9");
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "650a4edd87b4fc3f432654880d75190f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "650a4edd87b4fc3f432654880d75190f");
            return;
        }
        // Binding follows super.onCreate and comes before initView, because initView uses the
        // bound mViewPager and mPageTab, which would still be null without ButterKnife.bind.
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8a20922357548f3808cce55bda437c62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8a20922357548f3808cce55bda437c62");
            return;
        }
        // The adapter is set on the pager before the tabs are wired, so a tab click can already
        // switch pages.
        this.mViewPageAdapter = new IMGroupMangeViewPagerAdapter(getSupportFragmentManager(), getContext());
        this.mViewPager.setAdapter(this.mViewPageAdapter);
        this.mPageTab.setTabListener(new PageTab.TabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabClick(int position) {
                // Passing false jumps straight to the page without the scroll animation.
                IMGroupManageActivity.this.mViewPager.setCurrentItem(position, false);
            }
        });
        this.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the page changes by swiping rather than by
                // a tab click.
                IMGroupManageActivity.this.mPageTab.setSelectionBold(position);
            }
        });
        this.tabObjects.add(new PageTab.TabItem(getResources().getString(R.string.retail_im_manage_title_receive), 0, 13, 0, 0));
        this.tabObjects.add(new PageTab.TabItem(getResources().getString(R.string.retail_im_manage_title_not_receive), 0, 13, 0, 1));
        // The same list instance is given to the adapter below, and the adapter is notified so the
        // pager re-reads its pages for the two tabs.
        this.mPageTab.setHeaders(this.tabObjects);
        IMGroupMangeViewPagerAdapter adapter = this.mViewPageAdapter;
        List<PageTab.TabItem> tabItems = this.tabObjects;
        Object[] objArr2 = {tabItems};
        ChangeQuickRedirect changeQuickRedirect2 = IMGroupMangeViewPagerAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, adapter, changeQuickRedirect2, false, "3ab548b639318f9d4e1d2806daa9fbd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, adapter, changeQuickRedirect2, false, "3ab548b639318f9d4e1d2806daa9fbd6");
        } else {
            adapter.tabItems = tabItems;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a02831d6a9553b3b5cf7926fd3687a42", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a02831d6a9553b3b5cf7926fd3687a42")).intValue();
        }
        // The layout id goes through Paladin.trace before it is returned for the base activity to
        // use.
        return Paladin.trace(R.layout.retail_activity_im_group_manage);
    }

    @Override
    public String getNetWorkTag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7a489047d310d01e3f7c15f7d137b9f1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7a489047d310d01e3f7c15f7d137b9f1");
        }
        return super.getNetWorkTag();
    }

    @Override
    public PresenterProvider2<IMGroupListPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "36084dd6cbd18d9c3a891ee5cb91d43d", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "36084dd6cbd18d9c3a891ee5cb91d43d");
        }
        // Each getPresenter call builds a new IMGroupListPresenter; the provider keeps no instance
        // itself.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final IMGroupListPresenter getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "4d1fb95e5b19c85b54659bdad875ba09", 4611686018427387904L) ? (IMGroupListPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "4d1fb95e5b19c85b54659bdad875ba09") : new IMGroupListPresenter();
            }

            private IMGroupListPresenter createPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "4d1fb95e5b19c85b54659bdad875ba09", 4611686018427387904L)) {
                    return (IMGroupListPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "4d1fb95e5b19c85b54659bdad875ba09");
                }
                return new IMGroupListPresenter();
            }
        };
    }

    @OnClick({2131496457})
    public void closeTip() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e2fd35805cd5fecd1f2f9eacda7a7055", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e2fd35805cd5fecd1f2f9eacda7a7055");
            return;
        }
        // GONE, not INVISIBLE, so the tip also gives up its space in the layout.
        this.retailTipLayout.setVisibility(View.GONE);
    }

    @OnClick({2131496453})
    public void back() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "34328064a01df0155197f373cd3e77e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "34328064a01df0155197f373cd3e77e7");
        } else if (this.isEditingDevice) {
            if (getPresenter() != null) {
                getPresenter().loadIMGroups();
            }
            this.isEditingDevice = false;
            resetEditListStatus();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0dd5fb5a67001f307128dbfbb9ffec2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0dd5fb5a67001f307128dbfbb9ffec2e");
        } else if (this.isEditingDevice) {
            if (getPresenter() != null) {
                getPresenter().loadIMGroups();
            }
            this.isEditingDevice = false;
            resetEditListStatus();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({2131496454})
    public void click() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f985f75831f04dc0a333a6c8437e6844", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f985f75831f04dc0a333a6c8437e6844");
            return;
        }
        // First press enters edit mode. Second press leaves it and sends the current inGroup to
        // the presenter.
        if (!this.isEditingDevice) {
            this.isEditingDevice = true;
        } else {
            this.isEditingDevice = false;
            // With no presenter the method returns here, before resetEditListStatus, so
            // isEditingDevice is already false while the label and the pages stay as they were.
            if (getPresenter() == null) {
                return;
            }
            IMGroupListPresenter presenter = getPresenter();
            List<IMGroupItem> list = this.inGroup;
            Object[] objArr2 = new Object[]{list};
            ChangeQuickRedirect changeQuickRedirect2 = IMGroupListPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, presenter, changeQuickRedirect2, false, "5b095c00a3df852881ee97398bb0eea6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, presenter, changeQuickRedirect2, false, "5b095c00a3df852881ee97398bb0eea6");
            } else {
                // The presenter builds the account JSON and sends the update (its anonymous callback
                // cannot be named here).
                presenter.requestGroupSync(list);
            }
        }
        // Runs on both paths, so the label and both pages follow the new value of isEditingDevice.
        resetEditListStatus();
    }

    private void resetEditListStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "650f7a9739dc20228233007e736dbad3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "650f7a9739dc20228233007e736dbad3");
            return;
        }
        // The label shows the "done" text while editing and the "edit" text otherwise.
        this.groupEdit.setText(this.isEditingDevice ? getResources().getString(R.string.retail_im_manage_sub_title_done) : getResources().getString(R.string.retail_im_manage_sub_title_edit));
        // Each page is switched only if it is resumed; a page not yet on screen is skipped and
        // keeps its previous mode.
        if (checkFragmentInitialized(this.pageReceive)) {
            ((GroupManageContract.Presenter) this.pageReceive).setEditMode(this.isEditingDevice);
        }
        if (checkFragmentInitialized(this.pageUnReceive)) {
            ((GroupManageContract.Presenter) this.pageUnReceive).setEditMode(this.isEditingDevice);
        }
    }

    private boolean checkFragmentInitialized(Object presenter) {
        Object[] objArr = new Object[]{presenter};
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "df874240eed4bd2752380ad3dbbd8a5d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "df874240eed4bd2752380ad3dbbd8a5d")).booleanValue();
        } else if (!(presenter instanceof GroupManageContract.Presenter) || !(presenter instanceof Fragment)) {
            return false;
        } else {
            return ((Fragment) presenter).isResumed();
        }
    }

    private void setGroupData(Object page, List<IMGroupItem> data) {
        Object[] objArr = new Object[]{page, data};
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e2c6c8ededa0523fb53c1034fd021176", 4611686018427387904L)) {
            // If the page is not resumed, the data is dropped silently and the page is not updated
            // until a later call.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e2c6c8ededa0523fb53c1034fd021176");
        } else if (checkFragmentInitialized(page)) {
            ((GroupManageContract.Presenter) page).setGroupList(data);
        }
    }

    private void registerClickListener(Object page) {
        Object[] objArr = new Object[]{page};
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a22d1140de71954900b1010643a48db2", 4611686018427387904L)) {
            // Setting the page adapter's listener to this activity routes its add and delete
            // clicks to onItemAddClick and onItemDeleteClick.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a22d1140de71954900b1010643a48db2");
        } else if (checkFragmentInitialized(page)) {
            ((GroupManageContract.Presenter) page).getAdapter().listener = this;
        }
    }

    @Override
    public void onLoadData(List<IMGroupItem> inGroupList, List<IMGroupItem> outGroup) {
        Object[] objArr = new Object[]{inGroupList, outGroup};
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f98c126d0de0cbdbc7509c8aaec7fd33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f98c126d0de0cbdbc7509c8aaec7fd33");
            return;
        }
        // The list references are kept, not copied, so later add and delete clicks change these
        // same objects.
        this.inGroup = inGroupList;
        this.outGroup = outGroup;
        // The page objects are taken from the pager adapter at positions 0 and 1 rather than
        // created here, so they are the fragments the pager shows.
        this.pageReceive = this.mViewPageAdapter.instantiateItem(this.mViewPager, 0);
        this.pageUnReceive = this.mViewPageAdapter.instantiateItem(this.mViewPager, 1);
        // Data is pushed before the listener is registered, and each step is skipped for a page
        // that is not resumed.
        setGroupData(this.pageReceive, inGroupList);
        registerClickListener(this.pageReceive);
        setGroupData(this.pageUnReceive, outGroup);
        registerClickListener(this.pageUnReceive);
    }

    @Override
    public void onItemAddClick(IMGroupItem item) {
        Object[] objArr = new Object[]{item};
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3e05ca957d531ee66fbdf1a5d76bac5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3e05ca957d531ee66fbdf1a5d76bac5e");
            return;
        }
        // -1: no group data, 0: item can be added, 1: receiving group is full
        int i = 1;
        // Only an item currently in outGroup is moved, and only when a presenter exists; otherwise
        // the click does nothing.
        if (this.outGroup != null && this.outGroup.contains(item) && getPresenter() != null) {
            IMGroupListPresenter presenter = getPresenter();
            List<IMGroupItem> inGroup = this.inGroup;
            Object[] objArr2 = new Object[]{inGroup};
            ChangeQuickRedirect changeQuickRedirect2 = IMGroupListPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, presenter, changeQuickRedirect2, false, "9dd90267cd8529887bdc268ff8c6a250", 4611686018427387904L)) {
                i = ((Integer) PatchProxy.accessDispatch(objArr2, presenter, changeQuickRedirect2, false, "9dd90267cd8529887bdc268ff8c6a250")).intValue();
            } else if (inGroup == null) {
                i = -1;
            } else if (inGroup.size() < 10) {
                i = 0;
            }
            switch (i) {
                case -1:
                    // With no receiving list at all, the activity closes instead of moving the
                    // item.
                    finish();
                    return;
                case 0:
                    // The item leaves outGroup and that page is refreshed first, then it is
                    // appended to inGroup and the receiving page is refreshed.
                    this.outGroup.remove(item);
                    setGroupData(this.pageUnReceive, this.outGroup);
                    if (this.inGroup == null) {
                        return;
                    }
                    this.inGroup.add(item);
                    setGroupData(this.pageReceive, this.inGroup);
                    return;
                case 1:
                    ConfirmDialogUtil instance = ConfirmDialogUtil.getInstance();
                    String string = getResources().getString(R.string.retail_im_manage_device_amount_content);
                    String string2 = getResources().getString(R.string.retail_im_manage_device_amount_btn);
                    Object[] objArr3 = new Object[]{this, "", string, "", string2, Integer.valueOf(2), this};
                    ChangeQuickRedirect changeQuickRedirect3 = ConfirmDialogUtil.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr3, instance, changeQuickRedirect3, false, "87697985c370e007358c58ebfbcf1752", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr3, instance, changeQuickRedirect3, false, "87697985c370e007358c58ebfbcf1752");
                        return;
                    }
                    // This activity is passed as the positive-click listener, so the dialog's
                    // button calls onPositiveButtonClick.
                    instance.showConfirmDialog(this, "", string, "", string2, 2, this);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onItemDeleteClick(IMGroupItem item) {
        Object[] objArr = new Object[]{item};
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9c84c131ba554572c509ff83ae3777ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9c84c131ba554572c509ff83ae3777ab");
        } else if (this.inGroup != null && this.inGroup.contains(item)) {
            this.inGroup.remove(item);
            setGroupData(this.pageReceive, this.inGroup);
            // If outGroup is null, the item is still removed from inGroup and the receiving page
            // is refreshed, but it is not added anywhere.
            if (this.outGroup == null) {
                return;
            }
            this.outGroup.add(item);
            setGroupData(this.pageUnReceive, this.outGroup);
        }
    }

    @Override
    public LifecycleOwner getLifeCycleOwner() {
        // The activity itself serves as the lifecycle owner the view contract asks for.
        return this;
    }

    @Override
    public void onPositiveButtonClick() {
    }

    @Override
    public String reportOceanCid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMGroupManageActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a77ef94ed8b62ef40dd0b8bae1f97f74", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a77ef94ed8b62ef40dd0b8bae1f97f74");
        }
        // Returns a fixed string constant unless a patch redirect replaces it.
        return "c_shangou_online_e_7ol2bt4o";
    }
}
