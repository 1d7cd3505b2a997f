package com.draretix.android.chandrachud.housewarming.features.base

import rx.Subscription
import rx.subscriptions.CompositeSubscription

open class BasePresenter<T : MvpView> : Presenter<T> {

    var mvpView: T? = null
        private set
    private val compositeSubscription = CompositeSubscription()

    override fun attachView(mvpView: T) {
        this.mvpView = mvpView
    }

    override fun detachView() {
        mvpView = null
        // clear() unsubscribes the current subscriptions but leaves the composite usable, so a
        // later attachView can add new ones again.
        if (!compositeSubscription.isUnsubscribed) compositeSubscription.clear()
    }

    private fun isViewAttached(): Boolean = mvpView != null

    /**
     * Throws before attachView or after detachView.
     */
    fun checkViewAttached() {
        if (!isViewAttached()) throw MvpViewNotAttachedException()
    }

    fun addSubscription(subs: Subscription) {
        compositeSubscription.add(subs)
    }

    private class MvpViewNotAttachedException : RuntimeException("Please call Presenter.attachView(MvpView) before" +
            " requesting data to the Presenter")
}
