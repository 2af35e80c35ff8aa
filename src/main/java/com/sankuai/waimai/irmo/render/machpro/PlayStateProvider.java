package com.sankuai.waimai.irmo.render.machpro;

import com.sankuai.waimai.irmo.render.EventCallback;

import java.util.List;

/** A view the effect renderer plays into: gives the renderer the listeners of its play state. */
public interface PlayStateProvider {
    List<EventCallback> getPlayStateListener();
}
