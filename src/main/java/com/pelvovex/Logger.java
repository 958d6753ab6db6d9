package com.pelvovex;

import android.util.Log;

/**
 * Writes messages to Android's log under one tag.
 */
final class Logger {
    private static final String TAG = "pelvovex";

    private Logger() {
    }

    static void log(String message) {
        Log.d(TAG, message);
    }
}
