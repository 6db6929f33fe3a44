/*
 * Fills an item_album row from an Album. The constructor locates the views and marks everything
 * dirty. setAlbum records the album and sets a dirty bit. executeBindings, run by the library
 * after requestRebind, writes the title and a formatted song count into the two text views.
 * mDirtyFlags is the shared state; it is read and cleared under the object's lock so that a set
 * arriving during a pass is kept for the next one.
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
import com.elroren.musicplayer.core.data.model.Album;
import com.elroren.musicplayer.core.data.model.Song;

import java.util.List;

public class ItemAlbumBindingImpl extends ItemAlbumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id rather than by binding tag, mapped to slots 3 and 4 of the bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rootLayout, 3);
    sViewsWithIds.put(R.id.imageAlbum, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flags: 0x1 = bound variable changed, 0x2 = full rebind requested
  private long mDirtyFlags = -1L;

  public ItemAlbumBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root ConstraintLayout, 1 and 2 the tagged title and count views, and 3
    // and 4 the id-only views listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observes the Album itself, so a change inside an album shows
    // only after setAlbum or markAllDirty is called again.
    super(bindingComponent, root, 0
        , (RoundedCornerImageView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (RelativeLayout) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tags used to locate these views during mapping, so they are not mapped again.
    this.mboundView0.setTag(null);
    this.textSongCount.setTag(null);
    this.textAlbumTitle.setTag(null);
    setRootTag(root);
    // Forces a first pass even if setAlbum is never called, so a fresh row shows the empty state.
    markAllDirty();
  }

  @Override
  public void setAlbum(@Nullable Album Album) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.mAlbum = Album;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells registered property listeners that the property with id 1 changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void markAllDirty() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending 0x1 bit is replaced; executeBindings treats 0x1
      // and 0x2 alike, so the next pass is the same.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen together so that a setAlbum racing with this pass leaves its bit
      // for a later pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        String albumTextSongCountAndroidStringNumberSongJavaLangObjectSongsSize = null;
        Album album = mAlbum;
        String albumTitle = null;
        int albumSongsSize = 0;
        List<Song> albumSongs = null;

        // Mask 0x3 covers both flags. A set after markAllDirty gives 0x2|0x1 = 0x3, and a lone
        // markAllDirty gives 0x2; both rebind every text view.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null album both reads are skipped, so the title stays null and the size
                // stays 0.
                if (album != null) {
                    // read album.songs
                    albumSongs = album.getSongs();
                    // read album.title
                    albumTitle = album.getTitle();
                }

                if (albumSongs != null) {
                    // read album.songs.size()
                    albumSongsSize = albumSongs.size();
                }

            // The count is formatted with the number_song string. An album holding 12 songs passes
            // Integer 12; a null album or null song list passes 0.
            albumTextSongCountAndroidStringNumberSongJavaLangObjectSongsSize = this.textSongCount.getResources().getString(R.string.number_song, Integer.valueOf(albumSongsSize));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textSongCount, albumTextSongCountAndroidStringNumberSongJavaLangObjectSongsSize);
            TextViewBindingAdapter.setText(this.textAlbumTitle, albumTitle);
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
