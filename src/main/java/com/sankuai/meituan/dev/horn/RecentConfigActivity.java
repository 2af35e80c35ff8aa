/*
 * Lists the network records captured by NetworkMonitor, newest first, filtered by a search string
 * and by GET/POST check boxes. Creation, search edits, the clear button, check-box toggles and a
 * local broadcast for a new record all run the same step: refilter NetworkMonitor.getRecordList()
 * into filterResultList, then call notifyDataSetChanged. ConfigAdapter binds each record into a
 * ConfigViewHolder and attaches the four listener classes, which reach back into this activity for
 * its context and for showWebViewPopupWindow. An open popup is closed by the next touch or back
 * press, and that touch or press does nothing else.
 */
package com.sankuai.meituan.dev.horn;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.dev.horn.networkmonitor.NetworkMonitor;
import com.sankuai.meituan.dev.horn.networkmonitor.NetworkRecord;
import com.sankuai.meituan.dev.horn.view.Callback2;
import com.sankuai.meituan.dev.horn.view.WebViewPopupWindow;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 最近拉取到的配置
 */

public class RecentConfigActivity extends Activity implements CompoundButton.OnCheckedChangeListener {



    /**
     * 数据源
     */
    public List<NetworkRecord> filterResultList = new ArrayList<>();
    /**
     * Current search text; an empty string disables name filtering.
     */
    public String filterStr = "";
    /**
     * Both method flags start true, so every GET and POST record passes until a check box changes
     * them through onCheckedChanged.
     */
    public boolean filterPost = true;
    public boolean filterGet = true;
    public RecyclerView rv_list;
    public RelativeLayout rl_header;
    public ImageView iv_back;
    public ImageView iv_list;
    public SearchView sv_search;
    public ImageView iv_clear;
    public CheckBox cb_post;
    public CheckBox cb_get;
    /**
     * Created with the activity so the listeners can reach it through ConfigAdapter.activity;
     * onCreate attaches it to rv_list.
     */
    public final ConfigAdapter adapter = new ConfigAdapter();

