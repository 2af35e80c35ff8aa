/*
 * Builds and saves an order-creation test configuration. A spinner lists shops from PoiManager,
 * and selecting one fills the config name field with its name. A RecyclerView shows the OrderNode
 * list, where each row has a checkbox and a drag handle. Dragging swaps entries in mNodeList,
 * swiping removes a node, and checkboxes add or remove nodes in mCheckedNodeList. saveConfig
 * checks the name and shop, copies the checked nodes in their on-screen order into a ConfigInfo
 * and sends it through ConfigApi.save. Both node lists are static, so order, removals and checks
 * carry over to later instances of the activity in the same process.
 */
package com.sankuai.wme.test;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragViewHolderCallback;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallbacks;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchHelperWrapper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.test.info.ConfigInfo;
import com.sankuai.wme.test.info.OrderNode;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OrderCreateTestConfigActivity extends BaseTitleBackActivity
{
    private static final String TAG = "OrderCreateTestConfigActivity";
    @BindView(R.id.signboard_hint)
    public Spinner chooseShop;
    @BindView(R.id.frameLayout)
    public EditText configName;
    @BindView(R.id.signboard_preview)
    public RecyclerView orderNodesRecycleView;
    /**
     * Display order of the node rows: filled once with every OrderNode value, then reordered by
     * drags and shrunk by swipes.
     */
    static final ArrayList<OrderNode> mNodeList;
    /**
     * Starts as a copy of every node, so all rows begin checked. Only membership counts here; the
     * saved order comes from mNodeList.
     */
    static final ArrayList<OrderNode> mCheckedNodeList;
    /**
     * Created in initView; each row holder's onTouch calls startDrag on it.
     */
    private ItemTouchHelperWrapper itemTouchHelper = null;

    /**
     * Spinner data. replacePoiList refills this same list in place, so the adapter keeps reading
     * the current shops.
     */
    private ArrayList<Poi> mPoiList = new ArrayList<>();
    /**
     * Spinner adapter whose positions index mPoiList directly; the item id is the position itself.
     */
    private BaseAdapter mPoiAdapter = new BaseAdapter() //店铺列表
    {
        @Override
        public final int getCount()
        {
            return mPoiList.size();
        }

        @Override
        public final Object getItem(final int position)
        {
            return getPoi(position);
        }

        private Poi getPoi(final int position)
        {
            return mPoiList.get(position);
        }

        @Override
        public final long getItemId(final int position)
        {
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, final ViewGroup parent)
        {
            // Recycled views are reused, and a row is inflated only when the spinner passes no
            // convertView.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            final TextView textView = convertView.findViewById(android.R.id.text1);
            textView.setText(getPoi(position).poiName);
            return convertView;
        }
    };

    /**
     * Node row adapter backed by mNodeList. Each holder gets this adapter so that onDragEnd can
     * check bounds and refresh the rows.
     */
    private RecyclerView.Adapter<DragViewHolder> mNodeAdapter =
        new RecyclerView.Adapter<DragViewHolder>()
        {
            @NonNull
            @Override
            public DragViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType)
            {
                final View view = LayoutInflater.from(parent.getContext()).inflate(com.sankuai.wme.order.R.layout.order_node_item, parent, false);
                return new DragViewHolder(view, this);
            }

            @Override
            public void onBindViewHolder(@NonNull final DragViewHolder holder, final int position)
            {
                final TextView textView = holder.itemView.findViewById(com.sankuai.wme.order.R.id.name);
                // The lambda below captures this node, so a toggle acts on the node shown at bind
                // time.
                final OrderNode orderNode = getNode(position);
                textView.setText(orderNode.name);
                // The listener is replaced before setChecked so a recycled holder's previous
                // listener cannot fire for its old row. It acts on the node bound to this row.
                holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked)
                    {
                        if (!mCheckedNodeList.contains(orderNode))
                        {
                            mCheckedNodeList.add(orderNode);
                        }
                    }
                    else
                    {
                        mCheckedNodeList.remove(orderNode);
                    }
                });
                // Calling setChecked after the listener is set also runs that listener, but it
                // only repeats the state the list already holds.
                holder.checkBox.setChecked(mCheckedNodeList.contains(orderNode));
            }

            @Override
            public long getItemId(final int position)
            {
                return position;
            }

            private OrderNode getNode(final int position)
            {
                return mNodeList.get(position);
            }

            @Override
            public int getItemCount()
            {
                return mNodeList.size();
            }
        };
    /**
     * Receives drag and swipe events from ItemTouchHelperWrapper and applies them to mNodeList,
     * then to the adapter.
     */
    private ItemTouchCallbacks.ItemTouchCallback onItemTouchCallbackListener = new ItemTouchCallbacks.ItemTouchCallback()
    {

        @Override
        public boolean onItemMove(int fromPosition, int toPosition)
        {
            boolean ret = false;
            // Both positions must lie inside the list. For example, with 5 nodes a move from 4 to
            // 5 is refused and false is returned.
            if (isInList(fromPosition, mNodeList) && isInList(toPosition, mNodeList))
            {
                // The list is swapped before the adapter is notified, so the moved row binds the
                // node now at its position.
                Collections.swap(mNodeList, fromPosition, toPosition);
                mNodeAdapter.notifyItemMoved(fromPosition, toPosition);
                ret = true;
            }
            return ret;
        }

        @Override
        public void onItemSwiped(int position)
        {
            if (mNodeList != null)
            {
                // Removes the node from the display and checked lists. Because they are static, the
                // row stays gone until the process restarts.
                mCheckedNodeList.remove(mNodeList.remove(position));
                mNodeAdapter.notifyItemRemoved(position);
            }
        }

        @Override
        public void onClearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder)
        {
        }

    };

    /**
     * Runs once when the class loads. Both lists are shared by every instance of the activity.
     */
    static
    {
        mNodeList = new ArrayList<>(Arrays.asList(OrderNode.values()));
        mCheckedNodeList = new ArrayList<>(mNodeList);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because it looks up the @BindView views in
        // that layout.
        setContentView(com.sankuai.wme.order.R.layout.order_test_new_config_layout);
        ButterKnife.bind(this);
        // The adapters are attached before the shop list is loaded, so the spinner sees the change
        // that replacePoiList reports.
        initView();
        initPoiListData();
        if (!UserCenter2.isLogin())
        {
            // finish() only schedules the close, so the listener below is still set.
            finish();
        }
        // A selection overwrites the config name with the shop's name, and clearing the selection
        // empties the field.
        chooseShop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                onSelectPoi(mPoiList.get(position));
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent)
            {
                onSelectPoi(null);
            }
        });
    }

    private void initView()
    {
        chooseShop.setAdapter(mPoiAdapter);

        final LinearLayoutManager orderNodesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderNodesRecycleView.setLayoutManager(orderNodesLayoutManager);
        orderNodesRecycleView.setAdapter(mNodeAdapter);

        // The wrapper routes swipe and drag results to onItemTouchCallbackListener once it is
        // attached to the list.
        itemTouchHelper = new ItemTouchHelperWrapper(onItemTouchCallbackListener);
        itemTouchHelper.attachToRecyclerView(orderNodesRecycleView);
    }

    /**
     * A null list leaves the current shops unchanged. Otherwise the entries are replaced with
     * clear plus addAll rather than a new list object.
     */
    private void replacePoiList(final List<Poi> poiList)
    {
        if (poiList != null)
        {
            mPoiList.clear();
            mPoiList.addAll(poiList);
            mPoiAdapter.notifyDataSetChanged();
        }
    }

    private void initPoiListData()
    {
        replacePoiList(PoiManager.getInstance().getPoiList());
    }

    /**
     * True only for an index inside the list whose entry is non-null. For example, -1 (Spinner's
     * INVALID_POSITION) or size() returns false.
     */
    private boolean isInList(final int position, @NonNull List list)
    {
        boolean ret = false;
        if (position >= 0 && position < list.size() && list.get(position) != null)
        {
            ret = true;
        }
        return ret;
    }

    @OnClick(R.id.save_config)
    public void saveConfig(View view)
    {
        // Empty input is rejected before any shop or node checks.
        final String name = configName.getText().toString();
        if (TextUtils.isEmpty(name))
        {
            ToastUtils2.showToast(com.sankuai.wme.order.R.string.please_enter_config_name);
        }
        else
        {
            final ConfigInfo configInfo = new ConfigInfo();
            // With an empty shop list this is INVALID_POSITION (-1), which isInList rejects.
            final int poiPosition = chooseShop.getSelectedItemPosition();
            // Without a shop the config cannot be generated later, so nothing is saved.
            if (!isInList(poiPosition, mPoiList))
            {
                ToastUtils2.showToast(com.sankuai.wme.order.R.string.error_no_poi);
                return;
            }
            configInfo.poi = (Poi) mPoiAdapter.getItem(poiPosition);
            // The checked nodes are copied in display order, so the dragged order is saved.
            configInfo.nodeCodeList = CollectionUtil.filter(mNodeList, mCheckedNodeList::contains);
            configInfo.name = name;
            // Only onSuccess is handled here, and it shows a toast. The request is tagged with
            // getNetWorkTag().
            ConfigApi.save(name, configInfo, new ResponseCallback()
            {
                @Override
                public final void onSuccess(@NonNull final BaseResponse response)
                {
                    onSaveSuccess((StringResponse) response);
                }

                private void onSaveSuccess(@NonNull final StringResponse response)
                {
                    ToastUtils2.showToast(com.sankuai.wme.order.R.string.save_success);
                }
            }, getNetWorkTag());
        }
    }

    /**
     * Called from the spinner listener with the selected shop, or null when nothing is selected.
     */
    private void onSelectPoi(final Poi poi)
    {
        if (poi == null)
        {
            configName.setText("");
        }
        else
        {
            configName.setText(poi.poiName);
        }
    }

    /**
     * Inner class, not static, so it can reach the activity's itemTouchHelper and
     * orderNodesRecycleView.
     */
    class DragViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, DragViewHolderCallback
    {
        @BindView(R.id.boss_recommend_guid_preview)
        public ImageView dragItem;
        @BindView(R.id.None)
        public CheckBox checkBox;

        private RecyclerView.Adapter adapter;

        public DragViewHolder(View itemView, RecyclerView.Adapter adapter)
        {

            super(itemView);
            // If the binding leaves dragItem null, a direct findViewById on drag_item is tried
            // next; the touch listener is attached only when one of them finds the view.
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
            LogUtils.debug(TAG, "dragItem:" + dragItem);
            if (dragItem == null)
            {
                dragItem = itemView.findViewById(com.sankuai.wme.order.R.id.drag_item);
            }
            if (dragItem != null)
            {
                dragItem.setOnTouchListener(this);
            }
        }

        /**
         * Any touch on the handle, including the first ACTION_DOWN, starts a drag. Returning false
         * leaves the event unconsumed.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            boolean ret = false;
            if (v == this.dragItem)
            {
                itemTouchHelper.startDrag(this);
            }
            return ret;
        }

        @Override
        public final void onDragStart()
        {
        }

        @Override
        public final void onDragEnd()
        {
            // getAdapterPosition is -1 when the holder is no longer in the adapter, for example
            // after a swipe, so no refresh happens then.
            if (getAdapterPosition() >= 0
                && getAdapterPosition() < adapter.getItemCount()
                && orderNodesRecycleView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && !orderNodesRecycleView.isComputingLayout())
            {
                // Rebinds every row after a drag. This is skipped while scrolling or laying out, because RecyclerView
                // throws IllegalStateException when notified during layout computation.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
