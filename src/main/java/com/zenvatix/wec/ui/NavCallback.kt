/*
 * Lets a host pick a page's layout by index, then fill the inflated view.
 */
package com.zenvatix.wec.ui

import android.view.View

interface NavCallback {
    fun contentView(index: Int, rootView: View)
    fun contentView(index: Int): Int
}
