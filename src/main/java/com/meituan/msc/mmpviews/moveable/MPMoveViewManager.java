/*
 * Serves as the bridge-side manager for a movable view. It creates MPMoveView instances and routes
 * each incoming prop to a setter. Most props go straight to the view, but x and y are parsed into
 * manager fields and only applied when the framework calls updateView or updateViewGroup. Scale
 * props depend on the view's scaleValueEnabled flag. When it is set, the values are normalized and
 * applied at once. Otherwise min and max are passed raw and the scale value is held, then clamped
 * in applyPendingTransform.
 */
package com.meituan.msc.mmpviews.moveable;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.jse.module.annotations.ReactModule;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.annotations.ReactProp;

@ReactModule(name = MPMoveViewManager.NAME)
public class MPMoveViewManager extends MPShellDelegateViewGroupManager {

    public static final String NAME = "MSCMovableView";
    public static final String MOVABLE_VIEW_TAG = "movable-view";

    static {
        Paladin.record(-557065295261595602L);
    }

    /**
     * Pixel values parsed by setX/setY, kept on the manager until the next update call moves the
     * view.
     */
    public double positionX;
    public double positionY;

    /**
     * Mark which axes received a value since the last update, so untouched axes are not
     * overwritten; cleared in applyPendingTransform.
     */
    public boolean hasPendingX;
    public boolean hasPendingY;
    /**
     * Set only by the scale setters' raw branch (scaleValueEnabled false); pendingScale stays null
     * when only min or max changed, meaning the view's current scaleValue is re-clamped instead.
     */
    public boolean needsScaleUpdate;
    public Float pendingScale;

    public MPMoveViewManager() {
        hasPendingX = false;
        hasPendingY = false;
        needsScaleUpdate = false;
        pendingScale = null;
    }

    @NonNull
    @Override
    public final MPMoveView createViewInstance(@NonNull MSCContext reactContext) {
        return createMoveView(reactContext);
    }

    @NonNull
    private MPMoveView createMoveView(@NonNull MSCContext reactContext) {
        return new MPMoveView(reactContext);
    }

    @ReactProp(name = "movableDirection")
    public void setDirection(MPMoveView castMPShellView, Dynamic maybeDirection) {
        // A null or non-string value is ignored and the view keeps its current direction.
        if (maybeDirection == null) {
            return;
        }
        if (maybeDirection.getType() == ReadableType.String) {
            castMPShellView.setDirection(maybeDirection.asString());
        }
    }

    @ReactProp(name = "x")
    public void setX(MPMoveView castMPShellView, Dynamic maybeXPosition) {
        // Does not touch the view; if only x arrives, the update moves just the X axis.
        positionX = MSCViewUtil.parsePx(maybeXPosition);
        hasPendingX = true;
    }

    @ReactProp(name = "y")
    public void setY(MPMoveView castMPShellView, Dynamic maybeYPosition) {
        positionY = MSCViewUtil.parsePx(maybeYPosition);
        hasPendingY = true;
    }

    @ReactProp(name = "disabled")
    public void setDisabled(MPMoveView shellView, Dynamic maybeDisabledState) {
        shellView.setDisabled(MSCViewUtil.toBoolean(maybeDisabledState));
    }

    @ReactProp(name = "animation")
    public void setAnimation(MPMoveView shellView, Dynamic maybeStateOfAnimation) {
        shellView.setAnimationEnable(MSCViewUtil.toBoolean(maybeStateOfAnimation));
    }

    @ReactProp(name = "scale")
    public void setScale(MPMoveView shellView, Dynamic maybeScaleEnable) {
        shellView.setScaleEnable(MSCViewUtil.toBoolean(maybeScaleEnable));
    }

    @ReactProp(name = "scaleMin")
    public void setScaleMin(MPMoveView castMPShellView, Dynamic maybeScaleMin) {
        // Normalized here: true gives 1, false gives 0.1; numbers are clamped to [0.1, 10], e.g.
        // 12 becomes 10 and 0.05 becomes 0.1; any other type gives 0.1. Without scaleValueEnabled
        // the raw number is stored and bounding waits for the update.
        if (castMPShellView.scaleValueEnabled) {
            float mayValidScaleMin;
            if (maybeScaleMin.getType() == ReadableType.Boolean) {
                mayValidScaleMin = maybeScaleMin.asBoolean() ? 1f : 0.1f;
            } else if (maybeScaleMin.getType() == ReadableType.Number) {
                mayValidScaleMin = (float) MSCViewUtil.toNumber(maybeScaleMin);
                if (mayValidScaleMin > 10f) {
                    mayValidScaleMin = 10f;
                } else if (mayValidScaleMin < 0.1f) {
                    mayValidScaleMin = 0.1f;
                }
            } else {
                mayValidScaleMin = 0.1f;
            }

            castMPShellView.setMinScale(mayValidScaleMin);
        } else {
            castMPShellView.setMinScale((float) MSCViewUtil.toNumber(maybeScaleMin));
            needsScaleUpdate = true;
        }
    }

