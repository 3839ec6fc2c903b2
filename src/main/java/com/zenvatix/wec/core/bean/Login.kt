package com.zenvatix.wec.core.bean

/**
 * Credentials posted as a form to the token endpoint.
 */
class Login(var username: String?, var password: String?)
