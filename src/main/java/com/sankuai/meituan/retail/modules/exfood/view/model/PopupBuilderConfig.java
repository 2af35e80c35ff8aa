package com.sankuai.meituan.retail.modules.exfood.view.model;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Lays a list out with spacing (dp) around its items. orientation says where the spacing goes:
 * LinearLayout.HORIZONTAL puts it left and right of each item, LinearLayout.VERTICAL between rows.
 */
public final class PopupBuilderConfig extends RecyclerView.ItemDecoration {

    /**
     * Builder values are in dp. Fields left unset stay 0.
     */
    public static final class Builder {
        public int spacing;
        public int orientation;

        public static Builder create() {
            return new Builder();
        }

        public final PopupBuilderConfig build() {
            return new PopupBuilderConfig(this);
        }
    }

    public final Builder config;

    private PopupBuilderConfig(Builder builder) {
        this.config = builder;
    }

    public final void attachTo(RecyclerView rv) {
        // The list needs a layout manager to show rows; a vertical list is used when none is set.
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        }
        rv.addItemDecoration(this);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = (int) ((parent.getResources().getDisplayMetrics().density * config.spacing) + 0.5f);
        if (config.orientation == LinearLayout.HORIZONTAL) {
            outRect.set(spacing, 0, spacing, 0);
        } else {
            outRect.set(0, parent.getChildAdapterPosition(view) == 0 ? 0 : spacing, 0, 0);
        }
    }
}
