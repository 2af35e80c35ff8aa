package com.sankuai.wme.order.today.increase.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.router.RouterHelper;

import java.util.ArrayList;

/**
 * List adapter of the business message stream shown under a new-order page's empty view. Every
 * item bean is drawn in one row: icon (or picture), module name, title, status line and a button;
 * views whose text is empty are hidden, and a tap opens the module's link.
 */
public class BusinessStreamAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Told when the last row is shown while no load runs.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public final Context context;
    public final OnLoadMoreListener loadMoreListener;
    public BusinessStreamHelper streamHelper;
    /**
     * The list handed in by setData, shared with the page.
     */
    public ArrayList<Object> items = new ArrayList<>();

    public BusinessStreamAdapter(Context context, OnLoadMoreListener loadMoreListener) {
        this.context = context;
        this.loadMoreListener = loadMoreListener;
    }

    public void setStreamHelper(BusinessStreamHelper streamHelper) {
        this.streamHelper = streamHelper;
    }

    public void setData(ArrayList<Object> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    /**
     * Drops the shown items; the page's own list is left as it is.
     */
    public void reset() {
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_item_default), parent, false);
        }
        bind(view, getItem(position));
        if (position == getCount() - 1 && loadMoreListener != null && (streamHelper == null || !streamHelper.isLoading())) {
            loadMoreListener.onLoadMore();
        }
        return view;
    }

    private void bind(View view, Object item) {
        String icon = null;
        String name = null;
        String title = null;
        String status = null;
        String button = null;
        String url = null;
        if (item instanceof OpenWeightTypeItem && ((OpenWeightTypeItem) item).module != null) {
            OpenWeightTypeItem.Module module = ((OpenWeightTypeItem) item).module;
            icon = module.moduleIcon;
            name = module.moduleName;
            title = module.mainTitle;
            status = !TextUtils.isEmpty(module.statusDesc) ? module.statusDesc : module.statusRemark;
            button = module.buttonText;
            url = module.buttonUrl;
        } else if (item instanceof TaskGroupsEnterTypeItem && ((TaskGroupsEnterTypeItem) item).module != null) {
            TaskGroupsEnterTypeItem.Module module = ((TaskGroupsEnterTypeItem) item).module;
            icon = module.moduleIcon;
            name = module.moduleName;
            title = module.mainTitle;
            status = !TextUtils.isEmpty(module.subtitle) ? module.subtitle : module.moduleDesc;
            button = module.buttonText;
            url = module.buttonUrl;
        } else if (item instanceof ButtonTypeItem && ((ButtonTypeItem) item).module != null) {
            ButtonTypeItem.Module module = ((ButtonTypeItem) item).module;
            icon = module.moduleIcon;
            name = module.moduleName;
            title = module.mainTitle;
            status = module.subtitle;
            button = module.buttonText;
            url = !TextUtils.isEmpty(module.moduleUrl) ? module.moduleUrl : module.detailUrl;
        } else if (item instanceof PicTypeItem && ((PicTypeItem) item).module != null) {
            PicTypeItem.Module module = ((PicTypeItem) item).module;
            icon = !TextUtils.isEmpty(module.picUrl) ? module.picUrl : module.moduleIcon;
            name = module.moduleName;
            title = module.mainTitle;
            status = module.subtitle;
            url = !TextUtils.isEmpty(module.moduleUrl) ? module.moduleUrl : module.detailUrl;
        } else if (item instanceof MessageListTypeItem && ((MessageListTypeItem) item).module != null) {
            MessageListTypeItem.Module module = ((MessageListTypeItem) item).module;
            icon = module.moduleIcon;
            title = module.messageList == null ? null : TextUtils.join("\n", module.messageList);
            url = module.moduleUrl;
        } else if (item instanceof DefaultTypeItem && ((DefaultTypeItem) item).module != null) {
            DefaultTypeItem.Module module = ((DefaultTypeItem) item).module;
            icon = module.moduleIcon;
            name = module.moduleName;
            title = module.mainTitle;
            status = module.subtitle;
            url = !TextUtils.isEmpty(module.moduleUrl) ? module.moduleUrl : module.detailUrl;
        }
        ImageView iconView = (ImageView) view.findViewById(R.id.item_icon_iv);
        if (!TextUtils.isEmpty(icon)) {
            iconView.setVisibility(View.VISIBLE);
            ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
            builder.context = context;
            builder.load(icon).into(iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }
        showText((TextView) view.findViewById(R.id.item_title_tv), name);
        showText((TextView) view.findViewById(R.id.item_sub_title_tv), title);
        showText((TextView) view.findViewById(R.id.item_state_tv), status);
        TextView buttonView = (TextView) view.findViewById(R.id.item_btn);
        showText(buttonView, button);
        // Set on every bind, so a recycled row never opens the previous row's link.
        final String link = url;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(link)) {
                    RouterHelper.openUrl(v.getContext(), link, "");
                }
            }
        };
        view.setOnClickListener(listener);
        buttonView.setOnClickListener(listener);
    }

    private static void showText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
