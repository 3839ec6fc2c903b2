package com.zenvatix.wec

/**
 * Request code identifying the sign-in result; keep it distinct from other request codes.
 */
const val RC_SIGN_IN : Int = 1
