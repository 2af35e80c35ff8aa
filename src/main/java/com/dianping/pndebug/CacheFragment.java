/*
 * Shows a debug list of cached prefetch requests grouped by page. When the host activity is
 * created, the fragment flattens the valid page list from DebugManager into the shared cacheItems
 * field: one header row per non-empty page, followed by one row for each of that page's models.
 * MyAdapter reads that same list for its count, its view types and its binding. Each item row
 * shows the request URL, the speed-up and the time left before expiry, plus a button that expands
 * a full text dump of the model. The open or closed state lives in each CacheItem, so it survives
 * view recycling. The list is built only once, so the rows reflect the cache as it was at
 * creation.
 */
package com.dianping.pndebug;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dianping.prenetwork.PrefetchModel;
import com.dianping.prenetwork.PrefetchUtils;
import com.dianping.prenetwork.debug.DebugManager;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CacheFragment extends Fragment {

    /**
     * These view-type constants serve both as CacheItem.type and as the value getItemViewType
     * hands back to the RecyclerView, which passes it into onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public RecyclerView mRecyclerView;
    public MyAdapter mAdapter;
    public List<CacheItem> cacheItems;

    static {
        Paladin.record(-4607805253551302319L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.prefetch_page_fragment), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list must be filled before setAdapter, because the adapter reads cacheItems for its
        // count and rows as soon as it is attached.
        cacheItems = getCacheItems();
        mRecyclerView = getView().findViewById(R.id.page_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Empty pages are skipped. A header reuses the page's first model only to show its schemaUrl.
     * For example, pages [[a,b],[],[c]] give five rows: header(a), a, b, header(c), c.
     */
    private List<CacheItem> getCacheItems() {
        List<List<PrefetchModel>> totalList = DebugManager.getInstance().getValidPageList();
        List<CacheItem> cacheItemList = new ArrayList<>();
        for (List<PrefetchModel> modelList : totalList) {
            if (modelList.size() > 0) {
                cacheItemList.add(new CacheItem(TYPE_HEADER, modelList.get(0)));
                for (PrefetchModel model : modelList) {
                    cacheItemList.add(new CacheItem(TYPE_ITEM, model));
                }
            }
        }
        return cacheItemList;
    }

    class CacheItem {

        public int type;
        public PrefetchModel model;
        /**
         * This starts false, so every row opens collapsed until its button is pressed.
         */
        public boolean isOpen;

        public CacheItem(int type, PrefetchModel model) {
            this.type = type;
            this.model = model;
        }
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Here i is the view type from getItemViewType, not a position. Any value other than
            // TYPE_HEADER gets an item holder.
            if (i == TYPE_HEADER) {
                return new HeaderViewHolder(LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.prefetch_cache_header_item), viewGroup, false));
            } else {
                return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.prefetch_cache_item), viewGroup, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            CacheItem cacheItem = cacheItems.get(i);
            PrefetchModel model = cacheItem.model;
            if (viewHolder instanceof HeaderViewHolder) {
                ((HeaderViewHolder)viewHolder).tvPage.setText("页面：" + model.schemaUrl);
            } else {
                ItemViewHolder holder = ((ItemViewHolder)viewHolder);
                holder.tvRequest.setText(model.fullUrl);
                holder.tvReduce.setText("请求提速：" + model.getReduceTime() + "ms");
                // Remaining milliseconds are cacheTime minus the time elapsed since
                // cacheStartTime. For example, cacheTime 60000 with 15500 ms elapsed leaves 44500,
                // which shows as 44.5 seconds.
                long lastTime = (model.cacheTime - (System.currentTimeMillis() - model.cacheStartTime));
                double time = lastTime * 1.0 / 1000;
                // The number is formatted in the default locale with at most two fraction digits,
                // so 44.5678 becomes "44.57".
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                numberFormat.setMaximumFractionDigits(2);
                String result = numberFormat.format(time);
                String validString = "";
                // The expired text is chosen by isDataNoExpired, not by the sign of lastTime, so
                // the computed seconds are shown only when the model reports itself as still
                // valid.
                if (!model.isDataNoExpired()) {
                    validString = "已过期";
                } else {
                    validString = "再过" + result + "秒过期";
                }

                holder.tvValid.setText(validString);
                // Holders are recycled, so both branches set the button text and the content
                // visibility. Otherwise a reused view could keep another row's expanded state.
                if (cacheItem.isOpen) {
                    holder.btnAction.setText("收起");
                    holder.tvContent.setText(getModelContent(model));
                    holder.tvContent.setVisibility(View.VISIBLE);
                } else {
                    holder.btnAction.setText("展开");
                    holder.tvContent.setVisibility(View.GONE);
                }
                // A new listener is attached on every bind. It flips the row's flag and asks the
                // adapter to rebind that position, which runs the branch above again.
                holder.btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cacheItem.isOpen = !cacheItem.isOpen;
                        notifyItemChanged(i);
                    }
                });
            }
        }

        /**
         * Builds a newline-separated dump of the model's timing, cache, status and payload fields.
         * The failure-reason line is added only when statisticsValid is false.
         */
        private String getModelContent(PrefetchModel model) {
            JSONObject requestData = PrefetchUtils.transformToJson(model.requestMap);
            StringBuffer sb = new StringBuffer();
            sb.append("请求URL：" + model.fullUrl + "\n");
            sb.append("所属页面：" + model.schemaUrl + "\n");
            sb.append("Model状态：" + model.prefetchStatus + "\n");
            sb.append("开始处理时间：" + DebugUtils.formatTimeInMillis(model.prefetchTime) + "\n");
            sb.append("请求开始时间：" + DebugUtils.formatTimeInMillis(model.requestStartTime) + "\n");
            sb.append("请求完成时间：" + DebugUtils.formatTimeInMillis(model.requestEndTime) + "\n");
            sb.append("业务测请求时间：" + DebugUtils.formatTimeInMillis(model.receiveTime) + "\n");
            sb.append("过期时间：" + DebugUtils.formatTimeInMillis(model.cacheStartTime + model.cacheTime) + "\n");
            sb.append("缓存模式：" + model.cacheMode + "\n");
            sb.append("是否有效：" + model.statisticsValid + "\n");
            if (!model.statisticsValid) {
                sb.append("失败原因：" + model.availability + "\n");
            }
            sb.append("是否等待：" + model.statisticsReady + "\n");
            sb.append("串行请求提供：" + model.provide + "\n");
            sb.append("串行请求依赖：" + model.consumeList + "\n");
            sb.append("请求配置JSON：" + model.requestJson + "\n");
            sb.append("请求数据：" + requestData + "\n");
            sb.append("网络返回：" + model.result + "\n");
            return sb.toString();
        }

        @Override
        public int getItemCount() {
            return cacheItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type stored when the list was built decides whether the row renders as a page
            // header or a request item.
            return cacheItems.get(position).type;
        }

        class HeaderViewHolder extends RecyclerView.ViewHolder {

            public TextView tvPage;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                tvPage = itemView.findViewById(R.id.text_page);
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            public TextView tvRequest;
            public TextView tvValid;
            public TextView tvReduce;
            public Button btnAction;
            public TextView tvContent;

            public ItemViewHolder(View itemView) {
                super(itemView);
                tvRequest = itemView.findViewById(R.id.text_request);
                tvValid = itemView.findViewById(R.id.text_valid);
                tvReduce = itemView.findViewById(R.id.text_reduce);
                btnAction = itemView.findViewById(R.id.btn_action);
                tvContent = itemView.findViewById(R.id.text_content);
            }
        }
    }
}
