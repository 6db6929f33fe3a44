/*
 * Exposes sixteen views of R.layout.activity_main as final, typed fields, so callers can reach
 * them without looking up ids. The one-argument inflate and bind pass the library's default
 * binding component to their two-argument forms. The two-argument inflate builds a new view tree
 * from the layout, and the two-argument bind wraps a view that already holds it. The class is
 * abstract, and its protected constructor only stores views it is given, so a subclass must first
 * find the views in the tree and hand them over.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ss.galaxy.s21.music.player.R;
import com.ss.galaxy.s21.music.player.views.CustomTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameMiniPlayer;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ImageView imageListSong;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ImageView imageOption;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final ImageView imagePrevious;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout miniPlayer;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView textAppName;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textTitleSong;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Each view parameter is stored unchanged in the field of the same name. Several parameters
   * share a type (six are ImageView), so a subclass that passes arguments in the wrong order would
   * still compile but would give a field the wrong view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameMiniPlayer, CircleImageView image, ImageView imageListSong,
      ImageView imageNext, ImageView imageOption, ImageView imagePlayPause, ImageView imagePrevious,
      ImageView imageSearch, RelativeLayout layoutContent, ConstraintLayout rootLayout,
      RelativeLayout miniPlayer, CustomTabLayout tabLayout, TextView textAppName,
      TextView textArtist, TextView textTitleSong, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameMiniPlayer = frameMiniPlayer;
    this.image = image;
    this.imageListSong = imageListSong;
    this.imageNext = imageNext;
    this.imageOption = imageOption;
    this.imagePlayPause = imagePlayPause;
    this.imagePrevious = imagePrevious;
    this.imageSearch = imageSearch;
    this.layoutContent = layoutContent;
    this.rootLayout = rootLayout;
    this.miniPlayer = miniPlayer;
    this.tabLayout = tabLayout;
    this.textAppName = textAppName;
    this.textArtist = textArtist;
    this.textTitleSong = textTitleSong;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent set to false, the returned root is not attached
    // anywhere, and the caller must add it, for example as the activity's content view.
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // This uses the inherited ViewDataBinding bind helper with the activity_main layout id, so the
    // cast holds only when the view was inflated from that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
