/*
 * Drives the visibility of the category screen's header and content areas, and its title text,
 * from three LiveData on a CategoryViewModel. Bits in mDirtyFlags record what changed: 0x1 the
 * getTabsVisible flag, 0x2 the getErrorVisible flag, 0x4 the title, 0x8 a new model and 0x10 a
 * full invalidation. Setters and LiveData handlers only set bits and ask for a rebind.
 * executeBindings takes the mask out, re-reads and re-registers only the affected LiveData, then
 * applies the results. Booleans pass through safeUnbox, so a missing LiveData or a null value
 * counts as false.
 */
package com.galnovik.ss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.R;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Three views are mapped by id alone, into slots 5 to 7 of the array, after the five views in
     * slots 0 to 4.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine_tool_bar, 5);
        sViewsWithIds.put(R.id.mine_tool_bar_title, 6);
        sViewsWithIds.put(R.id.category_view_pager, 7);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * This container at slot 3 is not part of the abstract class; its visibility follows
     * getErrorVisible.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;

    public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: 0 root, 1 appBarLayout, 2 magicIndicator, 3 contentLayout, 4
        // titleText, 5 toolbar, 6 toolbarTitle and 7 viewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots: 0 for tabs-visible, 1 for error-visible and 2 for
        // the title, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        // Markers are cleared on the views found through binding tags; toolbar, toolbarTitle and
        // viewPager are left as found.
        this.appBarLayout.setTag(null);
        this.titleText.setTag(null);
        this.magicIndicator.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets 0x10, which lies inside every mask tested below, so the first pass fills all the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.galnovik.ss.ui.main.fragment.category.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galnovik.ss.ui.main.fragment.category.CategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in 0x19, 0x1a and 0x1c, so all three LiveData are re-fetched from
            // the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true from these handlers makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowHeader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowContent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelShowHeader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowHeader, int fieldId) {
        // Only fieldId 0, the LiveData reporting a new value, sets the bit; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowContent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock lets a change that arrives mid-pass queue
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowHeaderGetValue = false;
        boolean viewModelShowContentGetValue = false;
        int appBarLayoutViewModelShowHeaderViewGONEViewVISIBLE = 0;
        int magicIndicatorViewModelShowHeaderViewVISIBLEViewGONE = 0;
        int contentLayoutViewModelShowContentViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowHeader = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowContent = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleJavaLangObjectNull = null;
        com.galnovik.ss.ui.main.fragment.category.CategoryViewModel viewModel = mViewModel;

        // 0x1f is the union of all five input bits.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is tabs-visible (0x1), new model and invalidate. The one boolean sets two views
            // in opposite ways: true makes appBarLayout GONE and magicIndicator VISIBLE, while
            // false or null does the reverse.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showHeader
                        viewModelShowHeader = viewModel.getTabsVisible();
                    }
                // Passing null when there is no model removes the observer from an earlier model's
                // LiveData in slot 0.
                updateLiveDataRegistration(0, viewModelShowHeader);

                // read viewModel.showHeader.getValue(), a missing value counts as false
                viewModelShowHeaderGetValue = safeUnbox(viewModelShowHeader != null ? viewModelShowHeader.getValue() : null);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelShowHeaderGetValue) {
                        dirtyFlags |= 0x100L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x200L;
                }
            }

                // read viewModel.showHeader.getValue() ? View.GONE : View.VISIBLE
                appBarLayoutViewModelShowHeaderViewGONEViewVISIBLE = ((viewModelShowHeaderGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.showHeader.getValue() ? View.VISIBLE : View.GONE
                magicIndicatorViewModelShowHeaderViewVISIBLEViewGONE = ((viewModelShowHeaderGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is error-visible (0x2), new model and invalidate; contentLayout is VISIBLE only
            // when getErrorVisible holds true, and GONE otherwise, including when the value is
            // null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showContent
                        viewModelShowContent = viewModel.getErrorVisible();
                    }
                updateLiveDataRegistration(1, viewModelShowContent);

                // read viewModel.showContent.getValue(), a missing value counts as false
                viewModelShowContentGetValue = safeUnbox(viewModelShowContent != null ? viewModelShowContent.getValue() : null);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelShowContentGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.showContent.getValue() ? View.VISIBLE : View.GONE
                contentLayoutViewModelShowContentViewVISIBLEViewGONE = ((viewModelShowContentGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is title (0x4), new model and invalidate; titleText receives getTitle's value,
            // or null when the model or the LiveData is absent.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                updateLiveDataRegistration(2, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleJavaLangObjectNull = viewModelTitle.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // For example, if only the title changed the mask is 0x4: the 0x19 and 0x1a tests
            // fail, both visibility blocks are skipped, and only titleText is written.
            this.appBarLayout.setVisibility(appBarLayoutViewModelShowHeaderViewGONEViewVISIBLE);
            this.magicIndicator.setVisibility(magicIndicatorViewModelShowHeaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.contentLayout.setVisibility(contentLayoutViewModelShowContentViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
