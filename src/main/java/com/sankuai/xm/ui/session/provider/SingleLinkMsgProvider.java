package com.sankuai.xm.ui.session.provider;

/**
 * The built-in view of a single-link card message (a link message shown as one card): the same
 * card as {@link LinkMsgProvider}.
 */
public class SingleLinkMsgProvider extends LinkMsgProvider {
}
