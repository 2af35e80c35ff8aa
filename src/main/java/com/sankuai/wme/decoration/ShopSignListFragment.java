/*
 * Shows a shop's sign entries in a vertical list and enables or disables the update button based
 * on their audit state. A caller builds the fragment with newInstance, which stores the list in
 * the arguments bundle. onCreate reads the list back into signModes, and onCreateView binds the
 * views, gives signModes and the host's item listener to the adapter, and sets the button state.
 * Later lists arrive through updateData, which replaces the adapter items and recomputes the
 * button. onAttach casts the host Context to the listener interfaces, and the click handlers
 * forward to whichever of them the host implements.
 */
package com.sankuai.wme.decoration;

import android.content.Context;
import android.content.res.Resources;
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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.BasePageFragment;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * shop sign list page
 */
public class ShopSignListFragment extends BasePageFragment {

    /**
     * Each method below checks this through PatchProxy. When PatchProxy.isSupport returns true,
     * the method returns the result of accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2699990858154687064L);
    }

    /**
     * logic
     */
    public ShopSignListRecyclerViewAdapter adapter;
    /**
     * Read from the arguments in onCreate and passed to the adapter in onCreateView. It stays null
     * if the fragment was created without arguments.
     */
    public ArrayList<ShopSignListMode> signModes;
    /**
     * Set in onAttach, which throws if the host does not implement the interface, and cleared in
     * onDetach. onCreateView passes its current value to the adapter.
     */
    public OnItemClickListener itemClickListener;
    /**
     * The host may leave these two unimplemented, which leaves them null, so the click handlers
     * check for null before calling.
     */
    public OnSignActionListener actionListener;
    public OnUpdateClickListener updateListener;

    /**
     * view
     */
    @BindView(R.id.shop_sign_list)
    public RecyclerView mShopSignList;
    @BindView(R.id.btn_update_shop_sign)
    public View mUpdateSign;
    @BindView(R.id.iv_submit)
    public ImageView mIconSubmit;
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;

    /**
     * Bundle key that newInstance writes and onCreate reads. Both sides must use the same key.
     */
    public static final String SHOP_SIGN_LIST_KEY = "shop_sign_list";

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ShopSignListFragment() {
    }


    public static ShopSignListFragment newInstance(ArrayList<ShopSignListMode> list) {
        Object[] patchArgs = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "2351c81d27759144591680b31e5a8570",
                4611686018427387904L)) {
            return (ShopSignListFragment) PatchProxy.accessDispatch(patchArgs, null, redirect, true,
                    "2351c81d27759144591680b31e5a8570");
        }
        ShopSignListFragment fragment = new ShopSignListFragment();
        Bundle args = new Bundle();
        // Because the list is stored in the arguments, onCreate can read it again when the
        // fragment manager re-creates the fragment with its saved arguments.
        args.putParcelableArrayList(SHOP_SIGN_LIST_KEY, list);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Call this only after onCreateView, because it uses the adapter and the bound button views
     * created there.
     */
    public void updateData(List<ShopSignListMode> list) {
        Object[] patchArgs = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, this, redirect, false, "797d0f8ea0ce77bd3c76d7e465a7e8de",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, redirect, false, "797d0f8ea0ce77bd3c76d7e465a7e8de");
            return;
        }
        adapter.setItems(list);
        updateSubmitState(list);
    }

    private void updateSubmitState(List<ShopSignListMode> list) {
        Object[] patchArgs = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, this, redirect, false, "18be6701f51c174750f074714c5038a0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, redirect, false, "18be6701f51c174750f074714c5038a0");
            return;
        }
        // The loop stops at the first entry in CHECKING and disables the button. An empty list, or
        // one with no CHECKING entry, leaves the button enabled.
        boolean disable = false;
        for (ShopSignListMode mode : list) {
            if (ShopSignStatusEnum.CHECKING == mode.status) {
                disable = true;
                break;
            }
        }

        mUpdateSign.setEnabled(!disable);
        // A disabled button shows a white icon and white text. An enabled button shows a black
        // icon and dark gray text.
        mIconSubmit.setImageResource(Paladin.trace(disable ? R.drawable.icon_add_white : R.drawable.icon_add_black));
        mTvSubmit.setTextColor(disable ? getResources().getColor(R.color.white) : getResources().getColor(R.color.gray_36394D));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            signModes = getArguments().getParcelableArrayList(SHOP_SIGN_LIST_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With attachToRoot set to false, the container only supplies layout parameters, and the
        // fragment manager attaches the returned view.
        View view = inflater.inflate(Paladin.trace(R.layout.fragment_shopsignlist_list), container, false);
        // This must run before any bound field is used, because mShopSignList and the button views
        // stay null until binding.
        ButterKnife.bind(this, view);
        // Set the adapter
        Context context = mShopSignList.getContext();
        mShopSignList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with the list read in onCreate and the item listener set in onAttach,
        // which runs before this method.
        adapter = new ShopSignListRecyclerViewAdapter(signModes, itemClickListener);
        mShopSignList.setAdapter(adapter);
        // Converts 15dp to pixels using the screen density, and the int cast truncates the result.
        // For example, density 2.0 gives 30 px, and density 1.5 gives 22.5, which becomes 22 px.
        int horizontalSpaceHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, view.getContext().getResources().getDisplayMetrics()));
        mShopSignList.addItemDecoration(new SpaceItemDecoration(horizontalSpaceHeight));
        // Sets the initial button state from the same list the adapter was given.
        updateSubmitState(signModes);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnItemClickListener) {
            itemClickListener = (OnItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnItemClickListener");
        }
        // OnSignActionListener extends OnItemClickListener, so any host that implements it also
        // passes the required check above.
        if (context instanceof OnSignActionListener) {
            actionListener = (OnSignActionListener) context;
        }
        if (context instanceof OnUpdateClickListener) {
            updateListener = (OnUpdateClickListener) context;
        }

    }

    @OnClick({R.id.text_nice_case})
    public void onNiceCaseClick() {
        if (actionListener != null) {
            actionListener.onNiceCaseClick();
        }
    }

    @OnClick({R.id.btn_update_shop_sign})
    public void onUpdateClick() {
        if (updateListener != null) {
            updateListener.onUpdateClick();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        itemClickListener = null;
    }

    /**
     * Optional host callback for the nice-case link. Because it extends OnItemClickListener, it
     * also carries the delete callback.
     */
    public interface OnSignActionListener extends OnItemClickListener {
        void onNiceCaseClick();
    }

    public interface OnUpdateClickListener {
        void onUpdateClick();
    }

    /**
     * Callback that the host must implement. The adapter receives it and reports which entry
     * should be deleted.
     */
    public interface OnItemClickListener {
        void onDelSign(ShopSignListMode item);
    }
}
