/*
 * Lets the user pick, reorder and drop the OrderNode steps of a mock order, then starts the mock
 * with the chosen steps. The node list and the checked list are static, so all instances of the
 * screen share them and edits outlive the screen. The adapter draws rows from mNodeList, and its
 * checkbox listener keeps mCheckedNodeList in step. The touch callback swaps nodes on drag and
 * removes them on swipe. The confirm click filters mNodeList by the checked set and hands the
 * result to ConfigApi.startMock.
 */
package com.sankuai.wme.test;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragViewHolderCallback;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallbacks;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchHelperWrapper;
import com.sankuai.wme.test.info.ConfigInfo;
import com.sankuai.wme.test.info.OrderNode;
import com.sankuai.wme.test.info.UIDataInfo;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class OrderMockActivity extends BaseTitleBackActivity {
    private static final String TAG = "OrderMockActivity";

    @BindView(R.id.signboard_preview)
    public RecyclerView orderNodesRecycleView;
    private ItemTouchHelperWrapper itemTouchHelper = null;

    /**
     * Built from OrderNode.values() in declaration order. Drags swap entries in place and swipes
     * remove them, and because the list is static both stay in effect when the screen is opened
     * again.
     */
    private static final ArrayList<OrderNode> mNodeList = new ArrayList<>(Arrays.asList(OrderNode.values()));
    // All nodes start out checked
    private static final ArrayList<OrderNode> mCheckedNodeList = new ArrayList<>(mNodeList);
    private android.support.v7.widget.RecyclerView.Adapter<DragViewHolder> mNodeAdapter = new RecyclerView.Adapter<DragViewHolder>() {
        @Override @NonNull public DragViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.sankuai.wme.order.R.layout.order_node_item, parent, false);
            return new DragViewHolder(view, this);
        }

        @Override public void onBindViewHolder(@NonNull DragViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView.findViewById(com.sankuai.wme.order.R.id.name);
            OrderNode node = getNode(position);
            textView.setText(node.name);
            // Replaced on every bind before setChecked below, so a recycled holder's old listener,
            // which holds its former position, never fires for the new row. The position is read
            // from the holder when the box changes, so it follows drags and swipes.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                int currentPosition = holder.getAdapterPosition();
                // A holder that has been removed or is waiting for layout has no adapter position,
                // and indexing with it would throw, so the change is ignored.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                OrderNode node2 = getNode(currentPosition);
                if (isChecked) {
                    if (!mCheckedNodeList.contains(node2)) {
                        mCheckedNodeList.add(node2);
                    }
                } else {
                    mCheckedNodeList.remove(node2);
                }
            });
            // setChecked fires the listener installed above only when the box's state actually
            // changes. The listener then adds or removes the same node whose membership chose that
            // state, so the contains guard turns it into a no-op.
            holder.checkBox.setChecked(mCheckedNodeList.contains(node));
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public int getItemCount() {
            return mNodeList.size();
        }

        private OrderNode getNode(int position) {
            return mNodeList.get(position);
        }
    };

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.wme.order.R.layout.order_mock_activity);
        ButterKnife.bind(this);
        initView();
        // The login check runs after the views are set up, so a logged-out user gets a fully built
        // screen that finish then closes.
        if (!UserCenter2.isLogin()) {
            finish();
        }
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderNodesRecycleView.setLayoutManager(linearLayoutManager);
        orderNodesRecycleView.setAdapter(mNodeAdapter);
        itemTouchHelper = new ItemTouchHelperWrapper(onItemTouchCallbackListener);
        itemTouchHelper.attachToRecyclerView(orderNodesRecycleView);
    }

    private ItemTouchCallbacks.ItemTouchCallback onItemTouchCallbackListener = new ItemTouchCallbacks.ItemTouchCallback() {
        // Called as a drag passes each row, so a long drag arrives as a chain of neighbour swaps.
        // For example, moving row 0 down to row 2 swaps 0 with 1, then 1 with 2, and the other
        // nodes keep their order. Out-of-range positions are refused by returning false.
        @Override public boolean onMove(int fromPosition, int toPosition) {
            boolean suc = false;
            if (isInList(fromPosition, mNodeList) && isInList(toPosition, mNodeList)) {
                Collections.swap(mNodeList, fromPosition, toPosition);
                mNodeAdapter.notifyItemMoved(fromPosition, toPosition);
                suc = true;
            }
            return suc;
        }

        // Removes the node from the display list and from mCheckedNodeList, so a swiped node is
        // not sent by startMockOrder.
        @Override public void onSwiped(int position) {
            if (mNodeList != null) {
                OrderNode removed = mNodeList.remove(position);
                mCheckedNodeList.remove(removed);
                mNodeAdapter.notifyItemRemoved(position);
            }
        }

        @Override public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        }
    };

    /**
     * A position is valid when 0 <= position < size and the entry is non-null. With five nodes, 4
     * passes while 5 and -1 fail.
     */
    private boolean isInList(int position, List list) {
        return position >= 0 && position < list.size() && list.get(position) != null;
    }

    @OnClick(R.id.confirm) public void startMockOrder(View view) {
        LogUtils.info("OrderMockActivity", "startMockOrder");
        ConfigInfo info = new ConfigInfo();
        info.poi = UserCenter2.getPoi();
        // The checked nodes are copied here in display order, so they reflect the checkbox state
        // and the dragged order at the moment of the call.
        info.nodeCodeList = CollectionUtil.filter(mNodeList, mCheckedNodeList::contains);
        info.name = "mock";
        UIDataInfo result = new UIDataInfo();
        result.name = info.name;
        result.orderList = new ArrayList<>();
        result.orderNodeList = new ArrayList<>();

        // Runs when the mock finishes: it clears the progress indicator, logs whether
        // result.orderList holds any orders, and shows a toast chosen by success.
        final Action1<Boolean> onMockComplete = new Action1<Boolean>() {
            @Override public void call(Boolean success) {
                hideProgress();
                String key = info.name;
                LogUtils.info("OrderMockActivity", "mock order complete:" + (!result.orderList.isEmpty()) + " ,key:" + key + " ,success:" + success);
                ToastUtils2.showToast("mock " + (success? "success" : "fail"));
            }
        };
        // The same result object is passed to startMock and read again in onMockComplete, so both
        // refer to the same lists. The poi id is turned into a String by concatenation.
        ConfigApi.startMock(info.nodeCodeList, info.name, info.poi.id + "", 0, getNetWorkTag(), result, onMockComplete);
    }

    /**
     * Row holder that ties its drag handle to the activity's ItemTouchHelperWrapper and keeps the
     * adapter so it can refresh rows once a drag ends.
     */
    class DragViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, DragViewHolderCallback {

        private android.support.v7.widget.RecyclerView.Adapter adapter;
        @BindView(R.id.boss_recommend_guid_preview)
        public ImageView dragItem;
        @BindView(R.id.checkbox)
        public CheckBox checkBox;

        public DragViewHolder(View itemView, android.support.v7.widget.RecyclerView.Adapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
            LogUtils.debug(TAG, "dragItem:" + dragItem);
            // Fall back to a direct lookup when binding left the handle empty
            if (dragItem == null) {
                dragItem = (ImageView) itemView.findViewById(com.sankuai.wme.order.R.id.drag_item);
            }
            if (dragItem != null) {
                dragItem.setOnTouchListener(this);
            }
        }

        @Override public boolean onTouch(View v, MotionEvent event) {
            boolean result = false;
            if (v == dragItem) {
                // Any touch event on the handle, including the first down, starts the drag.
                // Returning false leaves the event unconsumed for the view's own handling.
                itemTouchHelper.startDrag(this);
                result = false;
            }
            return result;
        }

        @Override public void onDragStart() {
        }

        @Override public void onDragEnd() {
            // Rebinding every row after a drop refreshes the text and checkbox state at the new
            // positions. The refresh is skipped while the list scrolls or computes layout, since
            // RecyclerView throws when notified during a layout pass. It is also skipped when this
            // holder's position is outside the adapter, for example NO_POSITION (-1) after a
            // swipe.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < adapter.getItemCount() && orderNodesRecycleView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !orderNodesRecycleView.isComputingLayout()) {
                adapter.notifyDataSetChanged();
            }

        }
    }
}
