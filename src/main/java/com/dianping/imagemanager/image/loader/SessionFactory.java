/*
 * Abstracts how sessions of a BaseSession subtype are created, through one no-argument method.
 */
package com.dianping.imagemanager.image.loader;

public interface SessionFactory<Session extends BaseSession> {

    Session createSession();
}
