/*
 * Plays an intro on the landing screen. After the first layout pass, an image view grows as a
 * circle from the screen centre while five text views stay hidden. When that reveal ends, the
 * texts return, the cover fades out and a floating action button pops in. A tap on that button
 * opens DetailActivity and closes this screen.
 */
package com.draretix.android.chandrachud.housewarming.features.landing

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.FloatingActionButton
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.draretix.android.chandrachud.housewarming.R
import com.draretix.android.chandrachud.housewarming.features.base.BaseActivity
import com.draretix.android.chandrachud.housewarming.features.detail.DetailActivity
import com.draretix.android.chandrachud.housewarming.util.gone
import com.draretix.android.chandrachud.housewarming.util.visible

class LandingActivity: BaseActivity() {

    override fun layoutId(): Int = R.layout.activity_landing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Start the reveal once the root layout has been measured, then stop listening
        val layout = findViewById<ConstraintLayout>(R.id.layout_root)
        val viewTreeObserver = layout.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    showColorRevealAnim()
                    // Removing the listener keeps the reveal to one run; without it, any later
                    // layout pass, such as the one caused by showing the text views, would restart
                    // it.
                    layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    private fun showColorRevealAnim() {
        val revealLayout = findViewById<ImageView>(R.id.reveal_layout)
        revealLayout.visible()
        // The texts stay hidden for the whole reveal and come back only in onAnimationEnd through
        // showTextViews.
        hideTextViews()

        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val w = dm.widthPixels
        val h = dm.heightPixels
        val cx = w / 2
        val cy = h / 2

        val startRadius = 0
        // This uses the full diagonal, which is twice the centre-to-corner distance: on a
        // 1080x1920 screen the end radius is 2202 while the corners sit about 1101 from the
        // centre, so the circle covers the screen before the animation ends.
        val endRadius = Math.hypot(w.toDouble(), h.toDouble()).toInt()

        // createCircularReveal needs a view that is attached and measured, which is why onCreate
        // waits for global layout before calling this.
        val anim = ViewAnimationUtils.createCircularReveal(revealLayout, cx, cy, startRadius.toFloat(), endRadius.toFloat())
        anim.duration = 500
        anim.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                // Do Nothing
            }

            // The click listener is attached only here, once the reveal has finished, so
            // navigation follows the full intro.
            override fun onAnimationEnd(animation: Animator) {
                showTextViews()
                fadeOutAnimation(revealLayout)
                animateInFAB()
                val fab = findViewById<FloatingActionButton>(R.id.fab_next)
                fab.setOnClickListener {
                    val intent = Intent(this@LandingActivity, DetailActivity::class.java)
                    startActivity(intent)
                    // Finishing removes the landing screen from the back stack, so Back from
                    // DetailActivity does not replay the intro.
                    finish()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                // Do Nothing
            }

            override fun onAnimationStart(animation: Animator) {
                // Do Nothing
            }
        })
        revealLayout.visibility = View.VISIBLE
        anim.start()
    }

    /**
     * The button starts invisible at zero scale. It waits 500 ms, then grows over 200 ms, and the
     * overshoot interpolator takes it briefly past full size before it settles at 1.
     */
    fun animateInFAB() {
        val fab = findViewById<FloatingActionButton>(R.id.fab_next)
        fab.visible()
        fab.alpha = 0f
        fab.scaleX = 0f
        fab.scaleY = 0f
        fab.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(OvershootInterpolator())
                .setStartDelay(500)
                .setDuration(200)
                .start()
    }

    private fun hideTextViews() {
        findViewById<TextView>(R.id.textView).gone()
        findViewById<TextView>(R.id.textView2).gone()
        findViewById<TextView>(R.id.textView3).gone()
        findViewById<TextView>(R.id.textView4).gone()
        findViewById<TextView>(R.id.textView5).gone()
    }

    fun showTextViews() {
        findViewById<TextView>(R.id.textView).visible()
        findViewById<TextView>(R.id.textView2).visible()
        findViewById<TextView>(R.id.textView3).visible()
        findViewById<TextView>(R.id.textView4).visible()
        findViewById<TextView>(R.id.textView5).visible()
    }

    /**
     * A null view is ignored, because both calls are null-safe.
     */
    fun fadeOutAnimation(view: View?) {
        val fadeOut = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out)
        view?.startAnimation(fadeOut)
        view?.visibility = View.GONE
    }
}
