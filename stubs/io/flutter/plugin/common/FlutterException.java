/*
 * Stand-in for the Flutter embedding (not served by any registry). The error a channel answer
 * carried: its code, message and details.
 */
package io.flutter.plugin.common;

final class FlutterException extends RuntimeException {

    final String code;
    final Object details;

    FlutterException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
