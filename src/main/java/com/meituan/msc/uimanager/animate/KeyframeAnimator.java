/*
 * Turns a list of keyframe maps into consecutive segments and hands each one to a subclass through
 * addSegment. Each segment pairs a previous and a next KeyframeNode with its start and end offsets
 * and a duration; getState later yields the props for a given frame state.
 */
package com.meituan.msc.uimanager.animate;

import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableMap;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.jse.bridge.WritableMap;

public abstract class KeyframeAnimator<T> {

    public static class KeyframeSegment {
        public int index;
        public AnimatedPropsMerger next;
        public double duration;
    }

    public volatile boolean finished;
    public volatile boolean started;

    public final void updateKeyframes(final ReadableArray keyframes, double duration) {
        UiThreadUtil.assertOnUiThread();
        // n counts every entry, including null and skipped ones, so default offsets follow the
        // original array index rather than the number of usable keyframes.
        int n = keyframes.size();
        KeyframeNode prevNode = null;
        for (int i = 0; i < keyframes.size(); i++) {
            ReadableMap object = keyframes.getMap(i);
            if (object == null) {
                continue;
            }
            KeyframeNode next = new KeyframeNode(object, false, true);
            // The first non-null keyframe becomes the starting node even if it has no animated
            // property; segments start only from the second one.
            if (prevNode != null) {
                // a keyframe without any animated property is skipped and does not become the previous node
                if (next.alpha == null && next.scale == null && next.translation == null && next.rotation == null) {
                    continue;
                }
                // A keyframe without an offset is placed at i/(n-1). With 5 keyframes, index 2 sits at
                // 0.5 and the last one at 1.
                double offsetA = next.offset != null ? next.offset : 1.0f / (n - 1) * i;
                double offsetB = prevNode.offset != null ? prevNode.offset : 1.0f / (n - 1) * (i - 1);
                // Each segment lasts at least 30: offsets 0.25 and 0.5 with duration 1000 give
                // 250, while duration 100 gives 25, which is raised to 30.
                double segmentDuration = Math.max((offsetA - offsetB) * duration, 30);
                addSegment(offsetB, offsetA, new AnimatedPropsMerger(prevNode, next), segmentDuration, false);
            }
            prevNode = next;
        }
        // A single keyframe still yields one segment, from that node to a copy of itself over the
        // whole 0 to 1 range, lasting 30, with allowLinear set to true.
        if (keyframes.size() == 1 && prevNode != null) {
            KeyframeNode finalNode = new KeyframeNode(prevNode);
            addSegment(0, 1, new AnimatedPropsMerger(prevNode, finalNode), 30, true);
        }
    }

    public abstract void addSegment(double offsetA, double offsetB, AnimatedPropsMerger merger, double duration, boolean allowLinear);

    public abstract WritableMap getState(T frameState);

    public void start(){
        finished = true;
    }
}
