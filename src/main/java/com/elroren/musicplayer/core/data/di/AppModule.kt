/*
 * Builds the app's Koin dependency graph in layers: Android services and a Room database at the
 * bottom, content sources on top of them, repositories on the sources, and view models that take
 * repositories. Koin fills each get() from the declaration registered for that parameter's type.
 * Singles are created lazily on first request and then shared.
 */
package com.elroren.musicplayer.core.data.di

import androidx.room.Room
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.repository.AlbumRepository
import com.elroren.musicplayer.core.data.repository.AlbumRepositoryImpl
import com.elroren.musicplayer.core.data.repository.ArtistRepository
import com.elroren.musicplayer.core.data.repository.ArtistRepositoryImpl
import com.elroren.musicplayer.core.data.repository.ContentSource
import com.elroren.musicplayer.core.data.repository.ContextSource
import com.elroren.musicplayer.core.data.repository.FavoriteRepository
import com.elroren.musicplayer.core.data.repository.FavoriteRepositoryImpl
import com.elroren.musicplayer.core.data.repository.GenreRepository
import com.elroren.musicplayer.core.data.repository.HistoryRepository
import com.elroren.musicplayer.core.data.repository.HistoryRepositoryImpl
import com.elroren.musicplayer.core.data.repository.MediaRepositoryImpl
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.elroren.musicplayer.core.data.repository.PlaylistRepositoryImpl
import com.ss.galaxy.s21.music.player.ui.addtoplaylist.AddToPlaylistViewModel
import com.ss.galaxy.s21.music.player.ui.listfragment.ListViewModel
import com.ss.galaxy.s21.music.player.ui.main.MainViewModel
import com.ss.galaxy.s21.music.player.ui.mainplayer.MainPlayerViewModel
import com.ss.galaxy.s21.music.player.ui.playlist.PlaylistViewModel
import com.ss.galaxy.s21.music.player.ui.search.SearchViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val appModule = module {
    // factory resolves the resolver again on every request instead of keeping one instance.
    factory { androidContext().contentResolver }
    // Song.isSaved and Playlist.songs query on the caller's thread, the main thread included.
    single { Room.databaseBuilder(androidContext(), MusicDatabase::class.java, "music.db").allowMainThreadQueries().build() }
    single<PlaylistRepository> {
        PlaylistRepositoryImpl(
            context = get(),
            contentResolver = get(),
            musicDatabase = get(),
        )
    }

    // Content data sources
    single<ContentSource> { ContextSource(get()) }
    // ContentSource and ContextSource are separate singles, so code that asks for ContentSource
    // and code that asks for ContextSource hold two different ContextSource objects.
    single<ContextSource> { ContextSource(get()) }

    // Repositories
    // Albums concrete + interface, each its own instance
    single<AlbumRepositoryImpl> { AlbumRepositoryImpl(songRepository = get<ContextSource>()) }
    // Code that injects AlbumRepository never sees the object ArtistRepositoryImpl holds.
    single<AlbumRepository> { AlbumRepositoryImpl(songRepository = get<ContextSource>()) }

    // Artists (uses the concrete album impl)
    single<ArtistRepository> { ArtistRepositoryImpl(songRepository = get<ContextSource>(), albumRepositoryImpl = get<AlbumRepositoryImpl>()) }

    // Genres & generic media
    single<GenreRepository> { MediaRepositoryImpl(contentResolver = get(), contextSource = get(), ) }

    // History & favorites
    single<HistoryRepository> { HistoryRepositoryImpl(get()) }
    single<FavoriteRepository> { FavoriteRepositoryImpl(get()) }

    // View models
    viewModel { MainViewModel(get(), get(), get()) }
    // Each viewModel entry yields one instance per ViewModelStoreOwner, with its get() arguments
    // filled from the singles above.
    viewModel { ListViewModel(get(), get(), get(), get()) }
    viewModel { PlaylistViewModel(get()) }
    viewModel { SearchViewModel(get(), get(), get()) }
    viewModel { MainPlayerViewModel(get()) }
    viewModel { AddToPlaylistViewModel(get(), get()) }

}

/**
 * Whoever loads this module must also set androidContext in Koin, or resolving the content
 * resolver or the database fails.
 */
fun getAppModule() = appModule
