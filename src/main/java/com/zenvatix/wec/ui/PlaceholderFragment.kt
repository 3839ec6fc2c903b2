package com.zenvatix.wec.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

/**
 * A placeholder fragment containing a simple view. One that the fragment manager recreates has no
 * callback: in a ViewPager it removes itself, as the screen adds its pages again; elsewhere it asks
 * its activity, which hosts the pager as the NavCallback.
 */
class PlaceholderFragment(private val callBack: NavCallback? = null) : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments must come from newInstance; without them index stays null and the !! below
        // throws.
        var index: Int? = null
        if (arguments != null) {
            index = requireArguments().getInt("selected.value", 0)
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val callBack = callBack ?: if (container is ViewPager) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return null
        } else requireActivity() as NavCallback
        val view = inflater.inflate(callBack.contentView(index!!), container, false)
        callBack.contentView(index, view)
        return view
    }

    companion object {
        fun newInstance(index: Int, callBack: NavCallback): PlaceholderFragment {
            val fragment = PlaceholderFragment(callBack)
            val bundle = Bundle()
            // This key must match the one read in onCreateView.
            bundle.putInt("selected.value", index)
            fragment.arguments = bundle
            return fragment
        }
    }
}
