/*
 * Row widget for one statistic: it inflates view_statistic into itself and binds the name text and
 * the bar, which setStat then fills.
 */
package com.draretix.android.chandrachud.housewarming.features.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.draretix.android.chandrachud.housewarming.R
import com.draretix.android.chandrachud.housewarming.data.model.Statistic

/**
 * One statistic of a Pokemon: its name, and its base value as a bar.
 */
class StatisticView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    /**
     * ButterKnife assigns these in init; JvmField exposes them as plain fields it can set.
     */
    @BindView(R.id.pokemon_name) @JvmField var nameText: TextView? = null
    @BindView(R.id.progress_stat) @JvmField var statProgress: ProgressBar? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_statistic, this)
        ButterKnife.bind(this)
    }

    fun setStat(statistic: Statistic) {
        nameText?.text = statistic.stat.name
        // The base stat is used directly as progress, so a value above the bar's maximum, 100
        // unless the layout sets another, shows as a full bar.
        statProgress?.progress = statistic.baseStat
    }
}
