/*
 * Keeps a global wrap-around sequence counter, thins a point trail with recursive Douglas–Peucker
 * splitting, and dispatches a page-view event carrying an empty gesture label. The counter is
 * static state shared by nextSequence and resetSequence, both locked on the class. simplifyPath
 * measures every inner point against the chord joining the first and last points, using distance,
 * and recurses on the two halves around the farthest point.
 */
package com.meituan.android.common.statistics.gesture;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.dispatcher.EventManager;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class GestureTracker {

    /**
     * Starts at -1 so the first nextSequence after load or resetSequence returns 0.
     */
    public static int counter = -1;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The bound check keeps the value from overflowing to Integer.MIN_VALUE, so after 2147483647
     * the next result is 0.
     */
    public static synchronized int nextSequence() {
        // 达到 Integer.MAX_VALUE 后从 0 重新开始
        if (counter < Integer.MAX_VALUE) {
            counter++;
        } else {
            counter = 0;
        }

        return counter;
    }

    public static synchronized void resetSequence() {
        counter = -1;
    }

    /**
     * Keeps the first and last points plus every point lying farther than delta from the chord of
     * the segment it ends up in. An empty list throws on list.get(0), and a one-point list returns
     * that point twice.
     */
    public static List<Point> simplifyPath(List<Point> list, int delta) {
        if (PatchProxy.isSupport(new Object[]{list, delta}, null, changeQuickRedirect, true, "997b6845434bdd320be1ec12a3510a02", 6917529027641081856L)) {
            return (List<Point>) PatchProxy.accessDispatch(new Object[]{list, delta}, null, changeQuickRedirect, true, "997b6845434bdd320be1ec12a3510a02");
        }
        // 从轨迹两点间抽取一个点与这两点连线，判断该点与连线间距离，若大于delta则继续分段，否则，移除该点
        int maxIndex = 0;
        double maxDist = 0;
        int size = list.size();
        for (int i = 1; i < size - 1; i++) {
            Point point = list.get(i);
            Point start = list.get(0);
            Point end = list.get(size - 1);
            double base = distance(start, end);
            double toStart = distance(point, start);
            double toEnd = distance(point, end);
            // 海伦公式求三角形面积，再由面积求该点到首尾连线的距离
            double halfPerimeter = (toStart + toEnd + base) / 2.0;
            // Area from Heron's formula times two, divided by base, gives the height: start (0,0),
            // end (4,0), point (2,2) give area 4 and dist 2. If the ends coincide, base is 0 and
            // dist is NaN, which never compares greater, so that segment keeps only its ends.
            double dist = Math.sqrt((halfPerimeter - toStart) * halfPerimeter * (halfPerimeter - toEnd) * (halfPerimeter - base)) * 2.0 / base;
            if (dist > maxDist) {
                maxIndex = i;
                maxDist = dist;
            }
        }
        List<Point> result = new ArrayList<>();
        // With a non-negative delta a split needs some dist above 0, so maxIndex lies strictly
        // inside and each half is shorter, which ends the recursion.
        if (maxDist > delta) {
            // 从上面的循环中结束取得了分割点下标
            List<Point> leftList = new ArrayList<>();
            List<Point> rightList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // 分割点同时属于左右两段
                if (i <= maxIndex) {
                    leftList.add(list.get(i));
                }
                if (i >= maxIndex) {
                    rightList.add(list.get(i));
                }
            }
            leftList = simplifyPath(leftList, delta);
            rightList = simplifyPath(rightList, delta);
            // 现在基本得到了所要的左右两个子轨迹，接下来要做的把两个轨迹合成一个
            rightList.remove(0); // 移除掉重合点
            leftList.addAll(rightList); // 把两个数组的节点归并
            result = leftList;
        } else { // 本区间内所有点都不够资格作保留节点，取首尾，不递归
            result.add(list.get(0));
            result.add(list.get(size - 1));
        }

        return result;
    }

    private static double distance(Point first, Point second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, null, changeQuickRedirect, true, "8c130fc0cc01cdb48c361d15244aebf2", 6917529027641081856L)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{first, second}, null, changeQuickRedirect, true, "8c130fc0cc01cdb48c361d15244aebf2");
        }
        double x1 = first.x;
        double y1 = first.y;
        double x2 = second.x;
        double y2 = second.y;
        double dx = x1 - x2;
        double dy = y1 - y2;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The event is built first but dispatched only when Statistics has a channel. Any
     * JSONException from put is swallowed.
     */
    public static void sendPageView() {
        JSONObject json = new JSONObject();
        try {
            json.put("nm", EventName.PAGE_VIEW);
            JSONObject valLab = new JSONObject();
            valLab.put("lx_specified_gesture", "");
            json.put("val_lab", valLab);
        } catch (JSONException ignored) {
        }
        if (Statistics.getChannel() != null) {
            EventManager.getInstance().dispatchData(null, null, json);
        }
    }
}
