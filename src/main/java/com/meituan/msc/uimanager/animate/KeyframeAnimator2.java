/*
 * Plays a keyframe animation by turning elapsed time into a frame number at a fixed 60-per-second
 * frame interval, and then into a segment and a progress within that segment. The constructor
 * sizes the timeline in frames from the duration, and addSegment converts each segment's start and
 * end progress into frame indexes on that timeline. On each getState call, evaluateFrame fixes the
 * start time on the first call, finds the segment that covers the current frame, writes its
 * progress into that segment's merger and returns the merged props. Once time passes the last
 * segment, it emits the final state, marks itself finished and calls the listener's onFinished.
 */
package com.meituan.msc.uimanager.animate;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.modules.page.render.rn.RNRenderNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class KeyframeAnimator2 extends KeyframeAnimator<Long> {
  /**
   * Length of one frame at 60 frames per second, about 16.667 ms; the literal 3. keeps the
   * division in double, since 2 / 3 in ints would be 0.
   */
  public static final double FRAME_INTERVAL_MS = 16 + 2 / 3.;
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(7127510998466219373L);
  }

  /**
   * 所有关键帧动画序列
   */
  public List<Keyframe2> keyframes;

  /**
   * 动画序列总帧数
   */
  public int totalFrames;

  /**
   * 动画开始时间
   */
  public long startTime = -1;

  /**
   * Receives onFinished on the call where elapsed time first passes the last segment's end frame;
   * may be null.
   */
  public RNRenderNode listener;

  public KeyframeAnimator2(ReadableArray steps, double duration, RNRenderNode animator) {
    Object[] objArr = {steps, duration, animator};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e80d3ae1cf679feb86736cc3d87d4a0", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e80d3ae1cf679feb86736cc3d87d4a0");
      return;
    }
    keyframes = new ArrayList<>();
    listener = animator;

    // Rounds up, so a 1000 ms duration gives exactly 60 frames and 1010 ms gives 61; addSegment
    // reads totalFrames, so it is set here before updateKeyframes runs.
    totalFrames = (int) Math.ceil(duration / FRAME_INTERVAL_MS);

    updateKeyframes(steps, duration);
  }

  @Override
  public final void addSegment(double startProgress, double endProgress, AnimatedPropsMerger next, double duration, boolean needInterpolation) {
    Object[] objArr = {startProgress, endProgress, next, duration, needInterpolation ? (byte) 1 : (byte) 0};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "59275779f873dceb876a6b2191350833", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "59275779f873dceb876a6b2191350833");
      return;
    }
    Keyframe2 keyframeStep = new Keyframe2();
    keyframeStep.duration = duration;
    keyframeStep.next = next;
    // Progress values are scaled to the frame timeline and truncated: with 60 total frames, a 0.25
    // to 0.5 segment covers frames 15 through 30, and evaluateFrame treats both ends as inclusive.
    keyframeStep.startFrame = (int) (totalFrames * startProgress);
    keyframeStep.endFrame = (int) (totalFrames * endProgress);
    keyframes.add(keyframeStep);
  }

  @Override
  public final void start() {
    finished = true;
  }

  @Override
  public final WritableMap getState(Long currentTime) {
    return evaluateFrame(currentTime);
  }

  /**
   *
   * @param currentTime 当前真实时间
   * @return 当前关键帧数据
   */
  private WritableMap evaluateFrame(Long currentTime) {
    Object[] objArr = {currentTime};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b6295c1229319b168a8c1c7e2ab9f8e4", 4611686018427387904L)) {
      return (WritableMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b6295c1229319b168a8c1c7e2ab9f8e4");
    }
    if (currentTime == null || keyframes == null || keyframes.size() == 0) {
      return null;
    }

    if (finished) {
      return null;
    }

    // A negative startTime means no frame has been evaluated yet, so the first call's time becomes
    // time zero.
    if(startTime < 0){
      startTime = currentTime;
      started = true;
    }
    // Elapsed time is divided by a million to reach milliseconds, using integer division so
    // sub-millisecond parts drop, and is then rounded to the nearest frame; 100,000,000 elapsed
    // gives 100 ms and frame 6.
    int nth = (int) Math.round((currentTime - startTime) / 1000 / 1000 / FRAME_INTERVAL_MS);
    Keyframe2 firstFrame = keyframes.get(0);
    Keyframe2 lastFrame = keyframes.get(keyframes.size() - 1);

    // Before the first segment starts, the first segment is shown at progress 0; past the last
    // segment's end, the last segment is shown at progress 1.
    if (nth < firstFrame.startFrame) {
      firstFrame.next.progress = 0;
      return firstFrame.next.merge();
    } else if (nth > lastFrame.endFrame) {
      lastFrame.next.progress = 1;
      WritableMap res = lastFrame.next.merge();
      // Later calls then return null at the finished check, so onFinished fires once.
      finished = true;
      if (listener != null) {
        listener.onFinished();
      }
      return res;
    }

    // Segments are searched in insertion order, so when two share a boundary frame the earlier one
    // wins; if nth lies in a gap between segments, nothing matches and null is returned.
    Optional<Keyframe2> fitFrame = keyframes.stream().filter(keyframe -> keyframe.startFrame <= nth && nth <= keyframe.endFrame).findFirst();
    if (fitFrame.isPresent()) {
      Keyframe2 keyframe = fitFrame.get();
      // A zero-length segment goes straight to 1, which avoids dividing by zero; for frames 15 to
      // 30 at nth 20, progress is 5 / 15, about 0.333.
      float progress = keyframe.endFrame == keyframe.startFrame ? 1f : (float) (nth - keyframe.startFrame) / (float) (keyframe.endFrame - keyframe.startFrame);
      keyframe.next.progress = progress;
      return keyframe.next.merge();
    }
    return null;
  }

  public static final class Keyframe2 extends KeyframeSegment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inclusive frame indexes on the totalFrames timeline, set by addSegment.
     */
    public int startFrame;
    public int endFrame;
  }
}
