/*
 * Provides PokemonAdapter objects, which need no dependencies to build.
 */
package com.draretix.android.chandrachud.housewarming.features.main;

import dagger.internal.Factory;

public final class PokemonAdapter_Factory implements Factory<PokemonAdapter> {
  /**
   * One shared stateless factory serves every create() call, while get() still returns a fresh
   * adapter each time.
   */
  private static final PokemonAdapter_Factory INSTANCE = new PokemonAdapter_Factory();

  @Override
  public PokemonAdapter get() {  
    return new PokemonAdapter();
  }

  public static Factory<PokemonAdapter> create() {  
    return INSTANCE;
  }
}
