/*
 * Abstract data binding for the about screen layout that exposes each of its views as a final
 * field and keeps the bound AboutViewModel in a bindable field. Instances come from the static
 * inflate and bind helpers, which all go through ViewDataBinding with R.layout.activity_about. The
 * overloads without a component pass DataBindingUtil's default component. Setting the view model
 * is left to the concrete subclass, which decides what to refresh.
 */
package com.galnovik.ss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.ui.about.AboutViewModel;

@SuppressWarnings("GrazieInspection")
public abstract class ActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarContainer;
    @NonNull
    public final AppCompatImageView appIcon;
    @NonNull
    public final MaterialTextView appName;
    @NonNull
    public final LinearLayoutCompat btnBack;

    @NonNull
    public final AppCompatImageView btnBackIcon;
    @NonNull
    public final MaterialTextView contactEmail;
    @NonNull
    public final MaterialTextView contactQq;
    @NonNull
    public final MaterialTextView declare;
    /**
     * Written only by the subclass's setViewModel; getViewModel returns it as is, possibly null.
     */
    @Bindable
    public AboutViewModel viewModel;
    @NonNull
    public final MaterialTextView versionText;

    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final MaterialTextView toolBarTitle;

    /**
     * The subclass passes views in this parameter order. aboutAppVersion is stored in versionText,
     * the field the subclass writes text into.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppBarLayout aboutAppBarContainer, AppCompatImageView aboutAppIcon,
                                MaterialTextView aboutAppName, MaterialTextView aboutAppVersion,
                                LinearLayoutCompat aboutBtnBack, AppCompatImageView aboutBtnBackIcon,
                                MaterialTextView aboutContactEmail, MaterialTextView aboutContactQq,
                                MaterialTextView aboutDeclare, Toolbar aboutToolBar,
                                MaterialTextView aboutToolBarTitle) {
        // The local field count tells the base class how many observer slots to reserve for
        // updateLiveDataRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarContainer = aboutAppBarContainer;
        this.appIcon = aboutAppIcon;
        this.appName = aboutAppName;
        this.versionText = aboutAppVersion;
        this.btnBack = aboutBtnBack;
        this.btnBackIcon = aboutBtnBackIcon;
        this.contactEmail = aboutContactEmail;
        this.contactQq = aboutContactQq;
        this.declare = aboutDeclare;
        this.toolBar = aboutToolBar;
        this.toolBarTitle = aboutToolBarTitle;
    }

    public abstract void setViewModel(@Nullable AboutViewModel vm);

    @Nullable
    public AboutViewModel getViewModel() {
        return viewModel;
    }

    /**
     * root supplies layout params for the inflated root view and, when attachToRoot is true,
     * becomes its parent.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates the binding registered for this layout id; the cast relies on
        // that binding being an ActivityAboutBinding.
        return (ActivityAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_about, using the default component.
     */
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAboutBinding) ViewDataBinding.bind(component, view, R.layout.activity_about);
    }
}
