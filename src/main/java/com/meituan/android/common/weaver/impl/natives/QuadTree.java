/*
 * Spatial index that stores views with their on-screen coordinates and finds which stored view of
 * the same runtime class lies closest to a given coordinate. Each node keeps its views grouped by
 * class. Once a node holds more than maxObjects and is shallower than MAX_LEVELS, it splits its
 * bounds into four quadrants and moves down each stored view whose visible rect fits wholly inside
 * one, while views crossing a midpoint stay in the parent. Lookups descend along the query rect's
 * quadrant and gather same-class candidates from each node on that path, and retrieveClosest picks
 * the nearest.
 */
package com.meituan.android.common.weaver.impl.natives;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import com.meituan.android.common.weaver.impl.RemoteConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 四叉树
 */

public class QuadTree {

    /**
     * Depth of this node: children get level + 1, and a node at MAX_LEVELS never splits.
     */
    public int level;
    /**
     * Count above which a node splits: 4, unless the remote quadTreeMaxObject is positive.
     */
    public int maxObjects;
    public static final int MAX_LEVELS = 10;
    /**
     * Views held directly by this node, keyed first by runtime class so that lookups only see
     * views of the query's class; inner maps can be left empty after a split.
     */
    public Map<Class<? extends View>, Map<View, CLSChecker.Coordinate>> objects;
    public Rect bounds;
    /**
     * Children in quadrant order: 0 top-right, 1 top-left, 2 bottom-left, 3 bottom-right. All are
     * null until split, and nodes[0] != null is the test for a split node.
     */
    public QuadTree[] nodes;
    /**
     * Number of views held directly in this node, excluding children; it drives the split
     * decision.
     */
    public int currentSaveCount;

    public QuadTree(int pLevel, Rect pBounds) {
        maxObjects = 4;
        int quadTreeMaxObject = RemoteConfig.sConfig.quadTreeMaxObject;
        if (quadTreeMaxObject > 0) {
            maxObjects = quadTreeMaxObject;
        }
        this.level = pLevel;
        this.objects = new HashMap<>();
        currentSaveCount = 0;
        this.bounds = pBounds;
        this.nodes = new QuadTree[4];
    }

    public void clear() {
        this.objects.clear();
        currentSaveCount = 0;
        // Each child is emptied recursively before being dropped, so the tree returns to a single
        // unsplit node with the same bounds.
        for (int i = 0; i < nodes.length; i++) {
            if (nodes[i] != null) {
                nodes[i].clear();
                nodes[i] = null;
            }
        }
    }

    /*
     * Splits the node into 4 subnodes
     */
    private void split() {
        // Halves use integer division: bounds 0,0,100,80 give 50x40 children, with nodes[0]
        // covering 50,0,100,40.
        int subWidth = (bounds.width() / 2);
        int subHeight = (bounds.height() / 2);
        int x = bounds.left;
        int y = bounds.top;

        nodes[0] = new QuadTree(level + 1, new Rect(x + subWidth, y, x + subWidth * 2, y + subHeight));
        nodes[1] = new QuadTree(level + 1, new Rect(x, y, x + subWidth, y + subHeight));
        nodes[2] = new QuadTree(level + 1, new Rect(x, y + subHeight, x + subWidth, y + subHeight * 2));
        nodes[3] = new QuadTree(level + 1, new Rect(x + subWidth, y + subHeight, x + subWidth * 2, y + subHeight * 2));
    }

    /*
     * Determine the quadrant the object belongs to (0-3),
     * or -1 if it does not fit completely within one quadrant
     */
    private int getIndex(CLSChecker.Coordinate coordinate) {
        int index = -1;
        // With bounds 0,0,100,100 both midpoints are 50. Rect 10,10,40,40 gives 1, rect
        // 60,60,90,90 gives 3, and rect 40,10,60,40 gives -1 because it crosses x=50. A rect whose
        // left or top edge sits exactly on 50 also gives -1.
        double verticalMidpoint = bounds.left + (bounds.width() / 2);
        double horizontalMidpoint = bounds.top + (bounds.height() / 2);

        boolean top = coordinate.globalVisibleRect.top < horizontalMidpoint && coordinate.globalVisibleRect.bottom < horizontalMidpoint;

        boolean bottom = coordinate.globalVisibleRect.top > horizontalMidpoint;

        if (coordinate.globalVisibleRect.left < verticalMidpoint && coordinate.globalVisibleRect.right < verticalMidpoint) {
            if (top) {
                index = 1;
            } else if (bottom) {
                index = 2;
            }
        } else if (coordinate.globalVisibleRect.left > verticalMidpoint) {
            if (top) {
                index = 0;
            } else if (bottom) {
                index = 3;
            }
        }

        return index;
    }

