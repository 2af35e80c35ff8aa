/*
 * Shows the details of one captured config exchange. onCreate reads a source, OS and receive time
 * plus serialized request and response maps from the launching Intent, fills the header views, and
 * collects the response map's keys into typeList. The adapter renders one row per key with a
 * 1-based index, the key name, and a test or formal label computed by isDebug from the matching
 * request string. Tapping a row sends an EDIT intent, limited to this app's package, that carries
 * the key.
 */
package com.sankuai.meituan.dev.horn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HornPostDetailActivity extends Activity {
    static {
        Paladin.record(-4444706296915081330L);
    }

    /**
     * Holds the response-map keys in HashMap iteration order, so row order follows hashing rather
     * than any sort.
     */
    public List<String> typeList = new ArrayList<>();
    public String source;
    public String os;
    public String time;

    /**
     * Both maps are keyed by config type; the request values are the strings isDebug searches.
     * Either map stays null when its extra was not sent.
     */
    public HashMap<String, String> requestMap;
    public HashMap<String, String> responseMap;

    public final ConfigAdapter adapter = new ConfigAdapter();

    public TextView tv_os;
    public TextView tv_horn_source;
    public TextView tv_time;
    public TextView tv_request_config_count;
    public RecyclerView rv_list;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_horn_post_detail));

        Intent intent = getIntent();
        source = intent.getStringExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_SOURCE");
        os = intent.getStringExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_OS");
        time = intent.getStringExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RECEIVE_TIME");
        tv_os = findViewById(R.id.tv_os);
        tv_horn_source = findViewById(R.id.tv_horn_source);
        tv_time = findViewById(R.id.tv_time);
        tv_request_config_count = findViewById(R.id.tv_request_config_count);
        // The map is assigned only when the extra is present, so a missing extra leaves it null,
        // which initHeader and isDebug both check.
        if (intent.getSerializableExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_REQUEST_MAP") != null) {
            requestMap = (HashMap<String, String>) getIntent().getSerializableExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_REQUEST_MAP");
        }
        if (intent.getSerializableExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RESPONSE_MAP") != null) {
            responseMap = (HashMap<String, String>) getIntent().getSerializableExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RESPONSE_MAP");
        }
        // typeList is filled before the adapter is attached at setAdapter; nothing calls
        // notifyDataSetChanged, so keys added later would not be shown.
        if (responseMap != null) {
            for (String key : responseMap.keySet()) {
                typeList.add(key);
            }
        }
        // Must run after the header views are found and the string extras are read, because it
        // writes those fields into those views.
        initHeader();
        this.rv_list = this.findViewById(R.id.rv_list);
        this.rv_list.setAdapter(adapter);
        this.rv_list.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * A missing or empty value leaves the layout's default text. The count is the number of
     * response entries, so a response map with three keys shows "3".
     */
    private void initHeader() {
        if (!TextUtils.isEmpty(source)) {
            tv_horn_source.setText(source);
        }
        if (!TextUtils.isEmpty(os)) {
            tv_os.setText(os);
        }
        if (responseMap != null) {
            tv_request_config_count.setText(String.valueOf(responseMap.size()));
        }
        if (!TextUtils.isEmpty(time)) {
            tv_time.setText(time);
        }
    }

    // A config counts as a test config when its request was sent with os=android_test
    private boolean isDebug(String type) {
        // For example, if requestMap maps "a" to a string containing "os=android_test",
        // isDebug("a") is true. A missing key, an empty request or an empty type gives false.
        if (null != requestMap && requestMap.size() > 0 && requestMap.get(type) != null && !TextUtils.isEmpty(requestMap.get(type))) {
            String request = requestMap.get(type);
            return !TextUtils.isEmpty(type) && request.contains("os=android_test");
        }

        return false;
    }

    final class ConfigAdapter extends RecyclerView.Adapter {

        @Override
        public final int getItemCount() {
            // With no response map, typeList stays empty, so the list shows zero rows.
            if (typeList == null) {
                return 0;
            }
            return typeList.size();
        }

        @Override
        public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
            // The cast holds because onCreateViewHolder only ever builds ConfigItemViewHolder.
            bindItemViewHolder((ConfigItemViewHolder) viewHolder, position);
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @NonNull
        private ConfigItemViewHolder createItemViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            // The row is inflated with a null parent, so it is not attached here; RecyclerView
            // adds it when it lays out the row.
            return new ConfigItemViewHolder(LayoutInflater.from(HornPostDetailActivity.this).inflate(Paladin.trace(R.layout.item_post_detail_config_list), null));
        }

        private void bindItemViewHolder(@NonNull ConfigItemViewHolder holder, int index) {
            // Skips positions past the end of typeList instead of throwing.
            if (typeList.size() <= index) {
                return;
            }
            String type = typeList.get(index);
            if (type != null && holder != null) {
                // The shown index is 1-based, so position 0 displays "1".
                holder.setIndex(String.valueOf(index + 1));
                holder.setName(type);
                holder.setDebugLabel(isDebug(type));
                // The listener captures this row's type. It is set again on every bind, so a
                // recycled row opens its current key, not the one it showed before.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Intent in = new Intent("com.sankuai.meituan.dev.horn.EDIT");
                        Uri uri = Uri.parse("appscheme://app.example/dev/hornedit");
                        in.putExtra("isEditable", false);
                        in.setData(uri);
                        in.putExtra("type", type);
                        // The intent always passes isDebug false and isEditable false, whatever
                        // label the row shows.
                        in.putExtra("isDebug", false);
                        in.putExtra("isAuto", true);
                        // setPackage limits resolution of this implicit intent to components of
                        // this app.
                        in.setPackage(getPackageName());
                        startActivity(in);
                    }
                };
                holder.setContainerClickListener(clickListener);
            }
        }

        /**
         * Caches the row's four views once. Each setter does nothing when its view is absent from
         * the layout.
         */
        final class ConfigItemViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout containerLayout;
            public TextView nameView;
            public TextView indexView;
            public TextView debugView;

            public ConfigItemViewHolder(View itemView) {
                super(itemView);

                containerLayout = itemView.findViewById(R.id.rl_container);
                nameView = itemView.findViewById(R.id.tv_name);
                indexView = itemView.findViewById(R.id.tv_index);
                debugView = itemView.findViewById(R.id.tv_isDebug);

            }

            private void setIndex(String index) {
                if (indexView != null) {
                    if (!TextUtils.isEmpty(index)) {
                        indexView.setText(index);
                    }
                }
            }

            /**
             * Called with the primitive result of isDebug. True shows the test label and false
             * shows the formal one, so a recycled row always gets overwritten.
             */
            private void setDebugLabel(Boolean isDebug) {
                if (debugView != null) {
                    if (isDebug) {
                        debugView.setText("测试");
                    } else {
                        debugView.setText("正式");
                    }
                }
            }

            /**
             * Null or empty names clear the text so a recycled row does not keep an old name.
             */
            private void setName(String name) {
                if (nameView != null) {
                    if (TextUtils.isEmpty(name)) {
                        nameView.setText("");
                    } else {
                        nameView.setText(name);
                    }
                }
            }

            private void setContainerColor(@ColorRes int idColor) {
                if (containerLayout != null) {
                    // idColor must be a color resource id; it is resolved through the activity's
                    // resources.
                    containerLayout.setBackgroundColor(getResources().getColor(idColor));
                }
            }

            private void setContainerClickListener(View.OnClickListener listener) {
                if (containerLayout != null) {
                    containerLayout.setOnClickListener(listener);
                }
            }
        }


    }
}
