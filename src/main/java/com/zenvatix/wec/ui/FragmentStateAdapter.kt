/*
 * Supplies a ViewPager2 with size PlaceholderFragments, each built from its position and the one
 * shared NavCallback that fills its content.
 */
package com.zenvatix.wec.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class FragmentStateAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val size: Int,
    private val callBack: NavCallback
) : androidx.viewpager2.adapter.FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return size
    }

    override fun createFragment(position: Int): PlaceholderFragment {
        return PlaceholderFragment.newInstance(position, callBack)
    }
}
