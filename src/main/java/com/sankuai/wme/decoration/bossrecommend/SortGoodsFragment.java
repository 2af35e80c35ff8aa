/*
 * Shows a list of goods in a vertical RecyclerView where the user can reorder rows by dragging and
 * remove them by swiping, then hands the resulting order to the host activity on confirm. onCreate
 * loads the items, and an optional confirm-button label, from the fragment arguments that
 * newInstance writes. onCreateView passes the items to the adapter and attaches the drag helper.
 * The touch listener built in the constructor edits spuList in place and notifies the adapter of
 * each change. The listener is set in onAttach only when the activity implements
 * OnSortConfirmListener and is cleared in onDetach, and onDestroy drops any queued main-thread
 * work.
 */
package com.sankuai.wme.decoration.bossrecommend;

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
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemDragCallback;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

public class SortGoodsFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument keys shared by newInstance, which writes the bundle, and onCreate, which reads it
     * back.
     */
    private static final String recommendSpuKey = "key_recommend_spu";
    private static final String confirmTextKey = "key_confirm_text";
    @BindView(R.id.sort_goods_list)
    public RecyclerView mSortGoodsList;
    private Unbinder unbinder;
    private SortGoodsAdapter adapter;
    /**
     * Working order of the goods: empty at construction, filled from arguments in onCreate, edited
     * by drags and swipes, and passed whole to the listener on confirm.
     */
    private List<WmProductSpuVo> spuList;
    @Nullable
    private OnSortConfirmListener listener;
    /**
     * Bound to the main looper so posted adapter refreshes run on the UI thread; onDestroy empties
     * its queue.
     */
    private Handler handler;
    /**
     * Built once in the constructor; its callbacks read spuList and adapter from the fragment, so
     * adapter must already be assigned in onCreateView when a touch arrives.
     */
    private ItemTouchCallback.OnItemTouchListener itemTouchCallback;
    @BindView(R.id.publish_boss_recommend)
    public Button mPublishBossRecommend;
    @Nullable
    private String confirmText;

    static {
        com.meituan.android.paladin.b.a("0b8001a4cc77516bc3512edd3cd0628d");
    }

    public SortGoodsFragment() {
        // Robust hot-patch hook: a loaded patch replaces the body below
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c45f1cc29b15da98ebdb78288a5fc37d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c45f1cc29b15da98ebdb78288a5fc37d");
            return;
        }
        // Created here rather than in onCreate so that onCreate's clear and every touch callback
        // always find a list.
        spuList = new ArrayList<>();
        handler = new Handler(Looper.getMainLooper());
        itemTouchCallback = new ItemTouchCallback.OnItemTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemSwiped(int position) {
                Object[] objArr = {new Integer(position)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db42a51566270299322d3513b61c5499", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db42a51566270299322d3513b61c5499");
                    return;
                }
                if (spuList != null) {
                    spuList.remove(position);
                    adapter.notifyItemRemoved(position);
                }
            }

            @Override
            public final boolean onItemMove(int fromPosition, int toPosition) {
                Object[] objArr = {new Integer(fromPosition), new Integer(toPosition)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dca108def5ec9bf54a1001a8dec4e8ba", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dca108def5ec9bf54a1001a8dec4e8ba");
                }
                // Both positions are checked against the current size; an out-of-range move
                // returns false and leaves spuList and the adapter unchanged.
                if (spuList == null
                        || !SortGoodsFragment
                        .this.isIndexValid(fromPosition, spuList) || !isIndexValid(toPosition, spuList)) {
                    return false;
                }
                // The entry is taken out and put back at the new slot, shifting the rows between
                // them as notifyItemMoved does: dragging 0 to 2 on [A,B,C] gives [B,C,A].
                spuList.add(toPosition, spuList.remove(fromPosition));
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public final void onItemCleared(RecyclerView recyclerView,
                                             RecyclerView.ViewHolder viewHolder) {
                // Fires when a drag or swipe gesture ends on a row.
                Object[] objArr = {recyclerView, viewHolder};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6afa6bb232b520ded94c0cb64fdfd30a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6afa6bb232b520ded94c0cb64fdfd30a");
                    return;
                }
                // Posting defers the full rebind until the current callback has returned, instead
                // of rebinding the list from inside the touch helper's own callback.
                handler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        Object[] objArr = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d7ea895aae627f051c3c5ce7705a5ba", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d7ea895aae627f051c3c5ce7705a5ba");
                            return;
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
    }

    /**
     * Same as the two-argument form with no label, so the button keeps the text from its layout.
     */
    private static SortGoodsFragment newInstance(ArrayList<WmProductSpuVo> recommendSpus) {
        Object[] objArr = {recommendSpus};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "519ba2f8aeb778d483e58d8f0703a32b", 4611686018427387904L)) {
            return (SortGoodsFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "519ba2f8aeb778d483e58d8f0703a32b");
        }
        return newInstance(recommendSpus, null);
    }

    private static SortGoodsFragment newInstance(ArrayList<WmProductSpuVo> recommendSpus, @Nullable String confirmText) {
        Object[] objArr = {recommendSpus, confirmText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6461415c086115dd455b53e61ce72714", 4611686018427387904L)) {
            return (SortGoodsFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6461415c086115dd455b53e61ce72714");
        }
        // The items travel as a parcelable list; a null or empty label is left out of the bundle,
        // so for newInstance(list, "") only the list is stored and onCreate leaves confirmText
        // null.
        SortGoodsFragment dialog = new SortGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(recommendSpuKey, recommendSpus);
        if (!TextUtils.isEmpty(confirmText)) {
            bundle.putString(confirmTextKey, confirmText);
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c554e4d0c7bfae59497c987eb854c7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c554e4d0c7bfae59497c987eb854c7b");
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Clearing first makes spuList equal to the argument list instead of appending to
            // whatever it already held.
            spuList.clear();
            ArrayList<WmProductSpuVo> recommendSpuList = bundle.getParcelableArrayList(recommendSpuKey);
            // The arguments must carry the list under recommendSpuKey, since addAll of a missing
            // (null) list throws NullPointerException.
            spuList.addAll(recommendSpuList);
            if (bundle.containsKey(confirmTextKey)) {
                confirmText = bundle.getString(confirmTextKey);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9ef24e08ee79a02c7ae9274491aa3b7", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9ef24e08ee79a02c7ae9274491aa3b7");
        }
        View view = inflater.inflate(com.meituan.android.paladin.b.a(R.layout.sort_goods_dialog),
                container, false);
        // Binding fills mSortGoodsList and mPublishBossRecommend and wires the button to
        // onViewClicked, so it has to run before those fields are used below.
        unbinder = ButterKnife.bind(this, view);
        mSortGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SortGoodsAdapter(getActivity());
        mSortGoodsList.setAdapter(adapter);
        // Wrapping itemTouchCallback routes drags and swipes on this list to the listener built in
        // the constructor; the adapter is also given the helper.
        ItemDragCallback itemDragCallback = new ItemDragCallback(itemTouchCallback);
        itemDragCallback.attachToRecyclerView(mSortGoodsList);
        adapter.setItemTouchHelper(itemDragCallback);
        // Runs after onCreate, so the adapter receives the items already loaded from the
        // arguments.
        adapter.setGoods(spuList);
        if (!TextUtils.isEmpty(confirmText)) {
            mPublishBossRecommend.setText(confirmText);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0ffa22e1a24bbbb93258eeab9f8fe13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0ffa22e1a24bbbb93258eeab9f8fe13");
            return;
        }
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding clears both view fields and the button's click listener; a second call
            // would throw.
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0b564791d71207bea8b67d1affe2e03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0b564791d71207bea8b67d1affe2e03");
            return;
        }
        super.onDestroy();
        // A null token removes every pending callback and message, so a queued
        // notifyDataSetChanged never runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.publish_boss_recommend)
    public void onViewClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cb95301183f54f6a2e27b3a9624edf9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cb95301183f54f6a2e27b3a9624edf9c");
            return;
        }
        // Hands over spuList itself, in its current order and including any drag and swipe edits,
        // rather than a copy.
        if (listener != null) {
            listener.onSortConfirmed(spuList);
        }
    }

    private boolean isIndexValid(int index, List list) {
        Object[] objArr = {new Integer(index), list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fce10c6efd0c92a7fdbf1ec2c5358abd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fce10c6efd0c92a7fdbf1ec2c5358abd");
        }
        // Accepts only 0 <= index < size: for a list of 3 it accepts 0 to 2 and rejects both -1
        // and 3.
        return index >= 0 && index < list.size();
    }

    @Override
    public void onAttach(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4eeb3633e33d85e9384d78d8b79f40a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4eeb3633e33d85e9384d78d8b79f40a5");
            return;
        }
        super.onAttach(activity);
        // An activity that does not implement the interface leaves listener null, so confirm
        // clicks are then ignored.
        if (activity instanceof OnSortConfirmListener) {
            listener = (OnSortConfirmListener) activity;
        }
    }

    @Override
    public void onDetach() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "25242d85fe943a50941a97ac7a82038f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "25242d85fe943a50941a97ac7a82038f");
            return;
        }
        super.onDetach();
        listener = null;
    }

    /**
     * Implemented by the host activity, which receives the fragment's own list object when the
     * confirm button is tapped.
     */
    public interface OnSortConfirmListener {
        void onSortConfirmed(List<WmProductSpuVo> recommendSpuList);
    }
}
