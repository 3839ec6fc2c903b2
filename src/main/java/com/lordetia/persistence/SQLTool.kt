package com.lordetia.persistence

import java.sql.CallableStatement
import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.SQLException
import java.sql.Timestamp
import java.sql.Types
import java.util.Date

const val SELECT = "SELECT "
const val INSERT = "INSERT "
const val INSERT_INTO = INSERT + "INTO "
const val UPDATE = "UPDATE "
const val DELETE = "DELETE "
const val VALUES = " VALUES ("
const val FROM = " FROM "
const val WHERE = " WHERE "
const val INNER_JOIN = " INNER JOIN "
const val LEFT_JOIN = " LEFT JOIN "
const val RIGHT_JOIN = " RIGHT JOIN "
const val ON = " ON "
const val JOIN = " JOIN "
const val EQUAL_QUESTION_MARK = "=?"
const val LIKE_QUESTION_MARK = " LIKE ?"
const val AND = " AND "
const val OR = " OR "
const val ASC = " ASC"
const val DESC = " DESC"
const val ORDER_BY = " ORDER BY "
const val SET = " SET "
const val ASTERISK = "*"
const val LIKE = " LIKE "
const val MAX = "MAX("
const val EQUALS = "="
const val PARENTHESIS_CLOSE = ")"
const val PARENTHESIS_OPEN = "("
const val QUESTION_MARK = "?"
/**
 * Resolves to "SELECT * FROM ". A const val can only refer to ones declared above it.
 */
const val SELECT_FROM = SELECT + ASTERISK + FROM

// Binds each field to its 1-based parameter index by runtime type
private fun prepareFields(fields: Array<Any?>?, ps: PreparedStatement): PreparedStatement {
    if (fields != null && fields.isNotEmpty()) {
        for (i in fields.indices) {
            // JDBC parameter indexes are 1-based, hence i + 1. A Date is bound as a Timestamp from
            // its epoch milliseconds, so the time of day is kept. Null is bound as NULL with
            // Types.NULL, and any type not listed is handed to the driver with setObject.
            when (val any = fields[i]) {
                is String -> ps.setString(i + 1, any)
                is Int -> ps.setInt(i + 1, any)
                is Short -> ps.setShort(i + 1, any)
                is Boolean -> ps.setBoolean(i + 1, any)
                is Long -> ps.setLong(i + 1, any)
                is Double -> ps.setDouble(i + 1, any)
                is Float -> ps.setFloat(i + 1, any)
                is Date -> ps.setTimestamp(i + 1, Timestamp(any.time))
                is ByteArray -> {
                    try {
                        ps.setBytes(i + 1, any)
                    } catch (exception: SQLException) {
                        // If the driver rejects the byte array, a binary NULL is bound instead and
                        // the statement goes ahead.
                        ps.setNull(i + 1, Types.BINARY)
                    }
                }
                null -> ps.setNull(i + 1, Types.NULL)
                else -> ps.setObject(i + 1, any)

            }
        }
    }
    // Returns the statement it was given, which the cast in createCallableStatement relies on.
    return ps
}

fun createCallableStatement(
    cmd: String,
    fields: Array<Any?>?,
    connection: Connection
): CallableStatement {
    val callableStatement: CallableStatement = connection.prepareCall(cmd)
    return prepareFields(fields, callableStatement) as CallableStatement
}

fun createPreparedStatement(
    cmd: String,
    fields: Array<Any?>?,
    connection: Connection,
): PreparedStatement {
    val preparedStatement: PreparedStatement =
        connection.prepareStatement(cmd)
    return prepareFields(fields, preparedStatement)
}

fun resultSet2DataSet(resultSet: ResultSet): Map<String, Any> {
    val row: MutableMap<String, Any> = HashMap()
    val resultSetMetaData = resultSet.metaData
    val columnCount = resultSetMetaData.columnCount
    for (i in 1..columnCount) {
        // Keys are column labels, so an AS alias takes the place of the column name. If two
        // columns share a label, only the last value is kept.
        val fieldName = resultSetMetaData.getColumnLabel(i)
        val value = resultSet.getObject(i)
        row[fieldName] = value
    }
    return row
}
