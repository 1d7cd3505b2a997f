/*
 * Hosts the info screen by injecting an InfoPresenter and attaching itself as its InfoView, so the
 * presenter can push two profile image URLs at once. Glide loads those URLs into circular image
 * views. Taps on the two layout rows go back to the presenter, which answers with a URL that
 * showUrl opens through an ACTION_VIEW intent.
 */
package com.draretix.android.chandrachud.housewarming.features.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.draretix.android.chandrachud.housewarming.R
import com.draretix.android.chandrachud.housewarming.features.base.BaseActivity

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

class InfoActivity : BaseActivity(), InfoView {

    @Inject lateinit var presenter: InfoPresenter

    override fun layoutId(): Int = R.layout.activity_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, because presenter is lateinit and reading it before
        // assignment throws.
        activityComponent().inject(this)
        presenter.attachView(this)

        // This comes after attachView, because the presenter checks for an attached view before
        // sending the image URLs.
        presenter.onViewReady()

        findViewById<LinearLayout>(R.id.lyt_kishore).setOnClickListener {
            presenter.onKishoreClicked()
        }

        findViewById<LinearLayout>(R.id.lyt_chandrachud).setOnClickListener {
            presenter.onChandrachudhClicked()
        }
    }

    override fun showUrl(url: String) {
        // The URL opens in whichever installed app handles ACTION_VIEW for it.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }

    override fun showKishoreImage(imageUrl: String) {
        Glide.with(this)
                .load(imageUrl)
                .into(findViewById<CircleImageView>(R.id.profile_image_kishore))
    }

    override fun showChandrachudhImage(imageUrl: String) {
        Glide.with(this)
                .load(imageUrl)
                .into(findViewById<CircleImageView>(R.id.profile_image_chandradhudh))
    }
}
