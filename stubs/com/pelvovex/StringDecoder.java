/*
 * Stand-in for the host app's string decoder, which is not part of this library. It joins the
 * encoded bytes into text and hands that text back unchanged: it decodes nothing.
 */
package com.pelvovex;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static byte[] intsToBytes(int[] ints) {
        byte[] bytes = new byte[ints.length];
        for (int i = 0; i < ints.length; i++) {
            bytes[i] = (byte) ints[i];
        }
        return bytes;
    }

    public static String bytesToString(Object[] parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(new String((byte[]) part, java.nio.charset.StandardCharsets.ISO_8859_1));
        }
        return text.toString();
    }

    public static String decodeString(int mode, String text) {
        return text;
    }
}
