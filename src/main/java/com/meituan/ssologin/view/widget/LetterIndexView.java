/*
 * Draws a vertical column of index strings and reports which one a finger slides over.
 * onSizeChanged divides the height into 27 equal rows and centres the list vertically through
 * topOffset. onDraw paints each string centred in its row. onTouchEvent maps the finger's y back
 * to a row index using the same letterHeight and topOffset, so drawing and hit-testing stay
 * aligned.
 */
package com.meituan.ssologin.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.utils.CommonUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class LetterIndexView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OnLetterListener letterListener;
    public Paint paint;
    public List<String> indexList = new ArrayList<>();
    public int viewWidth = 0;
    public int viewHeight = 0;
    /**
     * Height of one row; it stays 0 until the view has a size.
     */
    public float letterHeight = 0;
    /**
     * Space above the first row that centres the list. Both setIndexList and onSizeChanged
     * recompute it, so the two can be called in either order.
     */
    public float topOffset = 0;

    static {
        Paladin.record(152399950478437135L);
    }

    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaint();
    }

    public LetterIndexView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initPaint();
    }

    private void initPaint() {
        this.paint = new Paint();
        this.paint.setTextSize(CommonUtils.spToPx(14, getResources().getDisplayMetrics()));
        this.paint.setColor(getResources().getColor(R.color.color_333333));
    }

    public void setOnLetterListener(OnLetterListener onLetterListener) {
        this.letterListener = onLetterListener;
    }

    public void setIndexList(List<String> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a90612f86cc44a6e339a5b0ad98653a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a90612f86cc44a6e339a5b0ad98653a");
            return;
        }
        this.indexList = list;
        // If this runs before the view is sized, the result is 0; onSizeChanged then recomputes it
        // from the real height.
        this.topOffset = (((float) this.viewHeight) - (((float) list.size()) * this.letterHeight)) / 2.0f;
        invalidate();
    }

    @Override // android.view.View
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.viewWidth = getMeasuredWidth();
        this.viewHeight = getMeasuredHeight();
        // The row height does not depend on the list size. Example: a height of 540 gives rows of
        // 20; ten entries take 200, so topOffset = (540 - 200) / 2 = 170.
        this.letterHeight = ((float) this.viewHeight) / 27.0f;
        this.topOffset = (((float) this.viewHeight) - (((float) this.indexList.size()) * this.letterHeight)) / 2.0f;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.indexList.isEmpty() && canvas != null) {
            for (int i = 0; i < this.indexList.size(); i++) {
                String str = this.indexList.get(i);
                // x centres the text's bounds horizontally. y puts the baseline half the
                // text-bounds height below the middle of row i, which roughly centres the glyphs
                // in their row.
                canvas.drawText(str, (((float) this.viewWidth) / 2.0f) - (measureWidth(str) / 2.0f), (this.letterHeight / 2.0f) + (measureHeight(str) / 2.0f) + (((float) i) * this.letterHeight) + this.topOffset, this.paint);
            }
        }
    }

    private float measureWidth(String str) {
        Rect rect = new Rect();
        this.paint.getTextBounds(str, 0, str.length(), rect);
        return (float) rect.width();
    }

    private float measureHeight(String str) {
        Rect rect = new Rect();
        this.paint.getTextBounds(str, 0, str.length(), rect);
        return (float) rect.height();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        TouchMoveAspect.onTouchMove(this, motionEvent);
        int action = motionEvent.getAction();
        switch (action) {
            // 0 is ACTION_DOWN. It is consumed without selecting anything, so a tap with no
            // movement reports only the release.
            case 0:
            default:
                return true;
            // 1 (ACTION_UP) and 3 (ACTION_CANCEL) fall through to onLetterReleased.
            case 1:
            case 3:
                break;
            case 2:
                // 2 is ACTION_MOVE. With the example above, y = 215 gives (215 - 170) / 20 = 2.25,
                // truncated to row 2, the third entry. Rows outside the list are ignored.
                int y = (int) ((motionEvent.getY() - this.topOffset) / this.letterHeight);
                if (y < 0 || y >= this.indexList.size()) {
                    return true;
                }
                if (this.letterListener == null) {
                    return true;
                }
                this.letterListener.onLetterSelected(this.indexList.get(y));
                return true;
        }
        if (this.letterListener == null) {
            return true;
        }
        this.letterListener.onLetterReleased();
        return true;
    }

    public interface OnLetterListener {
        void onLetterReleased();

        void onLetterSelected(String str);
    }
}
