/*
 * Shows a list of recommended products that the user can reorder by dragging or remove by swiping,
 * then hands the resulting list to the host activity when the publish button is clicked.
 * newInstance packs the product list and an optional button label into the arguments, and onCreate
 * reads them back. onCreateView binds the views, wires an adapter and a drag helper to the list,
 * and fills the adapter. The touch callbacks edit spuList in place and notify the adapter, and a
 * publish click passes that same spuList to the listener picked up in onAttach. Deferred adapter
 * refreshes go through handler, which onDestroy empties.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductSpuVo;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragItemTouchHelper;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RetailHealthSortGoodsFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read by onCreate; changing one side alone silently
     * drops the value.
     */
    public static final String RECOMMEND_SPU_KEY = "key_recommend_spu";
    public static final String CONFIRM_TEXT_KEY = "key_confirm_text";
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.sort_goods_list)
    public RecyclerView mSortGoodsList;

    @BindView(R.id.publish_boss_recommend)
    public Button mPublishBossRecommend;

    public Unbinder unbinder;

    public RetailHealthSortGoodsAdapter adapter;

    public ArrayList<RetailWmProductSpuVo> spuList;

    @Nullable
    public String confirmText;

    /**
     * Main-looper handler used only to defer the full adapter refresh after a drag ends; onDestroy
     * clears it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set only when the host activity implements OnPublishListener; while it is null, publish
     * clicks do nothing.
     */
    @Nullable
    public OnPublishListener listener;

    static {
        Paladin.record(-2454702710802659338L);
    }

    /**
     * Single-argument form; it delegates with a null label, so the button keeps the text from its
     * layout.
     */
    public static RetailHealthSortGoodsFragment newInstance(ArrayList<RetailWmProductSpuVo> recommendedSpu) {
        // When a redirect is installed and claims this call, the result comes from PatchProxy and
        // the body below is skipped; the same guard opens every other method here that has one.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{recommendedSpu}, null, changeQuickRedirect, true, "e5c70d26bd576f0c99327995ed9abb6e", 4611686018427387904L)) {
            return (RetailHealthSortGoodsFragment) PatchProxy.accessDispatch(new Object[]{recommendedSpu}, null, changeQuickRedirect, true, "e5c70d26bd576f0c99327995ed9abb6e");
        }
        return newInstance(recommendedSpu, null);
    }

    public static RetailHealthSortGoodsFragment newInstance(ArrayList<RetailWmProductSpuVo> recommendedSpu, @Nullable String confirmText) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{recommendedSpu, confirmText}, null, changeQuickRedirect, true, "6ba409139ce51211e8d9096b86d71adb", 4611686018427387904L)) {
            return (RetailHealthSortGoodsFragment) PatchProxy.accessDispatch(new Object[]{recommendedSpu, confirmText}, null, changeQuickRedirect, true, "6ba409139ce51211e8d9096b86d71adb");
        }
        RetailHealthSortGoodsFragment fragment = new RetailHealthSortGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(RECOMMEND_SPU_KEY, recommendedSpu);
        // A null or empty label is not stored at all, so onCreate's containsKey check leaves
        // confirmText null and onCreateView keeps the layout's text.
        if (!TextUtils.isEmpty(confirmText)) {
            bundle.putString(CONFIRM_TEXT_KEY, confirmText);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // spuList stays null when the arguments carry no list; the touch callbacks check for
            // that case.
            spuList = bundle.getParcelableArrayList(RECOMMEND_SPU_KEY);
            if (bundle.containsKey(CONFIRM_TEXT_KEY)) {
                confirmText = bundle.getString(CONFIRM_TEXT_KEY);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.retail_health_sort_goods_dialog), container, false);
        // Binding has to come before the lines below, which use mSortGoodsList and
        // mPublishBossRecommend; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mSortGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RetailHealthSortGoodsAdapter(getActivity());
        mSortGoodsList.setAdapter(adapter);
        DragItemTouchHelper itemTouchHelper = new DragItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(mSortGoodsList);
        adapter.itemTouchHelper = itemTouchHelper;
        adapter.updateSpus(spuList);
        if (!TextUtils.isEmpty(confirmText)) {
            mPublishBossRecommend.setText(confirmText);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null only if onCreateView never ran; the binding itself throws if it is
        // unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any refresh that onItemCleared posted, so it cannot run against a destroyed
        // fragment.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.publish_boss_recommend)
    public void onViewClicked() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fe3bcd69453e28ce959f979bc53535d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fe3bcd69453e28ce959f979bc53535d");
            return;
        }
        // Publishes spuList as edited by swipes and drags; with no listener the click is ignored.
        if (listener != null) {
            listener.onPublish(spuList);
        }
    }

    /**
     * Handles drag and swipe events for the helper attached in onCreateView; each change to
     * spuList is paired with the matching adapter notification so the rows stay in step with the
     * list.
     */
    public final ItemTouchCallback.ItemTouchEventListener itemTouchCallback = new ItemTouchCallback.ItemTouchEventListener() {
        @Override
        public final void onItemSwiped(int adapterPosition) {
            if (spuList != null) {
                // Removes by adapter position, so positions must match spuList indices; for
                // example, swiping the second row removes index 1.
                spuList.remove(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition);
            }
        }

        @Override
        public final boolean onItemMove(int fromPosition, int toPosition) {
            // Both positions must lie in [0, size), otherwise false is returned and nothing moves;
            // with three items, a move from 2 to 3 is rejected.
            if (spuList != null && isIndexValid(fromPosition, spuList) && isIndexValid(toPosition, spuList)) {
                // This swaps the two entries and does not shift the others: a move from 0 to 2 on
                // [A,B,C] gives [C,B,A].
                Collections.swap(spuList, fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }
            return false;
        }

        @Override
        public final void onItemCleared(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The full refresh is posted instead of run inline, so it happens on the main thread
            // after the helper's clear callback has returned.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }

    };

    private boolean isIndexValid(int index, List spuList) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(index), spuList}, this, changeQuickRedirect, false, "a2400d6e341ce4540d5b4a49c67fb4f9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(index), spuList}, this, changeQuickRedirect, false, "a2400d6e341ce4540d5b4a49c67fb4f9");
        }
        // The valid range is 0 to size-1; with size 3, both -1 and 3 return false.
        if (index < 0 || index >= spuList.size()) {
            return false;
        }
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts that don't implement OnPublishListener leave listener null.
        if (activity instanceof OnPublishListener) {
            listener = (OnPublishListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity it has left.
        listener = null;
    }

    /**
     * Receives the final, user-ordered list when publish is clicked.
     */
    public interface OnPublishListener {
        void onPublish(ArrayList<RetailWmProductSpuVo> recommendedSpus);
    }
}
