package com.dianping.nvnetwork;

/**
 * The answer of the older synchronous {@link NetworkService} API.
 */
public class ServiceResponse extends Response {

    public ServiceResponse(Response response) {
        super(new Response.Builder(response));
    }
}
