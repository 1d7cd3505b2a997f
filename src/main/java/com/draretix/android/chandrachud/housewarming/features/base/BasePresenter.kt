/*
 * Keeps the attached view and the RxJava subscriptions that a presenter registers, and detachView
 * drops the view and disposes every registered subscription.
 */
package com.draretix.android.chandrachud.housewarming.features.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasePresenter<T : MvpView> : Presenter<T> {

    var mvpView: T? = null
        private set
    private val compositeSubscription = CompositeDisposable()

    override fun attachView(mvpView: T) {
        this.mvpView = mvpView
    }

    override fun detachView() {
        mvpView = null
        // Unlike dispose(), clear() leaves the container able to take new subscriptions after a
        // later attachView.
        if (!compositeSubscription.isDisposed) compositeSubscription.clear()
    }

    private fun isViewAttached(): Boolean = mvpView != null

    /**
     * Call this before pushing data to the view, because it throws while no view is attached.
     */
    fun checkViewAttached() {
        if (!isViewAttached()) throw MvpViewNotAttachedException()
    }

    fun addSubscription(subs: Disposable) {
        compositeSubscription.add(subs)
    }

    private class MvpViewNotAttachedException : RuntimeException("Please call Presenter.attachView(MvpView) before" +
            " requesting data to the Presenter")
}
