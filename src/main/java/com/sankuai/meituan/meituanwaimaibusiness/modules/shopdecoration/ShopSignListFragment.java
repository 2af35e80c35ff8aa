/*
 * Shows a list of shop signs in a RecyclerView and drives the update button from their statuses.
 * newInstance puts the list into the arguments, onCreate reads it back into shopSigns, and
 * onCreateView builds the adapter from that list and the delete listener taken from the host in
 * onAttach, then sets the button state. Later lists arrive through setSignList, which swaps the
 * adapter's data and repeats the button refresh, so it depends on onCreateView having run. Update
 * and nice-case clicks are passed to the host only when it implements OnShopSignActionListener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.decoration.ShopSignStatusEnum;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.fragment.BasePageFragment;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class ShopSignListFragment extends BasePageFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bundle key shared by newInstance, which writes the list, and onCreate, which reads it.
     */
    private static final String SHOP_SIGN_LIST_KEY = "shop_sign_list";
    /**
     * These four views are filled by ButterKnife.bind in onCreateView; refreshButtons reads
     * mUpdateSign, mIconSubmit and mTvSubmit, so it cannot run before that.
     */
    @BindView(R.id.device_number)
    public ImageView mIconSubmit;
    @BindView(R.id.txt_printer_name)
    public RecyclerView mShopSignList;
    @BindView(R.id.txt_gprs_unbind_btn)
    public TextView mTvSubmit;
    @BindView(R.id.device_name)
    public View mUpdateSign;
    /**
     * Required host callback, taken in onAttach and passed to the adapter when onCreateView builds
     * it; onDetach clears it.
     */
    private OnSignDeleteListener deleteListener;
    /**
     * Optional host callback; it stays null when the host does not implement it, and the two click
     * handlers then do nothing.
     */
    private OnShopSignActionListener mOnShopSignActionListener;
    private ShopSignListRecyclerViewAdapter mShopSignListRecyclerViewAdapter;
    /**
     * List read from the arguments in onCreate; it stays null when the fragment was given no
     * arguments.
     */
    private ArrayList<ShopSignListMode> shopSigns;

    /**
     * Host callbacks for the two buttons; the fragment forwards each click with no handling of its
     * own.
     */
    public interface OnShopSignActionListener {
        void onNiceCaseClick();

        void onUpdateClick();
    }

    /**
     * Callback handed to the adapter; onAttach throws if the host does not implement it.
     */
    public interface OnSignDeleteListener {
        void onDelSign(ShopSignListMode shopSignListMode);
    }

    public ShopSignListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6142c4541e80f76bd0d7cb12cec03cb9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6142c4541e80f76bd0d7cb12cec03cb9", new Class[0], Void.TYPE);
        }
    }

    /**
     * The list travels as a parcelable array list in the arguments, so the same data is available
     * again in onCreate after the fragment is recreated.
     */
    public static ShopSignListFragment newInstance(ArrayList<ShopSignListMode> arrayList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, null, changeQuickRedirect, true, "be7d821ce7b831b5b109339500a9b6ad", 4611686018427387904L, new Class[]{ArrayList.class}, ShopSignListFragment.class)) {
            return (ShopSignListFragment) PatchProxy.accessDispatch(new Object[]{arrayList}, null, changeQuickRedirect, true, "be7d821ce7b831b5b109339500a9b6ad", new Class[]{ArrayList.class}, ShopSignListFragment.class);
        }
        ShopSignListFragment shopSignListFragment = new ShopSignListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(SHOP_SIGN_LIST_KEY, arrayList);
        shopSignListFragment.setArguments(bundle);
        return shopSignListFragment;
    }

    /**
     * Must follow onCreateView: before that the adapter is null and this call throws
     * NullPointerException; a null list also fails in refreshButtons.
     */
    public final void setSignList(List<ShopSignListMode> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "60277f3746ebb9dd5ffba274029a0206", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "60277f3746ebb9dd5ffba274029a0206", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.mShopSignListRecyclerViewAdapter.setShopSigns(list);
        refreshButtons(list);
    }

    // Disables the update button while any sign is still being checked.
    private void refreshButtons(List<ShopSignListMode> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ba24ae3a6f919fec1da36ab01e223796", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ba24ae3a6f919fec1da36ab01e223796", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Example: statuses [other, CHECKING, other] stop the loop at the second item, so
        // hasChecking is true and the button is disabled with a white icon and white text; an
        // empty list leaves it false, which enables the button with a black icon and gray text.
        boolean hasChecking = false;
        // A null list, for example shopSigns from a fragment without arguments, throws
        // NullPointerException here.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Enum constants compare by identity; an item with a null status simply does not
            // match.
            if (ShopSignStatusEnum.CHECKING == ((ShopSignListMode) it.next()).status) {
                hasChecking = true;
                break;
            }
        }
        this.mUpdateSign.setEnabled(!hasChecking);
        this.mIconSubmit.setImageResource(hasChecking ? com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_add_white : com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_add_black);
        this.mTvSubmit.setTextColor(hasChecking ? getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.white) : getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_36394D));
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "365563d976bc9f9341d5d41009743c54", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "365563d976bc9f9341d5d41009743c54", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super.onCreate runs first, as the fragment lifecycle requires, before the arguments are
        // read.
        super.onCreate(bundle);
        // Without arguments shopSigns stays null; the adapter then receives null and
        // refreshButtons cannot iterate it.
        if (getArguments() != null) {
            this.shopSigns = getArguments().getParcelableArrayList(SHOP_SIGN_LIST_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "8953f65d5cba6eac36fd9f50d1c8d726", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "8953f65d5cba6eac36fd9f50d1c8d726", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View inflate = layoutInflater.inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.fragment_shopsignlist_list, viewGroup, false);
        // Binding must come before the following lines, which use the bound RecyclerView and
        // buttons.
        ButterKnife.bind((Object) this, inflate);
        Context context = this.mShopSignList.getContext();
        this.mShopSignList.setLayoutManager(new LinearLayoutManager(context));
        // onAttach runs before onCreateView, so deleteListener is already set when the adapter
        // receives it.
        this.mShopSignListRecyclerViewAdapter = new ShopSignListRecyclerViewAdapter(this.shopSigns, this.deleteListener);
        this.mShopSignList.setAdapter(this.mShopSignListRecyclerViewAdapter);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this converts 15dp to pixels: at density 2.0
        // that gives 30px, truncated to an int.
        this.mShopSignList.addItemDecoration(new SpacingItemDecoration((int) TypedValue.applyDimension(1, 15.0f, inflate.getContext().getResources().getDisplayMetrics())));
        // The initial button state comes from the same list the adapter shows.
        refreshButtons(this.shopSigns);
        return inflate;
    }

    @Override
    public void onAttach(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4a4e686edef09fe9d7bf8077bf1f220e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4a4e686edef09fe9d7bf8077bf1f220e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // Nested checks make the delete listener mandatory and the action listener optional; a
        // host that implements only OnShopSignActionListener still gets the RuntimeException.
        if (context instanceof OnSignDeleteListener) {
            this.deleteListener = (OnSignDeleteListener) context;
            if (context instanceof OnShopSignActionListener) {
                this.mOnShopSignActionListener = (OnShopSignActionListener) context;
                return;
            }
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnItemClickListener");
    }

    @OnClick({2131690511})
    public void onUpdateClick() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4881dffa78ee3a87d435cceb2ff556fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4881dffa78ee3a87d435cceb2ff556fb", new Class[0], Void.TYPE);
        } else if (this.mOnShopSignActionListener != null) {
            this.mOnShopSignActionListener.onUpdateClick();
        }
    }

    @OnClick({2131690510})
    public void onNiceCaseClick() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e024507e859f9ec3d297ed63e36e378", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e024507e859f9ec3d297ed63e36e378", new Class[0], Void.TYPE);
        } else if (this.mOnShopSignActionListener != null) {
            this.mOnShopSignActionListener.onNiceCaseClick();
        }
    }

    @Override
    public void onDetach() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13800be68a89bd41807be8ad1bf9aa96", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13800be68a89bd41807be8ad1bf9aa96", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        // Only deleteListener is cleared; mOnShopSignActionListener keeps the old host until an
        // onAttach with a host implementing that interface replaces it.
        this.deleteListener = null;
    }
}
