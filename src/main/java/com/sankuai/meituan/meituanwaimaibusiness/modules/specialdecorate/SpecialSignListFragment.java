/*
 * Shows a list of sign items in a RecyclerView and drives an update control whose enabled state
 * depends on those items. newInstance stores the items in the arguments Bundle, onCreate reads
 * them back into boardItems, and onCreateView binds the views, builds the adapter and calls
 * setItems. setItems wraps the items in header, entry and footer rows and then refreshes the
 * update control. Row clicks, the case entry and the update control are forwarded to the host
 * context when it implements Callback2, which onAttach captures. Each method with a body first
 * asks PatchProxy.isSupport and, when that returns true, hands the call to
 * PatchProxy.accessDispatch and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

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
import com.sankuai.wme.decoration.poster.list.ListItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.adapter.SpecialSignListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model.BoardItemBean;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.fragment.BasePageFragment;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.SpaceItemDecoration;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 展示商家装修列表
 */
public class SpecialSignListFragment extends BasePageFragment {
    /**
     * Passed to every PatchProxy.isSupport check in this class, including those in the adapter
     * listener created in onCreateView.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by newInstance and read by onCreate; both must use the same key or the list is lost.
     */
    private static final String SHOP_SIGN_LIST_KEY = "shop_sign_list";
    /**
     * Created in onCreateView and used by setItems, so setItems must not run before the view
     * exists.
     */
    private SpecialSignListAdapter adapter;
    /**
     * Set in onAttach only when the host context implements Callback2; every forwarding call
     * checks it for null, so without such a host the clicks do nothing.
     */
    private Callback2 listener;

    /**
     * The bound views are public so the binding class can assign them, and they are null again
     * after unbind.
     */
    @BindView(R.id.txt_printer_name)
    public RecyclerView mShopSignList;//装修列表
    @BindView(R.id.device_name)
    public View mUpdateSign;//更新装修的View
    @BindView(R.id.device_number)
    public ImageView mIconSubmit;//更新按钮图标
    @BindView(R.id.txt_gprs_unbind_btn)
    public TextView mTvSubmit;//更新按钮文字

    /**
     * Starts empty in the constructor and may be replaced from the arguments in onCreate; after
     * setItems it holds a copy of the last data shown, which updateSubmitState scans.
     */
    private ArrayList<BoardItemBean> boardItems;

