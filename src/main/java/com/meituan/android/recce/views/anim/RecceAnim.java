package com.meituan.android.recce.views.anim;

/**
 * The animation of one Recce view: bound from the animation data prop, started or stopped by
 * the start prop, and reporting start, end and update events when each is enabled.
 */
public interface RecceAnim {
    void start(boolean play);

    void bindAnimData(String animData);

    boolean isSupportAnimStartEvent();

    void setSupportAnimStartEvent(boolean supportAnimStartEvent);

    boolean isSupportAnimEndEvent();

    void setSupportAnimEndEvent(boolean supportAnimEndEvent);

    boolean isSupportAnimUpdateEvent();

    void setSupportAnimUpdateEvent(boolean supportAnimUpdateEvent);
}
