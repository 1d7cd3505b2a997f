/*
 * Gives InfoActivity its presenter by reading one from a Dagger provider during member injection.
 */
package com.draretix.android.chandrachud.housewarming.features.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoActivity_MembersInjector implements MembersInjector<InfoActivity> {
  private final Provider<InfoPresenter> presenterProvider;

  public InfoActivity_MembersInjector(Provider<InfoPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InfoActivity instance) {  
    // The provider is consulted once per injection; whether it returns a new or shared presenter
    // depends on its scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field assignment, so InfoActivity's presenter field must not be private.
   */
  public static void injectPresenter(InfoActivity instance, InfoPresenter presenter) {  
    instance.presenter = presenter;
  }

  public static MembersInjector<InfoActivity> create(Provider<InfoPresenter> presenterProvider) {  
    return new InfoActivity_MembersInjector(presenterProvider);
  }
}
