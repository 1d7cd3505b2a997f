/*
 * Marker type that limits which views a presenter can attach.
 */
package com.draretix.android.chandrachud.housewarming.features.base

interface MvpView {

}
