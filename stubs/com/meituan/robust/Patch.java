// Stand-in for Robust's Patch (not the original): one patch entry as the callbacks see it, written from the project's callers.
package com.meituan.robust;

public class Patch {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
