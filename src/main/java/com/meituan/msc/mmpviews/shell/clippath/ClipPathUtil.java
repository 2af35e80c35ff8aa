/*
 * Turns a path description from a bridge map into a list of command segments and uses them to clip
 * a canvas. parsePath reads the "path" array and keeps each entry that has both a "type" string
 * and a "points" number array. clip then passes that list to clipWithPath, which replays the
 * SVG-style commands onto an android.graphics.Path, converting every coordinate with
 * DensityUtil2.toPixel, and intersects the canvas clip with it. Arc commands go through drawArc,
 * which gets the ellipse center from computeCenter and its angles from pointAt and angleBetween.
 * Any throwable raised while building the clip is reported through the ReactContext runtime
 * delegate instead of being propagated.
 */
package com.meituan.msc.mmpviews.shell.clippath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableMap;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers. Each static method of this class first asks PatchProxy whether a
 * replacement is registered through changeQuickRedirect; if so, it returns the dispatched result
 * instead of running its own body.
 */
public final class ClipPathUtil {
    /**
     * Shared hook passed to the PatchProxy check at the top of every static method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One path command as read by parsePath, before any pixel conversion; clipWithPath consumes
     * these in list order.
     */
    public static final class PathSegment {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Matched case-sensitively in clipWithPath: uppercase letters take absolute coordinates
         * and lowercase letters take offsets from the current point.
         */
        public String command;
        /**
         * Raw numbers in the order they were read from "points". clipWithPath acts only when the
         * length fits the command: 2 for M, L, T; 1 for H, V; 4 for S, Q; 6 for C; 7 for A, in
         * either case. Other lengths are skipped silently, and Z/z ignore this array.
         */
        public double[] values;

        public PathSegment(String command) {
            this.command = command;
        }
    }

