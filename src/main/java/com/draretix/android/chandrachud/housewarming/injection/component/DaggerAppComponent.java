/*
 * Implementation of AppComponent. The constructor chains one cached, lazily built provider per
 * singleton, from OkHttpClient to Retrofit to both API interfaces to DataManager. The first get of
 * DataManager therefore builds the whole chain once. Each ActivityComponentImpl reaches those
 * singletons through the outer instance and keeps its own cached main and detail presenters, while
 * the other screens get new presenters on every inject.
 */
package com.draretix.android.chandrachud.housewarming.injection.component;

import com.draretix.android.chandrachud.housewarming.data.DataManager;
import com.draretix.android.chandrachud.housewarming.data.DataManager_Factory;
import com.draretix.android.chandrachud.housewarming.data.remote.PokemonApi;
import com.draretix.android.chandrachud.housewarming.data.remote.UberApi;
import com.draretix.android.chandrachud.housewarming.features.contactus.ContactUsActivity;
import com.draretix.android.chandrachud.housewarming.features.contactus.ContactUsActivity_MembersInjector;
import com.draretix.android.chandrachud.housewarming.features.contactus.ContactUsPresenter_Factory;
import com.draretix.android.chandrachud.housewarming.features.detail.DetailActivity;
import com.draretix.android.chandrachud.housewarming.features.detail.DetailPresenter;
import com.draretix.android.chandrachud.housewarming.features.detail.DetailPresenter_Factory;
import com.draretix.android.chandrachud.housewarming.features.info.InfoActivity;
import com.draretix.android.chandrachud.housewarming.features.info.InfoActivity_MembersInjector;
import com.draretix.android.chandrachud.housewarming.features.info.InfoPresenter_Factory;
import com.draretix.android.chandrachud.housewarming.features.main.MainActivity;
import com.draretix.android.chandrachud.housewarming.features.main.MainActivity_MembersInjector;
import com.draretix.android.chandrachud.housewarming.features.main.MainPresenter;
import com.draretix.android.chandrachud.housewarming.features.main.MainPresenter_Factory;
import com.draretix.android.chandrachud.housewarming.features.main.PokemonAdapter_Factory;
import com.draretix.android.chandrachud.housewarming.features.uberrides.UberRidesListActivity;
import com.draretix.android.chandrachud.housewarming.features.uberrides.UberRidesListPresenter;
import com.draretix.android.chandrachud.housewarming.injection.module.ApiModule;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<PokemonApi> providePokemonApiProvider;

  private Provider<UberApi> provideUberApiProvider;

  private Provider<DataManager> dataManagerProvider;

  private DaggerAppComponent(ApiModule apiModule) {
    // DoubleCheck builds on the first get and returns that same instance on every later get.
    this.provideOkHttpClientProvider = DoubleCheck.provider(apiModule::provideOkHttpClient);
    // The lambda reads the client provider only when Retrofit is first requested, by which time
    // the constructor has assigned every field.
    this.provideRetrofitProvider = DoubleCheck.provider(
        () -> apiModule.provideRetrofit(provideOkHttpClientProvider.get()));
    this.providePokemonApiProvider = DoubleCheck.provider(
        () -> apiModule.providePokemonApi(provideRetrofitProvider.get()));
    // Both APIs come from one Retrofit, and so share its base URL and client.
    this.provideUberApiProvider = DoubleCheck.provider(
        () -> apiModule.provideUberApi(provideRetrofitProvider.get()));
    this.dataManagerProvider = DoubleCheck.provider(
        DataManager_Factory.create(providePokemonApiProvider, provideUberApiProvider));
  }

  public static AppComponent create() {
    // Each call builds an independent graph with its own singletons; the application calls it
    // once.
    return new DaggerAppComponent(new ApiModule());
  }

  @Override
  public ActivityComponent activityComponent() {
    // A new child on each call, so cached presenters are shared only within one activity's
    // injection.
    return new ActivityComponentImpl();
  }

  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Cached per child component, so repeated gets on one component return the same presenter.
     */
    private final Provider<MainPresenter> mainPresenterProvider =
        DoubleCheck.provider(MainPresenter_Factory.create(dataManagerProvider));

    private final Provider<DetailPresenter> detailPresenterProvider =
        DoubleCheck.provider(DetailPresenter_Factory.create(dataManagerProvider));

    @Override
    public void inject(MainActivity mainActivity) {
      // The adapter factory is not cached, so each injection gets a new adapter, while the
      // presenter comes from the cached provider.
      MainActivity_MembersInjector.create(PokemonAdapter_Factory.create(), mainPresenterProvider)
          .injectMembers(mainActivity);
    }

    @Override
    public void inject(DetailActivity detailActivity) {
      // Assigned directly, because the lateinit property exposes its backing field.
      detailActivity.presenter = detailPresenterProvider.get();
    }

    @Override
    public void inject(InfoActivity infoActivity) {
      // Factory without caching: each injection gets a new InfoPresenter.
      InfoActivity_MembersInjector.create(InfoPresenter_Factory.create(dataManagerProvider))
          .injectMembers(infoActivity);
    }

    @Override
    public void inject(ContactUsActivity contactUsActivity) {
      ContactUsActivity_MembersInjector.create(ContactUsPresenter_Factory.create(dataManagerProvider))
          .injectMembers(contactUsActivity);
    }

    @Override
    public void inject(UberRidesListActivity uberRidesListActivity) {
      // Constructed on each injection and sharing the singleton DataManager.
      uberRidesListActivity.presenter = new UberRidesListPresenter(dataManagerProvider.get());
    }
  }
}
