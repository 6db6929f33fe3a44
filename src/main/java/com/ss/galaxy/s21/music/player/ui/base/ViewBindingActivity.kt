/*
 * Base activity that sets a data-binding layout as its content, then calls setUpViews and then
 * loadData. Because of this order, subclasses can use binding in both methods.
 */
package com.ss.galaxy.s21.music.player.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ss.galaxy.s21.music.player.R

abstract class ViewBindingActivity<B : ViewDataBinding> : AppCompatActivity() {
    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: B

    abstract fun getLayoutRes(): Int

    abstract fun setUpViews()

    abstract fun loadData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        setUpViews()
        loadData()
    }

    /**
     * Adds the fragment on top of the container without replacing what is there, and puts the
     * transaction on the back stack so Back removes it. The first two animations play on add, the
     * last two when the fragment is popped.
     */
    fun addFragment(id: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_up,
                R.anim.slide_in_up,
                R.anim.slide_out_down,
                R.anim.slide_out_down
            )
            .add(id, fragment)
            .addToBackStack(null)
            .commit()
    }
}
