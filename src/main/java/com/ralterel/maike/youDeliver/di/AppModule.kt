/*
 * Supplies app-wide singletons: the Application as Context, a Retrofit, the Room database with its
 * SongDao, an FtpHelper configured from the FTP constants, and an AutoDisposeProvider, plus the
 * bindings of ViewModelModule and ProviderModule. Each @Singleton method runs at most once per
 * component, so all injection points share one database and one FtpHelper.
 */
package com.ralterel.maike.youDeliver.di

import android.app.Application
import android.arch.persistence.room.Room
import android.content.Context
import com.ralterel.maike.youDeliver.dao.SongDao
import com.ralterel.maike.youDeliver.database.AppDatabase
import com.ralterel.maike.youDeliver.ftp.FtpHelper
import com.ralterel.maike.youDeliver.http.RetrofitClient
import com.ralterel.maike.youDeliver.util.AutoDisposeProvider
import com.ralterel.maike.youDeliver.util.FTP_IP
import com.ralterel.maike.youDeliver.util.FTP_PORT
import com.ralterel.maike.youDeliver.util.FTP_PSD
import com.ralterel.maike.youDeliver.util.FTP_USER
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import javax.inject.Singleton

@Module(includes = [ViewModelModule::class, ProviderModule::class])
class AppModule {

    @Provides
    @Singleton
    fun providesContext(application: Application): Context = application

    /**
     * Handed to RxDownload for the song and lyric downloads.
     */
    @Provides
    @Singleton
    fun providerDownloadRetrofit(): Retrofit = RetrofitClient.getRetrofit()

    /**
     * fallbackToDestructiveMigration makes Room drop and recreate youDeliver.db when the schema
     * version changes and no migration is given, so stored rows are lost rather than the app
     * failing.
     */
    @Provides
    @Singleton
    fun providerDatabase(application: Application): AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, "youDeliver.db")
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    @Singleton
    fun providerSongDao(db: AppDatabase): SongDao = db.songDao()

    @Provides
    @Singleton
    fun providerFtpHelp(): FtpHelper = FtpHelper(
        FtpHelper.Builder().ServerIp(FTP_IP).ServerPort(FTP_PORT).Account(FTP_USER).Password(FTP_PSD).build()
    )

    @Provides
    @Singleton
    fun provideAutoDisposeProvider(): AutoDisposeProvider = AutoDisposeProvider()
}