    @ReactProp(name = "scaleMax")
    public void setScaleMax(MPMoveView castMPShellView, Dynamic maybeScaleMax) {
        // Booleans map to 1 or 0; numbers above 10 become 10 and numbers below 0.1 become 0, e.g.
        // 0.05 gives 0; other types give 0.
        if (castMPShellView.scaleValueEnabled) {
            float mayValidScaleMax;
            if (maybeScaleMax.getType() == ReadableType.Boolean) {
                mayValidScaleMax = maybeScaleMax.asBoolean() ? 1f : 0.0f;
            } else if (maybeScaleMax.getType() == ReadableType.Number) {
                mayValidScaleMax = (float) MSCViewUtil.toNumber(maybeScaleMax);
                if (mayValidScaleMax > 10f) {
                    mayValidScaleMax = 10f;
                } else if (mayValidScaleMax < 0.1f) {
                    mayValidScaleMax = 0.0f;
                }
            } else {
                mayValidScaleMax = 0.0f;
            }

            castMPShellView.setMaxScale(mayValidScaleMax);
        } else {
            castMPShellView.setMaxScale((float) MSCViewUtil.toNumber(maybeScaleMax));
            needsScaleUpdate = true;
        }
    }

    @ReactProp(name = "scaleValue")
    public void setScaleValue(MPMoveView castMPShellView, Dynamic maybeScaleValue) {
        if (castMPShellView.scaleValueEnabled) {
            Float mayValidScaleValue;
            if (maybeScaleValue.getType() == ReadableType.Boolean) {
                // True gives 1 and false gives Float.MIN_VALUE, the smallest positive float;
                // numbers pass through unclamped; any other type gives Float.MAX_VALUE.
                mayValidScaleValue = maybeScaleValue.asBoolean() ? 1f : Float.MIN_VALUE;
            } else if (maybeScaleValue.getType() == ReadableType.Number) {
                mayValidScaleValue = (float) MSCViewUtil.toNumber(maybeScaleValue);
            } else {
                mayValidScaleValue = Float.MAX_VALUE;
            }

            castMPShellView.setScaleValue(mayValidScaleValue);
        } else {
            // Held rather than applied, so it can be clamped against the min and max that arrive
            // in the same update, whatever order the props come in.
            pendingScale = (float) MSCViewUtil.toNumber(maybeScaleValue);
            needsScaleUpdate = true;
        }
    }

    @ReactProp(name = "inertia")
    public void setInertia(MPMoveView castMPShellView, Dynamic maybeInertia) {
        castMPShellView.setInertia(MSCViewUtil.toBoolean(maybeInertia));
    }

    @ReactProp(name = "outOfBounds")
    public void setOutOfBounds(MPMoveView castMPShellView, Dynamic maybeOutOfBounds) {
        castMPShellView.setOutOfBounds(MSCViewUtil.toBoolean(maybeOutOfBounds));
    }

    @ReactProp(name = "damping")
    public void setDamping(MPMoveView castMPShellView, Dynamic maybeDamping) {
        float mayValidDamping = (float) MSCViewUtil.toNumber(maybeDamping);
        // Only negative damping falls back to 20; zero is passed through unchanged.
        if (mayValidDamping < 0) {
            mayValidDamping = 20f;
        }
        castMPShellView.setDamping(mayValidDamping);
    }

    @ReactProp(name = "friction")
    public void setFriction(MPMoveView castMPShellView, Dynamic maybeFriction) {
        float mayValidFriction = (float) MSCViewUtil.toNumber(maybeFriction);
        // Zero or negative friction falls back to 2.
        if (mayValidFriction <= 0) {
            mayValidFriction = 2f;
        }
        castMPShellView.setFriction(mayValidFriction);
    }

    @Override
    @NonNull
    public final String getName() {
        return NAME;
    }

    // Applies the position and scale props collected during this update, clamping the scale to its bounds.
    private void applyPendingTransform(@NonNull MPMoveView mpMoveView) {
        // The base group update runs first, before translation and scale are applied.
        super.updateViewGroup(mpMoveView);
        // With both axes pending one call moves the view; a single-axis call leaves the other
        // coordinate where it is.
        if (hasPendingX && hasPendingY) {
            mpMoveView.setTranslationPosition(positionX, positionY);
        } else if (hasPendingX) {
            mpMoveView.setTranslationPositionX(positionX);
        } else if (hasPendingY) {
            mpMoveView.setTranslationPositionY(positionY);
        }
        // Reset so a later update that carries no new x or y does not move the view back to a
        // stale position.
        hasPendingY = false;
        hasPendingX = false;
        // In this mode the setters already applied the scale, so only the hover stop is cancelled.
        if (mpMoveView.scaleValueEnabled) {
            mpMoveView.cancelHoverStop();
        } else if (needsScaleUpdate) {
            float maxScale = mpMoveView.getMaxScale();
            float minScale = mpMoveView.getMinScale();

            // Worked example: min 0.5, max 20 and pending 30 give a lower bound of max(0.5, 0.1) =
            // 0.5 and an upper bound of min(20, 10) = 10, so the scale becomes 10; a pending 0.2
            // becomes 0.5.
            float scaleValue = pendingScale == null ? mpMoveView.scaleValue : pendingScale;
            scaleValue = scaleValue <= Math.max(minScale, 0.1f) ? Math.max(minScale, 0.1f) : scaleValue;
            scaleValue = scaleValue >= Math.min(maxScale, 10.0f) ? Math.min(maxScale, 10.0f) : scaleValue;
            mpMoveView.setScaleValue(scaleValue);
            mpMoveView.cancelHoverStop();
            // Cleared so the next update skips rescaling unless a scale prop arrives again.
            needsScaleUpdate = false;
            pendingScale = null;
        }
    }


    @Override
    public final void updateView(@NonNull View view) {
        // The cast assumes the view was made by createViewInstance; any other type throws
        // ClassCastException.
        applyPendingTransform((MPMoveView) view);
    }

    @Override
    public final void updateViewGroup(@NonNull ViewGroup group) {
        applyPendingTransform((MPMoveView) group);
    }

}
