/*
 * Binds the activity_splash layout and keeps the splash message text in step with a
 * LiveData<String> taken from the view model. dirtyFlags records why a rebind is needed, and all
 * of its bits are read and cleared under the object's lock. setViewModel sets bit 0x2, a change in
 * the observed LiveData sets bit 0x1 through onFieldChange, and invalidateAll sets bit 0x4.
 * executeBindings takes the flags, reads getTextData() from the current model, registers it as
 * observed field 0, and writes its value into splashMessage.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnovik.ss.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views are looked up by id. The message view at slot 1 carries a binding
        // expression, so mapBindings finds it by its binding tag instead.
        sViewsWithIds.put(R.id.splash_web_view, 2);
        sViewsWithIds.put(R.id.splash_app_icon, 3);
        sViewsWithIds.put(R.id.splash_app_name, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the tagged message view, and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field, the LiveData registered at index 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag that marked the message view for binding, now that it has been found.
        this.splashMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which still passes the 0x7 test in executeBindings, so the text
                // is re-read.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // The cast fails with ClassCastException if the variable is not a SplashViewModel.
            setViewModel((com.galnovik.ss.ui.splash.SplashViewModel) variable);
        }
        else {
            // Other ids are reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galnovik.ss.ui.splash.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ed in so that a pending 0x1 from a data change is not lost.
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 1 before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the LiveData registered in executeBindings.
                return onChangeData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelData, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the text as stale; returning true asks the base class to schedule a
                    // rebind.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared inside the lock, so a flag set while the views are being updated
            // starts another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.galnovik.ss.ui.splash.SplashViewModel viewModel = mViewModel;
        java.lang.String viewModelDataGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelData = null;

        // 0x7 covers all three causes. For example, after setViewModel the flags are 0x2 and this
        // block runs, and after a data change they are 0x1 and it runs again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // With a null model the LiveData stays null.
                    viewModelData = viewModel.getTextData();
                }
                // Registering null drops any observer on the previous LiveData, so an old model's
                // text no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // A LiveData that has no value yet gives null here, and the message is set to
                    // null.
                    viewModelDataGet = viewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same test as above, so the text is written exactly when it was re-read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.splashMessage, viewModelDataGet);
        }
    }
    // dirty flag: 0x1 text data, 0x2 viewModel, 0x4 everything
    public  long dirtyFlags = 0xffffffffffffffffL;
}
