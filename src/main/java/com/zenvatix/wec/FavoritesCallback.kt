/*
 * Callback that delivers resources, courses and markets together in one populate call.
 */
package com.zenvatix.wec

import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.Market

interface FavoritesCallback {
  fun populate(resources: List<ResourceView>, courses: List<Course>, markets: List<Market>)
}
