/*
 * Drives a loading stub's visibility through an observable int bound into the stub's layout, and
 * forwards each state to an optional listener. onShown inflates the stub the first time and binds
 * this holder into it, while onEmpty and onError hide it.
 */
package com.tornenix.tornenix.ui.common

import android.databinding.DataBindingUtil
import android.databinding.ObservableInt
import android.databinding.ViewStubProxy
import android.view.View
import com.tornenix.tornenix.binding.LoadingStubBinding

open class StubStateHolder(private val stubProvider: ViewStubProxy?, private val listener: LoadStateListener?)
    : LoadStateListener {

    /**
     * Starts hidden; the stub's layout observes this value.
     */
    val visibility = ObservableInt(View.GONE)

    override fun onEmpty() {

        visibility.set(View.GONE)
        listener?.onEmpty()
    }

    override fun onError() {

        visibility.set(View.GONE)
        listener?.onError()
    }

    override fun onShown() {

        // With no stub, the listener is not told about onShown either.
        stubProvider ?: return

        // the stub is inflated on first show; later shows only toggle visibility
        if (!stubProvider.isInflated) {

            stubProvider.setOnInflateListener { stub, inflated ->

                bindView(inflated)
            }

            // Inflating fires the listener set above, which binds the view and makes it visible.
            stubProvider.viewStub?.inflate()
        } else
            visibility.set(View.VISIBLE)

        listener?.onShown()
    }

    private fun bindView(view: View) {

        val binding = DataBindingUtil.getBinding<LoadingStubBinding>(view)

        // If the view has no binding, nothing is bound, but visibility is still set to VISIBLE.
        binding?.setStubState(this)

        visibility.set(View.VISIBLE)
    }
}
