/*
 * Wires ViewModel creation into Dagger: ViewModelFactory is exposed as the
 * ViewModelProvider.Factory, and each concrete ViewModel is added to one multibound map keyed by
 * its own class. Dagger can then inject that map, with ViewModel or Provider<ViewModel> values,
 * into anything that asks for it. Adding a screen's ViewModel means adding one more @Binds
 * @IntoMap method with its own key.
 */
package com.ralterel.maike.youDeliver.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.ralterel.maike.youDeliver.viewmodel.DownloadViewModel;
import com.ralterel.maike.youDeliver.viewmodel.FeedbackViewModel;
import com.ralterel.maike.youDeliver.viewmodel.LaunchViewModel;
import com.ralterel.maike.youDeliver.viewmodel.LocalViewModel;
import com.ralterel.maike.youDeliver.viewmodel.MainViewModel;
import com.ralterel.maike.youDeliver.viewmodel.OnlineViewModel;
import com.ralterel.maike.youDeliver.viewmodel.PlayListViewModel;
import com.ralterel.maike.youDeliver.viewmodel.SdControlViewModel;
import com.ralterel.maike.youDeliver.viewmodel.SearchViewModel;
import com.ralterel.maike.youDeliver.viewmodel.SelectAvatarViewModel;
import com.ralterel.maike.youDeliver.viewmodel.SingerViewModel;
import com.ralterel.maike.youDeliver.viewmodel.SortViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {
    /**
     * Consumers that ask for ViewModelProvider.Factory receive the ViewModelFactory binding, which
     * itself needs an injectable constructor or another binding in the graph.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(DownloadViewModel.class)
    abstract ViewModel buildDownloadViewModel(DownloadViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FeedbackViewModel.class)
    abstract ViewModel buildFeedbackViewModel(FeedbackViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LaunchViewModel.class)
    abstract ViewModel buildLaunchViewModel(LaunchViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LocalViewModel.class)
    abstract ViewModel buildLocalViewModel(LocalViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel.class)
    abstract ViewModel buildMainViewModel(MainViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(OnlineViewModel.class)
    abstract ViewModel buildOnlineViewModel(OnlineViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PlayListViewModel.class)
    abstract ViewModel buildPlayListViewModel(PlayListViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SdControlViewModel.class)
    abstract ViewModel buildSDControlViewModel(SdControlViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel.class)
    abstract ViewModel buildSearchViewModel(SearchViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SingerViewModel.class)
    abstract ViewModel buildSongerViewModel(SingerViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SortViewModel.class)
    abstract ViewModel buildSortViewModel(SortViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SelectAvatarViewModel.class)
    abstract ViewModel buildselectAvatatViewModel(SelectAvatarViewModel viewModel);
}
