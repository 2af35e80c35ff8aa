/*
 * Records millisecond timestamps for the stages of one ad flow (param, net, render, view, click
 * and return) and reports each as an offset from startTime, which defaults to construction time.
 * The collect methods build string maps of cumulative stage durations, each adding one stage to
 * the previous set, and the click and return collections flip the completed flag. Each stage's
 * setter has to run before a collection that reports it, since an unset stage stays 0 and its
 * duration becomes minus startTime.
 */
package com.soldedor.ad.feedback;

import java.util.HashMap;
import java.util.Map;

/**
 * 流转各个阶段的duration
 */
public final class FeedbackTimer {

    /**
     * Captured when the object is created; setStartTime moves the reference point and so shifts
     * every duration.
     */
    private long startTime = System.currentTimeMillis(); // start

    private long paramTime; // param

    private long netTime; // net

    private long renderTime; // render

    private long viewTime; // view

    private long clickTime; // click

    private long returnTime; // return

    /**
     * Only the click and return collections change this flag: click sets it true, return sets it
     * false.
     */
    private boolean completed; // click后为true, return后为false

    private long getStartTime() {
        return startTime;
    }

    private void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Each duration subtracts startTime from the stage's timestamp: startTime 1000 and clickTime
     * 1800 give 800.
     */
    private long getClickDuration() {
        return clickTime - startTime;
    }

    private void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    private long getNetDuration() {
        return netTime - startTime;
    }

    private void setNetTime(long netTime) {
        this.netTime = netTime;
    }

    private long getParamDuration() {
        return paramTime - startTime;
    }

    private void setParamTime(long paramTime) {
        this.paramTime = paramTime;
    }

    private long getRenderDuration() {
        return renderTime - startTime;
    }

    private void setRenderTime(long renderTime) {
        this.renderTime = renderTime;
    }

    private long getReturnDuration() {
        return returnTime - startTime;
    }

    private void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    private long getViewDuration() {
        return viewTime - startTime;
    }

    private void setViewTime(long viewTime) {
        this.viewTime = viewTime;
    }

    private boolean isCompleted() {
        return completed;
    }

    private void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * Reports param, net and render durations as decimal strings under t_ keys; the later
     * collections repeat these keys and add more.
     */
    private Map<String, String> collectBasicTimings() {
        Map<String, String> result = new HashMap<>();
        result.put("t_param", String.valueOf(getParamDuration()));
        result.put("t_net", String.valueOf(getNetDuration()));
        result.put("t_render", String.valueOf(getRenderDuration()));
        return result;
    }

    private Map<String, String> collectViewTimings() {
        Map<String, String> result = new HashMap<>();
        result.put("t_param", String.valueOf(getParamDuration()));
        result.put("t_net", String.valueOf(getNetDuration()));
        result.put("t_render", String.valueOf(getRenderDuration()));
        result.put("t_view", String.valueOf(getViewDuration()));
        return result;
    }

    /**
     * Adds t_click to the view set and marks the flow completed as a side effect.
     */
    private Map<String, String> collectClickTimings() {
        Map<String, String> result = new HashMap<>();
        result.put("t_param", String.valueOf(getParamDuration()));
        result.put("t_net", String.valueOf(getNetDuration()));
        result.put("t_render", String.valueOf(getRenderDuration()));
        result.put("t_view", String.valueOf(getViewDuration()));
        result.put("t_click", String.valueOf(getClickDuration()));
        setCompleted(true);
        return result;
    }

    /**
     * The full set including t_return, computed directly from returnTime; clears the completed
     * flag.
     */
    private Map<String, String> collectReturnTimings() {
        Map<String, String> result = new HashMap<>();
        result.put("t_param", String.valueOf(getParamDuration()));
        result.put("t_net", String.valueOf(getNetDuration()));
        result.put("t_render", String.valueOf(getRenderDuration()));
        result.put("t_view", String.valueOf(getViewDuration()));
        result.put("t_click", String.valueOf(getClickDuration()));
        result.put("t_return", String.valueOf(returnTime - startTime));
        setCompleted(false);
        return result;
    }

}
