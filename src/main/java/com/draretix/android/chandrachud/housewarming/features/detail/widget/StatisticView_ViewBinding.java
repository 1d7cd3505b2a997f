/*
 * Finds a StatisticView's name label and progress bar under a source view and stores them in its
 * fields; unbind() clears those fields again.
 */
package com.draretix.android.chandrachud.housewarming.features.detail.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretix.android.chandrachud.housewarming.R;

public final class StatisticView_ViewBinding implements Unbinder {
  private StatisticView target;

  @UiThread
  public StatisticView_ViewBinding(StatisticView target) {
    this(target, target);
  }

  @UiThread
  public StatisticView_ViewBinding(StatisticView target, View source) {
    this.target = target;

    // The optional lookups return null rather than throwing when an id is absent, so nameText or
    // statProgress may be null after binding.
    target.nameText = Utils.findOptionalViewAsType(source, R.id.pokemon_name, "field 'nameText'", TextView.class);
    target.statProgress = Utils.findOptionalViewAsType(source, R.id.progress_stat, "field 'statProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the view reachable after this.target is cleared, so its fields can
    // still be nulled; a second unbind() throws.
    StatisticView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.statProgress = null;
  }
}
