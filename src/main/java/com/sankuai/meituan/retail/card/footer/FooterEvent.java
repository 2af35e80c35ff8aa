package com.sankuai.meituan.retail.card.footer;

/**
 * EventBus event of an order card footer action being done; the order pages that hear it end their
 * loading state (RetailOrderProcessingFragment.onEventMainThread). Written from that subscriber; no
 * poster of it is in the sources.
 */
public class FooterEvent {
}
