package com.sankuai.wme.asg.model;

/**
 * Horizontal place of a highlighted layer on screen, from LayerBean.getNoramlPosition(); the guide
 * tip is laid out to the left, centre or right accordingly.
 */
public enum ASGNormalPosition {
    ASGNormalPositionLeft,
    ASGNormalPositionCenter,
    ASGNormalPositionRight
}
