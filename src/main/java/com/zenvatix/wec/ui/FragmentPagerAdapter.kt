/*
 * Supplies a ViewPager with one PlaceholderFragment per title, each built from its page index and
 * the shared NavCallback.
 */
package com.zenvatix.wec.ui

import androidx.fragment.app.FragmentManager

class FragmentPagerAdapter(
    fm: FragmentManager,
    private val callBack: NavCallback,
    private val titles: List<String>
) : androidx.fragment.app.FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): PlaceholderFragment {
        return PlaceholderFragment.newInstance(position, callBack)
    }

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

    override fun getCount(): Int {
        // An empty title list gives no pages.
        return titles.size
    }
}
