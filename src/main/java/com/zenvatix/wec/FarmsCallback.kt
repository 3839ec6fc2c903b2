/*
 * Single-method callback through which a list of farms is delivered.
 */
package com.zenvatix.wec

import com.zenvatix.wec.core.bean.Granja

interface FarmsCallback {
  fun populate(farms: List<Granja>)
}
