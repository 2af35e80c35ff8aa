package com.sankuai.xm.imui.session.view.adapter;

/**
 * Common type of the adapters that shape the view of one kind of message (general, location,
 * call, notice, ...); each kind's interface declares what its view asks of it.
 */
public interface IExtraAdapter {
}
