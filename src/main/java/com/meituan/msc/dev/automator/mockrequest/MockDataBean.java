package com.meituan.msc.dev.automator.mockrequest;

/**
 * One mock rule of the request mocking tool, as the mock server returns it: requests whose url
 * matches rule (and paramRule and method, when given) are answered with response, header and
 * statusCode after delay milliseconds.
 */
public class MockDataBean {
    public String rule;
    public String paramRule;
    public String method;
    public int delay;
    public Object response;
    public Object header;
    public int statusCode;

    public String getRule() {
        return rule;
    }

    public String getParamRule() {
        return paramRule;
    }

    public String getMethod() {
        return method;
    }

    public int getDelay() {
        return delay;
    }

    public Object getResponse() {
        return response;
    }

    public Object getHeader() {
        return header;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
