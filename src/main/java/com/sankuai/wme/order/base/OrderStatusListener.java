package com.sankuai.wme.order.base;

/**
 * 订单状态监听者
 */
public interface OrderStatusListener {

	/**
	 * Interface fields are implicitly public static final, so every implementer sees this same 0.
	 */
	public final static int DEFAULT_STATUS = 0;

	/**
	 * 订单状态发生变化时 回调
	 *
	 * @param status 订单状态
	 */
	public void onOrderStatusChanged(int status);
}
