/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * an activity that gives the Flutter views it hosts a splash screen (null for none).
 */
package io.flutter.embedding.android;

public interface SplashScreenProvider {

    SplashScreen provideSplashScreen();
}
