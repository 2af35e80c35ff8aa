/*
 * Turns animator callbacks into events sent to the dispatcher found for a view. The constructor
 * captures that dispatcher, the view id and, if the view is a RecceAnimSetter, its animation
 * delegate. Each callback sends an event only when both the delegate and the dispatcher exist and
 * the delegate's matching support flag is on. Cancel and repeat send nothing.
 */
package com.meituan.android.recce.views.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.events.RecceEventDispatcher;
import com.meituan.android.recce.events.RecceEventFactory;
import com.meituan.android.recce.utils.RecceJsonUtils;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 动画监听类
 * 需要支持的功能: 判断业务层有没有开启动画监听的事件
 * Start事件在动画开始时执行, End事件在动画完成时执行
 * Update事件当Value发生变化时执行
 */
public class RecceAnimListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    public static final String TAG = "RecceAnimListener";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1483141609010323999L);
    }

    /**
     * Looked up once at construction; when it is null, every event is skipped.
     */
    public RecceEventDispatcher mDispatcher;
    /**
     * One builder is kept for the listener's life and reused for every update event.
     */
    public RecceJsonUtils.Builder jsonObjectBuilder = new RecceJsonUtils.Builder();
    /**
     * Taken at construction, so events keep this id even if the view's id changes later.
     */
    public int mViewId;

    public RecceAnim mRecceAnim;

    public RecceAnimListener(View view) {
        mDispatcher = RecceUIManagerUtils.getRecceEventDispatcher(view);
        mViewId = view.getId();
        // Views that are not a RecceAnimSetter leave mRecceAnim null, which silences all three
        // callbacks.
        if (view instanceof RecceAnimSetter) {
            mRecceAnim = ((RecceAnimSetter) view).getAnimDelegate();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (mRecceAnim == null) {
            return;
        }

        if (mDispatcher != null && mRecceAnim.isSupportAnimStartEvent()) {
            // The start and end events carry only the view id, a code and a name, with no payload.
            mDispatcher.dispatch(RecceEventFactory.createEvent(mViewId, 201, "onAnimationStart"));
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (mRecceAnim == null) {
            return;
        }

        if (mDispatcher != null && mRecceAnim.isSupportAnimEndEvent()) {
            mDispatcher.dispatch(RecceEventFactory.createEvent(mViewId, 203, "onAnimationEnd"));
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (mRecceAnim == null) {
            return;
        }

        if (mDispatcher != null && mRecceAnim.isSupportAnimUpdateEvent()) {
            // The current animated value goes in under the key value; for example, a linear float
            // animator halfway from 0 to 1 sends 0.5.
            jsonObjectBuilder.put("value", animation.getAnimatedValue());
            mDispatcher.dispatch(RecceEventFactory.createEvent(mViewId, 202, "onAnimationUpdate", jsonObjectBuilder.build()));
        }
    }
}
