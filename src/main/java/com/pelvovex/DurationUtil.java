/*
 * Converts durations between text and milliseconds. parseDuration first tries the whole string as
 * one count; if that throws, it runs the eight unitPatterns in turn and adds each match's count
 * times the matching unitMillis entry. parseNumberOrWord supplies every count and accepts a
 * decimal long or one of twelve decoded words for 0 to 9. formatDuration goes the other way and
 * splits milliseconds into days, hours, minutes, seconds and milliseconds. All members are static,
 * and several steps write null to the shared field lastValue.
 */
package com.pelvovex;

import static com.pelvovex.StringDecoder.bytesToString;
import static com.pelvovex.StringDecoder.decodeString;
import static com.pelvovex.StringDecoder.intsToBytes;

import com.pelvovex.baahubaliknightfighting.Runable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class DurationUtil {
    /**
     * Each name is decoded once when the class loads. Pattern i joins patternPrefix with the long
     * and short names of unit i. The seconds pattern alone also takes the third name,
     * secondsUnitOther.
     */
    public static final String millisUnitAlt = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{98, 62, 78, 88, 77, 61})}));
    public static final String millisUnit = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{98, 109, 79, 88, 78, 108, 89, 119, 61, 61})}));
    public static final String secondsUnitOther = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{99, 62, 62, 119, 61, 61})}));
    public static final String secondsUnitAlt = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{99, 107, 87, 50, 86, 106})}));
    public static final String secondsUnit = decodeString(1, bytesToString(new Object[]{intsToBytes(new int[]{99, 107, 87, 50, 86, 106, 98, 50, 53, 107, 99, 119, 61, 61})}));
    public static final String minutesUnitAlt = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{98, 118, 109, 87, 108, 117})}));
    public static final String minutesUnit = decodeString(1, bytesToString(new Object[]{intsToBytes(new int[]{98, 118, 109, 87, 108, 117, 100, 88, 82, 108, 99, 119, 61, 61})}));
    public static final String hoursUnitAlt = decodeString(1, bytesToString(new Object[]{intsToBytes(new int[]{97, 62, 62, 65, 61, 61})}));
    public static final String hoursUnit = decodeString(1, bytesToString(new Object[]{intsToBytes(new int[]{97, 50, 48, 71, 57, 49, 99, 110, 77, 61})}));
    public static final String daysUnitAlt = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{90, 62, 62, 65, 61, 61})}));
    public static final String daysUnit = decodeString(1, bytesToString(new Object[]{intsToBytes(new int[]{90, 54, 71, 71, 70, 53, 99, 119, 61, 61})}));
    public static final String weeksUnitAlt = decodeString(1, bytesToString(new Object[]{intsToBytes(new int[]{100, 62, 62, 119, 61, 61})}));
    public static final String weeksUnit = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{100, 109, 87, 50, 86, 108, 97, 51, 77, 61})}));
    public static final String monthsUnitAlt = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{98, 62, 62, 81, 61, 61})}));
    public static final String monthsUnit = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{98, 118, 48, 87, 57, 117, 100, 71, 104, 122})}));
    public static final String yearsUnitAlt = decodeString(1, bytesToString(new Object[]{intsToBytes(new int[]{101, 62, 62, 81, 61, 61})}));
    public static final String yearsUnit = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{101, 105, 87, 87, 86, 104, 99, 110, 77, 61})}));
    /**
     * The three zero words all yield 0, and wordOne to wordNine yield 1 to 9 in parseNumberOrWord.
     * patternPrefix splices these same twelve words into its text in this order, so adding a word
     * needs a change in both places.
     */
    public static final String zeroWord = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{101, 122, 87, 109, 86, 121, 98, 119, 61, 61})}));
    public static final String zeroWordAlt = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{98, 118, 48, 109, 57, 117, 90, 81, 61, 61})}));
    public static final String zeroWordOther = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{98, 116, 87, 110, 86, 115, 98, 65, 61, 61})}));
    public static final String wordOne = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{98, 109, 54, 50, 53, 108})}));
    public static final String wordTwo = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{100, 119, 101, 72, 100, 118})}));
    public static final String wordThree = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{100, 122, 105, 71, 104, 121, 90, 87, 85, 61})}));
    public static final String wordFour = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{90, 50, 48, 109, 57, 49, 99, 103, 61, 61})}));
    public static final String wordFive = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{90, 51, 109, 109, 108, 50, 90, 81, 61, 61})}));
    public static final String wordSix = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{99, 53, 109, 50, 108, 52})}));
    public static final String wordSeven = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{99, 51, 87, 50, 86, 50, 90, 87, 52, 61})}));
    public static final String wordEight = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{90, 111, 109, 87, 108, 110, 97, 72, 81, 61})}));
    public static final String wordNine = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{98, 118, 109, 109, 108, 117, 90, 81, 61, 61})}));
    /**
     * The twelve words are joined by one repeated decoded separator and closed by a second decoded
     * piece. The resulting prefix starts every unit pattern, and parseDuration reads each match's
     * count from capture group 1.
     */
    private static final String patternPrefix = decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{75, 97, 121, 68, 120, 122, 98, 71, 70, 122, 97, 68, 53, 107, 75, 51, 119, 61})})) + zeroWord + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 78, 56})}))
            + zeroWordAlt + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 78, 56})})) + zeroWordOther + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 78, 56})})) + wordOne
            + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 78, 56})})) + wordTwo + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 78, 56})})) + wordThree
            + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 78, 56})})) + wordFour + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 78, 56})})) + wordFive
            + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 78, 56})})) + wordSix + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 78, 56})})) + wordSeven
            + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 78, 56})})) + wordEight + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 78, 56})})) + wordNine
            + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 77, 112})}));
    /**
     * The index must line up with unitPatterns. Entries are 1, 1000, 60 × 1000, 60 × 60000, 24 ×
     * 3600000, 7 × 86400000, 30 × 86400000 and 365 × 86400000.
     */
    private static final long[] unitMillis = {1L, 1000L, 60000L, 3600000L, 86400000L, 604800000L, 2592000000L, 31536000000L};
    /**
     * Within this class the field is only ever set to null, at three points: after each unit
     * match, before the last number words are checked, and when formatDuration emits days.
     */
    static Object lastValue = null;
    // One pattern per unit, in the same order as unitMillis
    private static final Pattern[] unitPatterns = {
            Pattern.compile(patternPrefix + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 77, 113, 75, 65, 61, 61})})) + millisUnit + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{102, 62, 62, 65, 61, 61})})) + millisUnitAlt + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{75, 62, 62, 81, 61, 61})}))),
            Pattern.compile(patternPrefix + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 77, 113, 75, 65, 61, 61})})) + secondsUnit + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{102, 62, 62, 65, 61, 61})})) + secondsUnitAlt + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{102, 62, 62, 65, 61, 61})})) + secondsUnitOther + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{75, 62, 62, 81, 61, 61})}))),
            Pattern.compile(patternPrefix + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 77, 113, 75, 65, 61, 61})})) + minutesUnit + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{102, 62, 62, 65, 61, 61})})) + minutesUnitAlt + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{75, 62, 62, 81, 61, 61})}))),
            Pattern.compile(patternPrefix + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 77, 113, 75, 65, 61, 61})})) + hoursUnit + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{102, 62, 62, 65, 61, 61})})) + hoursUnitAlt + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{75, 62, 62, 81, 61, 61})}))),
            Pattern.compile(patternPrefix + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 77, 113, 75, 65, 61, 61})})) + daysUnit + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{102, 62, 62, 65, 61, 61})})) + daysUnitAlt + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{75, 62, 62, 81, 61, 61})}))),
            Pattern.compile(patternPrefix + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 77, 113, 75, 65, 61, 61})})) + weeksUnit + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{102, 62, 62, 65, 61, 61})})) + weeksUnitAlt + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{75, 62, 62, 81, 61, 61})}))),
            Pattern.compile(patternPrefix + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 77, 113, 75, 65, 61, 61})})) + monthsUnit + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{102, 62, 62, 65, 61, 61})})) + monthsUnitAlt + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{75, 62, 62, 81, 61, 61})}))),
            Pattern.compile(patternPrefix + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{80, 116, 79, 72, 78, 115, 89, 88, 78, 111, 80, 110, 77, 113, 75, 65, 61, 61})})) + yearsUnit + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{102, 62, 62, 65, 61, 61})})) + yearsUnitAlt + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{75, 62, 62, 81, 61, 61})})))
    };

    /**
     * Because seconds is a long, the product is computed as a long: 90 gives 90000. Values beyond
     * the long range wrap around, as Java long arithmetic does.
     */
    public static long secondsToMillis(long seconds) {
        return 1000 * seconds;
    }

    /**
     * Returns 0 for null, and also for a string that trims to the decoded marker. A string that
     * parseNumberOrWord accepts whole is returned as is, with no unit scaling: "42" gives 42.
     */
    public static long parseDuration(String str) {
        long total = 0;
        if (str != null) {
            // This comparison uses the trimmed input, but the loop below compares remaining
            // untrimmed.
            if (!str.trim().equals(decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{61, 90, 120, 61, 61, 61})})))) {
                String remaining = str;
                int unitIndex = 0;
                try {
                    // Only a throw from this whole-string attempt leads to unit matching. Any text
                    // no pattern consumes is ignored, and the sum of the matched parts is
                    // returned.
                    total = parseNumberOrWord(remaining);
                } catch (Exception unused) {
                    // Stops early once every match has been cut out and remaining equals the
                    // marker. Otherwise it runs through all eight patterns.
                    while (unitIndex < unitPatterns.length && !remaining.equals(decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{61, 90, 120, 61, 61, 61})})))) {
                        Matcher matcher = unitPatterns[unitIndex].matcher(remaining);
                        while (matcher.find()) {
                            try {
                                Runable.pull("a");
                                // If Runable.pull or the count parse throws, the catch skips only
                                // this match. The text stays in place and find continues after it.
                                // On success, a count of 2 on the unit at index 2 adds 2 × 60000 =
                                // 120000.
                                total += parseNumberOrWord(matcher.group(1)) * unitMillis[unitIndex];
                                lastValue = null;
                                // Cutting the matched text keeps a later, larger unit from
                                // matching the same digits again. The part after the cut is
                                // trimmed, but the part before it is not.
                                remaining = remaining.substring(0, matcher.start()) + remaining.substring(matcher.end()).trim();
                                // Resetting to the shortened string restarts the search from its
                                // beginning. Without the reset, the matcher would still scan the
                                // old text, and its offsets would no longer fit the string being
                                // cut.
                                matcher.reset(remaining);
                            } catch (Exception unused2) {
                            }
                        }
                        // Patterns run in unitMillis order, from milliseconds up to years, and
                        // each one runs over what is left, from its start again after each cut.
                        unitIndex++;
                    }
                }
            }
        }
        // Returns 0 when nothing matched or every count failed to parse.
        return total;
    }

    /**
     * As in secondsToMillis, the product is a long: 5 gives 300000.
     */
    public static long minutesToMillis(long minutes) {
        return 60000 * minutes;
    }

    /**
     * Returns 0 for null, and for a string that trims to the same decoded marker parseDuration
     * checks. A decimal long is tried first, and each decoded word is tried only when that fails.
     * Any other text throws a plain Exception, which parseDuration relies on to tell a bare count
     * from a string with units.
     */
    public static long parseNumberOrWord(String str) throws Exception {
        long value = 0;
        if (str != null) {
            Runable.pull("b");
            if (!str.trim().equals(decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{61, 90, 120, 61, 61, 61})})))) {
                String trim = str.trim();
                try {
                    // Long.parseLong takes a leading sign, so " -3 " trims and parses to -3. An
                    // out-of-range value such as "99999999999999999999" fails here and is then
                    // checked against the words.
                    value = Long.parseLong(trim);
                } catch (Exception unused) {
                    // Word matching compares exact strings, with case and spacing beyond the trim
                    // all significant.
                    if (trim.equals(zeroWord) || trim.equals(zeroWordAlt) || trim.equals(zeroWordOther)) {
                        value = 0;
                    } else if (trim.equals(wordOne)) {
                        value = 1;
                    } else if (trim.equals(wordTwo)) {
                        value = 2;
                    } else if (trim.equals(wordThree)) {
                        value = 3;
                    } else if (trim.equals(wordFour)) {
                        value = 4;
                    } else if (trim.equals(wordFive)) {
                        value = 5;
                    } else if (trim.equals(wordSix)) {
                        value = 6;
                    } else if (trim.equals(wordSeven)) {
                        value = 7;
                    } else {
                        // This reset happens for every word from eight onward, including input
                        // that then throws.
                        lastValue = null;
                        if (trim.equals(wordEight)) {
                            value = 8;
                        } else if (trim.equals(wordNine)) {
                            value = 9;
                        } else {
                            throw new Exception();
                        }
                    }
                }
            }
        }
        return value;
    }

    /**
     * Walks down the units by integer division and remainder. For 90061001 ms it gives 1 day with
     * remainder 3661001, then 1 hour with 61001, 1 minute with 1001, 1 second and 1 ms. Java
     * division truncates toward zero, so a negative input makes every part zero or negative.
     */
    public static String formatDuration(long millis) {
        Runable.pull("c");
        // The text starts with the raw millisecond count followed by a decoded suffix, before any
        // broken-down parts.
        String str = millis + decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{98, 104, 78, 88, 77, 103, 87, 119, 61, 61})}));
        long days = millis / 86400000;
        long dayRemainder = millis % 86400000;
        // The day part is added only when the count is non-zero, so anything under 86400000 ms has
        // no day field.
        if (days != 0) {
            lastValue = null;
            str = str + String.format(decodeString(1, bytesToString(new Object[]{intsToBytes(new int[]{74, 122, 66, 84, 65, 121, 90, 67, 66, 107, 89, 88, 108, 122, 73, 65, 61, 61})})), days);
        }
        long hours = dayRemainder / 3600000;
        long hourRemainder = dayRemainder % 3600000;
        long minutes = hourRemainder / 60000;
        long minuteRemainder = hourRemainder % 60000;
        long seconds = minuteRemainder / 1000;
        long restMillis = minuteRemainder % 1000;
        // The four values are passed to the decoded format in this order: hours, minutes, seconds,
        // milliseconds.
        return str + String.format(decodeString(1,bytesToString(new Object[]{intsToBytes(new int[]{74, 122, 66, 84, 65, 121, 90, 68, 111, 108, 77, 68, 74, 107, 79, 105, 85, 119, 77, 109, 81, 54, 74, 84, 65, 122, 90, 70, 48, 61})})), hours, minutes, seconds, restMillis);
    }
}
