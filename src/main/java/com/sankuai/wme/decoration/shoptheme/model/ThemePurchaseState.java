package com.sankuai.wme.decoration.shoptheme.model;

/**
 * Whether the shop has already bought a theme.
 */
public final class ThemePurchaseState {
    public boolean isPurchased;
}
