package com.sankuai.meituan.retail.common.widget.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.meituan.retail.common.widget.guide.model.GuideLayoutSpec;
import com.sankuai.meituan.retail.common.widget.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a guide of one or more pages and shows them over the activity content, one after the
 * other; a tap on a page closes it and shows the next. A guide with a label is shown only once:
 * the label is recorded when the guide is shown. A page that highlights a view shows its layout
 * next to that view.
 */
public class GuideBuilder {
    public static final String SP_NAME = "retail_guide";

    public final Activity activity;
    public String label;
    /** The view the guide pages are laid over; the activity content when it is not a ViewGroup. */
    public View anchor;
    public final List<GuidePage> guidePages = new ArrayList<>();

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public GuideBuilder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    /**
     * Shows the first page; returns the controller of the shown guide, or null when nothing is
     * shown (no page, or the label was shown before).
     */
    public GuideController show() {
        if (guidePages.isEmpty()) {
            return null;
        }
        if (label != null) {
            SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            if (sp.getBoolean(label, false)) {
                return null;
            }
            sp.edit().putBoolean(label, true).apply();
        }
        GuideController controller = new GuideController(anchor instanceof ViewGroup ? (ViewGroup) anchor : (ViewGroup) activity.findViewById(android.R.id.content));
        showPage(controller, 0);
        return controller;
    }

    private void showPage(final GuideController controller, final int index) {
        final ViewGroup content = controller.content;
        GuidePage page = guidePages.get(index);
        View pageView = LayoutInflater.from(activity).inflate(page.layoutRes, content, false);
        if (page.anchor != null && page.layoutSpec != null) {
            pageView = placeNextToAnchor(content, page, pageView);
        }
        pageView.setClickable(true);
        pageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(v);
                controller.currentView = null;
                if (!controller.removed && index + 1 < guidePages.size()) {
                    showPage(controller, index + 1);
                }
            }
        });
        content.addView(pageView);
        controller.currentView = pageView;
    }

    /**
     * Wraps the guide layout in a full-size page and puts it on the spec's side of the highlighted
     * view (padding included), then lets the spec adjust the margins.
     */
    private View placeNextToAnchor(ViewGroup content, GuidePage page, View guideView) {
        FrameLayout frame = new FrameLayout(activity);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int[] anchorLocation = new int[2];
        int[] contentLocation = new int[2];
        page.anchor.getLocationOnScreen(anchorLocation);
        content.getLocationOnScreen(contentLocation);
        float left = anchorLocation[0] - contentLocation[0] - page.padding.left;
        float top = anchorLocation[1] - contentLocation[1] - page.padding.top;
        float right = anchorLocation[0] - contentLocation[0] + page.anchor.getWidth() + page.padding.right;
        float bottom = anchorLocation[1] - contentLocation[1] + page.anchor.getHeight() + page.padding.bottom;
        GuideLayoutSpec.MarginInfo marginInfo = new GuideLayoutSpec.MarginInfo();
        switch (page.layoutSpec.gravity) {
            case Gravity.TOP:
                marginInfo.gravity = Gravity.BOTTOM;
                marginInfo.leftMargin = (int) left;
                marginInfo.bottomMargin = (int) (content.getHeight() - top);
                break;
            case Gravity.LEFT:
                marginInfo.gravity = Gravity.RIGHT;
                marginInfo.rightMargin = (int) (content.getWidth() - left);
                marginInfo.topMargin = (int) top;
                break;
            case Gravity.RIGHT:
                marginInfo.leftMargin = (int) right;
                marginInfo.topMargin = (int) top;
                break;
            case Gravity.BOTTOM:
            default:
                marginInfo.leftMargin = (int) left;
                marginInfo.topMargin = (int) bottom;
                break;
        }
        page.layoutSpec.offsetMargin(marginInfo, content, page.anchor);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = marginInfo.gravity == 0 ? Gravity.TOP | Gravity.LEFT : marginInfo.gravity;
        params.leftMargin = marginInfo.leftMargin;
        params.topMargin = marginInfo.topMargin;
        params.rightMargin = marginInfo.rightMargin;
        params.bottomMargin = marginInfo.bottomMargin;
        frame.addView(guideView, params);
        return frame;
    }
}
