/*
 * Converts stored farms to Granja objects and attaches each farm's cultivation ids from db. Every
 * farm must have a non-null id.
 */
package com.zenvatix.wec

import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.GranjaLocal

suspend fun FarmsActivity.CallModel.toGranjas(granjas: List<GranjaLocal>): ArrayList<Granja> {
  val result = arrayListOf<Granja>()

  for (local in granjas) {
    val granja = local.toGranja()
    granja.cultivos = db.getCultivos(granja.id!!)
    result.add(granja)
  }

  return result
}
