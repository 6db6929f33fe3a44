/*
 * Fills the item_song row's title and artist texts from a Song. setSong sets bit 0x1 and
 * markAllDirty sets 0x2, both under the lock and followed by requestRebind. executeBindings
 * snapshots and clears the bits, then writes both texts if either bit was set. The three image
 * views are found by id and never written by this class.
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
import com.elroren.musicplayer.core.data.model.Song;

public class ItemSongBindingImpl extends ItemSongBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.imageSetting, 4);
    // The two texts are not listed by id. They reach slots 1 and 2 through view tags, which the
    // constructor clears.
    sViewsWithIds.put(R.id.imagePlaying, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemSongBindingImpl(
      @Nullable DataBindingComponent bindingComponent,
      @NonNull View root,
      @Nullable Object[] bindings) {
    // Slot 1 is textTitle, 2 textArtist, 3 image, 4 imageSetting, and 5 imagePlaying.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textArtist.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    // This is called last so the first binding pass runs with every view field assigned.
    markAllDirty();
  }

  /**
   * Sets the binding {@code song} variable.
   *
   * @param song the song to show
   */
  @Override
  public void setSong(@Nullable Song song) {

    this.song = song;
    synchronized(this) {

      // The OR keeps an earlier 0x2, so a burst of setter calls leads to one update.
      mDirtyFlags |= 0x1L;
    }

    notifyPropertyChanged(5);

    super.requestRebind();
  }

  /**
   * Marks all bindings as dirty and schedules a rebind.
   */
  public void markAllDirty() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Applies the current song to the views.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and zeroing the flags together means a concurrent setSong is either included here
      // or causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Song song = this.song;
    String artistName = null;
    long changedFlags = dirtyFlags & 0x3L;
    String titleName;
    // A null song leaves both strings null, which clears textTitle and textArtist.
    if (changedFlags != 0L && song != null) {
      titleName = song.getTitle();
      artistName = song.getArtistName();
    } else {
      titleName = null;
    }
    // If neither bit 0x1 nor 0x2 was set, the texts are left unchanged.
    if (changedFlags != 0L) {
      TextViewBindingAdapter.setText(this.textArtist, artistName);
      TextViewBindingAdapter.setText(this.textTitle, titleName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first pass, and after each setter until the next
      // pass.
      return mDirtyFlags != 0;
    }
  }
}
