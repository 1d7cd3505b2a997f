/*
 * Contract of a presenter: a view is attached before use and detached when its screen ends.
 */
package com.draretix.android.chandrachud.housewarming.features.base

interface Presenter<in V : MvpView> {

    fun attachView(mvpView: V)

    fun detachView()
}
