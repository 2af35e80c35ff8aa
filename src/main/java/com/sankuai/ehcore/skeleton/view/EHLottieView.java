/*
 * Lottie animation view that pauses its animation when hidden and resumes it when shown again,
 * using a public flag to remember whether playback should come back. Exceptions thrown while
 * drawing are caught and ignored, so a failing frame does not propagate out of draw.
 */
package com.sankuai.ehcore.skeleton.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EHLottieView extends LottieAnimationView {
    public static ChangeQuickRedirect patchRedirect;
    /** 是否必须要播放 */
    public boolean playRequested;

    public EHLottieView(Context context) {
        super(context);
        // When a patch is registered, the call is forwarded to it and the rest of the body is
        // skipped, which leaves playRequested false; the same guard opens most methods here.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "514c4ed4491b2d6b7455d37921d83689", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "514c4ed4491b2d6b7455d37921d83689");
            return;
        }
        this.playRequested = true;
    }

    public EHLottieView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "3e7fcdda4609627103c8f95a246e63d5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "3e7fcdda4609627103c8f95a246e63d5");
            return;
        }
        this.playRequested = true;
    }

    @Override
    public void onVisibilityChanged(@NonNull View view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, patchRedirect, false, "acb3e5507d787cabd15a3a2eed68f505", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, patchRedirect, false, "acb3e5507d787cabd15a3a2eed68f505");
            return;
        }
        super.onVisibilityChanged(view, i);
        // Hidden while running: the flag is set so the next VISIBLE change resumes playback.
        // Hidden while idle: the flag is cleared, so showing the view does not start an animation
        // that was not playing.
        if (i == View.VISIBLE && this.playRequested) {
            resumeAnimation();
        } else if (isAnimating()) {
            this.playRequested = true;
            this.pauseAnimation();
        } else {
            this.playRequested = false;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "e30991777f99fa641cb5064cedb841a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "e30991777f99fa641cb5064cedb841a6");
            return;
        }
        try {
            super.draw(canvas);
        } catch (Exception e) {
            // 绘制时抛出的异常直接忽略
        }
    }
}
