package com.sankuai.meituan.video.clip;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClipVideoRecyclerView extends RecyclerView {
    public static    ChangeQuickRedirect    changeQuickRedirect;

    /**
     * Horizontal layout manager that moves content by scrollScale of each requested delta, so the
     * strip scrolls slower than the finger.
     */
    public static class SlowScrollLayoutManager extends LinearLayoutManager {
        public static  ChangeQuickRedirect     changeQuickRedirect;

        private float pendingScroll;

        @Override
        public int scrollHorizontallyBy(int dx, final RecyclerView.Recycler recycler,
                                        final RecyclerView.State state) {
            Object[] redirect = new Object[] {new Integer(dx),recycler,state};
            if (PatchProxy.isSupport(redirect,this, changeQuickRedirect,false,"8bf135077b76fdd250bd9305499c7256", 4611686018427387904L)){
                return ((int) PatchProxy.accessDispatch(redirect,this, changeQuickRedirect,false,"8bf135077b76fdd250bd9305499c7256"));
            }
            // Example: dx = 15 scrolls (int) 7.5 = 7 px. If all 7 are used, 15 is reported so the
            // RecyclerView sees the whole delta consumed. At an edge the shorter scaled distance
            // is returned instead. The truncated fraction is carried into the next call, so with
            // |dx| = 1 every second call moves 1 px.
            float scaled = dx*scrollScale + pendingScroll;
            int scaledDx = (int) scaled;
            pendingScroll = scaled - scaledDx;
            int scrollRange = super.scrollHorizontallyBy(scaledDx, recycler, state);
            if (scrollRange != scaledDx) {
                pendingScroll = 0f;
            }
            return (scrollRange == scaledDx)?dx:scrollRange;
        }

        public SlowScrollLayoutManager(Context context) {
            super(context);
            setOrientation(RecyclerView.HORIZONTAL);
        }
    }

    public static final float scrollScale = 0.5f;

    static {
        Paladin.record(1352672841935669132L);
    }

    public ClipVideoRecyclerView(Context context , @Nullable AttributeSet attrs){
        super(context,attrs);
    }
}
