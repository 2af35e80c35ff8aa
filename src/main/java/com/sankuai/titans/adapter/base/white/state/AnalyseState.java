/*
 * Final analysis step of the white-screen check. It takes the screenshot stored on the machine,
 * counts uniformly coloured cells in it with ScreenshotAnalyzer, and records the counts, the ratio
 * and the white-screen verdict as tags on the context. A missing or too-small bitmap, or a cancel
 * flag, skips the analysis. Every path ends with machine.move(), after which getNextState yields
 * FinishState, or CancelState if the machine was canceled.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.adapter.base.white.CheckerContext;

public class AnalyseState extends AbsState {
    static {
        Paladin.record(-6034906001896764249L);
    }

    public AnalyseState(StateMachine machine) {
        super(machine);
    }

    @NonNull
    @Override
    public State getNextState(@NonNull CheckerContext context) {
        return machine.isCanceled() ? new CancelState(machine) : new FinishState(machine);
    }

    @Override
    public void onState(@NonNull CheckerContext context) {
        super.onState(context);

        final Bitmap bitmap = machine.getScreenshot();
        if (bitmap == null) {
            machine.setCanceled(null, "no screenshot available");
            machine.move();
            return;
        }

        // The analyzer trims a 1 px border and splits the remaining width into three columns, so a
        // width of 4 gives (4-2)/3 = 0 columns; such bitmaps are rejected before analysis.
        if (bitmap.getWidth() < 5 || bitmap.getHeight() < 5) {
            //boundary rect can't be divided
            machine.setCanceled(null, "invalid bitmap");
            machine.move();
            return;
        }

        // The cancel flag is checked only after the bitmap checks, so those two failures set their
        // own reason first.
        if (machine.isCanceled()) {
            machine.move();
            return;
        }

        ScreenshotAnalyzer.Result result;
        Rect checkRect = context.getStrategy().checkRect();
        if (checkRect == null) {
            result = ScreenshotAnalyzer.analyse(
                    bitmap,
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    context.Logger()
            );
        } else {
            // The check rect is in view coordinates, but the bitmap was captured at the strategy's
            // scale, so each edge is multiplied and truncated: left 100 at scale 0.5 becomes 50,
            // and right 1079 becomes 539. A rect that ends up outside the bitmap is replaced by
            // the full bitmap inside the analyzer.
            Pair<Float, Float> scale = context.getStrategy().getScreenshotScale();
            float w = scale.first;
            float h = scale.second;

            Rect actualCheckRect = new Rect();
            actualCheckRect.left = (int) (checkRect.left * w);
            actualCheckRect.right = (int) (checkRect.right * w);
            actualCheckRect.top = (int) (checkRect.top * h);
            actualCheckRect.bottom = (int) (checkRect.bottom * h);

            result = ScreenshotAnalyzer.analyse(bitmap, actualCheckRect, context.Logger());
        }
        // The bitmap is recycled right after analysis, before the result is even inspected, so
        // nothing later may read pixels from the machine's screenshot.
        bitmap.recycle();
        context.addTag("snapshotScreen", true);

        // Zero cells means the area was too small to form a grid. This is recorded as a cancel
        // rather than a verdict, and the white-screen flag is not set here.
        if (result.totalCount == 0) {
            context.setCanceled(null, "invalid screenshot");
        } else {
            context.addTag("whiteCount", result.whiteCount);
            context.addTag("totalCount", result.totalCount);
            context.addTag("whiteRatio", result.ratio);

            // The page is judged white when the share of single-colour cells reaches the strategy
            // threshold: 12 of 18 cells gives 0.667, which counts as white against a threshold of
            // 0.6.
            if (result.ratio >= context.getStrategy().whiteScreenRatio()) {
                machine.setIsWhiteScreen(true);
            } else {
                machine.setIsWhiteScreen(false);
            }
        }
        machine.move();
    }

    @Override
    public int getState() {
        // State code 5. FinishState looks up the timestamp stored under this code to compute
        // imageAnalyseDuration.
        return 5;
    }
}
