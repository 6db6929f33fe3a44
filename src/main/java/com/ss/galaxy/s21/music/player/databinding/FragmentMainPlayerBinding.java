/*
 * Holds typed references to the views of the fragment_main_player layout. These are a toolbar, a
 * banner frame, a rounded cover image, five visualizer widgets and a plain visualizer view, title
 * and artist text, a row of control images, a seek bar and two time labels. Callers get an
 * instance only through the static inflate or bind methods, which pass the layout id and a binding
 * component to ViewDataBinding. The concrete subclass then finds each view and hands it to the
 * protected constructor. Each field is final, so after construction it keeps pointing at the same
 * view in the bound tree.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.gauravk.audiovisualizer.visualizer.BlastVisualizer;
import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;
import com.gauravk.audiovisualizer.visualizer.HiFiVisualizer;
import com.gauravk.audiovisualizer.visualizer.WaveVisualizer;
import com.ss.galaxy.s21.music.player.R;
import com.ss.galaxy.s21.music.player.views.RoundedCornerImageView;

/**
 * The class is abstract and its constructor protected, so every instance comes from a subclass.
 * The static factories return this base type, so callers never name that subclass.
 */
public abstract class FragmentMainPlayerBinding extends ViewDataBinding {
    /**
     * Each field below is set once in the constructor from the view the subclass found for it. If
     * a view's type changes in the layout, the subclass's cast fails during construction instead
     * of leaving a mistyped field.
     */
    @NonNull
    public final BarVisualizer barVisualizer;

    @NonNull
    public final BlastVisualizer blastVisualizer;

    @NonNull
    public final CircleLineVisualizer circleLineVisualizer;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final HiFiVisualizer hifiVisualizer;

    @NonNull
    public final RoundedCornerImageView image;

    @NonNull
    public final ImageView imageAddToPlaylist;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageFavorite;

    @NonNull
    public final ImageView imageNext;

    @NonNull
    public final ImageView imagePlayMode;

    @NonNull
    public final ImageView imagePlayPause;

    @NonNull
    public final ImageView imagePlaylist;

    @NonNull
    public final ImageView imagePrevious;

    @NonNull
    public final ImageView imageShuffle;

    @NonNull
    public final ImageView imageVisualizer;

    @NonNull
    public final ImageView imgEqualizer;

    @NonNull
    public final ConstraintLayout layoutActionPlayer;

    @NonNull
    public final AppCompatSeekBar seekbar;

    @NonNull
    public final TextView textArtist;

    @NonNull
    public final TextView textCurrentTime;

    @NonNull
    public final TextView textDuration;

    @NonNull
    public final TextView textTitleSong;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View viewVisualizer;

    @NonNull
    public final WaveVisualizer waveVisualizer;

    /**
     * Parameters follow the alphabetical field order, not the order of views in the layout, so the
     * subclass must pair each one with the right array slot. _localFieldCount is the number of
     * observable fields the binding tracks; the subclass passes 0.
     */
    protected FragmentMainPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BarVisualizer barVisualizer, BlastVisualizer blastVisualizer,
            CircleLineVisualizer circleLineVisualizer, FrameLayout flBanner,
            HiFiVisualizer hifiVisualizer, RoundedCornerImageView image,
            ImageView imageAddToPlaylist, ImageView imageBack, ImageView imageFavorite,
            ImageView imageNext, ImageView imagePlayMode, ImageView imagePlayPause,
            ImageView imagePlaylist, ImageView imagePrevious, ImageView imageShuffle,
            ImageView imageVisualizer, ImageView imgEqualizer,
            ConstraintLayout layoutActionPlayer, AppCompatSeekBar seekbar,
            TextView textArtist, TextView textCurrentTime, TextView textDuration,
            TextView textTitleSong, Toolbar toolbar, View viewVisualizer,
            WaveVisualizer waveVisualizer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barVisualizer = barVisualizer;
        this.blastVisualizer = blastVisualizer;
        this.circleLineVisualizer = circleLineVisualizer;
        this.flBanner = flBanner;
        this.hifiVisualizer = hifiVisualizer;
        this.image = image;
        this.imageAddToPlaylist = imageAddToPlaylist;
        this.imageBack = imageBack;
        this.imageFavorite = imageFavorite;
        this.imageNext = imageNext;
        this.imagePlayMode = imagePlayMode;
        this.imagePlayPause = imagePlayPause;
        this.imagePlaylist = imagePlaylist;
        this.imagePrevious = imagePrevious;
        this.imageShuffle = imageShuffle;
        this.imageVisualizer = imageVisualizer;
        this.imgEqualizer = imgEqualizer;
        this.layoutActionPlayer = layoutActionPlayer;
        this.seekbar = seekbar;
        this.textArtist = textArtist;
        this.textCurrentTime = textCurrentTime;
        this.textDuration = textDuration;
        this.textTitleSong = textTitleSong;
        this.toolbar = toolbar;
        this.viewVisualizer = viewVisualizer;
        this.waveVisualizer = waveVisualizer;
    }

    /**
     * Delegates to the two-argument overload with DataBindingUtil's default component, which stays
     * null unless the app registered one.
     */
    public static FragmentMainPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return (FragmentMainPlayerBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated from this layout instead of inflating a new one, using
     * the same default component.
     */
    public static FragmentMainPlayerBinding bind(@NonNull View view) {
        return (FragmentMainPlayerBinding) bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainPlayerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The fixed layout id tells the library which binding class to build for the view. The
        // result is cast back to this type.
        return (FragmentMainPlayerBinding) bind(component, view, R.layout.fragment_main_player);
    }

    @Deprecated
    public static FragmentMainPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the root gets no layout params
        // from a container and the caller must add getRoot() to a hierarchy itself.
        return (FragmentMainPlayerBinding) inflate(inflater, R.layout.fragment_main_player, null, false, component);
    }
}
