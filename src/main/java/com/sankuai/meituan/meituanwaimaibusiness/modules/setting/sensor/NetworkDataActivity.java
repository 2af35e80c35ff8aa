/*
 * Shows recorded network exchanges from NetworkRecordManager in a RecyclerView, one response URL
 * per row, and lets the user open a detail screen for a row or wipe all records from the menu.
 * onCreate inflates the layout, binds the RecyclerView through ButterKnife and stores the
 * manager's records in mList, which the inner UrlAdapter reads for its count and rows. Tapping a
 * row gathers the response body and a text form of the request's form fields and passes both to
 * the "/test/network/detail" route through Router. Most methods first check PatchProxy for a
 * replacement and dispatch to it when one is present.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.FormBody;
import com.sankuai.meituan.wmnetwork.retrofit.NetworkRecord;
import com.sankuai.meituan.wmnetwork.retrofit.NetworkRecordManager;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class NetworkDataActivity extends BaseActivity {
    /**
     * Extra keys under which the tapped row's response body text and its request form text are
     * passed to the detail route.
     */
    public static final String BODY_JSON = "body_json";
    public static final String HEADERS_JSON = "headers_json";
    public static ChangeQuickRedirect changeQuickRedirect;
    private UrlAdapter mAdapter;
    /**
     * Filled in onCreate from getRecords and null before that, which both getItemCount and
     * onBindViewHolder allow for. The adapter reads it directly, so clearing it in place and
     * notifying the adapter empties the screen.
     */
    ArrayList<NetworkRecord> mList;

    /**
     * Assigned during ButterKnife.bind in onCreate, so it is null until then.
     */
    @BindView(com.sankuai.meituan.shell.R.id.txt_loop_setting_refund)
    public RecyclerView mRecyclerView;

    public NetworkDataActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6c8cac4fec9361b15d7a6987af554c3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6c8cac4fec9361b15d7a6987af554c3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "995be8e962be466c2b375de5a0abf458", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "995be8e962be466c2b375de5a0abf458", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_debug_network_data_activity);
        // Must come after setContentView so the bound view exists, and before mRecyclerView is
        // used below.
        ButterKnife.bind(this);
        this.mList = NetworkRecordManager.getInstance().getRecords();
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mAdapter = new UrlAdapter();
        this.mRecyclerView.setAdapter(this.mAdapter);
        // Draws dividers between rows using the red color resource.
        this.mRecyclerView.addItemDecoration(new com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration(this, 1, 2, getResources().getColor(R.color.red)));
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "e94bb11dec2bd865e9cc0421ce909fd8", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "e94bb11dec2bd865e9cc0421ce909fd8", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        // Adds the menu that holds the delete_network item handled in onOptionsItemSelected.
        // Returning true makes the menu appear.
        getMenuInflater().inflate(R.menu.main_network_title_right_button, menu);
        return true;
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "b117e7ec2a3e2c2935f270ffdadf2c5a", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "b117e7ec2a3e2c2935f270ffdadf2c5a", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Clears both the manager's records and the local list, so the two agree whatever
        // getRecords returned, then redraws every row. All items, including this one, still go on
        // to the superclass.
        if (item.getItemId() == R.id.delete_network) {
            NetworkRecordManager.getInstance().clearRecords();
            this.mList.clear();
            this.mAdapter.notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter over the activity's mList. Each row shows the response URL, and tapping a row opens
     * the detail route for that record.
     */
    final class UrlAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public UrlAdapter() {
            if (PatchProxy.isSupport(new Object[]{NetworkDataActivity.this}, this, changeQuickRedirect, false, "b4ede09e7ce0fe84e1c3e3a650defbe2", 6917529027641081856L, new Class[]{NetworkDataActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NetworkDataActivity.this}, this, changeQuickRedirect, false, "b4ede09e7ce0fe84e1c3e3a650defbe2", new Class[]{NetworkDataActivity.class}, Void.TYPE);
            }
        }

        @Override // android.support.v7.widget.RecyclerView.Adapter
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            Exist.b(Exist.a() ? 1 : 0);
            // The cast holds because onCreateViewHolder only ever creates UrlViewHolder instances.
            UrlViewHolder urlViewHolder = (UrlViewHolder) holder;
            if (PatchProxy.isSupport(new Object[]{urlViewHolder, new Integer(position)}, this, changeQuickRedirect, false, "6cc0c4b3daffa8f2631da781d5e9d8b1", 4611686018427387904L, new Class[]{UrlViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{urlViewHolder, new Integer(position)}, this, changeQuickRedirect, false, "6cc0c4b3daffa8f2631da781d5e9d8b1", new Class[]{UrlViewHolder.class, Integer.TYPE}, Void.TYPE);
            } else if (NetworkDataActivity.this.mList != null && position < NetworkDataActivity.this.mList.size() && NetworkDataActivity.this.mList.get(position) != null) {
                urlViewHolder.urlView.setText(NetworkDataActivity.this.mList.get(position).getResponse().url());
                // The listener captures the position from bind time, so a click reads the record
                // at that index in mList.
                urlViewHolder.urlView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "397fff4be4f3a0b8a5f611f92ee354c5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "397fff4be4f3a0b8a5f611f92ee354c5", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Text sent when the request body is not a FormBody, including when it is
                        // null, since instanceof is false for null.
                        String obj = "{}";
                        // Form requests are shown as "name = value" lines
                        if (NetworkDataActivity.this.mList.get(position).getRequestBody() instanceof FormBody) {
                            FormBody formBody = (FormBody) NetworkDataActivity.this.mList.get(position).getRequestBody();
                            StringBuilder sb = new StringBuilder();
                            int size = formBody.size();
                            // Each field becomes a "name = value" entry with a newline on both
                            // sides. For example, fields a=1 and b=2 give "\na = 1\n\nb = 2\n".
                            for (int i = 0; i < size; i++) {
                                sb.append("\n");
                                sb.append(formBody.name(i));
                                sb.append(" = ");
                                sb.append(formBody.value(i));
                                sb.append("\n");
                            }
                            obj = sb.toString();
                        }
                        try {
                            // The response body is read as a string here, on the main thread, at
                            // click time. Navigation happens only if that read succeeds, because
                            // string() can throw the IOException caught below.
                            Router.getInstance().build("/test/network/detail").withString(NetworkDataActivity.BODY_JSON, NetworkDataActivity.this.mList.get(position).getResponse().body().string()).withString(NetworkDataActivity.HEADERS_JSON, obj).navigate(NetworkDataActivity.this);
                        } catch (java.io.IOException e) {
                            // String.valueOf turns a null exception message into the text "null"
                            // instead of failing.
                            Toast.makeText(NetworkDataActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }

        @Override // android.support.v7.widget.RecyclerView.Adapter
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "a13ff40e9c665d7c5e273e1befb3de4f", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, UrlViewHolder.class)) {
                return (UrlViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "a13ff40e9c665d7c5e273e1befb3de4f", new Class[]{ViewGroup.class, Integer.TYPE}, UrlViewHolder.class);
            }
            // Inflates with attachToRoot false so RecyclerView can attach the row itself.
            return new UrlViewHolder(LayoutInflater.from(NetworkDataActivity.this).inflate(R.layout.main_debug_network_item_view, parent, false));
        }

        @Override // android.support.v7.widget.RecyclerView.Adapter
        public final int getItemCount() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6120f57e6bc6097e06f3a5837cbe52b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6120f57e6bc6097e06f3a5837cbe52b", new Class[0], Integer.TYPE)).intValue();
            }
            // Reports zero rows until onCreate has assigned mList.
            return NetworkDataActivity.this.mList != null ? NetworkDataActivity.this.mList.size() : 0;
        }

        class UrlViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;

            public TextView urlView;

            public UrlViewHolder(View itemView) {
                super(itemView);
                // The TextView is looked up once per holder and reused each time the holder is
                // rebound.
                this.urlView = (TextView) itemView.findViewById(R.id.item_tv);
            }
        }
    }
}
