/*
 * Holds typed references to the views of fragment_settings. These are a toolbar, an equalizer row,
 * a dark mode row with its SwitchButton, four LinearLayout rows for privacy policy, rating,
 * sharing and feedback, and a version TextView. Callers use the static inflate or bind methods,
 * which pass R.layout.fragment_settings to ViewDataBinding and cast the subclass instance back to
 * this type. The constructor stores every view in a final field, so the references never change
 * after creation.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;
import com.suke.widget.SwitchButton;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    /**
     * The dark mode row is a RelativeLayout, while the other rows below are LinearLayouts.
     */
    @NonNull
    public final RelativeLayout layoutDarkMode;

    @NonNull
    public final LinearLayout layoutFeedback;

    @NonNull
    public final LinearLayout layoutPrivacyPolicy;

    @NonNull
    public final LinearLayout layoutRateForUs;

    @NonNull
    public final LinearLayout layoutShareToYourFriends;

    @NonNull
    public final LinearLayout llEqualizer;

    /**
     * The SwitchButton type comes from the com.suke.widget library, not the platform.
     */
    @NonNull
    public final SwitchButton switchDarkMode;

    @NonNull
    public final TextView textVersionApp;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The nine view parameters are in alphabetical field order; the subclass supplies each from
     * its own array slot.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout layoutDarkMode, LinearLayout layoutFeedback,
            LinearLayout layoutPrivacyPolicy, LinearLayout layoutRateForUs,
            LinearLayout layoutShareToYourFriends, LinearLayout llEqualizer,
            SwitchButton switchDarkMode, TextView textVersionApp, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDarkMode = layoutDarkMode;
        this.layoutFeedback = layoutFeedback;
        this.layoutPrivacyPolicy = layoutPrivacyPolicy;
        this.layoutRateForUs = layoutRateForUs;
        this.layoutShareToYourFriends = layoutShareToYourFriends;
        this.llEqualizer = llEqualizer;
        this.switchDarkMode = switchDarkMode;
        this.textVersionApp = textVersionApp;
        this.toolbar = toolbar;
    }

    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return (FragmentSettingsBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout using the default component.
        return (FragmentSettingsBinding) bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingsBinding) bind(component, view, R.layout.fragment_settings);
    }

    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the caller must add getRoot()
        // to a container.
        return (FragmentSettingsBinding) inflate(inflater, R.layout.fragment_settings, null, false, component);
    }
}