    /**
     * Returns null when the map is null, lacks "path", or holds a null array there. Otherwise it
     * returns a list, possibly empty, in source order. The number of points is not checked here;
     * lengths are validated per command only when the path is built.
     */
    public static List<PathSegment> parsePath(ReadableMap readableMap) {
        Object[] args = {readableMap};
        ChangeQuickRedirect changeQuickRedirect = ClipPathUtil.changeQuickRedirect;
        // When a replacement is registered for this method, its result is returned and none of the
        // parsing below runs.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2f3c85d79c605ebe89a1a6cb294a3a24", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2f3c85d79c605ebe89a1a6cb294a3a24");
        } else if (readableMap == null || !readableMap.hasKey("path")) {
            return null;
        } else {
            ReadableArray array = readableMap.getArray("path");
            if (array == null) {
                return null;
            }
            ArrayList<PathSegment> segments = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                // Null entries are skipped, so a segment's index in the result can be lower than
                // its index in the bridge array.
                ReadableMap segmentMap = array.getMap(i);
                if (segmentMap != null) {
                    String type = segmentMap.hasKey("type") ? segmentMap.getString("type") : null;
                    ReadableArray points = segmentMap.hasKey("points") ? segmentMap.getArray("points") : null;
                    // Both fields are required; an entry missing either one is dropped without
                    // failing the rest of the path.
                    if (!(type == null || points == null)) {
                        PathSegment pathSegment = new PathSegment(type);
                        // Sized to the points count, so an empty points array gives a zero-length
                        // values array, which every command except Z/z will ignore.
                        pathSegment.values = new double[points.size()];
                        for (int j = 0; j < points.size(); j++) {
                            pathSegment.values[j] = points.getDouble(j);
                        }
                        segments.add(pathSegment);
                    }
                }
            }
            return segments;
        }
    }

    /**
     * Does nothing for a null or empty list. Any Throwable from building or applying the path,
     * including Errors, is wrapped in an Exception and handed to the runtime delegate when context
     * is a ReactContext; for any other context it is dropped. A failure before clipPath leaves the
     * canvas clip unchanged.
     */
    public static void clip(Context context, Canvas canvas, List<PathSegment> list) {
        Object[] args = {context, canvas, list};
        ChangeQuickRedirect changeQuickRedirect = ClipPathUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bbcd15a08cc7d5617135afe50d303341", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "bbcd15a08cc7d5617135afe50d303341");
        } else if (list != null && list.size() > 0) {
            try {
                clipWithPath(canvas, list);
            } catch (Throwable e) {
                if (context instanceof ReactContext) {
                    ((ReactContext) context).getRuntimeDelegate().handleException(new Exception(e));
                }
            }
        }
    }

    /**
     * Builds the whole path in one pass and tracks current, control and subpathStart in pixels, so
     * that relative and smooth commands can be resolved. The path is then intersected with the
     * canvas's existing clip, so it can only shrink the drawable area.
     */
    private static void clipWithPath(Canvas canvas, List<PathSegment> list) {
        Object[] args = {canvas, list};
        ChangeQuickRedirect changeQuickRedirect = ClipPathUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "047a639132660edbc3d8ce50be14668c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "047a639132660edbc3d8ce50be14668c");
            return;
        }
        Path path = new Path();
        path.reset();
        // current end point and the last control point, used by the smooth curve commands
        PathPoint current = new PathPoint(0.0f, 0.0f);
        PathPoint control = new PathPoint(0.0f, 0.0f);
        // start of the current subpath, where a close command returns the current point
        PathPoint subpathStart = new PathPoint(0.0f, 0.0f);
        for (PathSegment pathSegment : list) {
            String command = pathSegment.command;
            double[] values = pathSegment.values;
            // 65535 is a sentinel that no case in the second switch handles, so an unknown command
            // letter is skipped without changing the path or the tracked points.
            char commandIndex = 65535;
            // Two-step dispatch: switch on hashCode, then confirm with equals, and map each letter
            // to an index for the second switch. A one-character string hashes to its character
            // code, so "M" hashes to 77 and "m" to 109.
            switch (command.hashCode()) {
                case 65:
                    if (command.equals("A")) {
                        commandIndex = 14;
                        break;
                    }
                    break;
                case 67:
                    if (command.equals("C")) {
                        commandIndex = 6;
                        break;
                    }
                    break;
                case 72:
                    if (command.equals("H")) {
                        commandIndex = 4;
                        break;
                    }
                    break;
                case 76:
                    if (command.equals("L")) {
                        commandIndex = 2;
                        break;
                    }
                    break;
                case 77:
                    if (command.equals("M")) {
                        commandIndex = 0;
                        break;
                    }
                    break;
                case 81:
                    if (command.equals("Q")) {
                        commandIndex = '\n';
                        break;
                    }
                    break;
                case 83:
                    if (command.equals("S")) {
                        commandIndex = 8;
                        break;
                    }
                    break;
                case 84:
                    if (command.equals("T")) {
                        commandIndex = '\f';
                        break;
                    }
                    break;
                case 86:
                    if (command.equals("V")) {
                        commandIndex = 18;
                        break;
                    }
                    break;
                case 90:
                    if (command.equals("Z")) {
                        commandIndex = 15;
                        break;
                    }
                    break;
                case 97:
                    if (command.equals("a")) {
                        commandIndex = 17;
                        break;
                    }
                    break;
                case 99:
                    if (command.equals("c")) {
                        commandIndex = 7;
                        break;
                    }
                    break;
                case 104:
                    if (command.equals("h")) {
                        commandIndex = 3;
                        break;
                    }
                    break;
                case 108:
                    if (command.equals("l")) {
                        commandIndex = 1;
                        break;
                    }
                    break;
                case 109:
                    if (command.equals("m")) {
                        commandIndex = 19;
                        break;
                    }
                    break;
                case 113:
                    if (command.equals("q")) {
                        commandIndex = 11;
                        break;
                    }
                    break;
                case 115:
                    if (command.equals("s")) {
                        commandIndex = 9;
                        break;
                    }
                    break;
                case 116:
                    if (command.equals("t")) {
                        commandIndex = '\r';
                        break;
                    }
                    break;
                case 118:
                    if (command.equals("v")) {
                        commandIndex = 5;
                        break;
                    }
                    break;
                case 122:
                    if (command.equals("z")) {
                        commandIndex = 16;
                        break;
                    }
                    break;
            }
            // Each case first checks values.length against its command's arity. On a mismatch it
            // breaks without touching the path or any tracked point.
            switch (commandIndex) {
                case 0:
                    // An absolute move starts a new subpath, so subpathStart is updated for a
                    // later Z or z. Control is reset to the same point, so a following S or T has
                    // no previous control to reflect.
                    if (values.length == 2) {
                        float x = DensityUtil2.toPixel(values[0]);
                        float y = DensityUtil2.toPixel(values[1]);
                        path.moveTo(x, y);
                        current.set(x, y);
                        subpathStart.set(x, y);
                        control.set(x, y);
                        break;
                    } else {
                        break;
                    }
                case 1:
                    // Offsets are converted to pixels and added to current. For example, current
                    // (10,10) and pixel offsets (5,-2) give a new current of (15,8).
                    if (values.length == 2) {
                        float dx = DensityUtil2.toPixel(values[0]);
                        float dy = DensityUtil2.toPixel(values[1]);
                        path.rLineTo(dx, dy);
                        current.set(current.x + dx, current.y + dy);
                        control.set(current.x, current.y);
                        break;
                    } else {
                        break;
                    }
                case 2:
                    if (values.length == 2) {
                        float x = DensityUtil2.toPixel(values[0]);
                        float y = DensityUtil2.toPixel(values[1]);
                        path.lineTo(x, y);
                        current.set(x, y);
                        control.set(x, y);
                        break;
                    } else {
                        break;
                    }
                case 3:
                    // Horizontal offset only; y stays as it is, and control follows current so a
                    // later smooth curve does not reflect a stale control point.
                    if (values.length == 1) {
                        float dx = DensityUtil2.toPixel(values[0]);
                        path.rLineTo(dx, 0.0f);
                        current.set(current.x + dx, current.y);
                        control.set(current.x, current.y);
                        break;
                    } else {
                        break;
                    }
                case 4:
                    // The absolute horizontal line is drawn as a relative line of x - current.x,
                    // so it relies on current matching the path's real end point. For example,
                    // current.x 30 and a target of 50 px give rLineTo(20, 0).
                    if (values.length == 1) {
                        float x = DensityUtil2.toPixel(values[0]);
                        path.rLineTo(x - current.x, 0.0f);
                        current.set(x, current.y);
                        control.set(x, current.y);
                        break;
                    } else {
                        break;
                    }
                case 5:
                    // Vertical offset only; x stays as it is.
                    if (values.length == 1) {
                        float dy = DensityUtil2.toPixel(values[0]);
                        path.rLineTo(0.0f, dy);
                        current.set(current.x, current.y + dy);
                        control.set(current.x, current.y);
                        break;
                    } else {
                        break;
                    }
                case 6:
                    // The second control point (x2, y2) is stored so that a following S or s can
                    // mirror it.
                    if (values.length == 6) {
                        float x1 = DensityUtil2.toPixel(values[0]);
                        float y1 = DensityUtil2.toPixel(values[1]);
                        float x2 = DensityUtil2.toPixel(values[2]);
                        float y2 = DensityUtil2.toPixel(values[3]);
                        float x = DensityUtil2.toPixel(values[4]);
                        float y = DensityUtil2.toPixel(values[5]);
                        path.cubicTo(x1, y1, x2, y2, x, y);
                        current.set(x, y);
                        control.set(x2, y2);
                        break;
                    } else {
                        break;
                    }
                case 7:
                    if (values.length == 6) {
                        float dx1 = DensityUtil2.toPixel(values[0]);
                        float dy1 = DensityUtil2.toPixel(values[1]);
                        float dx2 = DensityUtil2.toPixel(values[2]);
                        float dy2 = DensityUtil2.toPixel(values[3]);
                        float dx = DensityUtil2.toPixel(values[4]);
                        float dy = DensityUtil2.toPixel(values[5]);
                        // The start is captured before rCubicTo because the new end point and the
                        // stored control are both relative to where this curve began, not to the
                        // updated current.
                        float startX = current.x;
                        float startY = current.y;
                        path.rCubicTo(dx1, dy1, dx2, dy2, dx, dy);
                        current.set(startX + dx, dy + startY);
                        control.set(startX + dx2, dy2 + startY);
                        break;
                    } else {
                        break;
                    }
                case 8:
                    if (values.length == 4) {
                        float x2 = DensityUtil2.toPixel(values[0]);
                        float y2 = DensityUtil2.toPixel(values[1]);
                        float x = DensityUtil2.toPixel(values[2]);
                        float y = DensityUtil2.toPixel(values[3]);
                        // The first control point is the previous control reflected through
                        // current, 2 * current - control. For example, current (10,10) and control
                        // (6,8) give (14,12).
                        path.cubicTo((current.x * 2.0f) - control.x, (current.y * 2.0f) - control.y, x2, y2, x, y);
                        current.set(x, y);
                        control.set(x2, y2);
                        break;
                    } else {
                        break;
                    }
                case 9:
                    if (values.length == 4) {
                        float dx2 = DensityUtil2.toPixel(values[0]);
                        float dy2 = DensityUtil2.toPixel(values[1]);
                        float dx = DensityUtil2.toPixel(values[2]);
                        float dy = DensityUtil2.toPixel(values[3]);
                        // The same reflection expressed relative to current: (2 * current -
                        // control) - current. Control is updated before current because both use
                        // the old current as their origin.
                        path.rCubicTo((2.0f * current.x) - control.x - current.x, (2.0f * current.y) - control.y - current.y, dx2, dy2, dx, dy);
                        control.set(current.x + dx2, current.y + dy2);
                        current.set(current.x + dx, current.y + dy);
                        break;
                    } else {
                        break;
                    }
                case 10:
                    if (values.length == 4) {
                        float x1 = DensityUtil2.toPixel(values[0]);
                        float y1 = DensityUtil2.toPixel(values[1]);
                        float x = DensityUtil2.toPixel(values[2]);
                        float y = DensityUtil2.toPixel(values[3]);
                        // The quadratic control (x1, y1) is stored so that a following T or t can
                        // reflect it.
                        path.quadTo(x1, y1, x, y);
                        current.set(x, y);
                        control.set(x1, y1);
                        break;
                    } else {
                        break;
                    }
                case 11:
                    if (values.length == 4) {
                        float dx1 = DensityUtil2.toPixel(values[0]);
                        float dy1 = DensityUtil2.toPixel(values[1]);
                        float dx = DensityUtil2.toPixel(values[2]);
                        float dy = DensityUtil2.toPixel(values[3]);
                        float startX = current.x;
                        float startY = current.y;
                        // Start is kept so the stored end and control can be turned into absolute
                        // points after the relative quad.
                        path.rQuadTo(dx1, dy1, dx, dy);
                        current.set(dx + startX, dy + startY);
                        control.set(dx1 + startX, dy1 + startY);
                        break;
                    } else {
                        break;
                    }
                case '\f':
                    if (values.length == 2) {
                        float x = DensityUtil2.toPixel(values[0]);
                        float y = DensityUtil2.toPixel(values[1]);
                        // Reflects the previous control through current and stores the result, so
                        // chained T commands keep reflecting. After a command that reset control
                        // to current, the reflection collapses onto current and the segment draws
                        // as a straight line.
                        float controlX = (current.x * 2.0f) - control.x;
                        float controlY = (current.y * 2.0f) - control.y;
                        path.quadTo(controlX, controlY, x, y);
                        current.set(x, y);
                        control.set(controlX, controlY);
                        break;
                    } else {
                        break;
                    }
                case '\r':
                    if (values.length == 2) {
                        float dx = DensityUtil2.toPixel(values[0]);
                        float dy = DensityUtil2.toPixel(values[1]);
                        // Relative form of the same reflection; the stored control is turned back
                        // into an absolute point by adding the start.
                        float controlDx = ((2.0f * current.x) - control.x) - current.x;
                        float controlDy = ((2.0f * current.y) - control.y) - current.y;
                        float startX = current.x;
                        float startY = current.y;
                        path.rQuadTo(controlDx, controlDy, dx, dy);
                        current.set(dx + startX, dy + startY);
                        control.set(controlDx + startX, controlDy + startY);
                        break;
                    } else {
                        break;
                    }
                case 14:
                    // Values are rx, ry, rotation, large-arc flag, sweep flag, x and y. Only the
                    // end point is converted here; drawArc converts the radii. Current moves to
                    // the end point even when drawArc returns without adding an arc.
                    if (values.length == 7) {
                        float x = DensityUtil2.toPixel(values[5]);
                        float y = DensityUtil2.toPixel(values[6]);
                        drawArc(values, path, x, y, current.x, current.y);
                        current.set(x, y);
                        control.set(x, y);
                        break;
                    } else {
                        break;
                    }
                case 15:
                    path.close();
                    // fall through: "Z" closes the path once more
                case 16:
                    path.close();
                    // After a close, current and control return to the subpath's first point, so
                    // later relative and smooth commands start from there.
                    current.set(subpathStart.x, subpathStart.y);
                    control.set(subpathStart.x, subpathStart.y);
                    break;
                case 17:
                    if (values.length == 7) {
                        float dx = DensityUtil2.toPixel(values[5]);
                        float dy = DensityUtil2.toPixel(values[6]);
                        // The end point is current plus the converted offsets, so drawArc always
                        // receives absolute coordinates.
                        drawArc(values, path, dx + current.x, dy + current.y, current.x, current.y);
                        current.set(current.x + dx, current.y + dy);
                        control.set(current.x, current.y);
                        break;
                    } else {
                        break;
                    }
                case 18:
                    if (values.length == 1) {
                        float y = DensityUtil2.toPixel(values[0]);
                        // The absolute vertical line is drawn as a relative line of y - current.y,
                        // mirroring the H case.
                        path.rLineTo(0.0f, y - current.y);
                        current.set(current.x, y);
                        control.set(current.x, y);
                        break;
                    } else {
                        break;
                    }
                case 19:
                    if (values.length == 2) {
                        float dx = DensityUtil2.toPixel(values[0]);
                        float dy = DensityUtil2.toPixel(values[1]);
                        // A relative move also starts a new subpath at the resulting point, which
                        // later Z or z commands return to.
                        path.rMoveTo(dx, dy);
                        current.set(current.x + dx, current.y + dy);
                        subpathStart.set(current.x, current.y);
                        control.set(current.x, current.y);
                        break;
                    } else {
                        break;
                    }
            }
        }
        // Applied once after all segments, so the clip reflects the whole path. INTERSECT keeps
        // only the area inside both the existing clip and the path.
        canvas.clipPath(path, Region.Op.INTERSECT);
    }

    /**
     * Adds an elliptical arc from (startX, startY) to (endX, endY). The flags in values[3] and
     * values[4] are truncated to int, so a fractional value below 1, such as 0.5, counts as not
     * set.
     */
    private static void drawArc(double[] values, Path path, float endX, float endY, float startX, float startY) {
        Object[] args = {values, path, new Float(endX), new Float(endY), new Float(startX), new Float(startY)};
        ChangeQuickRedirect changeQuickRedirect = ClipPathUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1fee0df2cb30c87b8e2c031735e9d39d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "1fee0df2cb30c87b8e2c031735e9d39d");
            return;
        }
        float rx = DensityUtil2.toPixel(values[0]);
        float ry = DensityUtil2.toPixel(values[1]);
        int largeArc = (int) values[3];
        int sweep = (int) values[4];
        // Returns without adding anything when the end point is farther than one diameter from the
        // start on either axis. For example, rx of 10 px and a 25 px horizontal gap skip the arc.
        if (Math.abs(endX - startX) > rx * 2.0f || Math.abs(endY - startY) > ry * 2.0f) {
            return;
        }
        PathPoint start = new PathPoint(startX, startY);
        PathPoint end = new PathPoint(endX, endY);
        double radiusX = rx;
        double radiusY = ry;
        // the x-axis rotation in values[2] is not applied
        double rotation = 0.0d;
        PathPoint center = computeCenter(start, end, radiusX, radiusY, rotation, largeArc, sweep);
        PathPoint axisPoint = pointAt(center, radiusX, radiusY, rotation);
        // The bounding box of the ellipse around the computed center, in the form arcTo expects.
        RectF oval = new RectF(center.x - rx, center.y - ry, center.x + rx, center.y + ry);
        // Angles are in degrees, measured from the point at angle 0 on the ellipse, which lies in
        // the positive x direction from the center, and fall in the range 0 to under 360.
        float startAngle = (float) angleBetween(center, axisPoint, start);
        // The absolute difference is then folded so that the large-arc flag picks the span above
        // or below 180 degrees. For example, a start of 30 and an end of 100 give 70; with the
        // large flag set this becomes 290.
        float sweepAngle = Math.abs(((float) angleBetween(center, axisPoint, end)) - startAngle);
        if (largeArc > 0) {
            if (sweepAngle < 180.0f) {
                sweepAngle = 360.0f - sweepAngle;
            }
        } else if (sweepAngle > 180.0f) {
            sweepAngle = 360.0f - sweepAngle;
        }
        // A sweep flag of 0 or less negates the angle, so the arc runs the other way. If the
        // path's current point is not the arc's start, arcTo first adds a line to it.
        path.arcTo(oval, startAngle, sweep <= 0 ? -sweepAngle : sweepAngle);
    }

    /**
     * Mutable float point. clipWithPath reuses its three instances through set instead of
     * allocating a new one per command.
     */
    public static final class PathPoint {
        public static ChangeQuickRedirect changeQuickRedirect;
        public float x;
        public float y;

        public PathPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public final void set(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public final String toString() {
            return "Point{x=" + this.x + ", y=" + this.y + '}';
        }
    }

    // Center of an SVG elliptical arc from its end points, radii and flags.
    private static PathPoint computeCenter(PathPoint start, PathPoint end, double rx, double ry, double rotation, int largeArc, int sweep) {
        Object[] args = {start, end, new Double(rx), new Double(ry), new Double(rotation), new Integer(largeArc), new Integer(sweep)};
        ChangeQuickRedirect changeQuickRedirect = ClipPathUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d502f7afddffcbfd23729a96cca8577d", 4611686018427387904L)) {
            return (PathPoint) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d502f7afddffcbfd23729a96cca8577d");
        }
        // With the rotation of 0 that drawArc passes, sin is 0 and cos is 1, so the rotation steps
        // below reduce to identity.
        double radians = Math.toRadians(rotation);
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);
        // The half vector from end to start, rotated into the ellipse frame. For example, start
        // (0,0) and end (20,0) with rotation 0 give x1p -10 and y1p 0.
        double x1p = (start.x - end.x) * cos / 2.0d + (start.y - end.y) * sin / 2.0d;
        double y1p = -sin * (start.x - end.x) / 2.0d + (start.y - end.y) * cos / 2.0d;
        double rxSq = rx * rx;
        double rySq = ry * ry;
        double x1pSq = x1p * x1p;
        double y1pSq = y1p * y1p;
        double rxRySq = rxSq * rySq;
        // Equals rx²ry²(1 - x1p²/rx² - y1p²/ry²), so it is negative exactly when the radii are too
        // small. The scale factor sqrt(1 - check / rx²ry²) then enlarges both radii just enough,
        // and only inside this method.
        double radiiCheck = rxRySq - rxSq * y1pSq - rySq * x1pSq;
        double sign = 1.0d;
        // scale the radii up when they are too small to reach the end point
        if (radiiCheck < 0.0d) {
            double sqrt = Math.sqrt(1.0d - radiiCheck / rxRySq);
            rx *= sqrt;
            ry *= sqrt;
            rxSq = rx * rx;
            rySq = ry * ry;
        }
        // Of the two possible centers, equal flags choose the one given by the negative root.
        if (largeArc == sweep) {
            sign = -1.0d;
        }
        double rxY1Sq = rxSq * y1pSq;
        double ryX1Sq = rySq * x1pSq;
        // Clamped at zero so that rounding after scaling cannot make the square root below
        // negative. For start (0,0), end (20,0) and radii 10 this gives (10000 - 0 - 10000) /
        // 10000 = 0.
        double factor = Math.max(0.0d, (rxSq * rySq - rxY1Sq - ryX1Sq) / (rxY1Sq + ryX1Sq));
        double cxp = Math.sqrt(factor) * sign * (y1p * rx / ry);
        double cyp = sign * Math.sqrt(factor) * (-ry * x1p / rx);
        // Rotates the center back and shifts it by the midpoint of start and end. In the example
        // above, cxp and cyp are 0, so the center is (10,0).
        double cx = cos * cxp - sin * cyp + (start.x + end.x) / 2.0f;
        double cy = sin * cxp + cos * cyp + (start.y + end.y) / 2.0f;
        return new PathPoint((float) cx, (float) cy);
    }

    /**
     * Returns the angle in degrees from the from-vector to the to-vector around center, in the
     * range 0 to under 360. For example, from offset (1,0) and to offset (0,1) give 90.
     */
    private static double angleBetween(PathPoint center, PathPoint from, PathPoint to) {
        Object[] args = {center, from, to};
        ChangeQuickRedirect changeQuickRedirect = ClipPathUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "df6bbb1393b5d77ef5ed6d24356460bb", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "df6bbb1393b5d77ef5ed6d24356460bb")).doubleValue();
        }
        double dx1 = (double) (from.x - center.x);
        double dy1 = (double) (from.y - center.y);
        double dx2 = (double) (to.x - center.x);
        double dy2 = (double) (to.y - center.y);
        double atan2 = Math.atan2(dy2, dx2) - Math.atan2(dy1, dx1);
        double degrees = Math.toDegrees(atan2);
        // The raw difference lies between -360 and 360, so adding 360 to a negative value is
        // enough to bring it into range.
        return degrees < 0.0d ? degrees + 360.0d : degrees;
    }

    /**
     * Returns the point on the ellipse at the given angle in degrees. drawArc only calls it with
     * 0, which gives (center.x + radiusX, center.y).
     */
    private static PathPoint pointAt(PathPoint center, double radiusX, double radiusY, double angle) {
        Object[] args = {center, new Double(radiusX), new Double(radiusY), new Double(angle)};
        ChangeQuickRedirect changeQuickRedirect = ClipPathUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d2b9d371ed11edb71ca740d51b85cd2d", 4611686018427387904L)) {
            return (PathPoint) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d2b9d371ed11edb71ca740d51b85cd2d");
        }
        double radians = Math.toRadians(angle);
        return new PathPoint((float) (((double) center.x) + (Math.cos(radians) * radiusX)), (float) (((double) center.y) + (radiusX * Math.sin(radians))));
    }

    static {
        // Runs once when the class is loaded, before any method here is used.
        Paladin.record(-403481370931369669L);
    }
}
