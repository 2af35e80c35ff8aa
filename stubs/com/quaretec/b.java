// Stand-in for com.quaretec.b: China Unicom auth SDK callback (obfuscated name) (not the original).
package com.quaretec;

public interface b {
    void a(Object result);

    void a(QuaretecException e);
}
