package com.draretix.android.chandrachud.housewarming.features.main;

import com.draretix.android.chandrachud.housewarming.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes MainPresenter objects for Dagger, passing each the DataManager supplied by the stored
 * provider.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MainPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainPresenter get() {  
    // A new presenter on each call; only the DataManager can be shared, depending on its provider.
    return new MainPresenter(dataManagerProvider.get());
  }

  public static Factory<MainPresenter> create(Provider<DataManager> dataManagerProvider) {  
    return new MainPresenter_Factory(dataManagerProvider);
  }
}
