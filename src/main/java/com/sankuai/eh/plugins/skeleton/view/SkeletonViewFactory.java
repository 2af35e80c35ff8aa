package com.sankuai.eh.plugins.skeleton.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the views of a skeleton screen from their styles.
 */
public final class SkeletonViewFactory {

    private SkeletonViewFactory() {
    }

    /**
     * The style of one skeleton view: its attributes, its block (x, y, width, height, corner
     * radius in px), its fallback color and whether it is clipped to its rounded block.
     */
    public static class SkeletonStyle {
        public Map<String, JsonElement> attributes = new HashMap<>();
        public List<Integer> block = new ArrayList<>();
        public int colorParam;
        public boolean clipped;

        /** Places view at its block inside the skeleton (a RelativeLayout). */
        public void applyTo(View view) {
            int width = block.size() > 2 ? block.get(2) : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = block.size() > 3 ? block.get(3) : ViewGroup.LayoutParams.WRAP_CONTENT;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            lp.leftMargin = block.size() > 0 ? block.get(0) : 0;
            lp.topMargin = block.size() > 1 ? block.get(1) : 0;
            view.setLayoutParams(lp);
        }
    }
}
