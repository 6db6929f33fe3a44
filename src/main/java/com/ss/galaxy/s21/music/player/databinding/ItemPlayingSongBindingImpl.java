/*
 * Fills an item_playing_song row from a Song, writing title, artist name and formatted duration
 * into three text views; the three images are only located, not bound. The constructor maps the
 * views and marks all dirty. setSong stores the song and sets a dirty bit. executeBindings, run by
 * the library, consumes the flags under the object's lock and formats the duration through
 * PlayerUtils.formatDuration. hasPendingBindings reports any flag still set.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ss.galaxy.s21.music.player.R;
import com.ss.galaxy.s21.music.player.utils.PlayerUtils;
import com.elroren.musicplayer.core.data.model.Song;

public class ItemPlayingSongBindingImpl extends ItemPlayingSongBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imageSwipe, 4);
    sViewsWithIds.put(R.id.imageSetting, 5);
    sViewsWithIds.put(R.id.imagePlaying, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flags: 0x1 = bound variable changed, 0x2 = full rebind requested
  private long mDirtyFlags = -1L;

  public ItemPlayingSongBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 the root ConstraintLayout, 1 the artist name, 2 the title, 3 the duration,
    // and 4 to 6 the id-only images.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemPlayingSongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means edits inside a Song after it is set need another setSong to appear.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textSongTitle.setTag(null);
    this.textDuration.setTag(null);
    // Clears the tags used to locate the text views during mapping; the images were found by id
    // and carry none.
    this.textArtistName.setTag(null);
    setRootTag(root);
    // Runs a first pass even without a song, so the duration text is always set.
    markAllDirty();
  }

  @Override
  public void setSong(@Nullable Song Song) {
    this.mSong = Song;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners that the property with id 5 changed.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public void markAllDirty() {
    synchronized(this) {
      // Overwriting with 0x2 keeps the flags nonzero, so a pending pass is still owed.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under one lock so a setSong during this pass stays pending.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        long songsDuration = 0;
        Song songs = mSong;
        java.lang.String songsDurationFormatted = null;
        java.lang.String songsArtistName = null;
        java.lang.String songsTitle = null;

        // Mask 0x3 lets either the set bit or the full-rebind bit through.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null song skips all three reads: title and artist stay null and duration stays
                // 0.
                if (songs != null) {
                    // read songs.title
                    songsTitle = songs.getTitle();
                    // read songs.artistName
                    songsArtistName = songs.getArtistName();
                    // read songs.duration
                    songsDuration = songs.getDuration();
                }

                // Called even for a null song, in which case it receives 0.
                songsDurationFormatted = PlayerUtils.formatDuration(songsDuration);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textSongTitle, songsTitle);
            TextViewBindingAdapter.setText(this.textDuration, songsDurationFormatted);
            TextViewBindingAdapter.setText(this.textArtistName, songsArtistName);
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
