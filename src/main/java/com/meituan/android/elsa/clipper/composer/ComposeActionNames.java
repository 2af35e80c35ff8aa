/*
 * Holds the string names of compose actions as constants: three for video composition (close page,
 * request, complete notice), four commands that get task state or stop, restart or clear a compose
 * task, and four notifications for task state, compose start, compose stop and the cover.
 */
package com.meituan.android.elsa.clipper.composer;

public final class ComposeActionNames {
    public final static String CLOSE_COMPOSITE_PAGE_ACTION = "closeVideoCompositePage";
    public final static String REQUEST_COMPOSITE_ACTION = "requestVideoComposite";
    public final static String NOTIFY_COMPOSITE_COMPLETE_ACTION = "notifyVideoCompositeComplete";

    public final static String GET_TASK_STATE_ACTION = "ugcGetTaskSate";
    public final static String STOP_COMPOSE_ACTION = "ugcStopCompose";
    public final static String RESTART_COMPOSE_ACTION = "ugcRestartCompose";
    public final static String CLEAR_COMPOSE_TASK_ACTION = "ugcClearComposeTask";

    public final static String NOTIFY_TASK_STATE_ACTION = "notifyTaskState";
    public final static String NOTIFY_START_COMPOSE_ACTION = "notifyStartCompose";
    public final static String NOTIFY_STOP_COMPOSE_ACTION = "notifyStopCompose";
    public final static String NOTIFY_COVER_ACTION = "notifyCover";
}
