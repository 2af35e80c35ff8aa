/*
 * Reads the decoder description from the player's metrics and stores it on outer as the video
 * codec, setting the encode type to H265 when the text contains "hevc". The run does nothing when
 * the player is null, the metrics map is null or the value is not a String.
 */
package com.sankuai.meituan.player.vodlibrary;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class projection$14 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final projection outer;

    public projection$14(final projection outer) {
        this.outer = outer;

    }

    @Override
    public final void run() {
        // The player is fetched again inside the try, and only this first fetch is checked for
        // null.
        if(projection.getPlayer(outer)!=null){
            try {
               final Map<String, Object> metrics = projection.getPlayer(outer).getMetrics();
               if(metrics!=null){
                   final Object value = metrics.get("DEBUG_INFO_VDEC_INFO");
                   if (value instanceof String) {
                	   // an HEVC decoder means the stream is H.265
                       if(value.toString().contains("hevc")){
                    	   outer.setEncodeType("H265");
                       }
                       outer.setVideoCodec(value.toString());
                   
               }
                }
            } catch (Throwable ignore)
            {}
        }

    }
}
