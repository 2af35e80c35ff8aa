package com.meituan.mmp.lib.model;

/**
 * A call that a mini program makes into the container (e.g. an authorisation request); no caller
 * reads a member of it yet.
 */
public class Event {
}
