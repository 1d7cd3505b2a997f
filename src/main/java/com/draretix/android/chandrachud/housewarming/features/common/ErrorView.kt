/*
 * Error panel that lays itself out as a centred vertical column from view_error and forwards its
 * reload button to whichever listener is set.
 */
package com.draretix.android.chandrachud.housewarming.features.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.draretix.android.chandrachud.housewarming.R

/**
 * Tells the user that loading failed, and hands a tap on its reload button to the listener.
 */
class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    var errorListener: ErrorListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.view_error, this)
        // Binding must follow inflation, because the reload button lives in the inflated layout.
        ButterKnife.bind(this)
    }

    @OnClick(R.id.button_reload)
    fun onReloadButtonClick() {
        // A tap does nothing while no listener is set.
        errorListener?.onReloadData()
    }

    interface ErrorListener {
        fun onReloadData()
    }
}
