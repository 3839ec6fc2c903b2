package com.lordetia.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.swing.text.MaskFormatter

object Cast {
    const val PATTERN = "###,###,###.##"

    /**
     * Format constants to cast dates and times
     */
    enum class Format(val value: String) {
        /**
         * Date format -> ie: 19/10/1859
         */
        LOCALE_DATE("dd/MM/yyyy"),

        /**
         * Date and Time format -> ie: 19/10/1859 02:34 AM
         */
        LOCALE_DATETIME("dd/MM/yyyy hh:mm a"),

        /**
         * Date and Time format 2 -> ie: 02:34:00 AM - 19/10/1859
         */
        LOCALE_TIME_DATE("hh:mm:ss a - dd/MM/yyyy");
    }

    /**
     * Function to return only date (without time)
     * @param date object to process
     * @return Date without time data
     */
    fun dateOnly(date: Date): Date {
        val dateCalendar = Calendar.getInstance()
        dateCalendar.time = date

        // Clean time data
        dateCalendar[Calendar.HOUR_OF_DAY] = 0
        dateCalendar[Calendar.MINUTE] = 0
        dateCalendar[Calendar.SECOND] = 0
        dateCalendar[Calendar.MILLISECOND] = 0

        return dateCalendar.time
    }

    /**
     * Function to return only time, update it using the actual date
     * @param date object to process
     * @return Time with the actual date
     */
    fun timeOnly(date: Date): Date {
        val dateCalendar = Calendar.getInstance() // Time
        val actualCalendar = Calendar.getInstance() // Today's date

        // Set today
        dateCalendar.time = date
        dateCalendar[Calendar.YEAR] = actualCalendar[Calendar.YEAR]
        dateCalendar[Calendar.MONTH] = actualCalendar[Calendar.MONTH]
        dateCalendar[Calendar.DATE] = actualCalendar[Calendar.DATE]
        dateCalendar[Calendar.DAY_OF_MONTH] = actualCalendar[Calendar.DATE]

        return dateCalendar.time
    }

    /**
     * Function to return a number with additional format
     * @param number instance of a Number class, a number to format
     * @return the number formatted with two decimals, ie: 1100 -> 1,100.00
     */
    fun number2String(number: Number): String {
        // Tool to get a number and handle it
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ','
        val decimalFormat = DecimalFormat(PATTERN, symbols)

        // Expected amount of decimals
        decimalFormat.maximumFractionDigits = 2
        decimalFormat.minimumFractionDigits = 2

        // Result
        return decimalFormat.format(number)
    }

    fun minutes2Time(minutes: Int): String {
        // Math things -> I hate math
        val hours = minutes / 60
        val days = hours / 24
        val exceed = hours % 24 // Hours left over after the full days
        val betweenHours = minutes % 60 // Minutes more than hour
        // Result
        return if (days == 0) {
            String.format("%02d:%02d", exceed, betweenHours)
        } else {
            String.format("%dd, %02d:%02d", days, exceed, betweenHours)
        }
    }

    /**
     * Function to return a number without decimals
     * @param number instance of a Number class, a number to format
     * @return the number formatted without grouping nor decimals, ie: 1100.00 -> 1100
     */
    @Suppress("unused")
    fun number2StringInt(number: Number): String {
        // Tool to get a number and handle it
        val decimalFormat = DecimalFormat("#########")
        // Expected amount of decimals
        decimalFormat.maximumFractionDigits = 0
        decimalFormat.minimumFractionDigits = 0

        // Result
        return decimalFormat.format(number)
    }

    /**
     * Function to return a number rounded to 2 decimals (ie: 5.28)
     * @param d the number to be rounded
     * @return the number, but for reals this time
     */
    @Suppress("unused")
    fun round(d: Float): Float {
        var bd = BigDecimal(d.toString())
        bd = bd.setScale(2, RoundingMode.HALF_UP)
        return bd.toFloat()
    }

    @Suppress("unused")
    fun round(d: Double): Float {
        var bd = BigDecimal(d.toString())
        bd = bd.setScale(2, RoundingMode.HALF_UP)
        return bd.toFloat()
    }

    /**
     * Function to return Date instance to string with custom format
     * @param date instance of a Date to convert
     * @param format couldn't be null or blank to handle the date to string
     * @param isUTC true to format the time in GMT
     * @param locale the language used to format the date, Spanish by default
     * @return String instance with format passed in patter param
     */
    @JvmOverloads
    fun date2String(date: Date, format: String, isUTC: Boolean,
                         locale: Locale = Locale("es")): String {
        // Handle date by format
        val dateFormat: DateFormat = SimpleDateFormat(format, locale)

        // Handle date as GMT when requested
        if (isUTC) dateFormat.timeZone = TimeZone.getTimeZone("GMT")

        return dateFormat.format(date)
    }

    /**
     * Function to return Date instance to string with custom format
     * @param date instance of a Date to convert
     * @param format couldn't be null or blank to handle the date to string
     * @return String instance with format passed in patter param
     */
    fun date2String(date: Date, format: String): String {
        return date2String(date, format, false)
    }

    /**
     * Function to return Date instance to string (ie: dd/MM/yyyy hh:mm a)
     * @param date instance of a Date to convert
     * @return String instance with format passed in patter param
     */
    fun date2String(date: Date): String {
        return date2String(date, Format.LOCALE_DATETIME.value, false)
    }

    /**
     * Function to return the current date as string
     * @param format couldn't be null or blank to handle the date to string
     * @return String instance with format passed in patter param
     */
    @Suppress("unused")
    fun date2String(format: String): String {
        return date2String(Date(), format)
    }

    /**
     * Function to return the current date as string (ie: dd/MM/yyyy hh:mm a)
     * @return String instance with format passed in patter param
     */
    fun date2String(): String {
        return date2String(Format.LOCALE_DATETIME.value)
    }

    /**
     * Function to return date value of string
     * @param date as String instance with format
     * @param format couldn't be null or blank to handle the date to string
     * @param locale the language and country format that the string use
     * @return the date as Date instance
     */
    @JvmOverloads
    @Throws(ParseException::class)
    fun string2Date(date: String, format: String,
                         locale: Locale = Locale("es")): Date {
        return Date(SimpleDateFormat(format, locale).parse(date).time)
    }

    /**
     * Function to transform a byte array to an object
     * @param bytes the bytes array to be convert as a object
     * @return the bytes array as object
     */
    @Suppress("unused")
    @Throws(IOException::class, ClassNotFoundException::class)
    fun bytes2Object(bytes: ByteArray): Any? {
        return ObjectInputStream(ByteArrayInputStream(bytes)).readObject()
    }

    /** Function to transform an object to an array of bytes
     * @param obj the object to be convert as a bytes array
     * @return the object as bytes array
     */
    @Suppress("unused")
    @Throws(IOException::class)
    fun object2Bytes(obj: Any): ByteArray {
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(obj)
        return baos.toByteArray()
    }

    /**
     * Function to return a string formatted with original content
     *
     * @param string  instance of a string to format
     * @param mask    couldn't be null or blank to format the string
     * @param literal true if the value already contains the literal characters of the mask, false by default
     * @return the string formatted with the mask
     */
    @Suppress("unused")
    @JvmOverloads
    @Throws(ParseException::class)
    fun formatString(string: String, mask: String, literal: Boolean = false): String {
        val formatter = MaskFormatter(mask)
        formatter.valueContainsLiteralCharacters = literal
        return formatter.valueToString(string)
    }
}
