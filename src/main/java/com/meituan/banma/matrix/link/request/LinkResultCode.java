/*
 * Groups six integer result codes as constants in one interface.
 */
package com.meituan.banma.matrix.link.request;

public interface LinkResultCode {
     int CODE_150101 = 150101;
     int CODE_150102 = 150102;
     int CODE_150104 = 150104;
     int CODE_150105 = 150105;
     int CODE_150106 = 150106;
     int CODE_150700 = 150700;
}
