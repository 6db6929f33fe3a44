/*
 * Concrete binding for the main layout. The public constructor calls mapBindings, which walks the
 * root view and fills a 16-slot array, using viewsWithIds to put each id at a fixed index and the
 * root at index 0. The private constructor then casts each slot to the type the parent constructor
 * expects. The layout binds no expressions, so the binding state is a single dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. All three access the flag inside synchronized(this).
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ss.galaxy.s21.music.player.R;
import com.ss.galaxy.s21.music.player.views.CustomTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots 1 to 15 are assigned here and slot 0 is the root, which is why 16 is passed to
   * mapBindings. A new view with an id would need an entry here and a larger count.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.layoutContent, 1);
    viewsWithIds.put(R.id.imageOption, 2);
    viewsWithIds.put(R.id.textAppName, 3);
    viewsWithIds.put(R.id.imageSearch, 4);
    viewsWithIds.put(R.id.tabLayout, 5);
    viewsWithIds.put(R.id.viewPager2, 6);
    viewsWithIds.put(R.id.frameMiniPlayer, 7);
    viewsWithIds.put(R.id.miniPlayer, 8);
    viewsWithIds.put(R.id.imageListSong, 9);
    viewsWithIds.put(R.id.image, 10);
    viewsWithIds.put(R.id.textTitleSong, 11);
    viewsWithIds.put(R.id.textArtist, 12);
    viewsWithIds.put(R.id.imageNext, 13);
    viewsWithIds.put(R.id.imagePlayPause, 14);
    viewsWithIds.put(R.id.imagePrevious, 15);
  }

  /**
   * Starts at -1 (all bits set), so the binding counts as pending before its first pass.
   * invalidateAll sets it to 1 and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow viewsWithIds. For example, frameMiniPlayer was given 7 and so reads
    // bindings[7], while rootLayout reads bindings[0], the root itself.
    super(bindingComponent, root, 0, (FrameLayout) bindings[7], (CircleImageView) bindings[10], (ImageView) bindings[9], (ImageView) bindings[13], (ImageView) bindings[2], (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[4], (RelativeLayout) bindings[1], (ConstraintLayout) bindings[0], (RelativeLayout) bindings[8], (CustomTabLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[12], (TextView) bindings[11], (ViewPager2) bindings[6]
        );
    this.rootLayout.setTag(null);
    // setRootTag records this binding on the root view so a later lookup from that view can return
    // it.
    setRootTag(root);
    // Marks the binding dirty and schedules one pass, so executeBindings runs after construction.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
