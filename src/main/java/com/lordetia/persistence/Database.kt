/*
 * Runs SQL over one JDBC connection that is opened lazily and reopened whenever it is null or
 * closed. The bean insert reads an object's private instance fields into a column-to-value map,
 * and the map insert turns that into a parameterized INSERT passed to execute. Queries and
 * procedure calls build statements through the top-level helpers and turn each row into a map
 * keyed by column label. Both row-returning methods close the connection when they finish, while
 * execute closes it only when asked to.
 */
package com.lordetia.persistence

import java.lang.reflect.Modifier
import java.sql.CallableStatement
import java.sql.Connection
import java.sql.DriverManager
import java.sql.PreparedStatement
import java.sql.ResultSet

class Database(
    private val driver: String,
    private val url: String,
    private val user: String,
    private val password: String
) {

    /**
     * Null until first use; connect replaces it each time a method finds it null or closed.
     */
    private var connection: Connection? = null

    private fun connect() {
        // Loads the driver class by name before DriverManager is asked for a connection; a missing
        // class throws to the caller.
        Class.forName(driver)
        this.connection = DriverManager.getConnection(url, user, password)
    }

    // Inserts the bean's private fields as columns of the table named after its class
    fun insert(bean: Any, schema: String? = null): Int {
        // A HashMap, so columns come out in hash order rather than declaration order.
        val nameValues = HashMap<String, Any>()

        for (field in bean::class.java.declaredFields) {
            // Only private instance fields become columns, and each column is named exactly as the
            // field is declared.
            if (!Modifier.isPrivate(field.modifiers) || Modifier.isStatic(field.modifiers)) continue
            try {
                field.isAccessible = true
                nameValues[field.name] = field[bean]
                field.isAccessible = false
            } catch (exception: Exception) {
                // The exception is only printed; if it came before the put, that field's column is
                // left out of the INSERT.
                println(exception.message)
            }
        }
        var tableName = bean::class.java.simpleName
        // For example, a bean of class Customer with schema "sales" targets "sales.Customer"; a
        // null or empty schema keeps the bare class name.
        if (!schema.isNullOrEmpty()) tableName = schema + "." + tableName

        // Passing false leaves the connection open after the insert.
        return insert(tableName, nameValues, false)
    }

    fun insert(tableName: String, values: Map<String, Any>, close: Boolean): Int {
        var cmd = "INSERT INTO " + tableName + "("
        val args = ArrayList<Any?>()
        val valuesQuestionMarks = StringBuilder()
        val columnsNames = StringBuilder()
        var isFirst = true
        // Columns, placeholders and args are built in one pass, so they stay aligned; {a=1, b=2}
        // gives "INSERT INTO T(a, b) VALUES (?,?)" with args [1, 2].
        for (key in values.keys) {
            args.add(values[key])
            if (!isFirst) {
                valuesQuestionMarks.append(",?")
                columnsNames.append(", $key")
            } else {
                valuesQuestionMarks.append(QUESTION_MARK)
                columnsNames.append(key)
                isFirst = false
            }
        }
        cmd += "$columnsNames) VALUES ($valuesQuestionMarks)"

        return execute(cmd, args.toTypedArray(), close)
    }

    fun execute2DataSet(cmd: String, args: Array<Any?>?): List<Map<String, Any>> {
        val dataSet: MutableList<Map<String, Any>> = ArrayList()
        if (this.connection == null) {
            connect()
        } else if (this.connection!!.isClosed) {
            connect()
        }
        var preparedStatement: PreparedStatement? = null
        var resultSet: ResultSet? = null
        try {
            preparedStatement = createPreparedStatement(cmd, args, connection!!)
            resultSet = preparedStatement.executeQuery()
            while (resultSet.next()) {
                val row = resultSet2DataSet(resultSet)
                dataSet.add(row)
            }
        } finally {
            if (resultSet != null && !resultSet.isClosed) resultSet.close()
            if (preparedStatement != null && !preparedStatement.isClosed) preparedStatement.close()
            // The connection is closed after every query, whether it succeeded or threw.
            close()
        }
        return dataSet
    }

    fun execute(cmd: String, args: Array<Any?>?, close: Boolean): Int {
        if (this.connection == null) {
            connect()
        } else if (this.connection!!.isClosed) {
            connect()
        }
        try {
            // use closes the statement, and the finally block still runs after the return of the
            // affected-row count.
            createPreparedStatement(cmd, args, connection!!).use { sentence -> return sentence.executeUpdate() }
        } finally {
            if (close) this.close()
        }
    }

    /**
     * Does nothing when no connection was ever opened; the reference is kept, so the next call
     * reopens it.
     */
    fun close() {
        if (this.connection != null) {
            if (!this.connection!!.isClosed) this.connection!!.close()
        }
    }

    fun call2DataSet(cmd: String, args: Array<Any?>?): List<Map<String, Any>> {
        val dataSet: MutableList<Map<String, Any>> = ArrayList()
        if (this.connection == null) {
            connect()
        } else if (this.connection!!.isClosed) {
            connect()
        }
        var callableStatement: CallableStatement? = null
        var resultSet: ResultSet? = null
        try {
            callableStatement = createCallableStatement(cmd, args, connection!!)
            // Rows returned by the procedure are read the same way as in execute2DataSet.
            resultSet = callableStatement.executeQuery()
            while (resultSet.next()) {
                val row = resultSet2DataSet(resultSet)
                dataSet.add(row)
            }
        } finally {
            if (resultSet != null && !resultSet.isClosed) resultSet.close()
            if (callableStatement != null && !callableStatement.isClosed) callableStatement.close()

            close()
        }
        return dataSet
    }


}
