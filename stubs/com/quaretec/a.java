// Stand-in for com.quaretec.a: China Unicom auth SDK result (obfuscated name): a access token, b access code, c extra code, d masked phone (not the original).
package com.quaretec;

public class a {
    public String a;
    public String b;
    public String c;
    public String d;
}
