/*
 * Shows a list of special shop-sign board items in a RecyclerView and reflects their status on an
 * update button. newInstance stores the items in the arguments and onCreate reads them back.
 * onCreateView binds the views, builds the adapter and sends the items through updateItems, which
 * refills the adapter and recomputes the button state. Delete and nice-case taps from the adapter,
 * and taps on the update button, go to the host context only when it implements SignListListener,
 * as checked in onAttach. boardItems is shared by updateItems and updateSubmitState and is
 * replaced by a fresh copy on each update.
 */
package com.sankuai.wme.decoration.specialdecorate;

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

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.BasePageFragment;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.SpacingItemDecoration;
import com.sankuai.wme.decoration.specialdecorate.adapter.SpecialSignListAdapter;
import com.sankuai.wme.decoration.specialdecorate.model.BoardItemBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SpecialSignListFragment extends BasePageFragment {
    /**
     * Static hook passed to PatchProxy by the methods that check it: when PatchProxy.isSupport
     * reports a replacement, accessDispatch runs instead and the rest of that method is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The four view fields are filled by SpecialSignListFragment_ViewBinding when ButterKnife.bind
     * runs in onCreateView, and are set back to null by its unbind, so they are only usable
     * between those two points.
     */
    @BindView(R.id.shop_sign_list)
    public RecyclerView mShopSignList;
    @BindView(R.id.btn_update_shop_sign)
    public View mUpdateSign;
    @BindView(R.id.iv_submit)
    public ImageView mIconSubmit;
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;

    static {
        b.a("8bfdba7b93f7b0a99ebe6adc29668b66");
    }

    /**
     * Static accessor that lets the anonymous ActionListener in onCreateView read the private
     * listener; it returns null when the host never implemented SignListListener.
     */
    public static SignListListener getListener(SpecialSignListFragment specialSignListFragment) {
        return specialSignListFragment.listener;
    }

    /**
     * Shared by newInstance, which writes the list, and onCreate, which reads it back, so both
     * must use the same key.
     */
    private static final String shopSignListKey = "shop_sign_list";

    /**
     * A null list is stored as a null entry, so onCreate then sets boardItems to null until
     * updateItems replaces it with an empty list.
     */
    public static SpecialSignListFragment newInstance(ArrayList<BoardItemBean> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "533ae8fbaab68c7f8fd003a0db939424", 4611686018427387904L)) {
            return (SpecialSignListFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "533ae8fbaab68c7f8fd003a0db939424");
        }
        SpecialSignListFragment specialSignListFragment = new SpecialSignListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(shopSignListKey, list);
        specialSignListFragment.setArguments(bundle);
        return specialSignListFragment;
    }
    /**
     * Holds the fragment's own copy of the last list given to updateItems, so later changes to the
     * caller's list do not alter the submit state.
     */
    private ArrayList<BoardItemBean> boardItems;
    private SpecialSignListAdapter adapter;

    public SpecialSignListFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c5ae4830a9d9a1f085a8c6dad92ce976", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c5ae4830a9d9a1f085a8c6dad92ce976");
            return;
        }
        // Starts as an empty list so that boardItems is non-null when the fragment has no
        // arguments.
        this.boardItems = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bccbfecd430b05a95c2fcd6465106a5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bccbfecd430b05a95c2fcd6465106a5c");
            return;
        }
        super.onCreate(bundle);
        // Without arguments the empty list from the constructor is kept.
        if (getArguments() != null) {
            this.boardItems = getArguments().getParcelableArrayList(shopSignListKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "73374add7a83f500e8a38a71c8193c17", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "73374add7a83f500e8a38a71c8193c17");
        }
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View inflate = layoutInflater.inflate(b.a(R.layout.fragment_shopsignlist_special_list), viewGroup, false);
        // Binding must come before the next line, which reads mShopSignList, and before
        // updateItems, which uses the submit views.
        ButterKnife.bind(this, inflate);
        this.mShopSignList.setLayoutManager(new LinearLayoutManager(this.mShopSignList.getContext()));
        // Both adapter callbacks are forwarded to the host listener and are silently dropped while
        // it is null.
        this.adapter = new SpecialSignListAdapter(getContext(), new SpecialSignListAdapter.ActionListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onDeleteClick(BoardItemBean boardItemBean) {
                Object[] objArr = {boardItemBean};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1a2bbf47597428cfa09f76098c5617c5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1a2bbf47597428cfa09f76098c5617c5");
                } else if (SpecialSignListFragment.getListener(SpecialSignListFragment.this) != null) {
                    SpecialSignListFragment.getListener(SpecialSignListFragment.this).onDeleteItem(boardItemBean);
                }
            }

            @Override
            public final void onNiceCaseClick() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2c1b685d9e4c86fd5cc97e507ea72704", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2c1b685d9e4c86fd5cc97e507ea72704");
                } else if (SpecialSignListFragment.getListener(SpecialSignListFragment.this) != null) {
                    SpecialSignListFragment.getListener(SpecialSignListFragment.this).onNiceCaseClick();
                }
            }
        });
        this.mShopSignList.setAdapter(this.adapter);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the spacing is 15dp converted to pixels; at a
        // density of 3.0 that is 45 px.
        this.mShopSignList.addItemDecoration(new SpacingItemDecoration((int) TypedValue.applyDimension(1, 15.0f, inflate.getContext().getResources().getDisplayMetrics())));
        // Fills the list and sets the update button state from the items read in onCreate.
        updateItems((List) this.boardItems);
        return inflate;
    }

    /**
     * Needs the adapter and the bound views from onCreateView, so it can only be called once the
     * view exists. It rebuilds the adapter's rows, then copies the list and recomputes the button.
     */
    public final void updateItems(List<BoardItemBean> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a9d0858e8b8dc29ee1f35c4276188120", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a9d0858e8b8dc29ee1f35c4276188120");
            return;
        }
        // The submit state below is computed from boardItems, which is set to list.
        this.adapter.setItems(this.adapter.buildItems(list));
        // A null list becomes an empty list, so the status loop finds nothing and the update
        // button ends up enabled.
        this.boardItems = list == null ? new ArrayList<BoardItemBean>() : new ArrayList<BoardItemBean>(list);
        updateSubmitState();
    }

    private void updateSubmitState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a5236cd46f7cdc04bf4ee9d8fedeb8ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a5236cd46f7cdc04bf4ee9d8fedeb8ea");
            return;
        }
        // Any item with status 1 disables the update entry.
        boolean z = false;
        // Linear scan that stops at the first match: for statuses 0, 1, 2 it stops on the second
        // item with z true, and for an empty list z stays false.
        Iterator it = this.boardItems.iterator();
        while (true) {
            if (it.hasNext()) {
                if (1 == ((BoardItemBean) it.next()).status) {
                    z = true;
                    break;
                }
            } else {
                break;
            }
        }
        // When an item has status 1, the button is disabled and shows the white icon and white
        // text. Otherwise it is enabled with the black icon and the gray_36394D text.
        this.mUpdateSign.setEnabled(!z);
        this.mIconSubmit.setImageResource(b.a(z ? R.drawable.icon_add_white : R.drawable.icon_add_black));
        this.mTvSubmit.setTextColor(z ? getResources().getColor(R.color.white) : getResources().getColor(R.color.gray_36394D));
    }

    /**
     * Host callback target set only in onAttach; it stays null when the host context does not
     * implement SignListListener.
     */
    private SignListListener listener;

    @Override
    public void onAttach(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0e7ce6700bd7c9394794e698474ecbf8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0e7ce6700bd7c9394794e698474ecbf8");
            return;
        }
        super.onAttach(context);
        // Any other host leaves listener unset, so every callback in this fragment becomes a
        // no-op.
        if (context instanceof SignListListener) {
            this.listener = (SignListListener) context;
        }
    }

    /**
     * Wired up by SpecialSignListFragment_ViewBinding rather than by a listener set in this class,
     * and ignored while listener is null.
     */
    @OnClick({R.id.btn_update_shop_sign})
    public void onUpdateClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1b79f259a6c595e04a5248deca3a3194", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1b79f259a6c595e04a5248deca3a3194");
        } else if (this.listener != null) {
            this.listener.onUpdateClick();
        }
    }

    @Override
    public void onDetach() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "742caa121b7669c960c7a31f5f9345aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "742caa121b7669c960c7a31f5f9345aa");
            return;
        }
        super.onDetach();
    }

    /**
     * Contract the host context implements to receive item deletions, nice-case taps and
     * update-button taps from this fragment.
     */
    public interface SignListListener {
        void onDeleteItem(BoardItemBean boardItemBean);

        void onNiceCaseClick();

        void onUpdateClick();
    }
}
