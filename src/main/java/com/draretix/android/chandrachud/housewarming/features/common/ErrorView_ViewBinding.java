/*
 * Wires an ErrorView's reload button so a click calls onReloadButtonClick(), and unbind() removes
 * that listener and drops both held references.
 */
package com.draretix.android.chandrachud.housewarming.features.common;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretix.android.chandrachud.housewarming.R;

public final class ErrorView_ViewBinding implements Unbinder {
  private ErrorView target;

  private View reloadButtonView;

  @UiThread
  public ErrorView_ViewBinding(ErrorView target) {
    this(target, target);
  }

  @UiThread
  public ErrorView_ViewBinding(final ErrorView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if button_reload is not found under source; the string only labels
    // the member in that error message.
    reloadButtonView = Utils.findRequiredView(source, R.id.button_reload, "method 'onReloadButtonClick'");
    view = reloadButtonView;
    // The debouncing listener drops a tap that arrives right after an accepted one, so a quick
    // double tap starts a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Since the first unbind() nulls target, any later call fails here instead of touching a
    // cleared button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;
  }
}
