package com.meituan.msc.devsupport.packagerconnection;

/** Sends the reply to one packager request: either a result or an error. */
public interface Responder {
    void respond(Object result);

    void error(Object error);
}