    /**
     * Initialises boardItems so it is non-null when the fragment is built without arguments.
     */
    public SpecialSignListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61ed0581c7106ee46fe49397b2dfcbd0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61ed0581c7106ee46fe49397b2dfcbd0", new Class[0], Void.TYPE);
            return;
        }
        boardItems = new ArrayList<>();
    }

    /**
     * The list travels in the arguments Bundle, which Android keeps when it recreates the
     * fragment, so the items survive recreation where a plain field would not.
     */
    public static SpecialSignListFragment newInstance(ArrayList<BoardItemBean> signs) {
        if (PatchProxy.isSupport(new Object[]{signs}, null, changeQuickRedirect, true, "8290edb6f1f525bf046b530fde648d47", 4611686018427387904L, new Class[]{ArrayList.class}, SpecialSignListFragment.class)) {
            return (SpecialSignListFragment) PatchProxy.accessDispatch(new Object[]{signs}, null, changeQuickRedirect, true, "8290edb6f1f525bf046b530fde648d47", new Class[]{ArrayList.class}, SpecialSignListFragment.class);
        }
        SpecialSignListFragment fragment = new SpecialSignListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(SHOP_SIGN_LIST_KEY, signs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "25d37b20db1a45d7927587e5bc0fd979", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "25d37b20db1a45d7927587e5bc0fd979", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are null when only the plain constructor was used, and boardItems then keeps
        // its empty list; if the key is absent the result is null, which setItems later turns into
        // an empty list.
        if (getArguments() != null) {
            boardItems = getArguments().getParcelableArrayList(SHOP_SIGN_LIST_KEY);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "43577273bdf2b336bbb753355d66ef20", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "43577273bdf2b336bbb753355d66ef20", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.fragment_shopsignlist_special_list, container, false);
        // Binding must happen before mShopSignList or any other bound view is touched.
        ButterKnife.bind(this, view);
        mShopSignList.setLayoutManager(new LinearLayoutManager(mShopSignList.getContext()));
        // The adapter reports two actions: a row click goes on to the host as onDeleteItem, and
        // the case entry goes on as onNiceCaseClick.
        adapter = new SpecialSignListAdapter(getContext(), new SpecialSignListAdapter.OnSignActionListener() {
            @Override
            public void onBoardItemClick(BoardItemBean itemBean) {
                // Here this is the anonymous listener, while changeQuickRedirect resolves to the
                // fragment's static field.
                if (PatchProxy.isSupport(new Object[]{itemBean}, this, changeQuickRedirect, false, "f87d2e74ae39804478363c49f1f97c22", 4611686018427387904L, new Class[]{BoardItemBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{itemBean}, this, changeQuickRedirect, false, "f87d2e74ae39804478363c49f1f97c22", new Class[]{BoardItemBean.class}, Void.TYPE);
                    return;
                }
                if (null != listener) {
                    listener.onDeleteItem(itemBean);
                }
            }

            @Override
            public void onCaseClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4af35f17bf50f9c93d00764eac36bf70", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4af35f17bf50f9c93d00764eac36bf70", new Class[0], Void.TYPE);
                    return;
                }
                if (null != listener) {
                    listener.onNiceCaseClick();
                }
            }
        });
        mShopSignList.setAdapter(adapter);
        // Converts 15 dp to pixels for the current screen, and the cast truncates the result: at
        // density 2.0 the gap is 30 px, and at 1.5 it is 22 px.
        mShopSignList.addItemDecoration(new SpaceItemDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, view.getContext().getResources().getDisplayMetrics())));
        // Called last so that the adapter and every bound view already exist; it shows whatever
        // onCreate loaded.
        setItems(boardItems);
        return view;
    }

    /**
     * Replaces the whole list and refreshes the update control; onCreateView must have run first,
     * since this uses adapter and the bound views.
     */
    public final void setItems(List<BoardItemBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "3c79312b76e05659edd758586a030bd9", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "3c79312b76e05659edd758586a030bd9", new Class[]{List.class}, Void.TYPE);
            return;
        }
        List items;
        // When the adapter's own redirect applies, the row list comes from PatchProxy and the
        // local build below is skipped.
        if (PatchProxy.isSupport(new Object[]{data}, adapter, SpecialSignListAdapter.patchRedirect, false, "ce730801089accbe6d0035aea5bce37b", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            items = (List) PatchProxy.accessDispatch(new Object[]{data}, adapter, SpecialSignListAdapter.patchRedirect, false, "ce730801089accbe6d0035aea5bce37b", new Class[]{List.class}, List.class);
        } else {
            // header (1), one entry per sign (2), footer (3)
            items = new ArrayList<>();
            // Empty data yields no rows at all, not even a header or footer; two signs yield four
            // rows: header, sign, sign, footer.
            if (!CollectionUtils2.isEmpty(data)) {
                items.add(new ListItem(1, new Object()));
                for (BoardItemBean bean : data) {
                    items.add(new ListItem(2, bean));
                }
                items.add(new ListItem(3, new Object()));
            }
        }
        adapter.setData(items);
        // The submit state is computed from boardItems, which is set to the data passed in.
        boardItems = data == null ? new ArrayList<BoardItemBean>() : new ArrayList<BoardItemBean>(data);
        updateSubmitState();
    }

    /**
     * If any item has status 1, the control is disabled and gets the white icon and white text;
     * otherwise it is enabled with the black icon and gray text. For statuses [0, 2, 1] the scan
     * stops at the third item and disables the control; for [] or [0, 0] the control stays
     * enabled.
     */
    private void updateSubmitState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f399f83e02375fd684b41e1ef1a1010", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f399f83e02375fd684b41e1ef1a1010", new Class[0], Void.TYPE);
            return;
        }

        boolean withHadDraft = false;
        Iterator<BoardItemBean> iterator = boardItems.iterator();
        while (iterator.hasNext()) {
            if (1 == iterator.next().status) {
                withHadDraft = true;
                break;
            }
        }

        // A disabled view delivers no clicks, so onUpdateClick is not reached while this is false.
        mUpdateSign.setEnabled(!withHadDraft);
        mIconSubmit.setImageResource(withHadDraft ? com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_add_white : com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_add_black);
        mTvSubmit.setTextColor(withHadDraft ? getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.white) : getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_36394D));
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "db391bd0e3de4cee5e7b2cd1c4d9cfe5", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "db391bd0e3de4cee5e7b2cd1c4d9cfe5", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // Any other host leaves listener null; the fragment still shows its list but forwards
        // nothing.
        if (context instanceof Callback2) {
            listener = (Callback2) context;
        }
    }

    /**
     * The binding class attaches this to the update view; it forwards only when a listener was
     * captured.
     */
    @OnClick(R.id.device_name)
    public void onUpdateClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48abc192812bcde78aba4806de0d7d85", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48abc192812bcde78aba4806de0d7d85", new Class[0], Void.TYPE);
            return;
        }
        if (null != listener) {
            listener.onUpdateClick();
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10dff845ecdb016a92c2b731fb25c1a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10dff845ecdb016a92c2b731fb25c1a7", new Class[0], Void.TYPE);
        } else {
            super.onDetach();
        }
    }

    /**
     * The host context implements this to receive the fragment's three user actions; onDeleteItem
     * receives the BoardItemBean of the clicked row.
     */
    public interface Callback2 {

        void onUpdateClick();

        void onDeleteItem(BoardItemBean itemBean);

        void onNiceCaseClick();
    }
}
