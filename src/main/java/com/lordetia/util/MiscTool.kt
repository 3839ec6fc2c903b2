package com.lordetia.util

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Helper class to do "special" functions.
 */
object MiscTool {
    /**
     * Function to execute a cli command line
     * @param command command to execute, without `sudo`, every param must be without spaces, it's recommendable a script file.
     * @return String with result or exception of command
     */
    fun execute(command: Array<String?>): String {
        var strBuilder = StringBuilder("")
        try {
            BufferedReader(InputStreamReader(Runtime.getRuntime().exec(command).inputStream)).use { reader ->
                var line: String?
                var firstLine = true
                while (reader.readLine().also { line = it } != null) {
                    if (firstLine) {
                        strBuilder.append(line)
                        firstLine = false
                        continue
                    }
                    strBuilder.append("\n$line")
                }
            }
        } catch (e: Exception) {
            strBuilder = StringBuilder(e.message ?: e.toString())
        }
        return strBuilder.toString()
    }
}
