/*
 * Shows a list of products that the user can reorder by dragging or shrink by swiping away, then
 * hands the result to the hosting activity. A caller builds the fragment with newInstance, which
 * packs the products and an optional button label into the arguments. onCreate copies the products
 * into spuList, and onCreateView wires the adapter and the drag helper to that same list. The
 * touch callback edits spuList first and then notifies the adapter, so spuList holds the order
 * that a publish click reports. Refreshes queued on the main-thread handler are dropped in
 * onDestroy.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragItemTouchHelper;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallbacks;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class SortGoodsFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    private static final String keyRecommendSpu = "key_recommend_spu";
    private static final String keyConfirmText = "key_confirm_text";

    @BindView(R.id.biz_ic_arrow)
    public Button mPublishBossRecommend;
    @BindView(R.id.head_code)
    public RecyclerView mSortGoodsList;

    private Unbinder unbinder;
    /**
     * Bound to the main looper, so drag-end refreshes run on the UI thread whichever thread builds
     * the fragment.
     */
    private Handler handler;
    /**
     * Created once in the constructor and never reassigned, so the touch callback and the publish
     * click work on the same list object; onCreate clears and refills it rather than replacing it.
     */
    private List<WmProductSpuVo> spuList;
    private SortGoodsAdapter adapter;

    /**
     * Set only when the host activity implements PublishListener, and cleared on detach; while it
     * is null a publish click does nothing.
     */
    @Nullable
    private PublishListener publishListener;
    /**
     * Stays null unless a non-empty label came in through the arguments; when set, it replaces the
     * button's layout text.
     */
    @Nullable
    private String confirmText;

    /**
     * Built in the constructor so it already exists when onCreateView hands it to the drag helper.
     */
    private ItemTouchCallbacks.ItemTouchCallback itemTouchCallback;

    /**
     * Called with the list in its current dragged and swiped order when the publish button is
     * clicked.
     */
    public interface PublishListener {
        void onPublish(List<WmProductSpuVo> list);
    }

    public SortGoodsFragment() {
        // When PatchProxy reports a replacement for this constructor, the replacement runs instead
        // and the list, handler and callback below are not created; every method in this file
        // follows the same dispatch-or-run pattern.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2c89f44a208aab464a49f5d4e0872616", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2c89f44a208aab464a49f5d4e0872616", new Class[0], Void.TYPE);
        } else {
            spuList = new ArrayList<>();
            handler = new Handler(Looper.getMainLooper());
            itemTouchCallback = new ItemTouchCallbacks.ItemTouchCallback() {
                public static ChangeQuickRedirect patchRedirect;
                @Override
                public final boolean onMove(int fromPosition, int toPosition) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{new Integer(fromPosition), new Integer(toPosition)}, this, patchRedirect, false, "918b0e8f277746b12dc43ae14216f9a4", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(fromPosition), new Integer(toPosition)}, this, patchRedirect, false, "918b0e8f277746b12dc43ae14216f9a4", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
                    } else if (spuList != null && isValidPosition(fromPosition, spuList) && isValidPosition(toPosition, spuList)) {
                        // The item is taken out and put back at the new slot. For example, from 1
                        // to 3 moves item 1 to slot 3 and shifts items 2 and 3 up by one. The list
                        // is changed before the adapter is notified so both agree on the new order.
                        spuList.add(toPosition, spuList.remove(fromPosition));
                        adapter.notifyItemMoved(fromPosition, toPosition);
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                public final void onSwiped(int position) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "91f8a6efb73ec9e9916d3405cc02ac7d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "91f8a6efb73ec9e9916d3405cc02ac7d", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    if (spuList != null) {
                        spuList.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                }

                @Override
                public final void onDragEnd(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{recyclerView, viewHolder}, this, patchRedirect, false, "3bc64bb081219ce735bf99c6c2cf2956", 4611686018427387904L, new Class[]{RecyclerView.class, RecyclerView.ViewHolder.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView, viewHolder}, this, patchRedirect, false, "3bc64bb081219ce735bf99c6c2cf2956", new Class[]{RecyclerView.class, RecyclerView.ViewHolder.class}, Void.TYPE);
                    } else {
                        handler.post(new Runnable() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public final void run() {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e1c2abcee4f1f04db36e7d7e832a8add", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e1c2abcee4f1f04db36e7d7e832a8add", new Class[0], Void.TYPE);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            };
        }
    }

    /**
     * Delegates with a null label, so the button keeps the text from its layout.
     */
    public static SortGoodsFragment newInstance(ArrayList<WmProductSpuVo> list) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "6b32de5414b2ed5df4d50439f46a12b8", 4611686018427387904L, new Class[]{ArrayList.class}, SortGoodsFragment.class) ? (SortGoodsFragment) PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "6b32de5414b2ed5df4d50439f46a12b8", new Class[]{ArrayList.class}, SortGoodsFragment.class) : newInstance(list, (String) null);
    }

    /**
     * The list goes into the arguments as a parcelable ArrayList, so it can be read back in
     * onCreate. An empty or null label is never stored, so the containsKey check in onCreate
     * leaves confirmText null.
     */
    public static SortGoodsFragment newInstance(ArrayList<WmProductSpuVo> list, @Nullable String confirmText) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list, confirmText}, null, patchRedirect, true, "a8cc81393754993ace4ddabb2c574587", 4611686018427387904L, new Class[]{ArrayList.class, String.class}, SortGoodsFragment.class)) {
            return (SortGoodsFragment) PatchProxy.accessDispatch(new Object[]{list, confirmText}, null, patchRedirect, true, "a8cc81393754993ace4ddabb2c574587", new Class[]{ArrayList.class, String.class}, SortGoodsFragment.class);
        }
        Bundle bundle = new Bundle();
        SortGoodsFragment fragment = new SortGoodsFragment();
        bundle.putParcelableArrayList("key_recommend_spu", list);
        if (!TextUtils.isEmpty(confirmText)) {
            bundle.putString("key_confirm_text", confirmText);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "b026833b32bbbf5f7c5a93c6e5af3a09", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "b026833b32bbbf5f7c5a93c6e5af3a09", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            spuList.clear();
            spuList.addAll(arguments.getParcelableArrayList("key_recommend_spu"));
            if (arguments.containsKey("key_confirm_text")) {
                confirmText = arguments.getString("key_confirm_text");
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{inflater, viewGroup, bundle}, this, patchRedirect, false, "24e69bb4320ad70da6208151db0fa655", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, viewGroup, bundle}, this, patchRedirect, false, "24e69bb4320ad70da6208151db0fa655", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View inflate = inflater.inflate(R.layout.sort_goods_dialog, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        this.mSortGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new SortGoodsAdapter(getActivity());
        this.mSortGoodsList.setAdapter(this.adapter);
        DragItemTouchHelper itemTouchHelper = new DragItemTouchHelper(this.itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(this.mSortGoodsList);
        this.adapter.setDragHelper(itemTouchHelper);
        this.adapter.setGoods(this.spuList);
        // An empty or null label is skipped, so the layout text stays in place.
        if (!TextUtils.isEmpty(this.confirmText)) {
            this.mPublishBossRecommend.setText(this.confirmText);
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "903cb9aca091c88f7d39e4b2c17581ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "903cb9aca091c88f7d39e4b2c17581ff", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "54fa977b49565974fd8d888ece002469", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "54fa977b49565974fd8d888ece002469", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        this.handler.removeCallbacksAndMessages((Object) null);
    }

    @OnClick({2131691026})
    public void onViewClicked() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d7e878587d09adeda1c8b7ce0a162dea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d7e878587d09adeda1c8b7ce0a162dea", new Class[0], Void.TYPE);
        } else if (this.publishListener != null) {
            this.publishListener.onPublish(this.spuList);
        }
    }

    /**
     * A position is valid from 0 to size minus one; for a list of 3, positions 0 to 2 pass, while
     * 3 and -1 fail.
     */
    private boolean isValidPosition(int position, List list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position), list}, this, patchRedirect, false, "8ba0e353cc1f6ef2b12029f835df112b", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position), list}, this, patchRedirect, false, "8ba0e353cc1f6ef2b12029f835df112b", new Class[]{Integer.TYPE, List.class}, Boolean.TYPE)).booleanValue();
        }
        return position >= 0 && position < list.size();
    }

    @Override
    public void onAttach(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "b4d9c4460cd339f6b271fd98bc753958", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "b4d9c4460cd339f6b271fd98bc753958", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        if (activity instanceof PublishListener) {
            this.publishListener = (PublishListener) activity;
        }
    }

    @Override
    public void onDetach() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3cd2455beee36e42f82db4ff528058d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3cd2455beee36e42f82db4ff528058d9", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        this.publishListener = null;
    }
}
