/*
 * Presenter of the contact screen; it answers a click only by handing a fixed number to the
 * attached view.
 */
package com.draretix.android.chandrachud.housewarming.features.contactus

import com.draretix.android.chandrachud.housewarming.data.DataManager
import com.draretix.android.chandrachud.housewarming.features.base.BasePresenter

import javax.inject.Inject

/**
 * Passes the hosts' fixed phone number to the view; nothing is fetched through dataManager.
 */
class ContactUsPresenter @Inject constructor(private val dataManager: DataManager) : BasePresenter<ContactUsView>() {

    fun onCallClicked() {
        checkViewAttached()
        // The null check on mvpView skips the dialer when no view is attached.
        mvpView?.showDialer("+910000000000")
    }
}
