/*
 * Keeps two lookup structures over the views of a page so that a view from one layout pass can be
 * matched to the nearest corresponding view of another. Each inserted view goes into a QuadTree
 * bounded by the root coordinate's hit rect. A view also goes into infoViewMap, keyed by its text
 * (for a TextView) or its image source URI from PagePathHelper (for an ImageView). A lookup
 * queries both structures, scores each candidate with getDistance and returns the lower-scoring
 * one. Views must be inserted before lookups, and clear empties both structures and resets the
 * debug counters.
 */
package com.meituan.android.common.weaver.impl.natives;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.common.weaver.impl.utils.FFPDebugger;
import com.meituan.android.common.weaver.impl.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoubleTreeMatch {
    /**
     * quadTree用于根据坐标查找view
     * infoViewMap用于根据view的信息记录相关view的坐标信息，相同type类型多个查询
     */
    public QuadTree viewQuadTree = null;
    public Map<String, List<Item>> infoViewMap = new HashMap<>();
    public static final String TAG = "DoubleTreeMatch";
    /**
     * Both counters change only in debug mode inside retrieveClosest, and only clear resets them;
     * totalCount counts non-null results, and matchCount counts those whose text or image info
     * equals the queried view's.
     */
    public int matchCount = 0;
    public int totalCount = 0;
    public static class Item {
        public View view;
        public CLSChecker.Coordinate coordinate;
        public Item(View view, CLSChecker.Coordinate coordinate) {
            this.view = view;
            this.coordinate = coordinate;
        }
    }
    public DoubleTreeMatch(View rootView, CLSChecker.Coordinate rootCoordinate) {
        // The tree's bounds come from rootCoordinate.hitRect, and rootView is not kept.
        viewQuadTree = new QuadTree(0, rootCoordinate.hitRect);
    }

    private String getViewInfo(View view, PagePathHelper pageHelper) {
        String info = null;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (!TextUtils.isEmpty(text)) {
                info = text.toString();
            }
        } else if (view instanceof ImageView) {
            info = pageHelper.getImageSourceUri(view);
        }
        return info;
    }

    public void insert(View view, CLSChecker.Coordinate coordinate, PagePathHelper pageHelper) {
        // Every view reaches the tree, even one with no text or image info; only views with info
        // are also added to the map.
        viewQuadTree.insert(view, coordinate);
        String info = getViewInfo(view, pageHelper);
        if (TextUtils.isEmpty(info)) {
            return;
        }
        insertToInfoViewMap(info, view, coordinate);
    }

    /**
     * Keys are never empty because insert skips empty info. Views that share the same text or
     * image URI are appended to one list in insertion order.
     */
    private void insertToInfoViewMap(String info, View view, CLSChecker.Coordinate coordinate) {
        List<Item> list = infoViewMap.get(info);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(new Item(view, coordinate));
        infoViewMap.put(info, list);
    }

    /**
     *  根据文本或图片资源在infoViewMap取出对象，再与四叉树的结果比较，选择离view位置更近的一个，返回view及坐标
     */
    public Pair<View, CLSChecker.Coordinate> retrieveClosest(View view, CLSChecker.Coordinate coordinate, PagePathHelper pageHelper) {
        Pair<View, CLSChecker.Coordinate> result = calRetrieveClosest(view, coordinate, pageHelper);
        Log.i(TAG, "retrieveClosest: " + result);
        if (FFPDebugger.isDebug() && result != null) {
            // The log prints the counters before this call updates them.
            Logger.getLogger().d(TAG, "diff totalCount   = ", totalCount, "  matchCount = ", matchCount);
            totalCount++;
            String tempInfo = getViewInfo(view, pageHelper);
            String resultInfo = getViewInfo(result.first, pageHelper);
            // A match needs both infos to be non-empty and equal, so two image views that both
            // lack a URI never count as a match.
            if (TextUtils.equals(tempInfo, resultInfo) && !TextUtils.isEmpty(tempInfo) && !TextUtils.isEmpty(resultInfo)) {
                matchCount++;
            } else {
                Logger.getLogger().d(TAG, "diff info       = ", Logger.getViewInfo(view));
                Logger.getLogger().d(TAG, "diff result     = ", Logger.getViewInfo(result.first));
            }
        }
        return result;
    }

    public Pair<View, CLSChecker.Coordinate> calRetrieveClosest(View view, CLSChecker.Coordinate coordinate, PagePathHelper pageHelper) {

        Pair<View, CLSChecker.Coordinate> internalResult = internalRetrieveClosest(view, coordinate, pageHelper);
        // Both lookups always run, even when the info lookup has already returned null.
        Pair<View, CLSChecker.Coordinate> quadTreeResult = viewQuadTree.retrieveClosest(view, coordinate);
        Logger.getLogger().d(TAG, "retrieveClosest start-----");
        Logger.getLogger().d(TAG, "needFindView= ", Logger.getViewInfo(view));
        // If both lookups find nothing, this returns the tree result, which is null.
        if (internalResult == null) {
            Logger.getLogger().d(TAG, "retrieveClosest end infoPair is null -----", Logger.getViewInfo(quadTreeResult == null ? null : quadTreeResult.first));
            return quadTreeResult;
        }
        if (quadTreeResult == null) {
            Logger.getLogger().d(TAG, "retrieveClosest end quadTreePair is null -----", Logger.getViewInfo(internalResult == null ? null : internalResult.first));
            return internalResult;
        }
        Logger.getLogger().d(TAG, "quadTreePair = ", Logger.getViewInfo(quadTreeResult.first));
        Logger.getLogger().d(TAG, "infoPair     = ", Logger.getViewInfo(internalResult.first));
        Logger.getLogger().d(TAG, "retrieveClosest end-----");

        CLSChecker.Coordinate quadTreeCoordinate = quadTreeResult.second, infoCoordinate = internalResult.second;
        if (quadTreeCoordinate == null) {
            Logger.getLogger().d(TAG, "retrieveClosest end quadTreeSecond is null -----", Logger.getViewInfo(internalResult == null ? null : internalResult.first));
            return internalResult;
        }
        if (infoCoordinate == null) {
            Logger.getLogger().d(TAG, "retrieveClosest end infoPairSecond is null -----", Logger.getViewInfo(quadTreeCoordinate == null ? null : quadTreeResult.first));
            return quadTreeResult;
        }
        // On a tie the info-map result wins, because the comparison is strict.
        return getDistance(coordinate, quadTreeCoordinate) < getDistance(coordinate, infoCoordinate) ? quadTreeResult : internalResult;
    }

    /**
     * Returns null when the view has no text or image info or when nothing was stored under it.
     * Otherwise it returns the stored candidate with the lowest getDistance score.
     */
    private Pair<View, CLSChecker.Coordinate> internalRetrieveClosest(View view, CLSChecker.Coordinate coordinate, PagePathHelper pageHelper) {
        String info = getViewInfo(view, pageHelper);
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        List<Item> candidateViewList = infoViewMap.get(info);
        if (candidateViewList == null || candidateViewList.isEmpty()) {
            return null;
        }

        double minScore = Double.MAX_VALUE;
        View closestView = null;
        CLSChecker.Coordinate closestCoordinate = null;
        // Any finite score is below Double.MAX_VALUE, so a non-empty list always selects some
        // candidate. Among equal scores, the candidate inserted first is kept.
        for (Item candidateItem : candidateViewList) {
            View currentView = candidateItem.view;
            CLSChecker.Coordinate currentCoordinate = candidateItem.coordinate;
            double currentScore = getDistance(coordinate, currentCoordinate);
            if (currentScore < minScore) {
                closestView = currentView;
                closestCoordinate = currentCoordinate;
                minScore = currentScore;
            }
        }
        return new Pair<>(closestView, closestCoordinate);
    }


    /**
     * Scores the centre distance plus half of the summed width and height differences, using
     * globalVisibleRect only. Centres use integer division. For example, rects (0,0,100,50) and
     * (30,40,130,80) have centres (50,25) and (80,60), giving a distance of sqrt(900+1225)≈46.1.
     * The size penalty is 0.5*(0+10)=5, so the score is about 51.1.
     */
    public static double getDistance(CLSChecker.Coordinate coor1, CLSChecker.Coordinate coor2) {
        int x1 = coor1.globalVisibleRect.left + coor1.globalVisibleRect.width() / 2;
        int y1 = coor1.globalVisibleRect.top + coor1.globalVisibleRect.height() / 2;

        int x2 = coor2.globalVisibleRect.left + coor2.globalVisibleRect.width() / 2;
        int y2 = coor2.globalVisibleRect.top + coor2.globalVisibleRect.height() / 2;
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2))
                + 0.5 * (Math.abs(coor1.globalVisibleRect.width() - coor2.globalVisibleRect.width()) +
                        Math.abs(coor1.globalVisibleRect.height() - coor2.globalVisibleRect.height()));
    }

    /**
     * Reports only the tree's count; views held in infoViewMap are not counted separately.
     */
    public int size() {
        int size = 0;
        if (viewQuadTree != null) {
            size = viewQuadTree.size();
        }
        Logger.getLogger().d(TAG + "size:", size);
        return size;
    }
    public void clear() {
        Logger.getLogger().d(TAG + "clear");
        infoViewMap.clear();
        viewQuadTree.clear();
        totalCount = 0;
        matchCount = 0;
    }
}
