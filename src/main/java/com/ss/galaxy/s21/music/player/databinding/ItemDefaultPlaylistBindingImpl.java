/*
 * Fills an item_default_playlist row from a Playlist, writing its name and a song-count string
 * into two text views. The constructor maps the views, clears their tags and marks everything
 * dirty. setPlaylist stores the playlist and sets a dirty bit before requesting a rebind.
 * executeBindings, invoked by the library, consumes the dirty flags under the object's lock and
 * writes both texts whenever a flag was set. hasPendingBindings reads the same flags to report
 * whether a pass is still owed.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ss.galaxy.s21.music.player.R;
import com.elroren.musicplayer.core.data.model.Playlist;
import com.elroren.musicplayer.core.data.model.Song;

import java.util.List;

public class ItemDefaultPlaylistBindingImpl extends ItemDefaultPlaylistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rootLayout, 3);
    sViewsWithIds.put(R.id.imagePlaylist, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flags: 0x1 = bound variable changed, 0x2 = full rebind requested
  private long mDirtyFlags = -1L;

  public ItemDefaultPlaylistBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 the root ConstraintLayout, 1 the name view, 2 the count view, 3 and 4 the
    // id-only views above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemDefaultPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed, so changes inside a Playlist after it is set appear only after
    // another setPlaylist or markAllDirty.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (RelativeLayout) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Drops the tags used to find these views during mapping.
    this.mboundView0.setTag(null);
    this.textSongCount.setTag(null);
    this.textPlaylistName.setTag(null);
    setRootTag(root);
    // Ensures the first pass runs even if setPlaylist is never called.
    markAllDirty();
  }

  @Override
  public void setPlaylist(@Nullable Playlist Playlist) {
    // Assigned outside the lock; the synchronized block covers only the flag.
    this.mPlaylist = Playlist;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Signals listeners that the property with id 4 changed.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  public void markAllDirty() {
    synchronized(this) {
      // Replacing the flags with 0x2 still leaves a nonzero value, so a pending rebind is kept.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags in one locked step means a setPlaylist during this pass
      // leaves its bit set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        String playlistSongCountAndroidStringNumberSongJavaLangObjectSongsSize = null;
        java.lang.String playlistName = null;
        Playlist playlist = mPlaylist;
        int playlistSongsSize = 0;
        List<Song> playlistSongs = null;

        // Test 0x3 accepts 0x1, 0x2 or both, e.g. 0x3 when setPlaylist follows markAllDirty.
        if ((dirtyFlags & 0x3L) != 0) {

                // If the playlist is null both reads are skipped: the name stays null and the size
                // stays 0.
                if (playlist != null) {
                    // read playlist.name
                    playlistName = playlist.getName();
                    // read playlist.songs
                    playlistSongs = playlist.getSongs();
                }

                if (playlistSongs != null) {
                    // read playlist.songs.size()
                    playlistSongsSize = playlistSongs.size();
                }

            // The number_song string gets the size as an Integer, e.g. 3 for a three-song
            // playlist, or 0 when the playlist or its songs are null.
            playlistSongCountAndroidStringNumberSongJavaLangObjectSongsSize = this.textSongCount.getResources().getString(R.string.number_song, Integer.valueOf(playlistSongsSize));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textSongCount, playlistSongCountAndroidStringNumberSongJavaLangObjectSongsSize);
            TextViewBindingAdapter.setText(this.textPlaylistName, playlistName);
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
