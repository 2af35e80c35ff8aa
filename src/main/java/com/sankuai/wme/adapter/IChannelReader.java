/*
 * Declares a single adapter module capability: readChannel returns the channel as a string.
 */
package com.sankuai.wme.adapter;

/**
 * 处理channel
 */

public interface IChannelReader extends AdapterModule {
    String readChannel();
}
