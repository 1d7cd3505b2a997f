/*
 * What the contact presenter asks of its screen: opening the dialer with a given number.
 */
package com.draretix.android.chandrachud.housewarming.features.contactus

import com.draretix.android.chandrachud.housewarming.features.base.MvpView

interface ContactUsView : MvpView {
    fun showDialer(phoneNumber: String)
}
