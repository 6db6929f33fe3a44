/*
 * Maps a layout id to the binding class for that layout. getDataBinder first requires a tag on the
 * root view, then picks the case for layoutId, verifies the tag with checkTag and constructs the
 * matching BindingImpl from the component and the root view. checkTag holds no state, and every
 * branch calls it before construction, so a binding is never built over a view inflated from
 * another layout.
 */
package androidx.databinding;

import android.view.View;

import com.ss.galaxy.s21.music.player.R;
import com.ss.galaxy.s21.music.player.databinding.ActivityMainBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.ActivitySplashBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.CustomToolbarBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.FragmentAddToPlaylistBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.FragmentDetailBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.FragmentFolderBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.FragmentListBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.FragmentMainPlayerBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.FragmentPlayingListBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.FragmentPlaylistBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.FragmentSearchBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.FragmentSettingsBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.ItemAlbumBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.ItemArtistBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.ItemDefaultPlaylistBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.ItemGenreBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.ItemPlayingSongBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.ItemPlaylistBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.ItemSearchBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.ItemSongBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.ItemSongAddToPlaylistBindingImpl;
import com.ss.galaxy.s21.music.player.databinding.ItemTitleSearchBindingImpl;

/**
 * The app's table of layouts and their bindings, which the data-binding compiler would generate.
 * Each layout's root carries the tag "layout/<name>_0"; a root without it is not that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A view without a tag throws here whatever the id, even one outside the table, before any
        // case is tried.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Case labels must be compile-time constants, so the R.layout fields used here must be
        // static final values.
        switch (layoutId) {
            // Example: the activity_main id with tag layout/activity_main_0 builds
            // ActivityMainBindingImpl, while the same id with tag layout/item_song_0 throws from
            // checkTag.
            case R.layout.activity_main:
                checkTag(tag, "activity_main");
                return new ActivityMainBindingImpl(bindingComponent, view);
            case R.layout.activity_splash:
                checkTag(tag, "activity_splash");
                return new ActivitySplashBindingImpl(bindingComponent, view);
            case R.layout.custom_toolbar:
                checkTag(tag, "custom_toolbar");
                return new CustomToolbarBindingImpl(bindingComponent, view);
            case R.layout.fragment_add_to_playlist:
                checkTag(tag, "fragment_add_to_playlist");
                return new FragmentAddToPlaylistBindingImpl(bindingComponent, view);
            case R.layout.fragment_detail:
                checkTag(tag, "fragment_detail");
                return new FragmentDetailBindingImpl(bindingComponent, view);
            case R.layout.fragment_folder:
                checkTag(tag, "fragment_folder");
                return new FragmentFolderBindingImpl(bindingComponent, view);
            case R.layout.fragment_list:
                checkTag(tag, "fragment_list");
                return new FragmentListBindingImpl(bindingComponent, view);
            case R.layout.fragment_main_player:
                checkTag(tag, "fragment_main_player");
                return new FragmentMainPlayerBindingImpl(bindingComponent, view);
            case R.layout.fragment_playing_list:
                checkTag(tag, "fragment_playing_list");
                return new FragmentPlayingListBindingImpl(bindingComponent, view);
            case R.layout.fragment_playlist:
                checkTag(tag, "fragment_playlist");
                return new FragmentPlaylistBindingImpl(bindingComponent, view);
            case R.layout.fragment_search:
                checkTag(tag, "fragment_search");
                return new FragmentSearchBindingImpl(bindingComponent, view);
            case R.layout.fragment_settings:
                checkTag(tag, "fragment_settings");
                return new FragmentSettingsBindingImpl(bindingComponent, view);
            case R.layout.item_album:
                checkTag(tag, "item_album");
                return new ItemAlbumBindingImpl(bindingComponent, view);
            case R.layout.item_artist:
                checkTag(tag, "item_artist");
                return new ItemArtistBindingImpl(bindingComponent, view);
            case R.layout.item_default_playlist:
                checkTag(tag, "item_default_playlist");
                return new ItemDefaultPlaylistBindingImpl(bindingComponent, view);
            case R.layout.item_genre:
                checkTag(tag, "item_genre");
                return new ItemGenreBindingImpl(bindingComponent, view);
            case R.layout.item_playing_song:
                checkTag(tag, "item_playing_song");
                return new ItemPlayingSongBindingImpl(bindingComponent, view);
            case R.layout.item_playlist:
                checkTag(tag, "item_playlist");
                return new ItemPlaylistBindingImpl(bindingComponent, view);
            case R.layout.item_search:
                checkTag(tag, "item_search");
                return new ItemSearchBindingImpl(bindingComponent, view);
            // Cases match by id, so listing item_song_add_to_playlist before item_song doesn't
            // affect which binding is built.
            case R.layout.item_song_add_to_playlist:
                checkTag(tag, "item_song_add_to_playlist");
                return new ItemSongAddToPlaylistBindingImpl(bindingComponent, view);
            case R.layout.item_song:
                checkTag(tag, "item_song");
                return new ItemSongBindingImpl(bindingComponent, view);
            case R.layout.item_title_search:
                checkTag(tag, "item_title_search");
                return new ItemTitleSearchBindingImpl(bindingComponent, view);
        }
        // Only a layout id outside the table reaches this line, and the caller gets null rather
        // than an exception.
        return null;
    }

    /**
     * The expected text is rebuilt on every call, e.g. layout/fragment_list_0 for fragment_list,
     * and compared with equals, so a tag that isn't a String never matches.
     */
    private static void checkTag(Object tag, String layoutName) {
        if (!("layout/" + layoutName + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
    }
}
