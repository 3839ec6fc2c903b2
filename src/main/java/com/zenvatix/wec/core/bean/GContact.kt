package com.zenvatix.wec.core.bean

/**
 * Profile of a Google or Facebook account, posted as JSON to the social login.
 */
class GContact {
    var id: String? = null
    var email: String? = null
    var name: String? = null
    var given_name: String? = null
    var family_name: String? = null
    var first_name: String? = null
    var last_name: String? = null
}
