/*
 * Stand-in for the marker class that an obfuscator wove into the code (not served by any registry):
 * each call is a no-op probe, Exist.mark(Exist.check() ? 1 : 0), whose predicates are false and whose
 * sinks keep nothing. Written from the project's callers.
 */
package pnf.this_.object.does.not;

public final class Exist {

    private Exist() {
    }

    public static boolean a() { return false; }
    public static boolean check() { return false; }
    public static boolean isPresent() { return false; }
    public static boolean isEnabled() { return false; }
    public static boolean isActive() { return false; }
    public static boolean exists() { return false; }
    public static boolean probe() { return false; }
    public static boolean enabled() { return false; }
    public static boolean flag() { return false; }
    public static boolean isAvailable() { return false; }
    public static boolean isFlagged() { return false; }
    public static boolean isSet() { return false; }

    public static void b(int value) { }
    public static void mark(int value) { }
    public static void check(int value) { }
    public static void record(int value) { }
    public static void consume(int value) { }
    public static void report(int value) { }
    public static void touch(int value) { }
    public static void accept(int value) { }
    public static void use(int value) { }
    public static void trace(int value) { }
}
