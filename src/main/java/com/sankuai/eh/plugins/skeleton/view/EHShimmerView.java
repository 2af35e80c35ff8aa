/*
 * Draws a skeleton screen as filled rounded rectangles on one view. setShimmerValues stores the
 * block list and the per-block styles, requests a redraw and then notifies the optional listener.
 * onDraw walks the blocks in order and gives each one the style color at the same index, or the
 * default color when there is none. Every block is shifted down by a vertical offset, which is
 * read once at construction when hasOffset is true.
 */
package com.sankuai.eh.plugins.skeleton.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 骨架屏绘制核心View
 * 可以传入blocks & blocks style，绘制相应区块
 */

public class EHShimmerView extends View {

    /**
     * 每个 block 依次为 x、y、宽、高、圆角半径
     */
    public List<ArrayList<Integer>> blocks;
    public Paint paint;
    public RectF rect;


    /**
     * Keys are positions in blocks, not block ids; a null map or a missing key leaves that block
     * in the default color.
     */
    public HashMap<Integer, com.sankuai.eh.plugins.skeleton.bean.StyleContentInfo> styles;

    public int color;

    // Vertical offset added to every block
    public int offset;
    /**
     * Only read in initPaint, so offset stays zero when false and is never refreshed after
     * construction.
     */
    public boolean hasOffset;

    public OnInvalidateListener invalidateListener;
    public boolean enabled = true;

    public interface OnInvalidateListener {
        void onInvalidate();
    }

    public EHShimmerView(Context context, int color, boolean hasOffset){
        super(context);
        this.color = color;
        this.hasOffset = hasOffset;
        initPaint();
    }

    private void initPaint(){
        rect = new RectF();
        paint = new Paint();
        // The view is rendered through a hardware layer composited with this paint.
        setLayerType(LAYER_TYPE_HARDWARE, paint);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        if(hasOffset) {
            offset = ScreenUtils.getTopOffset();
        }
    }

    /**
     * 传入最新的 blocks 数据
     */
    public void setShimmerValues(List<ArrayList<Integer>> blocks, HashMap<Integer, com.sankuai.eh.plugins.skeleton.bean.StyleContentInfo> pStyles) {
        this.blocks = blocks;
        styles = pStyles;
        invalidate();
        // Called right after the redraw is requested, before onDraw has actually run.
        if (invalidateListener!=null) {
            invalidateListener.onInvalidate();
        }
        EHTrace.b("触发 Shimmer 重绘");
    }

    public void setOnInvalidateListener(OnInvalidateListener invalidateListener) {
        this.invalidateListener = invalidateListener;
    }

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);
        int index = 0;
        while (blocks != null && index < blocks.size()) {
            ArrayList<Integer> curBlock = blocks.get(index);
            // Reset for every block so a style color set for one block does not carry over to the
            // next.
            paint.setColor(color);
            // Null blocks and blocks without exactly five values are skipped, but index still
            // advances, so style keys stay aligned with list positions.
            if (curBlock!= null && curBlock.size() == 5){
                // Example: block [10, 20, 100, 30, 4] with offset 50 gives left 10, top 70, right
                // 110, bottom 100, drawn below with corner radius 4.
                rect.set(curBlock.get(0), curBlock.get(1)+offset, curBlock.get(0)+curBlock.get(2), curBlock.get(1)+curBlock.get(3)+offset);
                if (styles != null && styles.get(index) != null){
                    paint.setColor(styles.get(index).getDeColor());
                }
                canvas.drawRoundRect(rect, curBlock.get(4), curBlock.get(4), paint);
            }
            index = index + 1;
        }

    }

    private boolean isAnimating() {
        return enabled;
    }
}
