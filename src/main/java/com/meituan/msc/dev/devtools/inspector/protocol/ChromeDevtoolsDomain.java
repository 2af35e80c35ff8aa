/*
 * Declares no methods; domain classes such as DOMStorage implement it only as a type marker.
 */
package com.meituan.msc.dev.devtools.inspector.protocol;

public interface ChromeDevtoolsDomain {}
