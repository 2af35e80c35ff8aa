/*
 * Renders one skeleton block as a view filled with a single color and clipped to a rounded
 * rectangle. The constructor takes a block model, reads its color attribute and corner radius, and
 * binds itself to the model. onLayout then records the view's own size as the clip bounds, and
 * draw clips to that rounded shape before View paints the background. The visible shape therefore
 * depends on layout having run before the first draw.
 */
package com.sankuai.ehcore.skeleton.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.util.ColorUtils;
import com.sankuai.ehcore.util.EHJsonUtil;

public class SKTBlock extends View {

	public static ChangeQuickRedirect patchRedirect;

	static {
		com.meituan.android.paladin.b.a("16cdd9833e32c64a3505d6cabe9a341d");
	}

    private SkeletonItem.BlockModel blockData;
    private int layerIndex;
    private RectF bounds;
    private int cornerRadius;
    private Paint paint;

	public SKTBlock(Context context, SkeletonItem.BlockModel data) {
		super(context);

		if (!PatchProxy.isSupport(new Object[]{context, data}, this, patchRedirect, false, "d664432c4b764f325325abc590029634", 6917529027641081856L)) {
			this.blockData = data;
			initialize();
		} else {
			PatchProxy.accessDispatch(new Object[]{context, data}, this, patchRedirect, false, "d664432c4b764f325325abc590029634");
		}
	}

	private void initialize() {
		if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "80fcbf0a3a1ec0b13b8f36f59c9553ed", 4611686018427387904L)) {
			bounds = new RectF();
			paint = new Paint();
			// The color string is read from attribute "c" through EHJsonUtil.optString with "" as
			// its fallback, and blockData.defaultColor is passed as the second argument to
			// ColorUtils.parseColor.
			int blockColorInt = ColorUtils.parseColor(EHJsonUtil.optString(blockData.attributes.get("c"), ""), blockData.defaultColor);
			paint.setColor(blockColorInt);
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);
			blockData.bindView(this);
			// The background gets the same color, and the background is what super.draw paints
			// inside the rounded clip.
			setBackgroundColor(blockColorInt);
			// Index 4 of the frame is taken as the corner radius, so the frame must hold at least
			// five values.
			cornerRadius = blockData.frame.get(4);
		} else {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "80fcbf0a3a1ec0b13b8f36f59c9553ed");
		}
	}

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (!PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, "5e73d20c4b39dc3922aecc61c99e03ae", 4611686018427387904L)) {
			super.onLayout(changed, left, top, right, bottom);
			// Bounds are in local coordinates, from (0, 0) to the view's size, because the canvas
			// passed to draw is already translated to this view.
			bounds.set(0, 0, getWidth(), getHeight());
		} else {
			PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, "5e73d20c4b39dc3922aecc61c99e03ae");
		}
    }

    @Override
    public void draw(Canvas canvas) {
		if (!PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "27b85125a8e92346ad1ab8ad0edab71a", 4611686018427387904L)) {
			// Before the first layout, bounds is still an empty rectangle, so the clip is empty
			// and nothing appears. Each call builds a new Path from the latest bounds.
			Path clipPath = new Path();
			clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CCW);
			canvas.clipPath(clipPath);
			super.draw(canvas);
		} else {
			PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "27b85125a8e92346ad1ab8ad0edab71a");
		}
    }

}
