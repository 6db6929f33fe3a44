/*
 * Fills an item_genre row from a Genre: the genre name and a song-count string are written into
 * two text views. The constructor maps the views, then forces a full pass. setGenre stores the
 * genre, sets a dirty bit and requests a rebind. executeBindings, run by the library, consumes the
 * dirty flags under the object's lock before reading the genre. hasPendingBindings reports whether
 * any flag remains.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ss.galaxy.s21.music.player.R;
import com.ss.galaxy.s21.music.player.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Genre;
import com.elroren.musicplayer.core.data.model.Song;

import java.util.List;

public class ItemGenreBindingImpl extends ItemGenreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.textView, 3);
    sViewsWithIds.put(R.id.imageAlbum, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flags: 0x1 = bound variable changed, 0x2 = full rebind requested
  private long mDirtyFlags = -1L;

  public ItemGenreBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 the root ConstraintLayout, 1 the name view, 2 the count view, 3 and 4 the
    // id-only views above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemGenreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed local fields, so a change inside a Genre refreshes the row only through another
    // setGenre or markAllDirty.
    super(bindingComponent, root, 0
        , (RoundedCornerImageView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (RelativeLayout) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tags by which these views were located during mapping.
    this.mboundView0.setTag(null);
    this.textSongCount.setTag(null);
    this.textGenreName.setTag(null);
    setRootTag(root);
    // Schedules the initial pass so a fresh row shows the empty state before any genre is set.
    markAllDirty();
  }

  @Override
  public void setGenre(@Nullable Genre Genre) {
    this.mGenre = Genre;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Informs property listeners that the property with id 3 changed.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void markAllDirty() {
    synchronized(this) {
      // Setting 0x2 discards a pending 0x1, but both bits lead to the same full rebind.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The locked snapshot and reset keep a concurrent setGenre's bit alive for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        String genreSongCountAndroidStringNumberSongJavaLangObjectSongsSize = null;
        List<Song> genreSongs = null;
        int genreSongsSize = 0;
        Genre genre = mGenre;
        java.lang.String genreName = null;

        // Mask 0x3 matches 0x1 from setGenre and 0x2 from markAllDirty.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null genre leaves genreName null and genreSongsSize 0.
                if (genre != null) {
                    // read genre.songs
                    genreSongs = genre.getSongs();
                    // read genre.name
                    genreName = genre.getName();
                }

                if (genreSongs != null) {
                    // read genre.songs.size()
                    genreSongsSize = genreSongs.size();
                }

            // Formats number_song with the song count, e.g. 8 for a genre of eight songs, or 0
            // when the genre or its list is null.
            genreSongCountAndroidStringNumberSongJavaLangObjectSongsSize = this.textSongCount.getResources().getString(R.string.number_song, Integer.valueOf(genreSongsSize));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textSongCount, genreSongCountAndroidStringNumberSongJavaLangObjectSongsSize);
            TextViewBindingAdapter.setText(this.textGenreName, genreName);
        }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
