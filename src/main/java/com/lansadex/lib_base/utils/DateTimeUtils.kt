/*
 * Formats millisecond durations; minutes do not wrap at an hour, so 3725000 shows as 62:05.
 */
package com.lansadex.lib_base.utils

object DateTimeUtils {

    /**
     * Milliseconds as mm:ss, e.g. 65000 as 01:05.
     */
    fun Long.toTime(): String = "%02d:%02d".format(this / 60000, this / 1000 % 60)
}
