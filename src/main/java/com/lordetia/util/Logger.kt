package com.lordetia.util

import java.io.IOException

/**
 * Helper class to print or write logs into a file.
 */
class Logger @JvmOverloads constructor(private val file: String, private val level: Level = Level.PRINT) {
    /**
     * Shows `obj` as print statement or append into a `file`.
     * Based on the verbose level.
     * @param obj info to show.
     */
    @Throws(IOException::class)
    fun logIt(obj: Any) {
        val fullMessage = ":${Cast.date2String(Cast.Format.LOCALE_DATETIME.value)} - $obj\n"
        if (level == Level.PRINT || level == Level.VERBOSE) print(fullMessage)
        else if (level == Level.WRITE) FileHelper.write(file, fullMessage, true)
    }

    enum class Level {
        PRINT,
        WRITE,
        VERBOSE
    }
}
