package com.sankuai.wme.me.restaurant.myrestaurant;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingTip;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The tips above the name and category/logo change forms, one line each. The highLight part of a
 * tip is coloured; a tip with a url opens it when tapped.
 */
public class ChangeCategoryTipsAdapter extends BaseAdapter {
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#FF8800");
    private final Context context;
    private final List<PoiSettingTip> tips = new ArrayList<>();

    public ChangeCategoryTipsAdapter(Context context) {
        this.context = context;
    }

    public void setTips(List<PoiSettingTip> list) {
        tips.clear();
        if (list != null) {
            tips.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tips.size();
    }

    @Override
    public PoiSettingTip getItem(int position) {
        return tips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        final PoiSettingTip tip = tips.get(position);
        String content = tip.content == null ? "" : tip.content;
        if (!TextUtils.isEmpty(tip.highLight) && content.contains(tip.highLight)) {
            textView.setText(TextFormatUtils.highlight(content, tip.highLight, HIGHLIGHT_COLOR));
        } else {
            textView.setText(content);
        }
        if (TextUtils.isEmpty(tip.url)) {
            textView.setOnClickListener(null);
        } else {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelper.openUrl(context, tip.url, "");
                }
            });
        }
        return textView;
    }
}
