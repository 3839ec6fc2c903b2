/*
 * Base activity for screens with the bottom navigation bar: subclasses register themselves with
 * setOnItemSelectedListener(this), and picking any of the four known items closes the current
 * screen and opens the matching list activity. FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance
 * of that activity in the task and drops the activities above it, so moving between tabs does not
 * pile up screens.
 */
package com.zenvatix.wec

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationBarView

open class NavigationActivity : AppCompatActivity(), NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.courses -> {
                // finish() comes before startActivity so the current screen leaves the back stack
                // and Back does not return to it.
                finish()
                startActivity(
                    Intent(
                        this,
                        CoursesActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                return true
            }

            R.id.farms -> {
                finish()
                startActivity(
                    Intent(
                        this,
                        FarmsActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                return true
            }

            R.id.resources -> {
                finish()
                startActivity(
                    Intent(
                        this,
                        ResourcesActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                return true
            }

            R.id.market -> {
                finish()
                startActivity(
                    Intent(
                        this,
                        MarketsActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                return true
            }

            else -> return false
        }
    }
}
