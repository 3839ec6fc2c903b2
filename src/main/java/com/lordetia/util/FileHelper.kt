package com.lordetia.util

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.OutputStreamWriter

/**
 * Helper class to copy, create and read files and folders.
 */
object FileHelper {
    /**
     * Function to copy an entire file from one place to another.
     * @param originalFolder path of the folder holding the file, ending with a separator.
     * @param copyFolder folder to copy the file into, ie: "~/new/path/"
     * @param fileName the name of the file to be copied
     * @return `true` if the copy was successful.
     */
    @Throws(IOException::class)
    fun copyFile(originalFolder: String, copyFolder: String, fileName: String): Boolean {
        FileInputStream("$originalFolder$fileName").use { `in` ->
            File(copyFolder).mkdirs()
            FileOutputStream("$copyFolder$fileName").use { out ->
                val buf = ByteArray(1024)
                var len: Int
                while (`in`.read(buf).also { len = it } > 0) out.write(buf, 0, len)
                out.flush()
            }
        }
        return true
    }

    /**
     * Function to copy an entire folder from one place to another.
     * @param originalFolder original absolute path of the folder.
     * @param to copy the original folder to another place, ie: "~/new/path/"
     * @return `true` if the copy was successful.
     */
    @Throws(IOException::class)
    fun copyFolder(originalFolder: File, to: File): Boolean {
        val files = originalFolder.listFiles() ?: return false
        for (file in files) if (file.isDirectory) {
            val dir = File("${to.absolutePath}${File.separator}${file.name}")
            if (dir.mkdir() || dir.isDirectory) copyFolder(file, dir)
        } else copyFile(originalFolder.absolutePath + File.separator, to.absolutePath + File.separator,
            file.name)

        return true
    }

    /**
     * Function to read the whole content of a file as bytes.
     * @param file the file to read.
     * @return the file content.
     */
    @Suppress("unused")
    @Throws(IOException::class)
    fun file2bytes(file: File): ByteArray {
        // get the size (length) of the file to create a byte array that can fit the file
        val bytes = ByteArray(file.length().toInt())

        // read the contents of the file to the byte array
        BufferedInputStream(FileInputStream(file)).use { stream -> stream.read(bytes) }
        return bytes
    }

    /**
     * Function to write String to a file.
     * @param file the file path, ie: "~/path/to/file.txt"
     * @param str text to be inserted in the file.
     * @param add `true` to append to the existing content.
     * @return `true` if the file was newly created.
     */
    @Suppress("unused")
    @Throws(IOException::class)
    fun write(file: String, str: String, add: Boolean): Boolean {
        val f = File(file)
        val created = f.createNewFile()
        BufferedWriter(OutputStreamWriter(FileOutputStream(f, add))).use { out -> out.write(str) }
        return created
    }

    /**
     * Function to return read of file as text content.
     * @param file absolute path of the file.
     * @return string with file content.
     */
    @Suppress("unused")
    @Throws(IOException::class)
    fun read(file: String): String {
        val strBuilder = StringBuilder("")
        BufferedReader(FileReader(File(file))).use { reader ->
            var firstLine = true
            while (reader.ready()) {
                if (firstLine) {
                    strBuilder.append(reader.readLine())
                    firstLine = false
                    continue
                }
                strBuilder.append("\n" + reader.readLine())
            }
        }
        return strBuilder.toString()
    }
}
