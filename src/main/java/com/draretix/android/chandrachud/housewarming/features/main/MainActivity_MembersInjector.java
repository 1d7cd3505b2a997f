/*
 * Fills MainActivity's list adapter and presenter from two Dagger providers during a single
 * injectMembers call.
 */
package com.draretix.android.chandrachud.housewarming.features.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PokemonAdapter> pokemonAdapterProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(Provider<PokemonAdapter> pokemonAdapterProvider, Provider<MainPresenter> mainPresenterProvider) {  
    this.pokemonAdapterProvider = pokemonAdapterProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {  
    // The adapter is assigned before the presenter, and each provider is queried exactly once per
    // injection, so a failure in the second call leaves only the adapter set.
    injectPokemonAdapter(instance, pokemonAdapterProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  /**
   * These static helpers write fields directly, so pokemonAdapter and mainPresenter must be
   * non-private, and each field can also be set on its own.
   */
  public static void injectPokemonAdapter(MainActivity instance, PokemonAdapter pokemonAdapter) {  
    instance.pokemonAdapter = pokemonAdapter;
  }

  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {  
    instance.mainPresenter = mainPresenter;
  }

  public static MembersInjector<MainActivity> create(Provider<PokemonAdapter> pokemonAdapterProvider, Provider<MainPresenter> mainPresenterProvider) {  
    return new MainActivity_MembersInjector(pokemonAdapterProvider, mainPresenterProvider);
  }
}
