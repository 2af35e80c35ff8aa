/*
 * Captures one finger stroke over an image view, painting it into an offscreen bitmap and
 * recording each handled touch event as a timed point with position and pressure. onTouchEvent
 * drives the flow: a down clears the previous answer and starts a ripple, each move extends a
 * smoothed path and paints it into the cache bitmap, and an up starts a second ripple and stores
 * the path as the single kept stroke. onDraw blits the cache bitmap, shifting it sideways while a
 * shake runs, and overlays the growing ripple circle, invalidating itself until each timed effect
 * ends. setInitTime sets the base for point times, and shakeStrokes recolours the stored stroke
 * red and replays it with a shake.
 */
package com.meituan.android.yoda.widget.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class TouchView extends BaseImageView {
    static {
        com.meituan.android.paladin.b.a("bf4260b9549aea3ba5e3d4564d55807f");
    }

    public static ChangeQuickRedirect patchRedirect;
    private static final int POINT_CAPACITY = 150;
    private static final int STATE_IDLE = 0x1;

    private static final int MAX_RADIUS = 100;
    // 按压时的波纹
    private static final long RIPPLE_DURATION = 500;
    private static final long SHAKE_DURATION = 600;
    private static final float SHAKE_FACTOR = 0.04f;

    private static final String TAG = "TouchView";

    /**
     * Committed strokes; commitPath keeps at most one, so this holds the latest finished answer or
     * nothing.
     */
    private List<StrokePath> strokes;
    /**
     * Handled touch events in arrival order since the last effective clear; handed out as a live
     * list by getPoints.
     */
    private ArrayList<TouchPoint> points;

    /**
     * Previous touch position, used as the control point of the next quadratic segment.
     */
    private float lastX;
    private float lastY;
    /**
     * Base for TouchPoint times; it stays 0 until setInitTime is called, in which case times are
     * raw wall-clock milliseconds.
     */
    private long initTime;
    private long downTime;

    /**
     * Offscreen ink layer sized from the view at the first move, so it stays null until a move
     * arrives.
     */
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    /**
     * Path of the stroke in progress; rewound after each commit or clear.
     */
    private Path currentPath;

    private Paint penPaint;

    private Paint ripplePaint;
    private float rippleX;
    private float rippleY;
    /**
     * -1 until the first ripple starts.
     */
    private long rippleStartTime;
    private int rippleStartColor;
    private int rippleEndColor;

    /**
     * While true, onDraw draws the cache bitmap shifted sideways and keeps invalidating until
     * SHAKE_DURATION has passed.
     */
    private boolean shaking;
    private long shakeStartTime;

    private AccelerateInterpolator interpolator;
    private ArgbEvaluator colorEvaluator;
    private Listener listener;

    private boolean touchable;
    private boolean rippling;

    public TouchView(Context context) {
        this(context, null);

        Object[] objects = {context};
        // When a patch redirect claims this call it runs there and the rest of the body is
        // skipped; the same guard opens every method below.
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "845c65fc668e103eb8f78bf875b2e184", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false, "845c65fc668e103eb8f78bf875b2e184");
            return;
        }
    }

    public TouchView(Context context, AttributeSet attr) {
        super(context, attr);
        Object[] objects = {context, attr};
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "efc9cff16f3ee7daf2192ac44e4cce2f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false, "efc9cff16f3ee7daf2192ac44e4cce2f");
            return;
        }
        // Starting state: accepts touches, with no shake or ripple running.
        touchable = true;
        shaking = false;
        shakeStartTime = -1;
        rippleStartTime = -1;
        rippling = false;

        setDrawingCacheEnabled(true);
        init();
    }

    private boolean isTouchable() {
        return touchable;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public final long getDownTime() {
        return downTime;
    }

    private long getInitTime() {
        return initTime;
    }

    public void setInitTime(long time){
        Object[] objects = {new Long(time)};
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "162bf1d749f3e4e116245b07e14de835", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false, "162bf1d749f3e4e116245b07e14de835");
            return;
        }
        this.initTime = time;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private List<StrokePath> getStrokes(){
        return strokes;
    }

    /**
     * Turns the first stored stroke red and replays all strokes with a shake; with an empty list,
     * get throws, the catch prints it and no redraw happens.
     */
    public final void shakeStrokes() {
        Object[] objects = {};
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "d98af32b11d807ec12e8a4083c16bc1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false, "d98af32b11d807ec12e8a4083c16bc1d");
            return;
        }
        try {
            if (strokes != null) {
                final int k = 0;
                StrokePath path = strokes.get(k);
                if (path != null) {
                    path.paint.setColor(Color.RED);
                }
            }
            redrawStrokes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up a 20 px grey pen with round joins and caps, and a filled ripple paint whose colours
     * come from resources.
     */
    private void init() {
        Object[] objects = {};
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "2ed948af851fcff439d19ed4224cbb7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false, "2ed948af851fcff439d19ed4224cbb7c");
            return;
        }
        this.strokes = new ArrayList<>(1);
        this.points = new ArrayList<>(POINT_CAPACITY);

        this.penPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.penPaint.setStyle(Paint.Style.STROKE);
        this.penPaint.setFilterBitmap(true);

        this.penPaint.setStrokeJoin(Paint.Join.ROUND);
        this.penPaint.setStrokeCap(Paint.Cap.ROUND);
        this.penPaint.setStrokeWidth(20);
        this.penPaint.setColor(0xFFC4C7D0);

        this.currentPath = new Path();

        this.interpolator = new AccelerateInterpolator();
        this.colorEvaluator = new ArgbEvaluator();

        // A copy, so recolouring the ripple each frame never touches the pen.
        this.ripplePaint = new Paint(this.penPaint);
        this.ripplePaint.setStyle(Paint.Style.FILL);

        this.rippleStartColor = ContextCompat.getColor(getContext(), R.color.yoda_ninediagram_ripple_start_color);
        this.rippleEndColor = ContextCompat.getColor(getContext(), R.color.yoda_ninediagram_ripple_end_color);
        this.ripplePaint.setColor(rippleStartColor);
    }

    /**
     * Bitmap.createBitmap throws if the view still has zero width or height, so this relies on a
     * laid-out view.
     */
    private void createCache() {
        Object[] objects = {};
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "c39e8c05855adcba0f8c69aeadcada36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false, "c39e8c05855adcba0f8c69aeadcada36");
            return;
        }
        this.cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        this.cacheCanvas = new Canvas(cacheBitmap);
    }

    public void setPenColor(int color){
        Object[] objects = {new Integer(color)};
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "db5448185756b5d2889f8dfe968e80e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false, "db5448185756b5d2889f8dfe968e80e1");
            return;
        }
        // Affects only what is painted after this call; strokes already committed keep their own
        // copied paint.
        this.penPaint.setColor(color);
    }

    public void setStrokeWidth(int width){
        Object[] objects = {new Integer(width)};
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "f25080f7a73559ae77c3f50946db5a02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false, "f25080f7a73559ae77c3f50946db5a02");
            return;
        }
        this.penPaint.setStrokeWidth(width);
    }

    public void setPenAlpha(int value){
        Object[] objects = {new Integer(value)};
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "0ec8d4d658b0c92ebe81c18bf65d5012", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false, "0ec8d4d658b0c92ebe81c18bf65d5012");
            return;
        }
        this.penPaint.setAlpha(value);
    }

    /**
     * Erases the cache, repaints each stored stroke with its own paint, then starts a shake from
     * now.
     */
    private void redrawStrokes(){
        Object[] objects = {};
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "187f574f133afcffd1d05560857e7515", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false, "187f574f133afcffd1d05560857e7515");
            return;
        }
        if (strokes != null) {
            cacheBitmap.eraseColor(Color.TRANSPARENT);
            for (StrokePath strokePath : strokes) {
                strokePath.draw(this.cacheCanvas);
            }
            this.shaking = true;
            this.shakeStartTime = System.currentTimeMillis();
            invalidate();
        }
    }

    /**
     * Does nothing until the cache bitmap exists, so a down before any move leaves strokes and
     * points as they were.
     */
    public void clear() {
        Object[] objects = {};
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "e6b3d486d5da9a84ddaa6c8fb972470d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false, "e6b3d486d5da9a84ddaa6c8fb972470d");
            return;
        }
        try {
            if (cacheBitmap != null) {
                if(strokes != null){
                    strokes.clear();
                }
                cacheBitmap.eraseColor(Color.TRANSPARENT);
                if (points != null) {
                    points.clear();
                }
                // rewind empties the path but keeps its storage for the next stroke.
                currentPath.rewind();
                invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies both path and pen paint, so rewinding currentPath or later pen changes leave the
     * stored stroke unchanged.
     */
    private void commitPath() {
        Object[] objects = {};
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "acb8f9c119b3431a8c472e69acf47310", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false, "acb8f9c119b3431a8c472e69acf47310");
            return;
        }
        // 1. create pathStroke;
        // currentPath + paint;
        if (this.strokes.size() == 1) {
            this.strokes.remove(0);  // 每次只保留一次作答
        }
        Path path = new Path(currentPath);
        Paint paint = new Paint(this.penPaint);
        StrokePath strokePath = new StrokePath();
        strokePath.path = path;
        strokePath.paint = paint;
        // 2. cacheIt;
        this.strokes.add(strokePath);

        // 3. clear currentPath;
        currentPath.rewind();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Object[] objects = {canvas};
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "432fa4ec7531f4230d88733fe37a8d7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false, "432fa4ec7531f4230d88733fe37a8d7a");
            return;
        }
        super.onDraw(canvas);


        // Shake offset at elapsed t ms: u = 0.04·t, the sign flips each time u passes a multiple
        // of 4, and the shift is 5·(u mod 4); t = 50 gives +10 px, t = 150 gives −10 px, so the
        // image jolts left and right every 100 ms for 600 ms.
        if (this.shaking) {
            canvas.save();
            final long now = System.currentTimeMillis();
            if (now - this.shakeStartTime < SHAKE_DURATION) {
                double translateX = SHAKE_FACTOR * (now - this.shakeStartTime);
                final double quotient = 4;
                // Math.pow(-1, n) gives +1 for even n and −1 for odd n, with n the number of whole
                // 4-unit steps done.
                translateX = Math.pow(-1, (int) (translateX / quotient)) * (translateX - (int) (translateX / quotient) * quotient);
                canvas.translate((float) translateX * 5, 0);
                if (this.cacheBitmap != null) {
                    canvas.drawBitmap(this.cacheBitmap, 0, 0, null);
                }
                invalidate();
            } else {
                invalidate();
                this.shaking = false;
            }
            canvas.restore();
        } else {
            if (this.cacheBitmap != null) {
                canvas.drawBitmap(this.cacheBitmap, 0, 0, null);
            }
        }


        // At 250 ms of 500 the fraction is 0.5; the accelerate curve squares it to 0.25, giving
        // radius 25, while the colour is mixed halfway on the raw fraction.
        if (this.rippling) {
            long now = System.currentTimeMillis();
            if (now - this.rippleStartTime < RIPPLE_DURATION) {
                float fraction = (1.0f * (now - this.rippleStartTime)) / RIPPLE_DURATION;
                float factor = this.interpolator.getInterpolation(fraction);
                float radius = factor * MAX_RADIUS;
                int color = (int) this.colorEvaluator.evaluate(fraction, this.rippleStartColor, this.rippleEndColor);
                this.ripplePaint.setColor(color);
                canvas.drawCircle(this.rippleX, this.rippleY, radius, this.ripplePaint);
                // Keeps frames coming until the duration passes; the frame that sets rippling
                // false draws no circle.
                invalidate();
            } else {
                this.rippling = false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] objects = {event};
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "b747c32f81a679502a28eb6b5775ca61", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objects, this, patchRedirect, false, "b747c32f81a679502a28eb6b5775ca61");
        }
        // Returning false lets the event go elsewhere and records no point.
        if (!this.touchable) {
            return false;
        }
        // Masking strips the pointer index, so extra-finger actions arrive as their own codes and
        // fall to the default case, yet are still recorded as points of the first pointer.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        final float x = event.getX();
        final float y = event.getY();
        float pressure = event.getPressure();
        TouchPoint touchPoint;
        long now = System.currentTimeMillis();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Clears before this event's point is added, so the down point begins the new list
                // once the cache exists.
                clear();
                this.lastX = x;
                this.lastY = y;
                this.downTime = now;
                this.currentPath.moveTo(x, y);


                this.rippling = true;
                this.rippleStartTime = System.currentTimeMillis();
                this.rippleX = x;
                this.rippleY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Smoothing: the previous point is the control point and the curve ends midway to
                // the new one; from (0,0) to (10,20) the segment ends at (5,10).
                this.currentPath.quadTo(this.lastX, this.lastY, (this.lastX + x) / 2, (this.lastY + y) / 2);

                if (this.cacheBitmap == null) {
                    createCache();
                }
                // Paints the whole path so far, so earlier segments are drawn again over
                // themselves on every move.
                this.cacheCanvas.drawPath(this.currentPath, this.penPaint);

                invalidate();

                this.lastX = x;
                this.lastY = y;
                long spent = now - this.downTime;
                break;
            // The up position only places the ripple; the path still ends at the last midpoint and
            // is stored as it is.
            case MotionEvent.ACTION_UP:
                // ripple;
                // commit path;
                this.rippling = true;
                this.rippleStartTime = System.currentTimeMillis();
                this.rippleX = x;
                this.rippleY = y;

                invalidate();

                commitPath();

                break;
            default:
                break;
        }
        // Time is milliseconds since initTime held in a float, exact only up to 16,777,216; every
        // action reaching here is recorded, including cancel and extra-finger actions.
        touchPoint = new TouchPoint(x, y, System.currentTimeMillis() - this.initTime, pressure);
        this.points.add(touchPoint);
        if (this.listener != null) {
            // The listener receives the masked action code, after the point is already recorded.
            this.listener.onAction(action);
        }
        return true;
    }

    /**
     * The live list, not a copy: the next effective clear empties it and clearMemory sets the
     * field to null.
     */
    public final List<TouchPoint> getPoints() {
        return this.points;
    }

    /**
     * Called once per handled touch event with that event's masked action code.
     */
    public interface Listener {
        void onAction(int state);
    }

    /**
     * Immutable sample of one touch event: position in view coordinates, time relative to
     * initTime, and pressure.
     */
    public final static class TouchPoint {
        public static ChangeQuickRedirect patchRedirect;
        private float x;
        private float y;
        private float time;
        private float pressure;

        public TouchPoint(float x, float y, float time, float pressure) {
            Object[] objects = {new Float(x), new Float(y), new Float(time), new Float(pressure)};
            if (PatchProxy.isSupport(objects, this, patchRedirect, false, "7a0d14c5ec3162908fffbcd835f0976f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objects, this, patchRedirect, false, "7a0d14c5ec3162908fffbcd835f0976f");
                return;
            }
            this.x = x;
            this.y = y;
            this.time = time;
            this.pressure = pressure;
        }

        public final float getX() {
            return x;
        }

        public final float getY() {
            return y;
        }

        public final float getTime() {
            return time;
        }

        public final float getPressure() {
            return pressure;
        }

        /**
         * Prints x, y, pressure, then time, in that order.
         */
        @Override
        public final String toString() {
            Object[] objects = {};
            if (PatchProxy.isSupport(objects, this, patchRedirect, false, "a2520e6577bef9040b67c1419058ba1a", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objects, this, patchRedirect, false, "a2520e6577bef9040b67c1419058ba1a");
            }
            return "Point{" +
                    "x=" + x +
                    ", y=" + y +
                    ", p=" + pressure +
                    ", t=" + time +
                    "}";
        }
    }

    /**
     * A finished stroke together with the paint copied at commit time, so it can be repainted in
     * its own colour and width.
     */
    public final static class StrokePath {

        public static ChangeQuickRedirect patchRedirect;
        public Path path;
        public Paint paint;

        private void draw(Canvas canvas) {
            Object[] objects = {canvas};
            if (PatchProxy.isSupport(objects, this, patchRedirect, false, "b21440a4705f369e9be2171092e966ee", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objects, this, patchRedirect, false, "b21440a4705f369e9be2171092e966ee");
                return;
            }
            canvas.drawPath(this.path, this.paint);
        }
    }

    /**
     * Drops both lists and the cache bitmap and canvas; the fields stay null until something
     * assigns them again, and touches are enabled once more.
     */
    public void clearMemory() {
        Object[] objects = {};
        if (PatchProxy.isSupport(objects, this, patchRedirect, false, "0d442e0ae39172c1d0e293a84e20c95a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false, "0d442e0ae39172c1d0e293a84e20c95a");
            return;
        }
        if(strokes!=null){
            strokes.clear();
            strokes = null;
        }
        if(points!=null){
            points.clear();
            points = null;
        }
        if(cacheBitmap!=null){
            cacheBitmap = null;
        }
        if(cacheCanvas!=null){
            cacheCanvas = null;
        }
        touchable = true;
    }
}
