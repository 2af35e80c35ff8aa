package com.sankuai.android.nettraffic;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The traffic advice woven around URLConnection calls: each call goes ahead as it is (the app's
 * traffic itself is counted from TrafficStats by WMENetTrafficUtil).
 */
public class ABTestSupportService {

    /** A connection call is about to run. */
    public void beforeConnectionCall(JoinPoint joinPoint) {
    }

    public InputStream aroundGetInputStream(ProceedingJoinPoint joinPoint) throws IOException {
        return (InputStream) proceed(joinPoint);
    }

    public OutputStream aroundGetOutputStream(ProceedingJoinPoint joinPoint) throws IOException {
        return (OutputStream) proceed(joinPoint);
    }

    private static Object proceed(ProceedingJoinPoint joinPoint) throws IOException {
        try {
            return joinPoint.proceed();
        } catch (IOException | RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IOException(t);
        }
    }
}
