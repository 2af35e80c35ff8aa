/*
 * Shows the shop's sign entries in a vertical RecyclerView with 15 dp gaps, and keeps the update
 * button disabled while any entry has CHECKING status. The list arrives through newInstance's
 * arguments, is read in onCreate and is handed to the adapter in onCreateView; later replacements
 * go through updateSignList. The host context supplies the callbacks. onAttach requires it to
 * implement the adapter's OnDelSignListener, which is passed to the adapter. It keeps the host as
 * a SignActionListener only if it implements that interface too, for the two click handlers.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.view.adapter.RetailShopSignListRecyclerViewAdapter;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.SpaceItemDecoration;
import com.sankuai.wme.monitor.BasePageFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RetailShopSignListFragment extends BasePageFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bundle key that newInstance writes and onCreate reads.
     */
    private static final String SHOP_SIGN_LIST_KEY = "shop_sign_list";
    private RetailShopSignListRecyclerViewAdapter adapter;
    /**
     * Set in onAttach before onCreateView passes it to the adapter, and cleared in onDetach.
     */
    private RetailShopSignListRecyclerViewAdapter.OnDelSignListener delSignListener;
    @BindView(R.id.et_max_stock_count)
    public RecyclerView mShopSignList;
    @BindView(R.id.et_surplus_stock_count)
    public Button mUpdateSign;
    private ArrayList<RetailShopSignListMode> signList;
    /**
     * Null when the host does not implement SignActionListener, in which case the click handlers
     * do nothing.
     */
    private SignActionListener signActionListener;

    public interface DelSignListener {
        void onDelSign(RetailShopSignListMode retailShopSignListMode);
    }

    /**
     * Host callbacks for the two buttons. Unlike the adapter's delete listener, they are optional.
     */
    public interface SignActionListener {
        void onNiceCaseClick();

        void onUpdateClick();
    }

    public RetailShopSignListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b6bedb275a95cba44d38bb80f5c8b04", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b6bedb275a95cba44d38bb80f5c8b04", new Class[0], Void.TYPE);
        }
    }

    /**
     * The list travels as a Parcelable array list in the arguments, so the no-argument constructor
     * still works when the system recreates the fragment.
     */
    public static RetailShopSignListFragment newInstance(ArrayList<RetailShopSignListMode> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, null, changeQuickRedirect, true, "f8772c8c71ae59b712105e77c0f44af9", 4611686018427387904L, new Class[]{ArrayList.class}, RetailShopSignListFragment.class)) {
            return (RetailShopSignListFragment) PatchProxy.accessDispatch(new Object[]{arrayList}, null, changeQuickRedirect, true, "f8772c8c71ae59b712105e77c0f44af9", new Class[]{ArrayList.class}, RetailShopSignListFragment.class);
        }
        RetailShopSignListFragment fragment = new RetailShopSignListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(SHOP_SIGN_LIST_KEY, arrayList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the adapter's data and recomputes the button state. It needs onCreateView to have
     * run first, because adapter and mUpdateSign are set there.
     */
    public final void updateSignList(List<RetailShopSignListMode> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "9074e63cc4f51bb25547b918c0b6e66e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "9074e63cc4f51bb25547b918c0b6e66e", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.adapter.setSignList(list);
        // z turns true at the first CHECKING entry, and the button is enabled only if none is
        // found, so an empty list enables it. For example, a list whose second entry is CHECKING
        // stops the loop there and disables the button.
        boolean z = false;
        for (RetailShopSignListMode retailShopSignListMode : list) {
            if (RetailShopSignStatusEnum.CHECKING == retailShopSignListMode.status) {
                z = true;
                break;
            }
        }
        this.mUpdateSign.setEnabled(!z);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "79a018d742a21e7887f6aebd64df8312", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "79a018d742a21e7887f6aebd64df8312", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // With no arguments, signList is left unchanged.
        if (getArguments() != null) {
            this.signList = getArguments().getParcelableArrayList(SHOP_SIGN_LIST_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "79e98937516f61ed1e1c1e6ffff02e90", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "79e98937516f61ed1e1c1e6ffff02e90", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View inflate = layoutInflater.inflate(com.sankuai.meituan.retail.R.layout.retail_fragment_shopsignlist_list, viewGroup, false);
        // Binding must happen before mShopSignList and mUpdateSign are used below.
        ButterKnife.bind(this, inflate);
        Context context = this.mShopSignList.getContext();
        this.mShopSignList.setLayoutManager(new LinearLayoutManager(context));
        this.adapter = new RetailShopSignListRecyclerViewAdapter(this.signList, this.delSignListener);
        this.mShopSignList.setAdapter(this.adapter);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the result is truncated to int. So 15 dp
        // becomes 30 px at density 2.0 and 45 px at density 3.0.
        this.mShopSignList.addItemDecoration(new SpaceItemDecoration((int) TypedValue.applyDimension(1, 15.0f, inflate.getContext().getResources().getDisplayMetrics())));
        // This loop only disables the button, which otherwise keeps its layout state. It stops at
        // the first CHECKING entry.
        Iterator<RetailShopSignListMode> it = this.signList.iterator();
        while (true) {
            if (it.hasNext()) {
                if (RetailShopSignStatusEnum.CHECKING == it.next().status) {
                    this.mUpdateSign.setEnabled(false);
                    break;
                }
            } else {
                break;
            }
        }
        return inflate;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8b76338f3ed68be67c49dc303f04e713", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8b76338f3ed68be67c49dc303f04e713", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // The delete listener is mandatory: a host that does not implement OnDelSignListener makes
        // onAttach throw a RuntimeException.
        if (context instanceof RetailShopSignListRecyclerViewAdapter.OnDelSignListener) {
            this.delSignListener = (RetailShopSignListRecyclerViewAdapter.OnDelSignListener) context;
            // SignActionListener is checked only inside the first branch, so it is stored only for
            // hosts that also implement the delete listener.
            if (context instanceof SignActionListener) {
                this.signActionListener = (SignActionListener) context;
                return;
            }
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
    }

    /**
     * Both click handlers forward to the host's SignActionListener when one was stored, and
     * otherwise ignore the click.
     */
    @OnClick({2131690729})
    public void onNiceCaseClick() {
        // When PatchProxy reports a registered patch, the patch runs in place of the forwarding.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5bd343c68d1f8d6c406480a4f95a30a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5bd343c68d1f8d6c406480a4f95a30a", new Class[0], Void.TYPE);
        } else if (this.signActionListener != null) {
            this.signActionListener.onNiceCaseClick();
        }
    }

    @OnClick({2131690730})
    public void onUpdateClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "474dfb0f8846b8f91ece5fc6160592e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "474dfb0f8846b8f91ece5fc6160592e8", new Class[0], Void.TYPE);
        } else if (this.signActionListener != null) {
            this.signActionListener.onUpdateClick();
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b20369c7bc11d3f9bfc7af88d7da40ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b20369c7bc11d3f9bfc7af88d7da40ec", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        // Clears the reference taken in onAttach; a later onAttach sets it again.
        this.delSignListener = null;
    }
}
