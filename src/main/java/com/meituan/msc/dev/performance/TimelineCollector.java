/*
 * Gathers the view tags touched during a time window by walking two recorded streams, view-update
 * frames and native-call samples, merged in timestamp order. The constructor fixes the recorder
 * and the inclusive window. collectIds supplies visitors to visitEvents, which advances both
 * iterators in step and hands each in-window record to the matching visitor. The merge assumes
 * each iterator yields records in ascending timestamp order, since it stops at the first record
 * past endTime.
 */
package com.meituan.msc.dev.performance;

import com.meituan.msc.jse.bridge.ReadableArray;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class TimelineCollector {

    public PerformanceRecorder timeline;
    public long startTime;
    public long endTime;

    private interface FrameVisitor {
        void visitFrame(PerformanceRecorder.ViewUpdateRecord frame);
    }

    private interface SampleVisitor {
        void visitSample(PerformanceRecorder.NativeCallRecord sample);
    }

    public TimelineCollector(PerformanceRecorder timeline, long startTime, long endTime) {
        this.timeline = timeline;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Collects into one set the frame tags, the tags of each frame's shadow nodes, the sample tags
     * and every integer in each sample's args; duplicates collapse. Returns null instead of an
     * empty set when nothing fell in the window.
     */
    public final Set<Integer> collectIds() {
        Set<Integer> ids = new HashSet<>();
        visitEvents(new FrameVisitor() {
            @Override
            public final void visitFrame(PerformanceRecorder.ViewUpdateRecord frame) {
                ids.add(frame.tag);
                if (frame.shadowNodes != null) {
                    int length = frame.shadowNodes.length;
                    for (int i = 0; i < length; i++) {
                        ids.add(frame.shadowNodes[i].tag);
                    }
                }
            }
        }, new SampleVisitor() {
            @Override
            public final void visitSample(PerformanceRecorder.NativeCallRecord sample) {
                ids.add(sample.tag);
                ReadableArray args = sample.args;
                for (int i = 0; i < args.size(); i++) {
                    ids.add(args.getInt(i));
                }
            }
        });
        return ids.isEmpty() ? null : ids;
    }

    private void visitEvents(FrameVisitor frameVisitor, SampleVisitor sampleVisitor) {
        Iterator<PerformanceRecorder.ViewUpdateRecord> frameIterator = timeline.iterateViewUpdates();
        Iterator<PerformanceRecorder.NativeCallRecord> nativeCallIterator = timeline.iterateSamples();
        PerformanceRecorder.ViewUpdateRecord currentFrame = null;
        // Skips frames earlier than startTime and keeps the first one inside the window; if the
        // first later frame is already past endTime, currentFrame stays null and no frames are
        // visited.
        while (frameIterator.hasNext()) {
            PerformanceRecorder.ViewUpdateRecord nextFrame = frameIterator.next();
            if (nextFrame.timestamp < startTime) {
                // Skip unneeded data at start
                continue;
            } else if (nextFrame.timestamp > endTime) {
                break;
            }
            currentFrame = nextFrame;
            break;
        }
        PerformanceRecorder.NativeCallRecord currentNativeCall = null;
        while (nativeCallIterator.hasNext()) {
            PerformanceRecorder.NativeCallRecord nativeCall = nativeCallIterator.next();
            if (nativeCall.timestamp < startTime) {
                // Skip unneeded data at start
                continue;
            } else if (nativeCall.timestamp > endTime) {
                break;
            }
            currentNativeCall = nativeCall;
            break;
        }
        // Two-way merge: the earlier record is visited first, and on equal timestamps the sample
        // goes first because the comparison is strict. For example, a frame at 10 and a sample at
        // 10 visits the sample, then compares the frame against the next sample.
        while (currentFrame != null || currentNativeCall != null) {
            if (currentFrame != null && currentNativeCall != null) {
                if (currentFrame.timestamp < currentNativeCall.timestamp) {
                    frameVisitor.visitFrame(currentFrame);
                    currentFrame = frameIterator.hasNext() ? frameIterator.next() : null;
                } else {
                    sampleVisitor.visitSample(currentNativeCall);
                    currentNativeCall = nativeCallIterator.hasNext() ? nativeCallIterator.next() : null;
                }
            } else if (currentFrame != null) {
                // Only frame left.
                frameVisitor.visitFrame(currentFrame);
                currentFrame = frameIterator.hasNext() ? frameIterator.next() : null;
            } else {
                // only native call left.
                sampleVisitor.visitSample(currentNativeCall);
                currentNativeCall = nativeCallIterator.hasNext() ? nativeCallIterator.next() : null;
            }
            // Once either stream passes endTime it is dropped, so the loop ends when both are
            // exhausted or out of the window; records after the first in-window one are not
            // checked against startTime.
            if (currentFrame != null && currentFrame.timestamp > endTime) {
                currentFrame = null;
            }
            if (currentNativeCall != null && currentNativeCall.timestamp > endTime) {
                currentNativeCall = null;
            }
        }
    }
}
