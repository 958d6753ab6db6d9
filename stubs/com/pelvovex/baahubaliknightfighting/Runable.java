/*
 * Stand-in for a class of the host app, not of this library. Its callers catch Exception, so
 * pull neither returns anything nor throws.
 */
package com.pelvovex.baahubaliknightfighting;

public final class Runable {
    private Runable() {
    }

    public static void pull(String step) {
    }
}
