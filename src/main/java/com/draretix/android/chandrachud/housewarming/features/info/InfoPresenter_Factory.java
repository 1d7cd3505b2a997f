/*
 * Produces InfoPresenter objects for Dagger, each built around a DataManager obtained from the
 * provider.
 */
package com.draretix.android.chandrachud.housewarming.features.info;

import com.draretix.android.chandrachud.housewarming.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public InfoPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public InfoPresenter get() {  
    // Each get() yields a new presenter, while the DataManager may be shared depending on its
    // provider's scope.
    return new InfoPresenter(dataManagerProvider.get());
  }

  public static Factory<InfoPresenter> create(Provider<DataManager> dataManagerProvider) {  
    return new InfoPresenter_Factory(dataManagerProvider);
  }
}
