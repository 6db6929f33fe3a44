/*
 * Binds a Playlist to the item_playlist row: the icon, the title and a formatted song count.
 * setPlaylist and markAllDirty set bits in mDirtyFlags under the object's lock and call
 * requestRebind. Later, executeBindings takes and clears those bits in one locked step, reads the
 * playlist and writes all three views when bit 0x1 or 0x2 is set. The constructor maps the
 * layout's views into a five-slot array, clears their tags and marks everything dirty, so the
 * first pass writes the views.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ss.galaxy.s21.music.player.R;
import com.elroren.musicplayer.core.data.model.Playlist;
import com.elroren.musicplayer.core.data.model.Song;

import java.util.List;

public class ItemPlaylistBindingImpl extends ItemPlaylistBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // imageSetting is located by its id into slot 4. The other slots are filled from view tags,
    // which the constructor clears afterwards.
    sViewsWithIds.put(R.id.imageSetting, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Every bit is set at first, and the constructor's markAllDirty replaces this with 0x2 before
   * any pass. Bit 0x1 means the playlist changed, and 0x2 means a full refresh.
   */
  private long mDirtyFlags = -1L;

  public ItemPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemPlaylistBindingImpl(
      @Nullable DataBindingComponent bindingComponent,
      @NonNull View root,
      @Nullable Object[] bindings) {
    // Slot order: 0 is the root ConstraintLayout, 1 imageIcon, 2 textTitle, 3 textCount, 4
    // imageSetting.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
    this.imageIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textCount.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    // This comes last so that every view field is assigned before a binding pass can run.
    markAllDirty();
  }

  /**
   * Sets the binding {@code playlist} variable.
   *
   * @param playlist the playlist to show
   */
  @Override
  public void setPlaylist(@Nullable Playlist playlist) {

    this.playlist = playlist;
    synchronized(this) {

      // OR rather than assignment keeps a pending 0x2 refresh, so several setter calls before the
      // next pass merge into one update.
      mDirtyFlags |= 0x1L;
    }

    notifyPropertyChanged(4);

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
   * Applies the current playlist to the views.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and zeroing happen together under the lock, so a setPlaylist that lands afterwards
      // sets its bit again and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Playlist playlist = this.playlist;
    List<Song> songs = null;
    Drawable iconDrawable = null;
    // Only bits 0x1 and 0x2 drive the update; if neither is set, the views are left as they are.
    long changedFlags = dirtyFlags & 0x3L;
    String playlistNameTitle;
    String songCountText;
    if (changedFlags != 0L) {
      long playlistId;
      if (playlist != null) {
        playlistId = playlist.getId();
        playlistNameTitle = playlist.getName();
        songs = playlist.getSongs();
      } else {
        // A null playlist yields id 0, a null title and no song list, so the row gets the song
        // icon and a count of 0.
        playlistId = 0L;
        playlistNameTitle = null;
      }
      // the playlist with id -123 gets the favorite icon instead of the song icon
      boolean isFavoriteIcon = playlistId == -123L;
      if (changedFlags != 0L) {
        dirtyFlags |= isFavoriteIcon ? 0x8L : 0x4L;
      }
      // Example: a playlist with id 7 and three songs gets R.drawable.ic_song and number_song
      // formatted with 3. Id -123 switches only the drawable, to R.drawable.ic_not_favorite. A
      // null song list counts as 0.
      int sizeSongs = songs != null ? songs.size() : 0;
      Context context;
      int drawableId;
      if (isFavoriteIcon) {
        context = imageIcon.getContext();
        drawableId = R.drawable.ic_not_favorite;
      } else {
        context = imageIcon.getContext();
        drawableId = R.drawable.ic_song;
      }
      iconDrawable = AppCompatResources.getDrawable(context, drawableId);
      // The size is passed as the format argument of the number_song string resource, and no other
      // part of the text is built here.
      songCountText = textCount.getResources().getString(R.string.number_song, Integer.valueOf(sizeSongs));
    } else {
      playlistNameTitle = null;
      songCountText = null;
    }
    // A null title clears textTitle. In this branch the count text is always a formatted string.
    if ((dirtyFlags & 0x3L) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.imageIcon, iconDrawable);
      TextViewBindingAdapter.setText(this.textCount, songCountText);
      TextViewBindingAdapter.setText(this.textTitle, playlistNameTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings, and again after each
      // setter or markAllDirty call until the next pass.
      return mDirtyFlags != 0;
    }
  }
}
