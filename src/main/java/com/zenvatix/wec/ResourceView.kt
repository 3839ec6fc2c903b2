/*
 * Serializable data holder so a whole resource can travel as an intent extra to ResourceActivity.
 */
package com.zenvatix.wec

import java.io.Serializable

class ResourceView(
    var id: Int,
    var kind: Int,
    var title: String,
    var icon: ByteArray?,
    var name: String,
    var type: String,
    var description: String,
    var link: String?,
    var archivo: String?,
    var isFavorite: Boolean
) : Serializable
