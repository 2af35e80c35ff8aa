package com.sankuai.meituan.retail.card2.logistics;

/**
 * Type the logistics card declares itself as. No caller reads a member of it, so it declares
 * none; the card's loading calls go through BaseOrderCard (dispatchText / dispatchAction).
 */
public interface LogisticsCardContract {
}
