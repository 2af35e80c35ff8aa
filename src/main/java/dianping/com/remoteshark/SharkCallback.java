package dianping.com.remoteshark;

/**
 * Result callback of SharkService.executeAsync. Nothing in the sources calls or implements it, so its
 * methods are unknown and none are declared here (written only so SharkService compiles).
 */
public interface SharkCallback {
}
