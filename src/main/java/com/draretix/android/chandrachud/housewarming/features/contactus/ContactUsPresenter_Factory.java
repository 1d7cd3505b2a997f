/*
 * Creates ContactUsPresenter objects for Dagger, handing each one the DataManager taken from the
 * injected provider.
 */
package com.draretix.android.chandrachud.housewarming.features.contactus;

import com.draretix.android.chandrachud.housewarming.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUsPresenter_Factory implements Factory<ContactUsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ContactUsPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ContactUsPresenter get() {  
    // A new presenter is built on every call; only the DataManager may be shared, depending on how
    // its provider is scoped.
    return new ContactUsPresenter(dataManagerProvider.get());
  }

  public static Factory<ContactUsPresenter> create(Provider<DataManager> dataManagerProvider) {  
    return new ContactUsPresenter_Factory(dataManagerProvider);
  }
}
