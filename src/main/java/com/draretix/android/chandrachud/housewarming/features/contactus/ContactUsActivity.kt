/*
 * Contact screen. A tap on the call button goes to the presenter, which answers by asking this
 * activity to open the dialer with a number.
 */
package com.draretix.android.chandrachud.housewarming.features.contactus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.draretix.android.chandrachud.housewarming.R
import com.draretix.android.chandrachud.housewarming.features.base.BaseActivity

import javax.inject.Inject

class ContactUsActivity : BaseActivity(), ContactUsView {

    @Inject lateinit var presenter: ContactUsPresenter

    override fun layoutId(): Int = R.layout.activity_contact_us

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView, because the lateinit presenter is unset until
        // then.
        activityComponent().inject(this)
        presenter.attachView(this)

        findViewById<View>(R.id.btn_call).setOnClickListener { presenter.onCallClicked() }
    }

    override fun showDialer(phoneNumber: String) {
        // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
        // needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }
}
