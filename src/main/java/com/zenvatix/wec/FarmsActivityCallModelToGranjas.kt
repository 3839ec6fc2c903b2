package com.zenvatix.wec

import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.GranjaLocal

suspend fun FarmsActivity.CallModel.toGranjas(granjas: List<GranjaLocal>): ArrayList<Granja> {
  val granjas2 = arrayListOf<Granja>()

  for (g in granjas) {
    val g2 = g.toGranja()
    // Throws if toGranja leaves the id null.
    g2.cultivos = db.getCultivos(g2.id!!)
    granjas2.add(g2)
  }

  return granjas2
}
