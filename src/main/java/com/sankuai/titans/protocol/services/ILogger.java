// Stand-in for the Titans web container protocol (com.sankuai.titans.protocol, outside code not in the tree): written from the plugins' calls (not the original).
package com.sankuai.titans.protocol.services;

/** A tagged logger the Titans plugins write to. */
public interface ILogger {
    void info(String format, String msg);

    void warn(String format, String msg);

    void error(String format, String msg, Exception e);
}
