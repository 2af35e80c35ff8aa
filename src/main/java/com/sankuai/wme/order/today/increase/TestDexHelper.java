/*
 * Holds do-nothing members: isEnabled always returns false, and setLevel and the two-argument
 * instance method have empty bodies.
 */
package com.sankuai.wme.order.today.increase;

import com.system.TestA;

public class TestDexHelper {
    public static boolean isEnabled(){
        return false;
    }

    public static int count;

    public static void setLevel(int level) { }

    public void testdex2jarcrash(final String nal, @TestA final String empty) { }

}
