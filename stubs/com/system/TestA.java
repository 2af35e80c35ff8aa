// Stand-in for com.system.TestA: the parameter annotation the build's anti-decompiling helpers (testdex2jarcrash) carry (not the original).
package com.system;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
public @interface TestA {
}
