package com.lordetia.util

/**
 * Class that stores constant text values and general functions
 */
object TextConst {
    const val BLANK: String = "" // String empty
    const val EMPTY: String = BLANK // String empty
    const val SPLITTER: String = ",.-" // String to split elements
    const val DOT: String = "."
    const val POINT: String = DOT
    const val SPACER: String = " - " // String separator in text
    const val COLON: String = ": " // String separator in text
    const val NEW_LINE: String = "\n" // String end of line
    const val LINE: String = "-" // String to print lines
    const val SPACE: String = " " // String printable space character
    const val COMMA: String = "," // String comma
    const val SEMICOLON: String = ";" // String semicolon
    /**
     * Function to replace accented and other special characters with plain ones.
     * @param input string with characters to be replaced.
     * @return string with only normal letters.
     */
    fun normalize(input: String?): String? {
        var res = input
        val original = "áàäéèëíìïóòöúùuñÁÀÄÉÈËÍÌÏÓÒÖÚÙÜÑçÇ´`üÜ"
        val ascii = "aaaeeeiiiooouuunAAAEEEIIIOOOUUUNcC  uU"
        for (i in original.indices)
            res = res?.replace(original[i], ascii[i])
        return res
    }
}
