/*
 * Builds and holds the app's object graph. initialize fills one Provider per binding in dependency
 * order, and several of them are memoized, so one component keeps a single Context, Retrofit,
 * database, song DAO, FTP helper, ViewModelFactory and AutoDisposeProvider. MyApplication receives
 * a dispatching injector that maps the three activity classes to per-activity subcomponent
 * factories. The MainActivity and LaunchActivity subcomponents each add ten fragment classes to
 * that map. The fragment subcomponents keep no state and copy the shared ViewModelFactory and/or
 * AutoDisposeProvider into the fragment. Instances come only from factory().create(application),
 * which must finish before any inject call.
 */
package com.ralterel.maike.youDeliver.di;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.ralterel.maike.youDeliver.MyApplication;
import com.ralterel.maike.youDeliver.MyApplication_MembersInjector;
import com.ralterel.maike.youDeliver.dao.SongDao;
import com.ralterel.maike.youDeliver.database.AppDatabase;
import com.ralterel.maike.youDeliver.ftp.FtpHelper;
import com.ralterel.maike.youDeliver.provider.JniProviderImpl;
import com.ralterel.maike.youDeliver.provider.JniProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.CustomDownloadProviderImpl;
import com.ralterel.maike.youDeliver.repository.CustomDownloadProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.DatabaseProviderImpl;
import com.ralterel.maike.youDeliver.repository.DatabaseProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.DownLoadProviderImpl;
import com.ralterel.maike.youDeliver.repository.DownLoadProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.FeedbackProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.FileProviderImpl;
import com.ralterel.maike.youDeliver.repository.FileProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.FtpProviderImpl;
import com.ralterel.maike.youDeliver.repository.FtpProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.LocalProviderImpl;
import com.ralterel.maike.youDeliver.repository.LocalProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.LoginProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.OnlineProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.PlayListProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.SearchProviderImpl;
import com.ralterel.maike.youDeliver.repository.SearchProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.SecurityProviderImpl;
import com.ralterel.maike.youDeliver.repository.SecurityProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.SelectProviderImpl;
import com.ralterel.maike.youDeliver.repository.SelectProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.SingerProviderImpl;
import com.ralterel.maike.youDeliver.repository.SingerProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.SorProviderImpl;
import com.ralterel.maike.youDeliver.repository.SorProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.UploadProviderImpl_Factory;
import com.ralterel.maike.youDeliver.repository.UserProviderImpl;
import com.ralterel.maike.youDeliver.repository.UserProviderImpl_Factory;
import com.ralterel.maike.youDeliver.ui.activity.LaunchActivity;
import com.ralterel.maike.youDeliver.ui.activity.LaunchActivity_MembersInjector;
import com.ralterel.maike.youDeliver.ui.activity.MainActivity;
import com.ralterel.maike.youDeliver.ui.activity.MainActivity_MembersInjector;
import com.ralterel.maike.youDeliver.ui.activity.SearchActivity;
import com.ralterel.maike.youDeliver.ui.activity.SearchActivity_MembersInjector;
import com.ralterel.maike.youDeliver.ui.fragment.FeedBackFragment;
import com.ralterel.maike.youDeliver.ui.fragment.FeedBackFragment_MembersInjector;
import com.ralterel.maike.youDeliver.ui.fragment.LocalFragment;
import com.ralterel.maike.youDeliver.ui.fragment.LocalFragment_MembersInjector;
import com.ralterel.maike.youDeliver.ui.fragment.MainFragment;
import com.ralterel.maike.youDeliver.ui.fragment.MainFragment_MembersInjector;
import com.ralterel.maike.youDeliver.ui.fragment.MineFragment;
import com.ralterel.maike.youDeliver.ui.fragment.MineFragment_MembersInjector;
import com.ralterel.maike.youDeliver.ui.fragment.PlayListFragment;
import com.ralterel.maike.youDeliver.ui.fragment.PlayListFragment_MembersInjector;
import com.ralterel.maike.youDeliver.ui.fragment.PlayMusicFragment;
import com.ralterel.maike.youDeliver.ui.fragment.PlayMusicFragment_MembersInjector;
import com.ralterel.maike.youDeliver.ui.fragment.SdStorageControlFragment;
import com.ralterel.maike.youDeliver.ui.fragment.SdStorageControlFragment_MembersInjector;
import com.ralterel.maike.youDeliver.ui.fragment.SettingFragment;
import com.ralterel.maike.youDeliver.ui.fragment.SettingFragment_MembersInjector;
import com.ralterel.maike.youDeliver.ui.fragment.SingerListFragment;
import com.ralterel.maike.youDeliver.ui.fragment.SingerListFragment_MembersInjector;
import com.ralterel.maike.youDeliver.ui.fragment.SortFragment;
import com.ralterel.maike.youDeliver.ui.fragment.SortFragment_MembersInjector;
import com.ralterel.maike.youDeliver.util.AutoDisposeProvider;
import com.ralterel.maike.youDeliver.viewmodel.DownloadViewModel;
import com.ralterel.maike.youDeliver.viewmodel.DownloadViewModel_Factory;
import com.ralterel.maike.youDeliver.viewmodel.FeedbackViewModel;
import com.ralterel.maike.youDeliver.viewmodel.FeedbackViewModel_Factory;
import com.ralterel.maike.youDeliver.viewmodel.LaunchViewModel;
import com.ralterel.maike.youDeliver.viewmodel.LaunchViewModel_Factory;
import com.ralterel.maike.youDeliver.viewmodel.LocalViewModel;
import com.ralterel.maike.youDeliver.viewmodel.LocalViewModel_Factory;
import com.ralterel.maike.youDeliver.viewmodel.MainViewModel;
import com.ralterel.maike.youDeliver.viewmodel.MainViewModel_Factory;
import com.ralterel.maike.youDeliver.viewmodel.OnlineViewModel;
import com.ralterel.maike.youDeliver.viewmodel.OnlineViewModel_Factory;
import com.ralterel.maike.youDeliver.viewmodel.PlayListViewModel;
import com.ralterel.maike.youDeliver.viewmodel.PlayListViewModel_Factory;
import com.ralterel.maike.youDeliver.viewmodel.SdControlViewModel;
import com.ralterel.maike.youDeliver.viewmodel.SdControlViewModel_Factory;
import com.ralterel.maike.youDeliver.viewmodel.SearchViewModel;
import com.ralterel.maike.youDeliver.viewmodel.SearchViewModel_Factory;
import com.ralterel.maike.youDeliver.viewmodel.SelectAvatarViewModel;
import com.ralterel.maike.youDeliver.viewmodel.SelectAvatarViewModel_Factory;
import com.ralterel.maike.youDeliver.viewmodel.SingerViewModel;
import com.ralterel.maike.youDeliver.viewmodel.SingerViewModel_Factory;
import com.ralterel.maike.youDeliver.viewmodel.SortViewModel;
import com.ralterel.maike.youDeliver.viewmodel.SortViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component behind AppComponent. The private constructor means each instance comes from
 * Factory.create, and each instance owns its own set of memoized objects, so two components never
 * share singletons.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application given to create and returns that same object on every get; the context,
   * database and SingerProviderImpl bindings read it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized, so getContext and any later caller receive the one Context derived from the
   * application.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Activity subcomponent factory providers are not cached: each get returns a new, stateless
   * factory object, which only reaches the outer component through its implicit reference.
   */
  private Provider<ActivityModule_ContributesMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent.Factory>
      launchActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SearchActivity.SearchActivitySubcomponent.Factory>
      searchActivitySubcomponentFactoryProvider;

  /**
   * Memoized Retrofit; every DownLoadProviderImpl built by the unscoped provider below receives
   * this one instance.
   */
  private Provider<Retrofit> providerDownloadRetrofitProvider;

  /**
   * Unscoped: each get creates a new DownLoadProviderImpl, so the custom download, play list and
   * download view model paths each hold their own object over the shared Retrofit.
   */
  private Provider<DownLoadProviderImpl> downLoadProviderImplProvider;

  /**
   * Memoized database and DAO; the DAO provider reads the database provider, so both resolve to
   * one database per component.
   */
  private Provider<AppDatabase> providerDatabaseProvider;

  private Provider<SongDao> providerSongDaoProvider;

  /**
   * Unscoped wrapper around the shared DAO; several consumers get separate DatabaseProviderImpl
   * objects that all reach the same SongDao.
   */
  private Provider<DatabaseProviderImpl> databaseProviderImplProvider;

  private Provider<CustomDownloadProviderImpl> customDownloadProviderImplProvider;

  private Provider<DownloadViewModel> downloadViewModelProvider;

  /**
   * Memoized with DoubleCheck, while userProviderImplProvider below uses SingleCheck, which caches
   * the first instance without locking.
   */
  private Provider<SecurityProviderImpl> securityProviderImplProvider;

  private Provider<UserProviderImpl> userProviderImplProvider;

  private Provider<FtpHelper> providerFtpHelpProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<LaunchViewModel> launchViewModelProvider;

  private Provider<OnlineViewModel> onlineViewModelProvider;

  /**
   * JniProviderImpl is cached with SingleCheck and FileProviderImpl with DoubleCheck; the local,
   * singer, sort, FTP and SD control paths all share these cached objects.
   */
  private Provider<JniProviderImpl> jniProviderImplProvider;

  private Provider<FileProviderImpl> fileProviderImplProvider;

  private Provider<LocalProviderImpl> localProviderImplProvider;

  private Provider<LocalViewModel> localViewModelProvider;

  private Provider<FeedbackViewModel> feedbackViewModelProvider;

  private Provider<SingerProviderImpl> singerProviderImplProvider;

  private Provider<SingerViewModel> singerViewModelProvider;

  private Provider<SorProviderImpl> sorProviderImplProvider;

  private Provider<SortViewModel> sortViewModelProvider;

  private Provider<PlayListViewModel> playListViewModelProvider;

  private Provider<FtpProviderImpl> ftpProviderImplProvider;

  private Provider<SdControlViewModel> sdControlViewModelProvider;

  private Provider<SelectProviderImpl> selectProviderImplProvider;

  private Provider<SelectAvatarViewModel> selectAvatarViewModelProvider;

  private Provider<SearchProviderImpl> searchProviderImplProvider;

  private Provider<SearchViewModel> searchViewModelProvider;

  /**
   * Map from view model class to its unscoped provider, filled with twelve entries in initialize
   * and read by the ViewModelFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Memoized, so every activity and fragment injected by this component receives the same
   * ViewModelFactory instance.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Memoized AutoDisposeProvider handed to each activity and fragment that asks for a scope
   * provider.
   */
  private Provider<AutoDisposeProvider> provideAutoDisposeProvider;

  /**
   * Runs initialize from the constructor, so every provider field is assigned before the component
   * object is returned to the caller.
   */
  private DaggerAppComponent(AppModule appModuleParam, Application application) {

    initialize(appModuleParam, application);
  }

  /**
   * Entry point for building the component; the Factory it returns holds no state, so calling this
   * repeatedly is harmless.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new three-entry map on each call. The raw Provider casts are needed because each
   * field is typed to a specific subcomponent factory, while the map's value type is
   * Provider<AndroidInjector.Factory<?>>, which Java generics do not treat as a supertype.
   * Example: a MainActivity lookup yields mainActivitySubcomponentFactoryProvider, whose get
   * returns a MainActivitySubcomponentFactory.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(LaunchActivity.class, (Provider) launchActivitySubcomponentFactoryProvider)
        .put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * Returns a new dispatching injector on every call, built from the class-keyed map above and an
   * empty string-keyed map, so activities can be resolved only by their class.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Assignment order matters here: each create call stores the Provider references it is given at
   * that moment. A field that is passed before it has been assigned would be stored as null, and
   * get would then fail later, so dependencies are always assigned above the providers that use
   * them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application application) {
    // The three activity subcomponent factory providers depend on nothing else, so they can come
    // first. Each get builds a new factory rather than reusing one.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_ContributesMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_ContributesMainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.launchActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent.Factory get() {
            return new LaunchActivitySubcomponentFactory();
          }
        };
    this.searchActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_SearchActivity.SearchActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_SearchActivity.SearchActivitySubcomponent.Factory get() {
            return new SearchActivitySubcomponentFactory();
          }
        };
    // Wraps the already null-checked application; the context and database providers below read
    // it, so it is assigned before them.
    this.applicationProvider = InstanceFactory.create(application);
    // DoubleCheck memoizes with locking: the first get builds the Context from the application,
    // and every later get returns that cached value.
    this.providesContextProvider =
        DoubleCheck.provider(
            AppModule_ProvidesContextFactory.create(
                appModuleParam, this.applicationProvider));
    // The Retrofit comes from the module alone and is memoized, so the unscoped download provider
    // right below always reuses one instance.
    this.providerDownloadRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProviderDownloadRetrofitFactory.create(
                appModuleParam));
    // Unscoped: each get builds a new DownLoadProviderImpl around the memoized Retrofit. It must
    // follow the Retrofit provider, which it stores here.
    this.downLoadProviderImplProvider =
        DownLoadProviderImpl_Factory.create(this.providerDownloadRetrofitProvider);
    // Database first, then the DAO factory that reads it; both memoized, so the DAO is created
    // once, from the one database.
    this.providerDatabaseProvider =
        DoubleCheck.provider(
            AppModule_ProviderDatabaseFactory.create(
                appModuleParam, this.applicationProvider));
    this.providerSongDaoProvider =
        DoubleCheck.provider(
            AppModule_ProviderSongDaoFactory.create(
                appModuleParam, this.providerDatabaseProvider));
    // Unscoped wrapper over the memoized DAO; it is created before the custom download, online,
    // local, play list and local view model providers that take it.
    this.databaseProviderImplProvider =
        DatabaseProviderImpl_Factory.create(this.providerSongDaoProvider);
    // Each CustomDownloadProviderImpl gets its own new DownLoadProviderImpl and
    // DatabaseProviderImpl, both built on the shared Retrofit and DAO. The raw casts let the
    // concrete provider types be passed where the factory expects other Provider types.
    this.customDownloadProviderImplProvider =
        CustomDownloadProviderImpl_Factory.create(
            (Provider) downLoadProviderImplProvider, (Provider) databaseProviderImplProvider);
    // Each DownloadViewModel built through this provider receives a new
    // CustomDownloadProviderImpl.
    this.downloadViewModelProvider =
        DownloadViewModel_Factory.create((Provider) customDownloadProviderImplProvider);
    // Security provider memoized with DoubleCheck. The user provider is then cached with
    // SingleCheck, so MainViewModel, LaunchViewModel, SelectProviderImpl and SelectAvatarViewModel
    // normally share one UserProviderImpl built on that single security provider.
    this.securityProviderImplProvider =
        DoubleCheck.provider(SecurityProviderImpl_Factory.create());
    this.userProviderImplProvider = 
        SingleCheck.provider(UserProviderImpl_Factory.create((Provider) securityProviderImplProvider));
    // Memoized FTP helper from the module. It is passed without a cast to MainViewModel,
    // LocalProviderImpl, LocalViewModel, FtpProviderImpl and SdControlViewModel, because its type
    // already matches.
    this.providerFtpHelpProvider =
        DoubleCheck.provider(
            AppModule_ProviderFtpHelpFactory.create(
                appModuleParam));
    // LoginProviderImpl_Factory.create() is called inline and kept in no field, and it is
    // unscoped, so MainViewModel and LaunchViewModel each receive their own login provider
    // instances.
    this.mainViewModelProvider =
        MainViewModel_Factory.create(
            (Provider) userProviderImplProvider,
            (Provider) LoginProviderImpl_Factory.create(),
            providerFtpHelpProvider);
    this.launchViewModelProvider =
        LaunchViewModel_Factory.create(
            (Provider) LoginProviderImpl_Factory.create(), (Provider) userProviderImplProvider);
    // The online provider is also created inline and unscoped. The view model's database and
    // custom download providers are the unscoped ones above, so each OnlineViewModel gets fresh
    // wrappers over the shared DAO and Retrofit.
    this.onlineViewModelProvider =
        OnlineViewModel_Factory.create(
            (Provider) OnlineProviderImpl_Factory.create(),
            (Provider) databaseProviderImplProvider,
            (Provider) customDownloadProviderImplProvider);
    // Both are cached before the local, singer, sort, FTP and SD control bindings that read them
    // are built.
    this.jniProviderImplProvider = SingleCheck.provider(JniProviderImpl_Factory.create());
    this.fileProviderImplProvider = DoubleCheck.provider(FileProviderImpl_Factory.create());
    // Unscoped LocalProviderImpl that combines the cached JNI and file providers with a fresh
    // DatabaseProviderImpl and the shared FTP helper.
    this.localProviderImplProvider =
        LocalProviderImpl_Factory.create(
            (Provider) jniProviderImplProvider,
            (Provider) fileProviderImplProvider,
            (Provider) databaseProviderImplProvider,
            providerFtpHelpProvider);
    // LocalViewModel receives its own DatabaseProviderImpl as well as a LocalProviderImpl that
    // holds another one. Both wrap the same DAO, so they see the same stored data.
    this.localViewModelProvider =
        LocalViewModel_Factory.create(
            (Provider) databaseProviderImplProvider,
            (Provider) localProviderImplProvider,
            (Provider) jniProviderImplProvider,
            providerFtpHelpProvider);
    // The feedback provider is created inline and unscoped, so each FeedbackViewModel gets a new
    // one.
    this.feedbackViewModelProvider =
        FeedbackViewModel_Factory.create((Provider) FeedbackProviderImpl_Factory.create());
    // SingerProviderImpl takes the Application provider directly rather than the Context provider,
    // plus the memoized file provider.
    this.singerProviderImplProvider =
        SingerProviderImpl_Factory.create(this.applicationProvider, (Provider) fileProviderImplProvider);
    this.singerViewModelProvider = SingerViewModel_Factory.create((Provider) this.singerProviderImplProvider);
    // SorProviderImpl is used as named. It shares the memoized FileProviderImpl and is unscoped,
    // so each SortViewModel gets a new one.
    this.sorProviderImplProvider = SorProviderImpl_Factory.create((Provider) fileProviderImplProvider);
    this.sortViewModelProvider = SortViewModel_Factory.create((Provider) this.sorProviderImplProvider);
    // The play list view model takes the plain download provider, not the custom download wrapper,
    // plus an inline unscoped play list provider and a fresh database wrapper.
    this.playListViewModelProvider =
        PlayListViewModel_Factory.create(
            (Provider) PlayListProviderImpl_Factory.create(),
            (Provider) downLoadProviderImplProvider,
            (Provider) databaseProviderImplProvider);
    // FtpProviderImpl is built on the cached JNI provider and the shared FTP helper; it must
    // precede sdControlViewModelProvider, which stores it.
    this.ftpProviderImplProvider =
        FtpProviderImpl_Factory.create((Provider) jniProviderImplProvider, providerFtpHelpProvider);
    this.sdControlViewModelProvider =
        SdControlViewModel_Factory.create(
            (Provider) jniProviderImplProvider, (Provider) ftpProviderImplProvider, providerFtpHelpProvider);
    // The upload provider is created inline and unscoped; the security and user providers are the
    // cached ones, so avatar selection reuses the same user object as the main and launch view
    // models.
    this.selectProviderImplProvider =
        SelectProviderImpl_Factory.create(
            (Provider) UploadProviderImpl_Factory.create(),
            (Provider) securityProviderImplProvider,
            (Provider) userProviderImplProvider);
    this.selectAvatarViewModelProvider =
        SelectAvatarViewModel_Factory.create(
            (Provider) userProviderImplProvider, (Provider) selectProviderImplProvider);
    // Search uses the memoized security provider. The view model below also takes the custom
    // download provider, so each SearchViewModel gets its own download and database wrappers.
    this.searchProviderImplProvider =
        SearchProviderImpl_Factory.create((Provider) securityProviderImplProvider);
    this.searchViewModelProvider =
        SearchViewModel_Factory.create(
            (Provider) this.searchProviderImplProvider, (Provider) this.customDownloadProviderImplProvider);
    // Builds a twelve-entry map, matching the builder's capacity of 12, from each view model class
    // to its unscoped provider. All twelve providers must already be assigned above. Example:
    // looking up SortViewModel.class gives sortViewModelProvider, and its get builds a new
    // SortViewModel around a new SorProviderImpl that holds the shared FileProviderImpl.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        (Provider)
            MapProviderFactory
                .<Class<? extends ViewModel>, ViewModel>builder(12)
                .put(DownloadViewModel.class, (Provider) downloadViewModelProvider)
                .put(MainViewModel.class, (Provider) mainViewModelProvider)
                .put(LaunchViewModel.class, (Provider) launchViewModelProvider)
                .put(OnlineViewModel.class, (Provider) onlineViewModelProvider)
                .put(LocalViewModel.class, (Provider) localViewModelProvider)
                .put(FeedbackViewModel.class, (Provider) feedbackViewModelProvider)
                .put(SingerViewModel.class, (Provider) singerViewModelProvider)
                .put(SortViewModel.class, (Provider) sortViewModelProvider)
                .put(PlayListViewModel.class, (Provider) playListViewModelProvider)
                .put(SdControlViewModel.class, (Provider) sdControlViewModelProvider)
                .put(SelectAvatarViewModel.class, (Provider) selectAvatarViewModelProvider)
                .put(SearchViewModel.class, (Provider) searchViewModelProvider)
                .build();
    // Memoized factory built from the provider map, so it must follow the map assignment; each
    // fragment and activity that injects it receives the same object.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(
                this.mapOfClassOfAndProviderOfViewModelProvider));
    // Memoized from the module alone; every injected screen that takes a scope provider receives
    // this same AutoDisposeProvider.
    this.provideAutoDisposeProvider =
        DoubleCheck.provider(
            AppModule_ProvideAutoDisposeProviderFactory.create(
                appModuleParam));
  }

  /**
   * Sets MyApplication's dispatching injector, which is what later lets the three activities be
   * injected.
   */
  @Override
  public void inject(MyApplication application) {
    injectMyApplication(application);
  }

  /**
   * The first call builds the Context through the memoized provider; later calls return the same
   * cached object.
   */
  @Override
  public Context getContext() {
    return providesContextProvider.get();
  }

  /**
   * Hands the application a new dispatching injector whose map holds only the three activity
   * classes; activities of any other class cannot be resolved through it. The instance is returned
   * unchanged.
   */
  private MyApplication injectMyApplication(MyApplication instance) {
    MyApplication_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Rejects a null activity with Preconditions.checkNotNull, which throws NullPointerException,
   * and otherwise builds a new subcomponent. The activity is only passed to initialize and is not
   * stored.
   */
  private final class MainActivitySubcomponentFactory
      implements ActivityModule_ContributesMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributesMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same pattern for LaunchActivity: null check, then a new LaunchActivitySubcomponentImpl per
   * call.
   */
  private final class LaunchActivitySubcomponentFactory
      implements ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent create(
        LaunchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LaunchActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same pattern for SearchActivity; the subcomponent it builds holds no fields.
   */
  private final class SearchActivitySubcomponentFactory
      implements ActivityModule_SearchActivity.SearchActivitySubcomponent.Factory {
    @Override
    public ActivityModule_SearchActivity.SearchActivitySubcomponent create(
        SearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-MainActivity subcomponent. As an inner class it reaches the outer component's memoized
   * providers, and it adds providers for the ten fragment subcomponent factories nested inside it.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityModule_ContributesMainActivity.MainActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributesMainFragment.MainFragmentSubcomponent.Factory>
        mainFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributesOnlineFragment.PlayMusicFragmentSubcomponent.Factory>
        playMusicFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributesLocalFragment.LocalFragmentSubcomponent.Factory>
        localFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributesFeedbackFragment.FeedBackFragmentSubcomponent.Factory>
        feedBackFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributesSongerFragment.SingerListFragmentSubcomponent.Factory>
        singerListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributesSortFragmentFragment.SortFragmentSubcomponent.Factory>
        sortFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributesPlayListFragment.PlayListFragmentSubcomponent.Factory>
        playListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributesSdControlFragment.SdStorageControlFragmentSubcomponent.Factory>
        sdStorageControlFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent.Factory>
        settingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_SelectAvatarFragment.MineFragmentSubcomponent.Factory>
        mineFragmentSubcomponentFactoryProvider;

    /**
     * Assigns all ten fragment factory providers before the object is used, so the map built below
     * never contains a null provider.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {
      initialize(activity);
    }

    /**
     * Builds a new thirteen-entry map on each call: the three outer activity entries plus the ten
     * fragment classes. A fragment hosted in MainActivity therefore resolves to the fragment
     * factory classes nested here. Example: a SortFragment lookup returns
     * sortFragmentSubcomponentFactoryProvider, whose get yields a new
     * SortFragmentSubcomponentFactory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(13)
          .put(
              MainActivity.class,
              (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider)
          .put(
              LaunchActivity.class,
              (Provider) DaggerAppComponent.this.launchActivitySubcomponentFactoryProvider)
          .put(
              SearchActivity.class,
              (Provider) DaggerAppComponent.this.searchActivitySubcomponentFactoryProvider)
          .put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider)
          .put(PlayMusicFragment.class, (Provider) playMusicFragmentSubcomponentFactoryProvider)
          .put(LocalFragment.class, (Provider) localFragmentSubcomponentFactoryProvider)
          .put(FeedBackFragment.class, (Provider) feedBackFragmentSubcomponentFactoryProvider)
          .put(SingerListFragment.class, (Provider) singerListFragmentSubcomponentFactoryProvider)
          .put(SortFragment.class, (Provider) sortFragmentSubcomponentFactoryProvider)
          .put(PlayListFragment.class, (Provider) playListFragmentSubcomponentFactoryProvider)
          .put(
              SdStorageControlFragment.class,
              (Provider) sdStorageControlFragmentSubcomponentFactoryProvider)
          .put(SettingFragment.class, (Provider) settingFragmentSubcomponentFactoryProvider)
          .put(MineFragment.class, (Provider) mineFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Each call returns a new fragment injector built from that map and an empty string-keyed map,
     * so fragments are matched only by class.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Like the outer initialize: each anonymous provider returns a new, stateless fragment factory
     * on every get, so these ten assignments depend on nothing else and their order does not
     * matter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity activity) {
      this.mainFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesMainFragment.MainFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesMainFragment.MainFragmentSubcomponent.Factory get() {
              return new MainFragmentSubcomponentFactory();
            }
          };
      this.playMusicFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesOnlineFragment.PlayMusicFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesOnlineFragment.PlayMusicFragmentSubcomponent.Factory get() {
              return new PlayMusicFragmentSubcomponentFactory();
            }
          };
      this.localFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesLocalFragment.LocalFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesLocalFragment.LocalFragmentSubcomponent.Factory get() {
              return new LocalFragmentSubcomponentFactory();
            }
          };
      this.feedBackFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesFeedbackFragment.FeedBackFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesFeedbackFragment.FeedBackFragmentSubcomponent.Factory get() {
              return new FeedBackFragmentSubcomponentFactory();
            }
          };
      this.singerListFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesSongerFragment.SingerListFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesSongerFragment.SingerListFragmentSubcomponent.Factory
                get() {
              return new SingerListFragmentSubcomponentFactory();
            }
          };
      this.sortFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesSortFragmentFragment.SortFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesSortFragmentFragment.SortFragmentSubcomponent.Factory
                get() {
              return new SortFragmentSubcomponentFactory();
            }
          };
      this.playListFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesPlayListFragment.PlayListFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesPlayListFragment.PlayListFragmentSubcomponent.Factory
                get() {
              return new PlayListFragmentSubcomponentFactory();
            }
          };
      this.sdStorageControlFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesSdControlFragment.SdStorageControlFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesSdControlFragment.SdStorageControlFragmentSubcomponent.Factory
                get() {
              return new SdStorageControlFragmentSubcomponentFactory();
            }
          };
      this.settingFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent.Factory get() {
              return new SettingFragmentSubcomponentFactory();
            }
          };
      this.mineFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_SelectAvatarFragment.MineFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_SelectAvatarFragment.MineFragmentSubcomponent.Factory get() {
              return new MineFragmentSubcomponentFactory();
            }
          };
    }

    /**
     * Fills MainActivity's fields through injectMainActivity.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * MainActivity receives only the fragment injector; it gets no ViewModelFactory or scope
     * provider here, unlike LaunchActivity and SearchActivity.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Each of the ten fragment factories below performs the same two steps: a null check that
     * throws NullPointerException on a null fragment, then a new, stateless subcomponent.
     */
    private final class MainFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesMainFragment.MainFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributesMainFragment.MainFragmentSubcomponent create(
          MainFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PlayMusicFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesOnlineFragment.PlayMusicFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributesOnlineFragment.PlayMusicFragmentSubcomponent create(
          PlayMusicFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PlayMusicFragmentSubcomponentImpl(fragment);
      }
    }

    private final class LocalFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesLocalFragment.LocalFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributesLocalFragment.LocalFragmentSubcomponent create(
          LocalFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LocalFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FeedBackFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesFeedbackFragment.FeedBackFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributesFeedbackFragment.FeedBackFragmentSubcomponent create(
          FeedBackFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FeedBackFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SingerListFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesSongerFragment.SingerListFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributesSongerFragment.SingerListFragmentSubcomponent create(
          SingerListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SingerListFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SortFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesSortFragmentFragment.SortFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributesSortFragmentFragment.SortFragmentSubcomponent create(
          SortFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SortFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PlayListFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesPlayListFragment.PlayListFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributesPlayListFragment.PlayListFragmentSubcomponent create(
          PlayListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PlayListFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SdStorageControlFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesSdControlFragment.SdStorageControlFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributesSdControlFragment.SdStorageControlFragmentSubcomponent
          create(SdStorageControlFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SdStorageControlFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SettingFragmentSubcomponentFactory
        implements FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent create(
          SettingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SettingFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MineFragmentSubcomponentFactory
        implements FragmentBuildersModule_SelectAvatarFragment.MineFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_SelectAvatarFragment.MineFragmentSubcomponent create(
          MineFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MineFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The constructor ignores the fragment. The injected objects are fetched from the outer
     * component at inject time, so the subcomponent itself holds nothing.
     */
    private final class MainFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesMainFragment.MainFragmentSubcomponent {
      private MainFragmentSubcomponentImpl(MainFragment fragment) {}

      @Override
      public void inject(MainFragment fragment) {
        injectMainFragment(fragment);
      }

      /**
       * Both values come from memoized outer providers, so every MainFragment gets the same
       * ViewModelFactory and AutoDisposeProvider as the other screens.
       */
      private MainFragment injectMainFragment(MainFragment instance) {
        MainFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        MainFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class PlayMusicFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesOnlineFragment.PlayMusicFragmentSubcomponent {
      private PlayMusicFragmentSubcomponentImpl(PlayMusicFragment fragment) {}

      @Override
      public void inject(PlayMusicFragment fragment) {
        injectPlayMusicFragment(fragment);
      }

      /**
       * Same two shared objects as MainFragment: the memoized ViewModelFactory and
       * AutoDisposeProvider.
       */
      private PlayMusicFragment injectPlayMusicFragment(PlayMusicFragment instance) {
        PlayMusicFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        PlayMusicFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class LocalFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesLocalFragment.LocalFragmentSubcomponent {
      private LocalFragmentSubcomponentImpl(LocalFragment fragment) {}

      @Override
      public void inject(LocalFragment fragment) {
        injectLocalFragment(fragment);
      }

      /**
       * LocalFragment receives the same shared ViewModelFactory and AutoDisposeProvider.
       */
      private LocalFragment injectLocalFragment(LocalFragment instance) {
        LocalFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        LocalFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class FeedBackFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesFeedbackFragment.FeedBackFragmentSubcomponent {
      private FeedBackFragmentSubcomponentImpl(FeedBackFragment fragment) {}

      @Override
      public void inject(FeedBackFragment fragment) {
        injectFeedBackFragment(fragment);
      }

      /**
       * FeedBackFragment receives the same shared ViewModelFactory and AutoDisposeProvider.
       */
      private FeedBackFragment injectFeedBackFragment(FeedBackFragment instance) {
        FeedBackFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        FeedBackFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class SingerListFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesSongerFragment.SingerListFragmentSubcomponent {
      private SingerListFragmentSubcomponentImpl(SingerListFragment fragment) {}

      @Override
      public void inject(SingerListFragment fragment) {
        injectSingerListFragment(fragment);
      }

      /**
       * The shared AutoDisposeProvider reaches SingerListFragment through
       * injectAutoDisposeProvider rather than injectScopeProvider, so the field setter's name
       * differs but the object is the same memoized one.
       */
      private SingerListFragment injectSingerListFragment(SingerListFragment instance) {
        SingerListFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        SingerListFragment_MembersInjector.injectAutoDisposeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class SortFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesSortFragmentFragment.SortFragmentSubcomponent {
      private SortFragmentSubcomponentImpl(SortFragment fragment) {}

      @Override
      public void inject(SortFragment fragment) {
        injectSortFragment(fragment);
      }

      /**
       * SortFragment receives only the ViewModelFactory; no scope provider is injected into it.
       */
      private SortFragment injectSortFragment(SortFragment instance) {
        SortFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class PlayListFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesPlayListFragment.PlayListFragmentSubcomponent {
      private PlayListFragmentSubcomponentImpl(PlayListFragment fragment) {}

      @Override
      public void inject(PlayListFragment fragment) {
        injectPlayListFragment(fragment);
      }

      /**
       * PlayListFragment takes the shared AutoDisposeProvider through injectScopeProvide, used as
       * named.
       */
      private PlayListFragment injectPlayListFragment(PlayListFragment instance) {
        PlayListFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        PlayListFragment_MembersInjector.injectScopeProvide(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class SdStorageControlFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesSdControlFragment.SdStorageControlFragmentSubcomponent {
      private SdStorageControlFragmentSubcomponentImpl(SdStorageControlFragment fragment) {}

      @Override
      public void inject(SdStorageControlFragment fragment) {
        injectSdStorageControlFragment(fragment);
      }

      /**
       * SdStorageControlFragment receives the shared ViewModelFactory and AutoDisposeProvider.
       */
      private SdStorageControlFragment injectSdStorageControlFragment(
          SdStorageControlFragment instance) {
        SdStorageControlFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        SdStorageControlFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class SettingFragmentSubcomponentImpl
        implements FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent {
      private SettingFragmentSubcomponentImpl(SettingFragment fragment) {}

      @Override
      public void inject(SettingFragment fragment) {
        injectSettingFragment(fragment);
      }

      /**
       * SettingFragment receives only the AutoDisposeProvider; no ViewModelFactory is injected.
       */
      private SettingFragment injectSettingFragment(SettingFragment instance) {
        SettingFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class MineFragmentSubcomponentImpl
        implements FragmentBuildersModule_SelectAvatarFragment.MineFragmentSubcomponent {
      private MineFragmentSubcomponentImpl(MineFragment fragment) {}

      @Override
      public void inject(MineFragment fragment) {
        injectMineFragment(fragment);
      }

      /**
       * MineFragment receives both shared objects, the scope provider first and then the
       * ViewModelFactory.
       */
      private MineFragment injectMineFragment(MineFragment instance) {
        MineFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        MineFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Per-LaunchActivity subcomponent that repeats the ten fragment bindings with its own nested
   * factory classes, so fragments hosted in LaunchActivity are served by these types rather than
   * by MainActivity's.
   */
  private final class LaunchActivitySubcomponentImpl
      implements ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributesMainFragment.MainFragmentSubcomponent.Factory>
        mainFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributesOnlineFragment.PlayMusicFragmentSubcomponent.Factory>
        playMusicFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributesLocalFragment.LocalFragmentSubcomponent.Factory>
        localFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributesFeedbackFragment.FeedBackFragmentSubcomponent.Factory>
        feedBackFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributesSongerFragment.SingerListFragmentSubcomponent.Factory>
        singerListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributesSortFragmentFragment.SortFragmentSubcomponent.Factory>
        sortFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributesPlayListFragment.PlayListFragmentSubcomponent.Factory>
        playListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributesSdControlFragment.SdStorageControlFragmentSubcomponent.Factory>
        sdStorageControlFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent.Factory>
        settingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_SelectAvatarFragment.MineFragmentSubcomponent.Factory>
        mineFragmentSubcomponentFactoryProvider;

    /**
     * Assigns the ten fragment factory providers before any map is built from them.
     */
    private LaunchActivitySubcomponentImpl(LaunchActivity activity) {
      initialize(activity);
    }

    /**
     * Thirteen entries, as in MainActivitySubcomponentImpl: the three outer activity providers
     * plus this subcomponent's ten fragment providers, rebuilt on each call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(13)
          .put(
              MainActivity.class,
              (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider)
          .put(
              LaunchActivity.class,
              (Provider) DaggerAppComponent.this.launchActivitySubcomponentFactoryProvider)
          .put(
              SearchActivity.class,
              (Provider) DaggerAppComponent.this.searchActivitySubcomponentFactoryProvider)
          .put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider)
          .put(PlayMusicFragment.class, (Provider) playMusicFragmentSubcomponentFactoryProvider)
          .put(LocalFragment.class, (Provider) localFragmentSubcomponentFactoryProvider)
          .put(FeedBackFragment.class, (Provider) feedBackFragmentSubcomponentFactoryProvider)
          .put(SingerListFragment.class, (Provider) singerListFragmentSubcomponentFactoryProvider)
          .put(SortFragment.class, (Provider) sortFragmentSubcomponentFactoryProvider)
          .put(PlayListFragment.class, (Provider) playListFragmentSubcomponentFactoryProvider)
          .put(
              SdStorageControlFragment.class,
              (Provider) sdStorageControlFragmentSubcomponentFactoryProvider)
          .put(SettingFragment.class, (Provider) settingFragmentSubcomponentFactoryProvider)
          .put(MineFragment.class, (Provider) mineFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new support-fragment injector on each call, built from the thirteen-entry map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * The framework-fragment injector is built from the same thirteen-entry map as the support
     * one, as a separate new object.
     */
    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFrameworkFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Ten independent assignments, each returning a new stateless factory on get, so no ordering
     * constraint holds among them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LaunchActivity activity) {
      this.mainFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesMainFragment.MainFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesMainFragment.MainFragmentSubcomponent.Factory get() {
              return new MainFragmentSubcomponentFactory();
            }
          };
      this.playMusicFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesOnlineFragment.PlayMusicFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesOnlineFragment.PlayMusicFragmentSubcomponent.Factory get() {
              return new PlayMusicFragmentSubcomponentFactory();
            }
          };
      this.localFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesLocalFragment.LocalFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesLocalFragment.LocalFragmentSubcomponent.Factory get() {
              return new LocalFragmentSubcomponentFactory();
            }
          };
      this.feedBackFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesFeedbackFragment.FeedBackFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesFeedbackFragment.FeedBackFragmentSubcomponent.Factory get() {
              return new FeedBackFragmentSubcomponentFactory();
            }
          };
      this.singerListFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesSongerFragment.SingerListFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesSongerFragment.SingerListFragmentSubcomponent.Factory
                get() {
              return new SingerListFragmentSubcomponentFactory();
            }
          };
      this.sortFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesSortFragmentFragment.SortFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesSortFragmentFragment.SortFragmentSubcomponent.Factory
                get() {
              return new SortFragmentSubcomponentFactory();
            }
          };
      this.playListFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesPlayListFragment.PlayListFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesPlayListFragment.PlayListFragmentSubcomponent.Factory
                get() {
              return new PlayListFragmentSubcomponentFactory();
            }
          };
      this.sdStorageControlFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_ContributesSdControlFragment.SdStorageControlFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributesSdControlFragment.SdStorageControlFragmentSubcomponent.Factory
                get() {
              return new SdStorageControlFragmentSubcomponentFactory();
            }
          };
      this.settingFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent.Factory get() {
              return new SettingFragmentSubcomponentFactory();
            }
          };
      this.mineFragmentSubcomponentFactoryProvider =
          new Provider<FragmentBuildersModule_SelectAvatarFragment.MineFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_SelectAvatarFragment.MineFragmentSubcomponent.Factory get() {
              return new MineFragmentSubcomponentFactory();
            }
          };
    }

    /**
     * Fills LaunchActivity's fields through injectLaunchActivity.
     */
    @Override
    public void inject(LaunchActivity activity) {
      injectLaunchActivity(activity);
    }

    /**
     * LaunchActivity gets four values: the support and framework fragment injectors through
     * DaggerAppCompatActivity_MembersInjector, then the shared ViewModelFactory and
     * AutoDisposeProvider through its own members injector.
     */
    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFrameworkFragment());
      LaunchActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      LaunchActivity_MembersInjector.injectScopeProvider(
          instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
      return instance;
    }

    /**
     * Same null check and construction as MainActivity's MainFragment factory, but it builds this
     * subcomponent's nested MainFragmentSubcomponentImpl.
     */
    private final class MainFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesMainFragment.MainFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributesMainFragment.MainFragmentSubcomponent create(
          MainFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds this subcomponent's PlayMusicFragment subcomponent.
     */
    private final class PlayMusicFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesOnlineFragment.PlayMusicFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributesOnlineFragment.PlayMusicFragmentSubcomponent create(
          PlayMusicFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PlayMusicFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds this subcomponent's LocalFragment subcomponent.
     */
    private final class LocalFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesLocalFragment.LocalFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributesLocalFragment.LocalFragmentSubcomponent create(
          LocalFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LocalFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds this subcomponent's FeedBackFragment subcomponent.
     */
    private final class FeedBackFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesFeedbackFragment.FeedBackFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributesFeedbackFragment.FeedBackFragmentSubcomponent create(
          FeedBackFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FeedBackFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds this subcomponent's SingerListFragment subcomponent.
     */
    private final class SingerListFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesSongerFragment.SingerListFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributesSongerFragment.SingerListFragmentSubcomponent create(
          SingerListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SingerListFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds this subcomponent's SortFragment subcomponent.
     */
    private final class SortFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesSortFragmentFragment.SortFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributesSortFragmentFragment.SortFragmentSubcomponent create(
          SortFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SortFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds this subcomponent's PlayListFragment subcomponent.
     */
    private final class PlayListFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesPlayListFragment.PlayListFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributesPlayListFragment.PlayListFragmentSubcomponent create(
          PlayListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PlayListFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds this subcomponent's SdStorageControlFragment
     * subcomponent.
     */
    private final class SdStorageControlFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributesSdControlFragment.SdStorageControlFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributesSdControlFragment.SdStorageControlFragmentSubcomponent
          create(SdStorageControlFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SdStorageControlFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds this subcomponent's SettingFragment subcomponent.
     */
    private final class SettingFragmentSubcomponentFactory
        implements FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent create(
          SettingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SettingFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds this subcomponent's MineFragment subcomponent.
     */
    private final class MineFragmentSubcomponentFactory
        implements FragmentBuildersModule_SelectAvatarFragment.MineFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_SelectAvatarFragment.MineFragmentSubcomponent create(
          MineFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MineFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesMainFragment.MainFragmentSubcomponent {
      private MainFragmentSubcomponentImpl(MainFragment fragment) {}

      @Override
      public void inject(MainFragment fragment) {
        injectMainFragment(fragment);
      }

      /**
       * The ViewModelFactory and AutoDisposeProvider are the same memoized objects that
       * MainActivity's fragments receive, because both subcomponents read the outer providers.
       */
      private MainFragment injectMainFragment(MainFragment instance) {
        MainFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        MainFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class PlayMusicFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesOnlineFragment.PlayMusicFragmentSubcomponent {
      private PlayMusicFragmentSubcomponentImpl(PlayMusicFragment fragment) {}

      @Override
      public void inject(PlayMusicFragment fragment) {
        injectPlayMusicFragment(fragment);
      }

      /**
       * PlayMusicFragment receives the shared ViewModelFactory and AutoDisposeProvider.
       */
      private PlayMusicFragment injectPlayMusicFragment(PlayMusicFragment instance) {
        PlayMusicFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        PlayMusicFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class LocalFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesLocalFragment.LocalFragmentSubcomponent {
      private LocalFragmentSubcomponentImpl(LocalFragment fragment) {}

      @Override
      public void inject(LocalFragment fragment) {
        injectLocalFragment(fragment);
      }

      /**
       * LocalFragment receives the shared ViewModelFactory and AutoDisposeProvider.
       */
      private LocalFragment injectLocalFragment(LocalFragment instance) {
        LocalFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        LocalFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class FeedBackFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesFeedbackFragment.FeedBackFragmentSubcomponent {
      private FeedBackFragmentSubcomponentImpl(FeedBackFragment fragment) {}

      @Override
      public void inject(FeedBackFragment fragment) {
        injectFeedBackFragment(fragment);
      }

      /**
       * FeedBackFragment receives the shared ViewModelFactory and AutoDisposeProvider.
       */
      private FeedBackFragment injectFeedBackFragment(FeedBackFragment instance) {
        FeedBackFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        FeedBackFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class SingerListFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesSongerFragment.SingerListFragmentSubcomponent {
      private SingerListFragmentSubcomponentImpl(SingerListFragment fragment) {}

      @Override
      public void inject(SingerListFragment fragment) {
        injectSingerListFragment(fragment);
      }

      /**
       * SingerListFragment receives the shared scope object through injectAutoDisposeProvider, as
       * in the MainActivity subcomponent.
       */
      private SingerListFragment injectSingerListFragment(SingerListFragment instance) {
        SingerListFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        SingerListFragment_MembersInjector.injectAutoDisposeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class SortFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesSortFragmentFragment.SortFragmentSubcomponent {
      private SortFragmentSubcomponentImpl(SortFragment fragment) {}

      @Override
      public void inject(SortFragment fragment) {
        injectSortFragment(fragment);
      }

      /**
       * SortFragment receives only the ViewModelFactory here as well.
       */
      private SortFragment injectSortFragment(SortFragment instance) {
        SortFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class PlayListFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesPlayListFragment.PlayListFragmentSubcomponent {
      private PlayListFragmentSubcomponentImpl(PlayListFragment fragment) {}

      @Override
      public void inject(PlayListFragment fragment) {
        injectPlayListFragment(fragment);
      }

      /**
       * PlayListFragment receives the shared ViewModelFactory, and the AutoDisposeProvider through
       * injectScopeProvide.
       */
      private PlayListFragment injectPlayListFragment(PlayListFragment instance) {
        PlayListFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        PlayListFragment_MembersInjector.injectScopeProvide(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class SdStorageControlFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributesSdControlFragment.SdStorageControlFragmentSubcomponent {
      private SdStorageControlFragmentSubcomponentImpl(SdStorageControlFragment fragment) {}

      @Override
      public void inject(SdStorageControlFragment fragment) {
        injectSdStorageControlFragment(fragment);
      }

      /**
       * SdStorageControlFragment receives the shared ViewModelFactory and AutoDisposeProvider.
       */
      private SdStorageControlFragment injectSdStorageControlFragment(
          SdStorageControlFragment instance) {
        SdStorageControlFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        SdStorageControlFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class SettingFragmentSubcomponentImpl
        implements FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent {
      private SettingFragmentSubcomponentImpl(SettingFragment fragment) {}

      @Override
      public void inject(SettingFragment fragment) {
        injectSettingFragment(fragment);
      }

      /**
       * SettingFragment receives only the AutoDisposeProvider.
       */
      private SettingFragment injectSettingFragment(SettingFragment instance) {
        SettingFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }

    private final class MineFragmentSubcomponentImpl
        implements FragmentBuildersModule_SelectAvatarFragment.MineFragmentSubcomponent {
      private MineFragmentSubcomponentImpl(MineFragment fragment) {}

      @Override
      public void inject(MineFragment fragment) {
        injectMineFragment(fragment);
      }

      /**
       * MineFragment receives both shared objects, the scope provider first.
       */
      private MineFragment injectMineFragment(MineFragment instance) {
        MineFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        MineFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Per-SearchActivity subcomponent with no fields and no fragment bindings; the constructor
   * ignores the activity.
   */
  private final class SearchActivitySubcomponentImpl
      implements ActivityModule_SearchActivity.SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivity activity) {}

    /**
     * Built from the outer three-entry map, so this injector can resolve only the MainActivity,
     * LaunchActivity and SearchActivity classes; no fragment class is keyed in it.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * The framework-fragment injector uses that same three-entry outer map and is a new object on
     * each call.
     */
    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFrameworkFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Fills SearchActivity's fields through injectSearchActivity.
     */
    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    /**
     * The same four injections as LaunchActivity: both fragment injectors, the shared
     * ViewModelFactory, and the shared AutoDisposeProvider through injectScopeProvide.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFrameworkFragment());
      SearchActivity_MembersInjector.injectMViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      SearchActivity_MembersInjector.injectScopeProvide(
          instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
      return instance;
    }
  }

  /**
   * Creates a new AppModule for every component, so each create call yields a separate graph whose
   * memoized objects are not shared with any other component.
   */
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application) {
      // A null application fails here with NullPointerException, before any provider is built.
      Preconditions.checkNotNull(application);
      return new DaggerAppComponent(new AppModule(), application);
    }
  }
}
