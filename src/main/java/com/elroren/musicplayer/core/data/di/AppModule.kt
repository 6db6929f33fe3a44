package com.elroren.musicplayer.core.data.di

import com.elroren.musicplayer.core.data.repository.AlbumRepository
import com.elroren.musicplayer.core.data.repository.AlbumRepositoryImpl
import com.elroren.musicplayer.core.data.repository.ArtistRepository
import com.elroren.musicplayer.core.data.repository.ArtistRepositoryImpl
import com.elroren.musicplayer.core.data.repository.ContentSource
import com.elroren.musicplayer.core.data.repository.ContextSource
import com.elroren.musicplayer.core.data.repository.GenreRepository
import com.elroren.musicplayer.core.data.repository.MediaRepositoryImpl
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.elroren.musicplayer.core.data.repository.PlaylistRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

private val appModule = module {
    // This needs androidContext() set at Koin startup, and the resolver is fetched again on each
    // injection.
    factory { androidContext().contentResolver }
    single<PlaylistRepository> {
        PlaylistRepositoryImpl(
            context = get(),
            contentResolver = get(),
            musicDatabase = get(),
        )
    }

    // Content data sources
    single<ContentSource> { ContextSource(get()) }
    // Each binding builds its own ContextSource, so the ContentSource and ContextSource lookups
    // return different objects.
    single<ContextSource> { ContextSource(get()) }

    // Repositories
    // Albums concrete + interface, each its own instance
    single<AlbumRepositoryImpl> { AlbumRepositoryImpl(contextSource = get<ContextSource>()) }
    // This builds a second instance, separate from the AlbumRepositoryImpl singleton above, so
    // state is not shared between AlbumRepository callers and ArtistRepository.
    single<AlbumRepository> { AlbumRepositoryImpl(contextSource = get<ContextSource>()) }

    // Artists (uses the concrete album impl)
    single<ArtistRepository> { ArtistRepositoryImpl(contextSource = get<ContextSource>(), albumRepository = get<AlbumRepositoryImpl>()) }

    // Genres & generic media
    single<GenreRepository> { MediaRepositoryImpl(contentResolver = get(), contextSource = get(), ) }

}

fun getAppModule() = appModule
