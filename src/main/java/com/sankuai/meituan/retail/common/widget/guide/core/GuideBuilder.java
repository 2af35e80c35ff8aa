package com.sankuai.meituan.retail.common.widget.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.retail.common.widget.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a guide of one or more pages and shows them over the activity content, one after the
 * other; a tap on a page closes it and shows the next. A guide with a label is shown only once:
 * the label is recorded when the guide is shown.
 */
public class GuideBuilder {
    public static final String SP_NAME = "retail_guide";

    public final Activity activity;
    public String label;
    public final List<GuidePage> guidePages = new ArrayList<>();

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public GuideBuilder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public void show() {
        if (guidePages.isEmpty()) {
            return;
        }
        if (label != null) {
            SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            if (sp.getBoolean(label, false)) {
                return;
            }
            sp.edit().putBoolean(label, true).apply();
        }
        showPage(0);
    }

    private void showPage(final int index) {
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View pageView = LayoutInflater.from(activity).inflate(guidePages.get(index).layoutRes, content, false);
        pageView.setClickable(true);
        pageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(v);
                if (index + 1 < guidePages.size()) {
                    showPage(index + 1);
                }
            }
        });
        content.addView(pageView);
    }
}
