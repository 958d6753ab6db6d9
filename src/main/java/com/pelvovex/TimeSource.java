package com.pelvovex;

/**
 * The current time in milliseconds.
 */
final class TimeSource {
    private TimeSource() {
    }

    static long now() {
        return System.currentTimeMillis();
    }
}
