/*
 * Shared-preference names and keys that the downloader and other screens use to read and write
 * stored values.
 */
package com.zenvatix.wec.core

object KeyConst {
    const val SELECTED_VALUE = "selected.value"
    const val PREFERENCE_KEY = "com.zenvatix.wec"
    const val PREFERENCE_USER = "preference.user"
    const val PREFERENCE_USERNAME = "preference.username"
    const val PREFERENCE_TOKEN = "preference.token"
    const val PREFERENCE_LAST_UPDATE = "preference.last.update"
}
