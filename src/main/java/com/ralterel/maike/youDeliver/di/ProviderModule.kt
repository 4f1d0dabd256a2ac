/*
 * Dagger module that binds each provider interface to one concrete implementation with @Binds.
 * Code that asks for the interface gets the implementation class, and Dagger must be able to build
 * that class from the graph itself, usually through an @Inject constructor. Dagger reads only the
 * return type and the parameter type. Method names such as provider, provide and providers have no
 * effect.
 */
package com.ralterel.maike.youDeliver.di

import com.ralterel.maike.youDeliver.provider.CustomDownloadProvider
import com.ralterel.maike.youDeliver.provider.DatabaseProvider
import com.ralterel.maike.youDeliver.provider.DownLoadProvider
import com.ralterel.maike.youDeliver.provider.FeedbackProvider
import com.ralterel.maike.youDeliver.provider.FileProvider
import com.ralterel.maike.youDeliver.provider.FtpProvider
import com.ralterel.maike.youDeliver.provider.JniProvider
import com.ralterel.maike.youDeliver.provider.JniProviderImpl
import com.ralterel.maike.youDeliver.provider.LocalProvider
import com.ralterel.maike.youDeliver.provider.LoginProvider
import com.ralterel.maike.youDeliver.provider.OnlineOperation
import com.ralterel.maike.youDeliver.provider.OnlineProvider
import com.ralterel.maike.youDeliver.provider.PlayListProvider
import com.ralterel.maike.youDeliver.provider.SearchProvider
import com.ralterel.maike.youDeliver.provider.SecurityProvider
import com.ralterel.maike.youDeliver.provider.SelectProvider
import com.ralterel.maike.youDeliver.provider.SingerProvider
import com.ralterel.maike.youDeliver.provider.SortProvider
import com.ralterel.maike.youDeliver.provider.UploadProvider
import com.ralterel.maike.youDeliver.provider.UserInfoProvider
import com.ralterel.maike.youDeliver.repository.CustomDownloadProviderImpl
import com.ralterel.maike.youDeliver.repository.DatabaseProviderImpl
import com.ralterel.maike.youDeliver.repository.DownLoadProviderImpl
import com.ralterel.maike.youDeliver.repository.FeedbackProviderImpl
import com.ralterel.maike.youDeliver.repository.FileProviderImpl
import com.ralterel.maike.youDeliver.repository.FtpProviderImpl
import com.ralterel.maike.youDeliver.repository.LocalProviderImpl
import com.ralterel.maike.youDeliver.repository.LoginProviderImpl
import com.ralterel.maike.youDeliver.repository.OnLineRepository
import com.ralterel.maike.youDeliver.repository.OnlineProviderImpl
import com.ralterel.maike.youDeliver.repository.PlayListProviderImpl
import com.ralterel.maike.youDeliver.repository.SearchProviderImpl
import com.ralterel.maike.youDeliver.repository.SecurityProviderImpl
import com.ralterel.maike.youDeliver.repository.SelectProviderImpl
import com.ralterel.maike.youDeliver.repository.SingerProviderImpl
import com.ralterel.maike.youDeliver.repository.SorProviderImpl
import com.ralterel.maike.youDeliver.repository.UploadProviderImpl
import com.ralterel.maike.youDeliver.repository.UserProviderImpl
import dagger.Binds
import dagger.Module

@Module
interface ProviderModule {

    @Binds
    fun providerLocalProvider(localProviderImpl: LocalProviderImpl): LocalProvider

    @Binds
    fun provideCustomDownloadProvider(customDownloadProviderImpl: CustomDownloadProviderImpl): CustomDownloadProvider

    /**
     * Unlike the other implementations, JniProviderImpl comes from the provider package, not from
     * repository.
     */
    @Binds
    fun providerJniProvider(jniProviderImpl: JniProviderImpl): JniProvider

    @Binds
    fun providerLoginProvider(loginProviderImpl: LoginProviderImpl): LoginProvider

    /**
     * OnlineOperation and OnlineProvider are separate interfaces with separate implementations, so
     * injecting one never yields the other's class.
     */
    @Binds
    fun providersOnlineOperation(onLineRepository: OnLineRepository): OnlineOperation

    @Binds
    fun providersOnlineProvider(onlineProviderImpl: OnlineProviderImpl): OnlineProvider

    @Binds
    fun providerFileProvider(fileProviderImpl: FileProviderImpl): FileProvider

    @Binds
    fun providerLocalDatabaseProvider(databaseProviderImpl: DatabaseProviderImpl): DatabaseProvider

    @Binds
    fun providerSingerProvider(singerProviderImpl: SingerProviderImpl): SingerProvider

    /**
     * SortProvider is served by the class named SorProviderImpl.
     */
    @Binds
    fun providerSortProvider(sorProviderImpl: SorProviderImpl): SortProvider

    @Binds
    fun providerDownloadProvider(downLoadProviderImpl: DownLoadProviderImpl): DownLoadProvider

    @Binds
    fun provideSecurityProvider(securityProviderImpl: SecurityProviderImpl): SecurityProvider

    @Binds
    fun providerFeedProvider(feedbackProviderImpl: FeedbackProviderImpl): FeedbackProvider

    @Binds
    fun provideSelectProvider(selectProviderImpl: SelectProviderImpl): SelectProvider


    @Binds
    fun providePlayList(playListProviderImpl: PlayListProviderImpl): PlayListProvider

    @Binds
    fun provideFtpProvider(ftpProviderImpl: FtpProviderImpl): FtpProvider

    @Binds
    fun provideSearchProvider(searchProviderImpl: SearchProviderImpl): SearchProvider

    @Binds
    fun provideUploadProvider(uploadProviderImpl: UploadProviderImpl): UploadProvider

    /**
     * Here the interface name is UserInfoProvider but the implementation is UserProviderImpl, so
     * search by the class name when tracing user data.
     */
    @Binds
    fun provideUserProvider(userProviderImpl: UserProviderImpl): UserInfoProvider

}
