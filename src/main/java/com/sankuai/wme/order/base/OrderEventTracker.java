/*
 * Sends order-page analytics reports through OceanBuilder, with one static method per event. Each
 * method creates a fresh builder bound to the given Context, sets its public cid and bid fields
 * and optionally attaches a parameter map. It then calls build() followed by reportView() or
 * reportClick(): a bid ending in _mv goes with reportView and one ending in _mc with reportClick.
 * The only state shared between calls is lastTrackTime, which throttles one view event. The ids
 * are inlined literals, several of them equal to constants in OrderAnalyticsIds.
 */
package com.sankuai.wme.order.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.ocean.OceanBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单相关的埋点统计代码
 */
public final class OrderEventTracker {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once at class initialization, before the first tracking method executes.
        Paladin.record(-6054013153970037471L);
    }

	/**
	 * 订单状态曝光埋点
	 *
	 * @param context  context
	 * @param orderStatus orderStatus
	 */
	private static void trackOrderStatusView(@NonNull Context context, String orderStatus) {
		Map<String, Object> params = new HashMap<>();
		params.put("order_status", orderStatus);
		OceanBuilder builder = OceanBuilder.forPage(context);
		builder.cid = "c_epoge4sg";
		builder.bid = "b_waimai_e_0cgicz5y_mv";
		builder.withParams(params).build().reportView();
	}

	/**
	 * 订单状态点击埋点
	 *
	 * @param context  context
	 * @param orderStatus orderStatus
	 */
	private static void trackOrderStatusClick(@NonNull Context context, String orderStatus) {
		Map<String, Object> params = new HashMap<>();
		params.put("order_status", orderStatus);
		OceanBuilder builder = OceanBuilder.forPage(context);
		builder.cid = "c_epoge4sg";
		builder.bid = "b_waimai_e_0cgicz5y_mc";
		builder.withParams(params).build().reportClick();
	}
	
	
	/**
	 * Carries no parameter map: build() is called straight after the ids are set.
	 */
	private static void trackCmpzClick(@NonNull Context context){
		OceanBuilder builder = OceanBuilder.forPage(context);
		builder.cid = "c_epoge4sg";
		builder.bid = "b_waimai_e_cmpz2deu_mc";
		builder.build().reportClick();
	}
	
	

    /**
     * 曝光埋点
     * @param context 上下文
     */
    public static void trackKjvrqView(@NonNull Context context){
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_nsrnk92o";
        builder.bid = "b_waimai_e_kjvrq7by_mv";
        builder.build().reportView();
    }


    /**
     * 点击埋点
     * @param context 上下文
     */
    public static void trackKjvrqClick(@NonNull Context context){
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_nsrnk92o";
        builder.bid = "b_waimai_e_kjvrq7by_mc";
        builder.build().reportClick();
    }

    /**
     * 曝光埋点
     * @param context 上下文
     */
    public static void trackMnyoxView(@NonNull Context context){
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_nsrnk92o";
        builder.bid = "b_waimai_e_mnyox8gu_mv";
        builder.build().reportView();
    }

    /**
     * 点击埋点
     * @param context 上下文
     */
    public static void trackMnyoxClick(@NonNull Context context){
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_nsrnk92o";
        builder.bid = "b_waimai_e_mnyox8gu_mc";
        builder.build().reportClick();
    }

    /**
     * 曝光埋点
     * @param context 上下文
     */
    public static void trackS2woywView(@NonNull Context context){
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_ncdzu3aj";
        builder.bid = "b_waimai_e_s2woywrt_mv";
        builder.build().reportView();
    }


    /**
     * 点击埋点
     * @param context 上下文
     */
    public static void trackS2woywClick(@NonNull Context context){
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_ncdzu3aj";
        builder.bid = "b_waimai_e_s2woywrt_mc";
        builder.build().reportClick();
    }


    /**
     * 曝光埋点
     * @param context 上下文
     */
    private static void trackP6bympView(@NonNull Context context){
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_ncdzu3aj";
        builder.bid = "b_waimai_e_p6bympm8_mv";
        builder.build().reportView();
    }


    /**
     * 点击埋点
     * @param context 上下文
     */
    private static void trackP6bympClick(@NonNull Context context){
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_ncdzu3aj";
        builder.bid = "b_waimai_e_p6bympm8_mc";
        builder.build().reportClick();
    }

    /**
     * 曝光埋点
     * @param context 上下文
     */
    private static void trackGwkxtView(@NonNull Context context){
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_ncdzu3aj";
        builder.bid = "b_waimai_e_gwkxt49t_mv";
        builder.build().reportView();
    }


    /**
     * 点击埋点
     * @param context 上下文
     */
    public static void trackGwkxtClick(@NonNull Context context){
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_ncdzu3aj";
        builder.bid = "b_waimai_e_gwkxt49t_mc";
        builder.build().reportClick();
    }

    /**
     * 点击埋点
     * @param context 上下文
     */
    public static void trackX8bmClick(@NonNull Context context){
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_e88cvmh2";
        builder.bid = "b_waimai_e_x8bm6jxe_mc";
        builder.build().reportClick();
    }


    /**
     * 点击埋点
     * @param context 上下文
     */
    public static void trackA6x55Click(@NonNull Context context){
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_e88cvmh2";
        builder.bid = "b_waimai_e_a6x55jl3_mc";
        builder.build().reportClick();
    }

    /**
     * 曝光埋点
     * @param context 上下文
     */
    public static void trackA6x55View(@NonNull Context context){
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_e88cvmh2";
        builder.bid = "b_waimai_e_a6x55jl3_mv";
        builder.build().reportView();
    }

    /**
     * 点击埋点
     * @param context 上下文
     */
    public static void trackDs3dsClick(@NonNull Context context){
        // Its cid c_waimai_e_8zqdu4su matches no constant in OrderAnalyticsIds.
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_8zqdu4su";
        builder.bid = "b_waimai_e_ds3dsvq6_mc";
        builder.build().reportClick();
    }

    /**
     * Wall-clock time in milliseconds of the last view sent by trackThrottledView. It starts at 0
     * and, being static, is shared by every caller in the process.
     */
    public static long lastTrackTime;

    /**
     * 曝光埋点，1秒内只上报一次
     * @param context 上下文
     */
    public static void trackThrottledView(@NonNull Context context){
        long now = System.currentTimeMillis();
        // A view is sent only when more than 1000 ms have passed since the last sent one. With
        // lastTrackTime at 5000, calls at 5800 and 6000 are dropped, since 6000 - 5000 is not
        // greater than 1000, and a call at 6001 is sent.
        if (now - lastTrackTime > 1000) {
            OceanBuilder builder = OceanBuilder.forPage(context);
            builder.cid = "c_waimai_e_4fxki442";
            builder.bid = "b_waimai_e_4nt89o80_mv";
            builder.build().reportView();
            // Updated only after a report, so dropped calls do not push the window forward. After
            // calls at 5800 and 6001, the 6001 call still goes through.
            lastTrackTime = now;
        }
    }

    /**
     * 点击埋点
     * @param context 上下文
     */
    public static void trackThrottledClick(@NonNull Context context){
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_4fxki442";
        builder.bid = "b_waimai_e_4nt89o80_mc";
        builder.build().reportClick();
    }
}
