package com.sankuai.meituan.retail.card2.logistics;

/**
 * Type of OrderLogisticsCard.cardDelegate. The field is declared but never assigned or read, so
 * this class carries no members.
 */
public final class LogisticsCardDelegate {
}
