package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.phoneview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.model.EntryItem;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.router.RouterHelper;

import java.util.List;

/**
 * Adapter of the function-entry grid (GridEntryView) on the shop page: one cell per EntryItem with
 * its icon and name, the remind text or a dot when the entry has a count, and a click that opens
 * the entry's url. The cell layout is the one the newer grid (CardItemRecycleView) uses.
 */
public class PoiGridAdapter extends BaseAdapter {

    private final Context mContext;
    private List<EntryItem> mData;

    public PoiGridAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<EntryItem> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public EntryItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.main_operation_card_item_view, parent, false);
        }
        final EntryItem item = getItem(position);
        ((TextView) view.findViewById(R.id.title)).setText(item.name);
        TextView remind = (TextView) view.findViewById(R.id.card_pop);
        if (TextUtils.isEmpty(item.remind)) {
            remind.setVisibility(View.GONE);
        } else {
            remind.setVisibility(View.VISIBLE);
            remind.setText(item.remind);
        }
        view.findViewById(R.id.iv_red_dot).setVisibility(item.count > 0 ? View.VISIBLE : View.GONE);
        ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
        builder.context = mContext;
        builder.load(item.iconUrl).into((ImageView) view.findViewById(R.id.icon));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.openUrl(v.getContext(), item.url, item.name);
            }
        });
        return view;
    }
}
