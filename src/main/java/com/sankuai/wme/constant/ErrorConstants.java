/*
 * Holds two error strings as interface fields, which Java makes public, static and final without
 * saying so.
 */
package com.sankuai.wme.constant;

public interface ErrorConstants {


    //商家端dms业务前缀
    String serviceCode = "30000250";

    //轮询业务错误码

    String pointerIndexOutOfRange = "pointer_index_out_of_range";

}
