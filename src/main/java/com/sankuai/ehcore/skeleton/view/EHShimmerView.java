/*
 * Draws placeholder shapes as filled rounded rectangles, one for each five-integer record in a
 * list. A caller passes the records and an optional per-index style map to setShimmerValues, which
 * stores them, asks for a redraw and notifies the registered listener. onDraw then walks the
 * stored list on every frame. The color given at construction fills each rectangle unless the
 * style map has an entry for that index. When showOffset is set, every rectangle is shifted down
 * by a vertical offset that is read once at construction.
 */
package com.sankuai.ehcore.skeleton.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.skeleton.bean.StyleContentInfo;
import com.sankuai.ehcore.tools.EHLogger;
import com.sankuai.ehcore.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shimmer绘制。
 **/
public class EHShimmerView extends View {

	public static ChangeQuickRedirect patchRedirect;

	static {
		com.meituan.android.paladin.b.a("4356bc4d99ac71988451ab5859b20c99");
	}

    private List<ArrayList<Integer>> shimmerValues;
    private int color;
    /**
     * Keys are record indexes in shimmerValues, and a present entry replaces the base fill color
     * for that record only.
     */
    private HashMap<Integer, StyleContentInfo> styleMap;
    private Paint paint;
    private RectF rect;
    private OnInvalidateListener invalidateListener;
    private boolean enabled;
    /**
     * Vertical offset added to every shimmer rect.
     */
    private int offset;
    /**
     * When true, initPaint reads the screen's vertical offset into offset; otherwise offset stays
     * 0 and rectangles are drawn at their given y.
     */
    private boolean showOffset;

    /**
     * Construct.
     *
     * @param context the context object.
     */
    public EHShimmerView(Context context, int color, boolean showOffset) {
        super(context);

		if (!PatchProxy.isSupport(new Object[]{context, new Integer(color), new Byte(showOffset ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8379295e71b3174570db7c6a9159efc7", 6917529027641081856L)) {
			enabled = true;
			this.color = color;
			this.showOffset = showOffset;
			initPaint();
		} else {
			PatchProxy.accessDispatch(new Object[]{context, new Integer(color), new Byte(showOffset ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8379295e71b3174570db7c6a9159efc7");
		}
    }

    private void initPaint() {
		if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9b4df503c7072e3b267e0d4e5eec15ac", 4611686018427387904L)) {
			rect = new RectF();
			paint = new Paint();
			setLayerType(LAYER_TYPE_HARDWARE, paint);
			paint.setAntiAlias(true);
			paint.setColor(color);
			paint.setStyle(Paint.Style.FILL);
			if (showOffset) {
				// This is read only once here, so later changes to the screen offset are not seen
				// by onDraw.
				offset = ScreenUtils.getVerticalOffset();
			}
		} else {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9b4df503c7072e3b267e0d4e5eec15ac");
		}
    }

    /**
     * Update shimmer data list(coordinate data).
     *
     * @param list shimmer data list.
     */
    public void setShimmerValues(List<ArrayList<Integer>> list, HashMap<Integer, StyleContentInfo> styleMap) {
		if (!PatchProxy.isSupport(new Object[]{list, styleMap}, this, patchRedirect, false, "4129ce866be75cc896b8657d8f9d529a", 4611686018427387904L)) {
			// The list is stored by reference, so changes the caller makes to it afterwards appear
			// on the next draw.
			this.shimmerValues = list;
			this.styleMap = styleMap;
			invalidate();
			// The listener runs right after the redraw is queued, before onDraw has actually drawn
			// the new data.
			if (invalidateListener != null) {
				invalidateListener.onInvalidate();
			}
			EHLogger.log("触发 Shimmer 重绘");
		} else {
			PatchProxy.accessDispatch(new Object[]{list, styleMap}, this, patchRedirect, false, "4129ce866be75cc896b8657d8f9d529a");
		}
    }

    public void setOnInvalidateListener(OnInvalidateListener invalidateListener) {
        this.invalidateListener = invalidateListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
		if (!PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "634aa1d65f37dd13255e8bb7ff4b6d66", 4611686018427387904L)) {
			super.onDraw(canvas);
			// 每次都重新绘制内容
			for (int i = 0; shimmerValues != null && i < shimmerValues.size(); i++) {
				ArrayList<Integer> value = shimmerValues.get(i);
				//有的value为空
				paint.setColor(color);
				// x, y, width, height, corner radius
				if (value == null || value.size() != 5) continue;
				// This turns x, y, width and height into left, top, right and bottom; for example,
				// [10, 20, 100, 30, 4] with offset 50 gives (10, 70, 110, 100).
				rect.set(value.get(0), value.get(1) + offset, value.get(0) + value.get(2), value.get(1) + value.get(3) + offset);
				// styleMap.get(i) boxes i to an Integer, so the map keys must be the same
				// positions as in the list.
				if (styleMap != null && styleMap.get(i) != null) {
					paint.setColor(styleMap.get(i).getDeColor());
				}
				// The fifth value is used as both the x and y corner radius, and 0 gives square
				// corners.
				canvas.drawRoundRect(rect, value.get(4), value.get(4), paint);
			}
		} else {
			PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "634aa1d65f37dd13255e8bb7ff4b6d66");
		}
    }

    private boolean isShimmerEnabled() {
        return enabled;
    }

    /**
     * Called after the shimmer data has been updated.
     */
    public interface OnInvalidateListener {
        void onInvalidate();
    }
}
