/*
 * Holds one experiment record as a plain mutable bean. It has a name, a strategy and a flow string
 * plus two flags, each read and written through its own getter and setter. Nothing is validated,
 * so null strings and any combination of flags are kept as given.
 */
package com.sankuai.meituan.model.datarequest.abtest;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class ABTest {
    /**
     * Handed to PatchProxy.isSupport in the constructor; when that call reports support,
     * accessDispatch runs in place of the constructor's own (empty) body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    private String strategy;
    private String flow;
    private boolean finished;
    /**
     * Its accessors are named isServerTest and setServerTest rather than isIsServerTest, so bean
     * tools that derive property names from accessors see a property called serverTest.
     */
    private boolean isServerTest;

    public ABTest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68716e1bde58ed69163acb38f5e6c4dd",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "68716e1bde58ed69163acb38f5e6c4dd", new Class[0], void.class);
        }
    }

    public String getName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStrategy() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public String getFlow() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public boolean isFinished() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isServerTest() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.isServerTest;
    }

    public void setServerTest(boolean isServerTest) {
        this.isServerTest = isServerTest;
    }
}
