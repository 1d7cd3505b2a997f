/*
 * Visibility shorthands; gone also removes the view from layout.
 */
package com.draretix.android.chandrachud.housewarming.util

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
