/*
 * Row builders that turn cell texts into styled table rows.
 */
package com.zenvatix.wec

import android.widget.TableRow

interface ViewCallback {
    fun makeHeader(registry: Array<String>): TableRow

    fun makeDetail(registry: Array<String>): TableRow
}
