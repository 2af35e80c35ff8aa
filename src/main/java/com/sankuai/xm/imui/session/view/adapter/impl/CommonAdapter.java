package com.sankuai.xm.imui.session.view.adapter.impl;

/**
 * The adapter every message view of the conversation asks (see
 * {@link com.sankuai.xm.imui.session.view.adapter.ICommonAdapter}); businesses override what they
 * show differently.
 */
public class CommonAdapter extends CommonClickAdapter {
}
