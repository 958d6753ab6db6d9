package com.pelvovex;

/**
 * Holds the start time, in milliseconds, that TimeReportTask measures from.
 */
final class StartTimeHolder {
    private static volatile long startTime;

    private StartTimeHolder() {
    }

    static long getStartTime() {
        return startTime;
    }

    static void setStartTime(long millis) {
        startTime = millis;
    }
}
