/*
 * Shows a reorderable list of recommended goods handed in through the fragment arguments, and
 * passes the reordered list back when the confirm button is pressed. newInstance packs the list
 * and optional button text into a Bundle, onCreate reads them back, and onCreateView binds the
 * views and wires a RecyclerView with an adapter and a drag helper. The drag callbacks swap and
 * remove entries in recommendSpuList itself and notify the adapter, and that same list is what
 * OnPublishListener.onPublish receives. The listener is taken from the host activity in onAttach
 * and cleared in onDetach.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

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
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragItemTouchHelper;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RetailSortGoodsFragment extends BaseFragment {

    /**
     * Bundle key for the goods list; onCreate reads it back with the same key.
     */
    public static final String KEY_RECOMMEND_SPU = "key_recommend_spu";

    /**
     * Bundle key for the button text; it is present only when newInstance got non-empty text.
     */
    public static final String KEY_CONFIRM_TEXT = "key_confirm_text";

    static {
        Paladin.record(4196254252835373150L);
    }

    /**
     * Stays null unless non-empty text came in the arguments, and in that case the button keeps
     * its layout text.
     */
    @Nullable
    public String confirmText;

    public ArrayList<RetailWmProductSpuVo> recommendSpuList;

    public Unbinder bind;

    /**
     * Receives the deferred refresh posted by onItemCleared, and its queue is emptied in
     * onDestroy.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RetailSortGoodsFragment newInstance(ArrayList<RetailWmProductSpuVo> recommendSpuList) {
        return newInstance(recommendSpuList, null);
    }

    /**
     * Null or empty confirmText is left out of the Bundle, so onCreate's containsKey check leaves
     * confirmText null.
     */
    public static RetailSortGoodsFragment newInstance(ArrayList<RetailWmProductSpuVo> recommendSpuList, @Nullable String confirmText) {
        RetailSortGoodsFragment fragment = new RetailSortGoodsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_RECOMMEND_SPU, recommendSpuList);
        if (!TextUtils.isEmpty(confirmText)) {
            args.putString(KEY_CONFIRM_TEXT, confirmText);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            recommendSpuList = arguments.getParcelableArrayList(KEY_RECOMMEND_SPU);
            if (arguments.containsKey(KEY_CONFIRM_TEXT)) {
                confirmText = arguments.getString(KEY_CONFIRM_TEXT);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(Paladin.trace(R.layout.retail_sort_goods_dialog), container, false);

        // Must run before mSortGoodsList and mPublishBossRecommend are used, because the binding
        // is what assigns them.
        bind = ButterKnife.bind(this, view);

        mSortGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        sortGoodsAdapter = new RetailSortGoodsAdapter(getActivity());
        mSortGoodsList.setAdapter(sortGoodsAdapter);

        DragItemTouchHelper itemTouchHelper = new DragItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(mSortGoodsList);
        sortGoodsAdapter.setItemTouchHelper(itemTouchHelper);
        // Hands the adapter the list that the drag callbacks below change.
        sortGoodsAdapter.setGoodsList(recommendSpuList);
        if (!TextUtils.isEmpty(confirmText)) {
            mPublishBossRecommend.setText(confirmText);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any refresh still queued by onItemCleared, so none runs after the fragment is
        // destroyed.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @BindView(R.id.sort_goods_list)
    public RecyclerView mSortGoodsList;

    @BindView(R.id.publish_boss_recommend)
    public Button mPublishBossRecommend;

    public RetailSortGoodsAdapter sortGoodsAdapter;

    /**
     * Keeps recommendSpuList and the adapter in step: each change is made to the list first and
     * then announced to the adapter for that row.
     */
    public final ItemTouchCallback.ItemTouchEventListener itemTouchCallback = new ItemTouchCallback.ItemTouchEventListener() {

        @Override
        public void onItemSwiped(int position) {
            if (recommendSpuList != null) {
                // Removes the swiped entry, so it is also missing from the list that onPublish
                // later receives.
                recommendSpuList.remove(position);
                sortGoodsAdapter.notifyItemRemoved(position);
            }
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Rejects a move with either index outside the list; for example, with three items a
            // move from 2 to 3 returns false and leaves the list unchanged.
            if (recommendSpuList == null
                    || !isValidPosition(fromPosition, recommendSpuList)
                    || !isValidPosition(toPosition, recommendSpuList)) {
                return false;
            }
            // Swaps the two entries, so with [A, B, C] a move from 0 to 1 gives [B, A, C].
            Collections.swap(recommendSpuList, fromPosition, toPosition);
            sortGoodsAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemCleared(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // When a drag or swipe ends, the full refresh is queued on the main looper to run
            // later instead of inside this callback.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    sortGoodsAdapter.notifyDataSetChanged();
                }
            });
        }

        private boolean isValidPosition( int position, List list) {
            return position >= 0 && position < list.size();
        }
    };

    /**
     * Sends the list in its current order, minus any swiped rows, and does nothing when no
     * listener is attached.
     */
    @OnClick(R.id.publish_boss_recommend)
    public void onViewClicked() {
        if (listener != null) {
            listener.onPublish(recommendSpuList);
        }
    }

    public interface OnPublishListener {

        void onPublish(ArrayList<RetailWmProductSpuVo> sortedList);
    }

    @Nullable
    public OnPublishListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a host activity that implements OnPublishListener is remembered; otherwise listener
        // stays null and the button has no effect.
        if (activity instanceof OnPublishListener) {
            listener = (OnPublishListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
