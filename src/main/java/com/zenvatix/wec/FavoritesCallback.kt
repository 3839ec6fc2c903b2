package com.zenvatix.wec

import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.Market

interface FavoritesCallback {
  /**
   * Each list may be null, so implementers must handle that.
   */
  fun populate(resources: List<ResourceView>?, cources: List<Course>?, markets: List<Market>?)
}
