/*
 * Shows a dialog page of build details. The constructor puts a centered title line into a
 * container inside the page container, and showBuildInfo turns a JSON object into rows of
 * key/value maps held in list. Each row map uses the keys description_key and description_value.
 * addListView binds those same two keys to the two text views of the item layout through a
 * SimpleAdapter, so rows must use those keys for their text to show.
 */
package com.meituan.msc.dev.devtools;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.ui.PageDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BuildInfoView extends PageDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LinearLayout container;
    public TextView titleView2;
    /**
     * Rows for the adapter; showBuildInfo only appends, so calling it twice keeps the rows from
     * both calls.
     */
    public List<Map<String, String>> list = new ArrayList<>();
    /**
     * Shared by the title and the list view: full width, with height fitted to content.
     */
    public LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    static {
        Paladin.record(-3252674015248049410L);
    }

    public BuildInfoView(Context context, String mTitle) {
        super(context);
        container = new LinearLayout(context);
        titleView2 = new TextView(context);
        titleView2.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView2.setTextSize(20F);
        titleView2.setLayoutParams(layoutParams);
        titleView2.setText(mTitle);
        container.addView(titleView2);
        setPageTitle(context.getResources().getString(R.string.description_title));
        pageContainer.addView(container, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showBuildInfo(String content) {
        if (!TextUtils.isEmpty(content)) {
            // The placeholder title is removed once real content arrives; null or empty content
            // leaves it in place and adds no rows.
            container.removeView(titleView2);
            JsonParser parser = new JsonParser();
            // The cast requires the top-level JSON to be an object; each of its members becomes
            // one row, in the order they appear.
            JsonObject obj = (JsonObject) parser.parse(content);
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                Map<String, String> map = new HashMap<>();
                fillDescriptionItem(map, entry);
                list.add(map);
            }
        }
    }

    private void fillDescriptionItem(Map<String, String> map, Map.Entry entry) {
        // Only the five known keys get a label; any other key leaves description_key unset, so its
        // row shows the value alone.
        switch ((String) entry.getKey()) {
            case "buildId":
                map.put("description_key", "构建id");
                break;
            case "versionName":
                map.put("description_key", "构建的版本号");
                break;
            case "templateName":
                map.put("description_key", "构建模板名称");
                break;
            case "templateId":
                map.put("description_key", "构建模板id");
                break;
            case "version":
                map.put("description_key", "版本");
                break;
        }
        // String.valueOf on a JsonElement gives its JSON text, so a string value keeps its quotes:
        // the value abc shows as "abc" with the quote marks.
        map.put("description_value", String.valueOf(entry.getValue()));
    }

    private void addListView(Context context) {
        ListView listView = new ListView(context);
        listView.setLayoutParams(layoutParams);
        listView.setAdapter(new SimpleAdapter(context, list, Paladin.trace(R.layout.msc_description_info_item),
                new String[]{"description_key", "description_value"}, new int[]{R.id.description_key,
                R.id.description_value}));
        container.addView(listView);
    }
}
