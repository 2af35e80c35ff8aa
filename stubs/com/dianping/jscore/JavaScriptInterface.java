// Stand-in for com.dianping.jscore.JavaScriptInterface of Dianping's native JS engine binding (jscore), not the original.
package com.dianping.jscore;

/**
 * A Java function that scripts can call: gets the call's arguments and returns its result.
 */
public abstract class JavaScriptInterface {

    public abstract Value exec(Value[] args);
}