    /*
     * Insert the object into the quadtree. If the node
     * exceeds the capacity, it will split and add all
     * objects to their corresponding nodes.
     */
    public void insert(View view, CLSChecker.Coordinate coordinate) {
        // In a split node, a view that fits one quadrant goes straight down; otherwise it is
        // stored here.
        if (nodes[0] != null) {
            int index = getIndex(coordinate);
            if (index != -1) {
                nodes[index].insert(view, coordinate);
                return;
            }
        }
        objectsPutValue(view, coordinate);
        // Over capacity and below depth 10, the node splits once and then pushes down each stored
        // view that fits a quadrant. Each moved view is removed through the iterator and the count
        // is decremented, so only straddling views remain here.
        if (currentSaveCount > maxObjects && level < MAX_LEVELS) {
            if (nodes[0] == null) {
                split();
            }
            for (Map.Entry<Class<? extends View>, Map<View, CLSChecker.Coordinate>> entry : objects.entrySet()){

                Iterator<Map.Entry<View, CLSChecker.Coordinate>> iterator = entry.getValue().entrySet().iterator();
                while (iterator.hasNext() ) {
                    Map.Entry<View, CLSChecker.Coordinate> subEntry = iterator.next();
                    int index = getIndex(subEntry.getValue());
                    if (index != -1) {
                        nodes[index].insert(subEntry.getKey(), subEntry.getValue());
                        iterator.remove();
                        currentSaveCount--;
                    }
                }
            }

        }
    }
    
    private void objectsPutValue(View view, CLSChecker.Coordinate coordinate){
        Class<? extends View> clazz = view.getClass();
        // Creates the per-class map on first use, then stores the view, replacing any earlier
        // coordinate for that same view.
        Map<View, CLSChecker.Coordinate> map = objects.get(clazz);
        if (map == null){
            map = new HashMap<>();
        }
        map.put(view, coordinate);
        objects.put(clazz, map);
        currentSaveCount++;
    }

    /*
     * Return the closest object of the same view class together with its coordinate.
     */
    public Pair<View, CLSChecker.Coordinate> retrieveClosest(View view, CLSChecker.Coordinate coordinate) {
        // Candidates are same-class views from each node on the query's quadrant path, and the one
        // nearest by DoubleTreeMatch.getDistance wins. On a tie, the first one met in HashMap
        // order is kept. With no candidates, both halves of the returned Pair are null.
        Map<View, CLSChecker.Coordinate> pReturnableObjects = new HashMap<>();
        retrieve(view, pReturnableObjects, coordinate);

        View currentClosestView = null;
        double currentMinDistance = Double.MAX_VALUE;
        CLSChecker.Coordinate currentClosestCoordinate = null;
        for (Map.Entry<View, CLSChecker.Coordinate> entry : pReturnableObjects.entrySet()) {
            View childView = entry.getKey();
            CLSChecker.Coordinate childViewCoordinate = entry.getValue();

            double distance = DoubleTreeMatch.getDistance(coordinate, childViewCoordinate);
            if (distance < currentMinDistance) {
                currentMinDistance = distance;
                currentClosestCoordinate = childViewCoordinate;
                currentClosestView = childView;
            }
        }
        return new Pair<>(currentClosestView, currentClosestCoordinate);
    }

    public List<CLSChecker.Coordinate> retrieve(View view, Map<View, CLSChecker.Coordinate> pReturnableObjects, CLSChecker.Coordinate coordinate) {
        // Results go into pReturnableObjects, filled from the deepest node first because the
        // recursion runs before putAll; the return value is always null. Matching uses the exact
        // runtime class, so subclasses do not match.
        int index = getIndex(coordinate);
        if (index != -1 && nodes[0] != null) {
            nodes[index].retrieve(view, pReturnableObjects, coordinate);
        }

        Class<? extends View> clazz = view.getClass();
        Map<View, CLSChecker.Coordinate> viewMap = objects.get(clazz);
        if (viewMap != null && viewMap.size() > 0){
            pReturnableObjects.putAll(viewMap);
        }
        return null;
    }

    public int size(){
        return currentSaveCount;
    }
}
