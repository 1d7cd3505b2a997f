/*
 * Builds DetailPresenter objects on demand for Dagger, each constructed with a DataManager from
 * the stored provider.
 */
package com.draretix.android.chandrachud.housewarming.features.detail;

import com.draretix.android.chandrachud.housewarming.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DetailPresenter get() {  
    // Every call creates a separate presenter; the DataManager it receives is whatever the
    // provider returns at that moment.
    return new DetailPresenter(dataManagerProvider.get());
  }

  public static Factory<DetailPresenter> create(Provider<DataManager> dataManagerProvider) {  
    return new DetailPresenter_Factory(dataManagerProvider);
  }
}
