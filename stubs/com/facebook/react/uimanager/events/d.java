// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager.events;

/**
 * The obfuscated name under which part of the app names EventDispatcher. Every EventDispatcher
 * is one of these; the members live in EventDispatcher.
 */
public abstract class d {

    /** dispatchEvent. */
    public abstract void a(Event event);
}
