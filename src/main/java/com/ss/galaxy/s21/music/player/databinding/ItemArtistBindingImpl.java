/*
 * Fills an item_artist row from an Artist: the artist name and a song-count string go into two
 * text views. The constructor maps the views and forces a first pass. setArtist stores the artist
 * and sets a dirty bit, then requests a rebind. executeBindings, run later by the library, takes
 * and clears the dirty flags under the object's lock and writes the texts only when a flag was
 * set. hasPendingBindings reports whether any flag is still set.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ss.galaxy.s21.music.player.R;
import com.ss.galaxy.s21.music.player.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Artist;
import com.elroren.musicplayer.core.data.model.Song;

import java.util.List;

public class ItemArtistBindingImpl extends ItemArtistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only one view is found by id here, R.id.image, placed in slot 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flags: 0x1 = bound variable changed, 0x2 = full rebind requested
  private long mDirtyFlags = -1L;

  public ItemArtistBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root ConstraintLayout, 1 the name view, 2 the count view, 3 the id-only
    // image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemArtistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With 0 local fields, edits made inside an Artist after it is set do not refresh the row by
    // themselves; setArtist must be called again.
    super(bindingComponent, root, 0
        , (RoundedCornerImageView) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Removes the tags that were used to locate these views while mapping.
    this.mboundView0.setTag(null);
    this.textArtistName.setTag(null);
    this.textSongCount.setTag(null);
    setRootTag(root);
    // Guarantees an initial pass, so the row never keeps layout placeholder text once bound.
    markAllDirty();
  }

  @Override
  public void setArtist(@Nullable Artist Artist) {
    this.mArtist = Artist;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners that the property with id 2 changed.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void markAllDirty() {
    synchronized(this) {
      // Overwrites instead of ORing; any set bit triggers the same full rebind, so nothing is
      // lost.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under one lock keeps a concurrent setArtist's bit for the following
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        String songsSizeJavaLangObjectArtistSongsSize = null;
        int artistSongsSize = 0;
        List<Song> artistSongs = null;
        Artist artist = mArtist;
        java.lang.String artistName = null;

        // Either flag, 0x1 from setArtist or 0x2 from markAllDirty, passes this 0x3 test.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null artist leaves the name null and the song count 0.
                if (artist != null) {
                    // read artist.songs
                    artistSongs = artist.getSongs();
                    // read artist.name
                    artistName = artist.getName();
                }

                if (artistSongs != null) {
                    // read artist.songs.size()
                    artistSongsSize = artistSongs.size();
                }

            // Formats number_song with the list size, e.g. 5 for an artist with five songs, or 0
            // when the artist or its song list is null.
            songsSizeJavaLangObjectArtistSongsSize = this.textSongCount.getResources().getString(R.string.number_song, Integer.valueOf(artistSongsSize));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textArtistName, artistName);
            TextViewBindingAdapter.setText(this.textSongCount, songsSizeJavaLangObjectArtistSongsSize);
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
