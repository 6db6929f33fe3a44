/*
 * Base fragment that inflates its data-binding layout in onCreateView, then calls setUpViews and
 * loadData before returning the root. Both methods can therefore use binding and
 * viewLifecycleOwner.
 */
package com.ss.galaxy.s21.music.player.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class ViewBindingFragment<B : ViewDataBinding> : Fragment() {
    protected lateinit var binding: B

    abstract fun getLayoutRes(): Int

    abstract fun setUpViews()

    abstract fun loadData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        setUpViews()
        loadData()
        return binding.root
    }

    fun showToast(message: String) {
        // Uses the host activity as context, so it must be called only while the fragment is
        // attached.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
