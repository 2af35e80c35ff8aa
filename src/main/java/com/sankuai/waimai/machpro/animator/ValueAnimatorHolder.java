/*
 * Turns keyframe data for a yoga layout node into a list of Animators and drives them.
 * resolveValues fills in missing transform endpoints, folds each collected property value list
 * into startValues and endValues, and narrows both maps to propertyNames. It then passes them with
 * keyframes to KeyframeUtils.parseKeyframes, which fills the animationMap and dependNodes that are
 * handed to createAnimators. start and cancel only act on that list, so both do nothing until
 * resolveValues has built it.
 */
package com.sankuai.waimai.machpro.animator;

import android.animation.Animator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;

public final class ValueAnimatorHolder extends BaseAnimation {
    static {
        Paladin.record(-6625097718666970312L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<Animator> animators;
    public Map<String, Object> startValues;
    public Map<String, Object> endValues;
    public ArrayList<Map<String, Object>> keyframes;
    /**
     * Maps a property name to the values gathered for it; only its first and last entries reach
     * the start and end maps.
     */
    public HashMap<String, LinkedList<Object>> propertyValueLists;
    public ArrayList<String> propertyNames;

    public ValueAnimatorHolder(com.facebook.yoga.f node) {
        super(node, null);
        Object[] objArr = {node};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "529e7cf9e78acaf80656fcce504847d3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "529e7cf9e78acaf80656fcce504847d3");
            return;
        }
        // Only this constructor creates propertyValueLists; the no-argument one leaves it null.
        propertyValueLists = new HashMap<>();
    }

    private void resolveValues() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8187a97fe8afa71b62427cc6d13fdcda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8187a97fe8afa71b62427cc6d13fdcda");
            return;
        }
        Map<String, Object> dependNodes = new HashMap<>();
        Map<String, Object> animationMap = new HashMap<>();

        if (keyframes != null) {
            // transform 缺少起始值或结束值时，由另一端补齐
            for (Map<String, Object> keyframe : keyframes) {
                String propertyName = String.valueOf(keyframe.get("propertyName"));
                if (Objects.equals(propertyName, "transform")) {
                    // Both ends are read before either is written, so each missing side is derived
                    // from the other side as it was given; later transform keyframes find both
                    // sides present and change nothing.
                    Object start = startValues.get(propertyName);
                    Object end = endValues.get(propertyName);
                    if (start == null) {
                        startValues.put(propertyName, KeyframeUtils.deriveTransform(end));
                    }
                    if (end == null) {
                        endValues.put(propertyName, KeyframeUtils.deriveTransform(start));
                    }
                }
            }

            for (Map.Entry<String, LinkedList<Object>> entry : propertyValueLists.entrySet()) {
                // A one-value list sets only the end and leaves any existing start. Longer lists
                // keep the first and last values, so [0, 50, 100] gives start 0 and end 100. An
                // empty list makes getFirst throw NoSuchElementException.
                if (entry.getValue().size() == 1) {
                    endValues.put(entry.getKey(), entry.getValue().getLast());
                } else {
                    startValues.put(entry.getKey(), entry.getValue().getFirst());
                    endValues.put(entry.getKey(), entry.getValue().getLast());
                }
            }
            Map<String, Object> startValue = new HashMap<>();
            Map<String, Object> endValue = new HashMap<>();

            // Properties outside propertyNames are dropped, and a listed name that is absent from
            // a map is copied as null.
            for (String propertyName : propertyNames) {
                startValue.put(propertyName, startValues.get(propertyName));
                endValue.put(propertyName, endValues.get(propertyName));
            }

            KeyframeUtils.parseKeyframes(startValue, endValue, this.keyframes, animationMap, dependNodes);
            // The map that parseKeyframes filled replaces the inherited animationMap before
            // createAnimators runs on dependNodes.
            this.animationMap = animationMap;
            animators = createAnimators(dependNodes);
        }
    }

    private void clearAnimators() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "85ccef03f8dcc9cda46c59a402398358", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "85ccef03f8dcc9cda46c59a402398358");
            return;
        }
        // An empty list is left in place rather than set to null.
        if (animators != null && animators.size() > 0) {
            for (Animator animator : animators) {
                animator.cancel();
            }
            animators = null;
        }
    }

    @Deprecated
    public ValueAnimatorHolder() {
    }

    @Override
    public final void start() {
        if (animators != null && animators.size() > 0) {
            for (Animator it : animators) {
                it.start();
            }
        }
    }

    @Override
    public final void cancel() {
        // Unlike clearAnimators, this keeps the list so start can replay it, and it clears
        // animationMap only when there were animators to cancel.
        if (animators != null && animators.size() > 0) {
            for (Animator it : animators) {
                it.cancel();
            }
            animationMap = null;
        }
    }
}
