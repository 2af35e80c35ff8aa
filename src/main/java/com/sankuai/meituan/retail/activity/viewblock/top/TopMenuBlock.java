/*
 * Builds and drives a horizontal menu strip inside a given root view. init must run first: it
 * creates the MenuModel, finds the RecyclerView, and plugs a MenuItemAdapter into a
 * DefaultMultiTypeAdapter fed with the model's data. Every later call works through those three
 * fields. Setters change the MenuModel and then refresh the whole RecyclerView adapter. Visibility
 * depends on isHide and on a switch read once at construction.
 */
package com.sankuai.meituan.retail.activity.viewblock.top;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.model.MenuModel;
import com.sankuai.meituan.retail.widget.MenuItemAdapter;

/**
 * Horizontal top menu bar of the retail product list.
 */
public final class TopMenuBlock implements TopMenuView {

    /**
     * Several methods first hand their arguments to PatchProxy with this field; when isSupport
     * reports a patch, accessDispatch runs it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;
    /**
     * Read once in the constructor, with false as the default, and fixed for the object's life.
     * init hides the strip while it is false, and setVisible only acts while it is false.
     */
    public final boolean degreeEnabled;
    /**
     * menuAdapter, menuModel and recyclerView stay null until init; scrollToEnd, getItemWidth and
     * getMenuPosition have no null checks and must not run before it.
     */
    public MenuItemAdapter menuAdapter;
    public MenuModel menuModel;
    public RecyclerView recyclerView;

    static {
        Paladin.record(5444592254247629043L);
    }

    public TopMenuBlock(Context context) {
        this.context = context;
        degreeEnabled = SwitchConfig.getSwitch("switch_retail_product_list_top_menu_degree", false);
    }

    @Override
    public final void init(View rootView, MenuItemAdapter.OnMenuItemClickListener listener, boolean isHide) {
        Object[] objArr = {rootView, listener, Byte.valueOf(isHide ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9975584626eb8597342cfb53164a4745", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9975584626eb8597342cfb53164a4745");
            return;
        }
        this.menuModel = new MenuModel(this.context);
        this.recyclerView = rootView.findViewById(R.id.rv_menu);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and layout is not reversed, so the menus
        // sit in one row.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this.context, 0, false);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // The strip ends up shown only when isHide is false and the switch is on, because the
        // degreeEnabled check below can hide it again.
        if (isHide) {
            this.recyclerView.setVisibility(View.GONE);
        }
        DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        this.menuAdapter = new MenuItemAdapter(listener);
        defaultMultiTypeAdapter.registerViewType(MenuModel.MenuBean.class, this.menuAdapter);
        this.recyclerView.setAdapter(defaultMultiTypeAdapter);
        // getItemWidth returns the width set here until setMenuVisible recomputes it.
        this.menuAdapter.updateItemWidth(this.context, this.menuModel.getMenuCount());
        defaultMultiTypeAdapter.setItems(this.menuModel.getData());
        if (!degreeEnabled) {
            this.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setMenuCount(int i, long j) {
        Object[] objArr = {Integer.valueOf(i), Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "526142fc78876f37e3c4a637423562ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "526142fc78876f37e3c4a637423562ca");
        } else if (this.menuModel.setMenuCount(i, j)) {
            this.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public final void scrollToEnd() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2641537d60658f6a5e212e612119a2c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2641537d60658f6a5e212e612119a2c3");
        } else {
            // The target index comes from the menu count, so with 5 menus it scrolls to position
            // 4.
            this.recyclerView.scrollToPosition(this.menuModel.getMenuCount() - 1);
        }
    }

    @Override
    public final void setMenuVisible(int i, boolean z) {
        Object[] objArr = {Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f624ac7000bf0679df2e3a7d711084d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f624ac7000bf0679df2e3a7d711084d8");
            return;
        }
        MenuModel menuModel2 = this.menuModel;
        // Does nothing before init. After the model call, the list is refreshed and widths
        // recomputed only if setMenuVisible returned true.
        if (menuModel2 != null && this.recyclerView != null) {
            if (!menuModel2.setMenuVisible(i, z)) {
                return;
            }
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.getAdapter().notifyDataSetChanged();
            }
            MenuItemAdapter menuItemAdapter = this.menuAdapter;
            if (menuItemAdapter != null) {
                menuItemAdapter.updateItemWidth(this.context, this.menuModel.getMenuCount());
            }
        }
    }

    @Override
    public final void setLabelText(int i, String str) {
        MenuModel menuModel2 = this.menuModel;
        // Ignored before init; unlike setMenuVisible, the refresh here is unconditional and widths
        // are left alone.
        if (menuModel2 != null && this.recyclerView != null) {
            menuModel2.setLabelText(i, str);
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void setVisible(final boolean enabled) {
        // When the switch is on, nothing happens and the visibility chosen in init stays.
        if (!degreeEnabled) {
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                // View changes belong on the main thread, so a call from another thread is posted
                // to the main looper and takes effect later.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    this.recyclerView.setVisibility(enabled ? View.VISIBLE : View.GONE);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            // recyclerView is read when the posted task runs, not when setVisible
                            // was called.
                            TopMenuBlock.this.recyclerView.setVisibility(enabled ? View.VISIBLE : View.GONE);
                        }
                    });
                }
            }
        }
    }

    @Override
    public final View getView() {
        return this.recyclerView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // No null check here, so this must only run after init.
        RecyclerView recyclerView2 = this.recyclerView;
        recyclerView2.getAdapter().notifyDataSetChanged();
    }

    /**
     * Frees nothing; the view, model and adapter stay in place.
     */
    @Override
    public final void release() {
    }

    @Override
    public final int getMenuPosition(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df1799f8360a1bbb42b183e85695487c", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df1799f8360a1bbb42b183e85695487c")).intValue();
        }
        // Returns the getData() index of the first non-null, visible bean whose id matches, or -1
        // for an empty list or no match. Hidden beans still count toward the index: for ids [1
        // hidden, 2, 1], asking for 1 skips index 0 and returns 2.
        if (CollectionUtils2.isEmpty(this.menuModel.getData())) {
            return -1;
        }
        for (int i2 = 0; i2 < this.menuModel.getData().size(); i2++) {
            MenuModel.MenuBean menuBean = this.menuModel.getData().get(i2);
            if (menuBean != null && !menuBean.isHide && menuBean.id == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final int getItemWidth() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32d4e536732166cdff9e90fba0f63649", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32d4e536732166cdff9e90fba0f63649")).intValue();
        }
        // This is the width last stored by updateItemWidth in init or setMenuVisible.
        return this.menuAdapter.itemWidth;
    }
}
