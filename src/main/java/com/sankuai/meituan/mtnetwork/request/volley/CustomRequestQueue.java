/*
 * Volley request queue whose only behaviour change is tag-based cancellation: String tags match by
 * content, any other tag by identity. The constructors only forward to RequestQueue, and one of
 * them fixes the worker thread count at four.
 */
package com.sankuai.meituan.mtnetwork.request.volley;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;

/**
 *扩展request-queue类的功能,默认是volley的RequestQueue功能
 */

public class CustomRequestQueue extends RequestQueue {
    /** 默认工作线程的最大数目 */
    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;

    public CustomRequestQueue(Cache cache,
                              Network network, int threadPoolSize,
                              ResponseDelivery delivery) {
        super( cache,  network,  threadPoolSize,  delivery) ;
    }

    public CustomRequestQueue(Cache cache,
                              Network network, ResponseDelivery delivery) {
        super( cache, network, DEFAULT_NETWORK_THREAD_POOL_SIZE, delivery);
    }
    public CustomRequestQueue(Cache cache, Network network, int threadPoolSize) {
        super( cache,  network,   threadPoolSize);
    }
    public CustomRequestQueue(Cache cache, Network network) {
        super( cache,  network);
    }

    @Override
    public void cancelAll(final Object tag) {
        // Rejecting null keeps the identity branch from matching every untagged request, whose tag
        // is null.
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                boolean filter = false;
                // Example: a request tagged new String("home") is cancelled by cancelAll("home")
                // although the references differ; if only one side is a String, identity decides.
                if(request.getTag() instanceof String && tag instanceof String){
                    filter =((String)request.getTag()).contentEquals((String)tag) ;
                }else{
                    filter = request.getTag() == tag ;
                }
                return  filter;
            }
        });
    }

}
