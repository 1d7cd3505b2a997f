/*
 * Sets ContactUsActivity's presenter field from a Dagger provider when the activity is injected.
 */
package com.draretix.android.chandrachud.housewarming.features.contactus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsActivity_MembersInjector implements MembersInjector<ContactUsActivity> {
  private final Provider<ContactUsPresenter> presenterProvider;

  public ContactUsActivity_MembersInjector(Provider<ContactUsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactUsActivity> create(
      Provider<ContactUsPresenter> presenterProvider) {
    return new ContactUsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactUsActivity instance) {
    // A presenter is fetched from the provider on every injection; whether it is a fresh instance
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must be non-private in ContactUsActivity.
   */
  public static void injectPresenter(ContactUsActivity instance, ContactUsPresenter presenter) {
    instance.presenter = presenter;
  }
}