    static {
        Paladin.record(7880051860200366489L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_rencent_config));
        HornDebugManager.init(this);
        // Filtering runs before the RecyclerView is set up; the adapter reads filterResultList
        // when rv_list first lays out, so no notify is needed here.
        filterResultList = filterOriginData(NetworkMonitor.getRecordList(),filterResultList,filterStr);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setAdapter(adapter);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        sv_search = (SearchView) findViewById(R.id.sv_search);
        // Both submit and every text change refilter against the full record list, so the query
        // can be narrowed or widened; returning false keeps SearchView's default handling.
        sv_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                filterStr = s;
                filterResultList = filterOriginData(NetworkMonitor.getRecordList(),filterResultList,filterStr);
                adapter.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                filterStr = s;
                filterResultList = filterOriginData(NetworkMonitor.getRecordList(),filterResultList,filterStr);
                adapter.notifyDataSetChanged();
                return false;
            }});
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the monitor empties the source list, so the refilter that follows
                // leaves the shown list empty.
                NetworkMonitor.clearRecords();
                if (null != adapter) {
                    filterResultList = filterOriginData(NetworkMonitor.getRecordList(),filterResultList,filterStr);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The receiver registered here is unregistered in onDestroy.
        registerEventListener(this);
        cb_post = (CheckBox) findViewById(R.id.cb_post);
        cb_get = (CheckBox) findViewById(R.id.cb_get);
        cb_post.setOnCheckedChangeListener(this);
        cb_get.setOnCheckedChangeListener(this);
        rl_header = (RelativeLayout) findViewById(R.id.rl_header);
        rl_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != rv_list) {
                    // Position 0 is the newest record, because onBindViewHolder reads the list
                    // backward.
                    rv_list.scrollToPosition(0);
                }
            }
        });
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_list = (ImageView) findViewById(R.id.iv_list);
        iv_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("iapp://www.app.example/dev/hornconfiglist"));
                intent.setPackage(RecentConfigActivity.this.getPackageName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The static mBroadcastReceiver may already point to a receiver from a newer instance of
        // this activity, so it is cleared only when it still holds this instance's own receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mOwnReceiver);
        if (mBroadcastReceiver == mOwnReceiver) {
            mBroadcastReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the filtered list in place: the passed list is cleared, refilled and returned, and
     * a new list is made only when it is null, so the adapter keeps reading the same object. A
     * record is kept only if it passes both filterName and filterMethod. Example: records [GET a,
     * POST b] with filterGet false and an empty query give [POST b]. A null or empty source yields
     * an empty list.
     */
    private List<NetworkRecord> filterOriginData(List<NetworkRecord> result, List<NetworkRecord> filterResultList, String filterStr){
        if (null == filterResultList) {
            filterResultList = new ArrayList<>();
        } else {
            filterResultList.clear();
        }
        if(null != result && result.size() > 0) {
            for(NetworkRecord record : result) {
                if (filterName(record,filterStr)
                        && filterMethod(record,filterGet,filterPost)) {
                    filterResultList.add(record);
                }
            }
        }
        return filterResultList;
    }

    /**
     * Matches when the query is empty, when the record's type contains it, or when any key of
     * responseMap contains it, using case-sensitive substring tests. Example: query "abc" matches
     * type "x_abc_y", or a record with no type whose response map has the key "abc.config".
     */
    private boolean filterName(NetworkRecord record, String filter) {
        if (TextUtils.isEmpty(filter)) {
            return true;
        } else if (null != record && !TextUtils.isEmpty(record.type) && record.type.contains(filter)) {
            return true;
        } else if (null != record && null != record.responseMap) {
            for (String key : record.responseMap.keySet()) {
                if (key.contains(filter)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Methods are compared exactly, so only "GET" and "POST" can pass. A record with a null or
     * empty method, or any other method string, is dropped whatever the check boxes say.
     */
    private boolean filterMethod(NetworkRecord record, boolean filterGet, boolean filterPost) {
        if (null == record || TextUtils.isEmpty(record.method)) {
            return false;
        } else if (record.method.equals("POST") && filterPost) {
            return true;
        } else if (record.method.equals("GET") && filterGet) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds the receiver of the most recently created instance until that instance is destroyed;
     * mOwnReceiver keeps this instance's own reference for unregistering.
     */
    public static BroadcastReceiver mBroadcastReceiver;
    private BroadcastReceiver mOwnReceiver;

    private void registerEventListener(Context context) {
        // Any local broadcast with the listener action triggers a full refilter; the intent's
        // extras are not read.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                filterResultList = filterOriginData(NetworkMonitor.getRecordList(),filterResultList,filterStr);
                adapter.notifyDataSetChanged();
            }
        };
        final IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER");
        mOwnReceiver = mBroadcastReceiver;
        LocalBroadcastManager.getInstance(context).registerReceiver(mOwnReceiver, filter);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The toggled box sets its method flag, then the list is refiltered with the current
        // search text; unchecking both boxes empties the list.
        int id = buttonView.getId();
        switch (id) {
            case R.id.cb_get:
                if (isChecked) {
                    filterGet = true;
                } else {
                    filterGet = false;
                }
                break;
            case R.id.cb_post:
                if (isChecked) {
                    filterPost = true;
                } else {
                    filterPost = false;
                }
                break;
            default:
                break;
        }
        filterResultList = filterOriginData(NetworkMonitor.getRecordList(),filterResultList,filterStr);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the filterResultList field on every call, so reassigning the field and calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    final class ConfigAdapter extends RecyclerView.Adapter {

        // 供列表项监听器访问所在页面
        final RecentConfigActivity activity = RecentConfigActivity.this;

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent means the item root's layout params are not resolved
            // against the RecyclerView.
            return new ConfigViewHolder(LayoutInflater.from(RecentConfigActivity.this).inflate(Paladin.trace(R.layout.item_recent_config_list),null));
        }

        @Override
        public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            if(filterResultList.size() > position) {
                // Rows are shown newest first by reading the list backward: with 5 records,
                // position 0 shows index 4 and position 4 shows index 0. The size check skips a
                // position beyond a list that shrank before rebinding.
                NetworkRecord record = filterResultList.get(filterResultList.size() - 1 - position);
                if (null != record && null != holder) {
                    ((ConfigViewHolder) holder).setMethod(record.method);
                    ((ConfigViewHolder) holder).setName(record.type);
                    ((ConfigViewHolder) holder).setTime(record.time);
                    // Only POST rows show the request config count; rows with other methods hide
                    // both the count and its label.
                    if (record.method.equals("POST")) {
                        ((ConfigViewHolder) holder).setRequestConfigCount(record.size);
                    } else {
                        ((ConfigViewHolder) holder).hideRequestConfigCount();
                    }
                    ((ConfigViewHolder) holder).setOs(record.os);;
                    ((ConfigViewHolder) holder).setHornSource(record.source);
                    ((ConfigViewHolder) holder).setSourceName(record.category);
                    ((ConfigViewHolder) holder).setOnItemLongClickListener(new ConfigItemLongClickListener(RecentConfigActivity.ConfigAdapter.this,record));
                    ((ConfigViewHolder) holder).setOnItemClickListener(new ConfigItemClickListener(RecentConfigActivity.ConfigAdapter.this, record));
                    // A row without a URL hides the URL view with INVISIBLE, so the view keeps its
                    // space. Invisible views receive no clicks, so URL listeners left on a
                    // recycled holder cannot fire.
                    if (TextUtils.isEmpty(record.url)) {
                        ((ConfigViewHolder) holder).hideUrl();
                    } else {
                        ((ConfigViewHolder) holder).showUrl();
                        ((ConfigViewHolder) holder).setUrl(record.url);
                        ((ConfigViewHolder) holder).setOnUrlClickListener(new ConfigUrlClickListener(RecentConfigActivity.ConfigAdapter.this,record));
                        ((ConfigViewHolder) holder).setOnUrlLongClickListener(new ConfigUrlLongClickListener(RecentConfigActivity.ConfigAdapter.this,record));
                    }
                }
            }
        }

        @Override
        public final int getItemCount() {
            if (null == filterResultList) {
                return 0;
            }
            return filterResultList.size();
        }
    }

    /**
     * Looks up the item layout's views once per holder; each setter returns quietly when its view
     * is absent from the layout.
     */
    final class ConfigViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public TextView nameText;
        public TextView name;
        public TextView method;
        public TextView time;
        public TextView hornSource;
        public TextView sourceName;
        public TextView os;
        public TextView requestConfigCountText;
        public TextView requestConfigCount;
        public TextView url;

        public ConfigViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.ll_container);
            nameText = (TextView) view.findViewById(R.id.tv_name_text);
            name = (TextView) view.findViewById(R.id.tv_name);
            method = (TextView) view.findViewById(R.id.tv_method);
            time = (TextView) view.findViewById(R.id.tv_time);
            hornSource = (TextView) view.findViewById(R.id.tv_horn_source);
            sourceName = (TextView) view.findViewById(R.id.tv_source_name);
            os = (TextView) view.findViewById(R.id.tv_os);
            requestConfigCountText = (TextView) view.findViewById(R.id.tv_request_config_count_text);
            requestConfigCount = (TextView) view.findViewById(R.id.tv_request_config_count);
            url = (TextView) view.findViewById(R.id.tv_url);
        }

        /**
         * An empty name hides both the label and the value, so a row without a config name shows
         * no name line at all.
         */
        private void setName(String nameStr) {
            if (null == name || null == nameText) return;
            if (!TextUtils.isEmpty(nameStr)) {
                name.setText(nameStr);
                nameText.setVisibility(View.VISIBLE);
                name.setVisibility(View.VISIBLE);
            } else {
                nameText.setVisibility(View.GONE);
                name.setVisibility(View.GONE);
            }
        }

        private void setMethod(String methodStr) {
            if (null == method || TextUtils.isEmpty(methodStr)) return;
            method.setText(methodStr);
        }

        private void setTime(String timeStr) {
            if (null == time)return;
            time.setText(TextUtils.isEmpty(timeStr) ? "" : timeStr);
        }

        private void setBackgroundColor(@ColorRes int colorResId) {
            if (null != container) {
                container.setBackgroundColor(getResources().getColor(colorResId));
            }
        }

        private void setOnItemClickListener(View.OnClickListener listener) {
            if (null != container) {
                container.setOnClickListener(listener);
            }
        }

        private void setOnItemLongClickListener(View.OnLongClickListener listener) {
            if (null != container) {
                container.setOnLongClickListener(listener);
            }
        }

        private void setHornSource(String source) {
            if (null == hornSource) return;
            // Empty values are written as empty strings rather than skipped, so a recycled holder
            // never shows the previous record's source.
            if (!TextUtils.isEmpty(source)) {
                hornSource.setText(source);
            } else {
                hornSource.setText("");
            }
        }

        private void setSourceName(String sourceNameStr) {
            if (null == sourceName) return;
            if (!TextUtils.isEmpty(sourceNameStr)) {
                sourceName.setText(sourceNameStr);
            } else {
                sourceName.setText("");
            }
        }

        private void setOs(String osStr) {
            if (null == os) return;
            if (!TextUtils.isEmpty(osStr)) {
                os.setText(osStr);
            } else {
                os.setText("");
            }
        }

        /**
         * Shows the count as decimal text and shows its label too, undoing an earlier
         * hideRequestConfigCount on a recycled holder.
         */
        private void setRequestConfigCount(int length) {
            if (null == requestConfigCount || null == requestConfigCountText)return;
            requestConfigCount.setVisibility(View.VISIBLE);
            requestConfigCountText.setVisibility(View.VISIBLE);
            requestConfigCount.setText(String.valueOf(length));
        }

        private void hideRequestConfigCount() {
            if (null == requestConfigCount || null == requestConfigCountText)return;
            requestConfigCount.setVisibility(View.GONE);
            requestConfigCountText.setVisibility(View.GONE);
        }

        private void setUrl(String urlStr) {
            if (null == url) return;
            // setFlags replaces every paint flag with underline alone, so the next line turns
            // anti-aliasing back on.
            url.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            url.getPaint().setAntiAlias(true);
            url.setText(urlStr);
        }

        private void setOnUrlClickListener(View.OnClickListener listener) {
            if (null != url) {
                url.setOnClickListener(listener);
            }
        }

        private void setOnUrlLongClickListener(View.OnLongClickListener listener) {
            if (null != url) {
                url.setOnLongClickListener(listener);
            }
        }

        private void showUrl() {
            if (null != url) {
                url.setVisibility(View.VISIBLE);
            }
        }

        private void hideUrl() {
            if (null != url) {
                url.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Set only by showWebViewPopupWindow, and cleared together with popupWindow when a touch or
     * back press dismisses the popup.
     */
    public boolean isNeedClosePopUpWindow = false;
    public WebViewPopupWindow popupWindow;

    /**
     * Creates a new popup on each call and stores it in popupWindow, then starts an asynchronous
     * GET of the URL and passes the popup to Callback2 for the response. It sets the title when
     * the popup has a title view and shows the popup at the bottom of parent's window. A URL that
     * OkHttp cannot parse makes Request.Builder.url throw before the popup appears.
     */
    final void showWebViewPopupWindow(Context context, String title, String url, View parent) {
        popupWindow = new WebViewPopupWindow(context);
        // 请求URL内容并交给弹窗展示
        new OkHttpClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback2(popupWindow));
        if (null != popupWindow.nameText) {
            popupWindow.nameText.setText(title);
        }
        popupWindow.showAtLocation(parent,Gravity.BOTTOM,0,0);
        isNeedClosePopUpWindow = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a popup is open, the first touch event on the window only dismisses it and is
        // consumed by returning true, so no view receives that event; later events dispatch
        // normally.
        if (null != popupWindow && isNeedClosePopUpWindow) {
            popupWindow.dismiss();
            popupWindow = null;
            isNeedClosePopUpWindow = false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first; only a back press with no popup open reaches the
        // activity's default handling.
        if (null != popupWindow && isNeedClosePopUpWindow) {
            popupWindow.dismiss();
            popupWindow = null;
            isNeedClosePopUpWindow = false;
        } else {
            super.onBackPressed();
        }
    }
}
