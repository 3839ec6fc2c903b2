/*
 * Callback for delivering either a numeric value or error strings.
 */
package com.zenvatix.wec

interface Evaluable {
  fun execUI(value: Int)
  fun execUI(error: Array<String>)
}
