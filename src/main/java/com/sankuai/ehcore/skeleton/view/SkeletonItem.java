package com.sankuai.ehcore.skeleton.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One item of a skeleton screen as configured.
 */
public class SkeletonItem {

    /** The skeleton screen the blocks belong to: the page URL and the clicks counted per block id. */
    public static class Container {
        public String url;
        public final Map<String, Integer> clickCounts = new HashMap<>();
    }

    /**
     * One block: its id, its attributes, its frame (x, y, width, height, corner radius in px) and
     * the color used when the attributes give none.
     */
    public static class BlockModel {
        public String id;
        public Map<String, JsonElement> attributes = new HashMap<>();
        public List<Integer> frame = new ArrayList<>();
        public int defaultColor;
        public Container container = new Container();

        /** Places view at its frame inside the skeleton (a RelativeLayout). */
        public void bindView(View view) {
            int x = frameValue(0);
            int y = frameValue(1);
            int width = frame.size() > 2 ? frame.get(2) : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = frame.size() > 3 ? frame.get(3) : ViewGroup.LayoutParams.WRAP_CONTENT;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            lp.leftMargin = x;
            lp.topMargin = y;
            view.setLayoutParams(lp);
        }

        private int frameValue(int index) {
            return frame.size() > index && frame.get(index) != null ? frame.get(index) : 0;
        }
    }
}
