/*
 * Supplies DataManager instances to Dagger by pulling both remote API dependencies from their
 * providers each time one is requested.
 */
package com.draretix.android.chandrachud.housewarming.data;

import com.draretix.android.chandrachud.housewarming.data.remote.PokemonApi;
import com.draretix.android.chandrachud.housewarming.data.remote.UberApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<PokemonApi> pokemonApiProvider;

  private final Provider<UberApi> uberApiProvider;

  public DataManager_Factory(Provider<PokemonApi> pokemonApiProvider, Provider<UberApi> uberApiProvider) {  
    this.pokemonApiProvider = pokemonApiProvider;
    this.uberApiProvider = uberApiProvider;
  }

  @Override
  public DataManager get() {  
    // Each call builds a new DataManager and asks both providers again, so whether the two APIs
    // are shared depends on how those providers are scoped.
    return new DataManager(pokemonApiProvider.get(), uberApiProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get() runs.
   */
  public static Factory<DataManager> create(Provider<PokemonApi> pokemonApiProvider, Provider<UberApi> uberApiProvider) {  
    return new DataManager_Factory(pokemonApiProvider, uberApiProvider);
  }
}
