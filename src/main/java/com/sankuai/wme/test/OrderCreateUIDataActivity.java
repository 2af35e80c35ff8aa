/*
 * Shows the server's test-order configs in a RecyclerView, lets the user tick, inspect or delete
 * each one, and generates order data for the ticked ones. Every resume reloads mDataList through
 * ConfigApi.getConfigList, and the adapter reads that field for both its count and its rows.
 * Ticked rows collect in mCheckedConfigList. The generate button walks that list one config at a
 * time: it switches the current poi when needed, asks ConfigApi to create data for the config's
 * nodes, saves the result when orders came back, then recurses to the next index until reaching
 * the end hides the progress. Each method first asks PatchProxy whether a redirect is installed
 * and, if so, hands the call to it and skips its own body.
 */
package com.sankuai.wme.test;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.test.info.ConfigInfo;
import com.sankuai.wme.test.info.OrderNode;
import com.sankuai.wme.test.info.ServerConfigInfo;
import com.sankuai.wme.test.info.UIDataInfo;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OrderCreateUIDataActivity extends BaseTitleBackActivity {

    /**
     * Passed to each PatchProxy check in the activity's own methods; the anonymous classes pass
     * their own patchRedirect fields instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in onCreate and null before that, so nothing may touch it
     * earlier.
     */
    @BindView(R.id.withText)
    public RecyclerView recyclerView;

    /**
     * Adapter over mDataList, built in the constructor and attached to recyclerView in onCreate.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    /**
     * Rows shown by the adapter; loadConfigData swaps in a whole new list and a confirmed delete
     * removes one entry.
     */
    private List<ServerConfigInfo> mDataList;
    /**
     * Configs whose checkbox is ticked, in tick order; the generation chain walks it from index 0.
     */
    private List<ServerConfigInfo> mCheckedConfigList;

    public OrderCreateUIDataActivity() {

        // The adapter and both lists are created only in the else branch, so they exist only when
        // no redirect takes over the constructor.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f530d73f49c458207eedc2d84d278921", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f530d73f49c458207eedc2d84d278921", new Class[0], Void.TYPE);
        } else {

            this.mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                public static ChangeQuickRedirect patchRedirect;

                @NonNull
                @Override
                public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
                    RecyclerView.ViewHolder viewHolder;
                    if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(i)}, this, patchRedirect, false, "15b00c57d300d124d3932a2575bab6fd", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                        viewHolder = (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(i)}, this, patchRedirect, false, "15b00c57d300d124d3932a2575bab6fd", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
                    } else {
                        // Reuses the order node row layout; the drag handle is hidden and the
                        // delete button shown for these rows.
                        View itemView = LayoutInflater.from(parent.getContext()).inflate(com.sankuai.wme.order.R.layout.order_node_item, parent, false);
                        itemView.findViewById(com.sankuai.wme.order.R.id.drag_item).setVisibility(View.GONE);
                        itemView.findViewById(com.sankuai.wme.order.R.id.delete).setVisibility(View.VISIBLE);
                        // ViewHolder is abstract, so an empty anonymous subclass is needed; child
                        // views are looked up by id at bind time instead of being cached.
                        viewHolder = new RecyclerView.ViewHolder(itemView) {
                            public static ChangeQuickRedirect patchRedirect;
                        };
                    }
                    return viewHolder;
                }

                @SuppressLint({"WrongViewCast"})
                @Override
                public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
                    if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(i)}, this, patchRedirect, false, "7f5957b6f2f8a617e913247acc950899", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(i)}, this, patchRedirect, false, "7f5957b6f2f8a617e913247acc950899", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Held final so every listener set below acts on this row's item, not on
                    // whatever the holder is later rebound to.
                    final ServerConfigInfo data = OrderCreateUIDataActivity.this.mDataList.get(i);
                    ((TextView) holder.itemView.findViewById(com.sankuai.wme.order.R.id.name)).setText(data.key);
                    CheckBox checkBox = (CheckBox) holder.itemView.findViewById(com.sankuai.wme.order.R.id.checkbox);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (PatchProxy.isSupport(new Object[]{buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "af641c1c60db0bc9d32a1759a13d1af5", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "af641c1c60db0bc9d32a1759a13d1af5", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                            } else if (isChecked) {
                                // The contains check keeps duplicates out when setChecked(true)
                                // re-fires for an item that is already ticked.
                                if (!OrderCreateUIDataActivity.this.mCheckedConfigList.contains(data)) {
                                    OrderCreateUIDataActivity.this.mCheckedConfigList.add(data);
                                }
                            } else OrderCreateUIDataActivity.this.mCheckedConfigList.remove(data);

                        }
                    });
                    checkBox.setChecked(OrderCreateUIDataActivity.this.mCheckedConfigList.contains(data));
                    holder.itemView.findViewById(com.sankuai.wme.order.R.id.delete).setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "600df1d42798ba9edf86762596509bfd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "600df1d42798ba9edf86762596509bfd", new Class[]{View.class}, Void.TYPE);
                            } else {
                                // Only the positive button deletes; the cancel button has no
                                // listener and simply dismisses the dialog.
                                new AlertDialog.Builder(v.getContext()).setMessage("确定要删除").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect patchRedirect;

                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, "10748b04c9072c2f492cd75b207429a4", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, "10748b04c9072c2f492cd75b207429a4", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                            return;
                                        }
                                        // Looks up the item by the position captured at bind time.
                                        // notifyDataSetChanged after a delete rebinds every
                                        // visible row, so each listener then gets a fresh
                                        // position.
                                        ConfigInfo info = OrderCreateUIDataActivity.this.mDataList.get(i).getDataObject();
                                        final String configName2 = info.name;
                                        // configName2 is final so the success callback can name
                                        // the deleted config in its toast.
                                        ConfigApi.deleteConfigData("test_config_data", configName2, new ResponseCallback<StringResponse>() {
                                            public static ChangeQuickRedirect patchRedirect;

                                            @Override
                                            public final void onSuccess(@NonNull StringResponse stringResponse) {
                                                StringResponse stringResponse2 = stringResponse;
                                                if (PatchProxy.isSupport(new Object[]{stringResponse2}, this, patchRedirect, false, "0a4f22cf98f7d1e4f972ebbc534adcb9", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                                    PatchProxy.accessDispatch(new Object[]{stringResponse2}, this, patchRedirect, false, "0a4f22cf98f7d1e4f972ebbc534adcb9", new Class[]{StringResponse.class}, Void.TYPE);
                                                    return;
                                                }
                                                ToastUtils2.show("delete " + configName2 + " success");
                                                // The local row is removed only inside onSuccess, so
                                                // the list and screen change only after the server
                                                // call succeeds.
                                                OrderCreateUIDataActivity.this.mDataList.remove(i);
                                                OrderCreateUIDataActivity.this.mAdapter.notifyDataSetChanged();
                                            }
                                        }, OrderCreateUIDataActivity.this.getNetWorkTag());
                                    }
                                }).setNegativeButton(com.sankuai.wme.order.R.string.cancel, null).create().show();
                            }
                        }
                    });
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onClick(View v) {
                            // A tap on the row shows the config's node names in a list dialog that
                            // has only a close button. A null nodeCodeList gives an empty list
                            // instead of failing.
                            if (!PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "371fd8be0035debe04f369644c8d17c2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                ListView list = new ListView(v.getContext());
                                List<String> nodeList = new ArrayList<>();
                                ConfigInfo info = OrderCreateUIDataActivity.this.mDataList.get(i).getDataObject();
                                List<OrderNode> orderNodes = info.nodeCodeList;
                                if (orderNodes != null) {
                                    for (OrderNode node : orderNodes) {
                                        nodeList.add(node.name);
                                    }
                                }
                                // simple_list_item_1 with text1 as the target shows each node name
                                // on one line.
                                list.setAdapter(new ArrayAdapter(v.getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, nodeList));
                                new AlertDialog.Builder(v.getContext()).setPositiveButton("关闭", null).setView(list).create().show();
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "371fd8be0035debe04f369644c8d17c2", new Class[]{View.class}, Void.TYPE);
                        }
                    });
                }

                @Override
                public final int getItemCount() {
                    // mDataList is read on every call rather than kept as a copy, so the list
                    // swapped in by loadConfigData shows up after notifyDataSetChanged.
                    return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f869960516008ce126938db318c9e5bd", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f869960516008ce126938db318c9e5bd", new Class[0], Integer.TYPE)).intValue() : OrderCreateUIDataActivity.this.mDataList.size();
                }
            };
            // Both lists start empty, so getItemCount returns 0 until the first load answers.
            this.mDataList = new ArrayList();
            this.mCheckedConfigList = new ArrayList();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dfc58b59320fddd00b6a69a138446cc8", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dfc58b59320fddd00b6a69a138446cc8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.wme.order.R.layout.order_create_ui_data_layout);
        // Must follow setContentView, because bind looks views up in the inflated layout; before
        // it, recyclerView is still null.
        ButterKnife.bind(this);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-to-bottom
        // order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.recyclerView.setAdapter(this.mAdapter);
    }

    /**
     * Click handler that starts the generation chain for the ticked configs.
     */
    @butterknife.OnClick({com.sankuai.wme.order.R.id.with_text})
    public void createConfigListData(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "93aa5f097dd959c89d822b048b6a1f5a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "93aa5f097dd959c89d822b048b6a1f5a", new Class[]{View.class}, Void.TYPE);
        } else if (this.mCheckedConfigList.isEmpty()) {
            ToastUtils2.show(com.sankuai.wme.order.R.string.choose_node);
        } else {
            // The progress stays up across every asynchronous step and is hidden only when the
            // chain's index reaches list.size().
            showProgress(com.sankuai.wme.order.R.string.start_generate_data);
            // The live checked list itself is passed, not a copy, and the walk starts at index 0.
            createConfigListData(this.mCheckedConfigList, 0);
        }
    }


    // Generates data for the configs one after another, switching to each config's poi first when it is not the current one.
    final void createConfigListData(final List<ServerConfigInfo> list, int i) {
        // Expects i between 0 and list.size(). Trace with three ticked configs: calls with 0, 1
        // and 2 each start work and later call back with index + 1, and the call with 3 equals the
        // size and hides the progress.
        if (PatchProxy.isSupport(new Object[]{list, Integer.valueOf(i)}, this, changeQuickRedirect, false, "4251efdfddcc46a21eb1fc4183a57411", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, Integer.valueOf(i)}, this, changeQuickRedirect, false, "4251efdfddcc46a21eb1fc4183a57411", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
        } else if (i == list.size()) {
            hideProgress();
        } else {
            ConfigInfo config = list.get(i).getDataObject();
            if (config != null && config.nodeCodeList != null) {
                // Final copies let the callbacks, which run later, reach the activity and the
                // current index.
                final OrderCreateUIDataActivity activity = this;
                final int index = i;
                // Runs once the config's poi is current, either on an emission from changePoi or
                // directly with null.
                final Action1<Object> subscriber = new Action1<Object>() {
                    public static ChangeQuickRedirect patchRedirect;


                    @Override
                    public final void call(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "ed14ed8ca478c0e043dc995781c5c17a", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "ed14ed8ca478c0e043dc995781c5c17a", new Class[]{BaseResponse.class}, Void.TYPE);
                        } else {
                            // A non-null response means changePoi ran, so the local poi record is
                            // updated to the config's poi. The direct call with null skips this
                            // because the poi already matches.
                            if (response != null) {
                                PoiManager.getInstance().updatePoi(config.poi, "OrderCreateUIDataActivity");
                            }
                            // A fresh UIDataInfo for each config, with empty lists. It is handed
                            // to createNodeListData, and the callback then reads its orderList to
                            // decide whether anything should be saved.
                            final UIDataInfo info = new UIDataInfo();
                            info.name = config.name;
                            info.orderList = new ArrayList();
                            info.orderNodeList = new ArrayList();
                            final Action1<Boolean> createSubscriber1 = new Action1<Boolean>() {
                                public static ChangeQuickRedirect patchRedirect;

                                @Override
                                public final void call(Boolean value) {
                                    Boolean success = value;
                                    if (PatchProxy.isSupport(new Object[]{success}, this, patchRedirect, false, "31a769235cefafcfd559c9c641927fe4", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{success}, this, patchRedirect, false, "31a769235cefafcfd559c9c641927fe4", new Class[]{Boolean.class}, Void.TYPE);
                                        return;
                                    }
                                    final String key = config.name;
                                    // Logs whether any orders were collected alongside the success
                                    // flag, so a successful run with no orders can be told apart
                                    // in the log.
                                    LogUtils.log("TestApiManager", "createNodeListData success:" + (!info.orderList.isEmpty()) + " ,key:" + key + " success：" + success);
                                    // The success flag alone picks the toast. Saving also needs a
                                    // non-empty orderList, so a successful run with no orders only
                                    // shows the toast.
                                    if (success.booleanValue()) {
                                        ToastUtils2.show(activity.getString(com.sankuai.wme.order.R.string.generate_data_completed, new Object[]{key}));
                                        if (!info.orderList.isEmpty()) {
                                            ConfigApi.saveTestOrderData(key, info, new ResponseCallback<StringResponse>() {
                                                public static ChangeQuickRedirect patchRedirect;

                                                @Override
                                                public final void onSuccess(@NonNull StringResponse stringResponse) {
                                                    StringResponse response = stringResponse;
                                                    if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "617dd235c2f7ef72a03397edcb2c479e", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                                        PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "617dd235c2f7ef72a03397edcb2c479e", new Class[]{StringResponse.class}, Void.TYPE);
                                                    } else {
                                                        LogUtils.log("TestApiManager", "saveTestOrderData success, key:" + key);
                                                    }
                                                }
                                            }, activity.getNetWorkTag());
                                        }
                                    } else {
                                        ToastUtils2.show(activity.getString(com.sankuai.wme.order.R.string.generate_data_fail, new Object[]{key}));
                                    }
                                    // Reached on both the success and failure branches, so one
                                    // failed config does not stop the rest of the list.
                                    activity.createConfigListData(list, index + 1);
                                }
                            };
                            // The poi id goes in as a string through concatenation. The same info
                            // object is passed in and later read by createSubscriber1.
                            ConfigApi.createNodeListData(config.nodeCodeList, config.name, "" + config.poi.id, 0, activity.getNetWorkTag(), info, createSubscriber1);
                        }
                    }

                };
                // Compares the current poi id string with the config's. For example, current "12"
                // and config poi 34 switch poi through changePoi and run subscriber on its
                // emission, while current "34" runs subscriber at once with null.
                if (!com.sankuai.meituan.waimaib.account.user.UserCenter2.getPoiId().equals(String.valueOf(config.poi.id))) {
                    PoiManager.getInstance().changePoi(getApplicationContext(), config.poi).subscribe(subscriber);
                } else {
                    subscriber.call(null);
                }
            } else {
                // A config without data or nodes is skipped so the rest still run.
                createConfigListData(list, i + 1);
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49bac00f6d3543df58ae2d9e75af9c74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49bac00f6d3543df58ae2d9e75af9c74", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Reloading on each resume refreshes the list from the server whenever the screen comes
        // back into view.
        loadConfigData();
    }

    private void loadConfigData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c53acb02c19498da1517b73f5d36ed03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c53acb02c19498da1517b73f5d36ed03", new Class[0], Void.TYPE);
        } else {
            ConfigApi.getConfigList("", new ResponseCallback<BaseResponse<List<ServerConfigInfo>>>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<List<ServerConfigInfo>> baseResponse) {
                    BaseResponse<List<ServerConfigInfo>> response = baseResponse;
                    if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "aaf34575cac3d326583811dedd0b8ebf", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "aaf34575cac3d326583811dedd0b8ebf", new Class[]{BaseResponse.class}, Void.TYPE);
                    } else if (response.data == null || response.data == null || response.data.isEmpty()) {
                        ToastUtils2.show(com.sankuai.wme.order.R.string.no_config_data);
                    } else {
                        // The adapter now shows the new list reference, while mCheckedConfigList
                        // keeps its entries across reloads.
                        OrderCreateUIDataActivity.this.mDataList = response.data;
                        OrderCreateUIDataActivity.this.mAdapter.notifyDataSetChanged();
                    }
                }
            }, getNetWorkTag());
        }
    }
}
