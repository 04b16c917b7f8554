/*
 * Keeps the category list screen's views in step with six LiveData sources on
 * CategoryListViewModel. Each source is observed under its own local field id, and a change to it
 * reaches onFieldChange, which sets one bit in mDirtyFlags; setViewModel and invalidateAll set
 * bits of their own. executeBindings later takes and clears those bits under the object lock,
 * rereads only the sources whose bits are set, re-registers their observers, and writes visibility
 * and text to the matching views. Every flag update by these methods happens inside
 * synchronized(this), so a change that arrives during a pass is kept for the next one.
 */
package com.galnovik.ss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.R;
import com.galnovik.ss.ui.main.fragment.category.list.CategoryListViewModel;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class FragmentCategoryListBindingImpl extends FragmentCategoryListBinding {

    /**
     * There are no included layouts. Only category_list is found by view id, at bindings slot 9;
     * the other views are found by their layout tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_list, 9);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentCategoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, are filled from the view tree before the main constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentCategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches the six LiveData ids, 0 to 5, that onFieldChange
        // handles. Each slot must hold the type it is cast to here, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 6
            , (RecyclerView) bindings[9]
            , (AppCompatButton) bindings[8]
            , (SmoothRefreshLayout) bindings[1]
            , (MaterialTextView) bindings[7]
            , (LinearLayoutCompat) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (ProgressBar) bindings[5]
            , (LinearLayoutCompat) bindings[2]
            , (MaterialTextView) bindings[3]
            );
        // Clears the tags used to find these views. categoryList is skipped because it was found
        // by id and not by tag.
        this.actionButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.emptyLayout.setTag(null);
        this.emptyImage.setTag(null);
        this.progressBar.setTag(null);
        this.errorLayout.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root, so a later lookup on the same view finds this binding.
        setRootTag(root);
        // Starts with everything dirty, so the first pass fills all views even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x80 lies inside every mask tested in
                // executeBindings, so any earlier bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            // The cast throws ClassCastException if id 1 carries another type; null passes through
            // as a null model.
            setViewModel((CategoryListViewModel) variable);
        }
        else {
            // Unknown ids are ignored and reported as not set by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 lies in all six source masks, so a new model makes the next pass reread
            // every source.
            mDirtyFlags |= 0x40L;
        }
        // Uses id 1, the same id that setVariable maps to the model, so listeners on that property
        // hear of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 getEnabled, 1 getLoading,
        // 2 getMessage, 3 getTitle, 4 getHasCategories, 5 getFinished. Each id maps to one dirty
        // bit, from 0x1 up to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMessage((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowError((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShowList((MutableLiveData<Boolean>) object, fieldId);
        }
        // Ids outside 0 to 5 mark nothing and request no rebind.
        return false;
    }
    /**
     * Marks 0x1, the bit that drives progressBar, actionButton and emptyImage.
     */
    public final boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData observer reports, marks the bit.
        // Returning true makes the base class schedule a rebind; false leaves the views as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, the bit that drives emptyLayout.
     */
    public final boolean onChangeViewModelShowEmpty(MutableLiveData<Boolean> ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, the bit that drives messageText.
     */
    public final boolean onChangeViewModelMessage(MutableLiveData<String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, the bit that drives titleText.
     */
    public final boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, the bit that drives errorLayout.
     */
    public final boolean onChangeViewModelShowError(MutableLiveData<Boolean> ViewModelShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, the bit that drives refreshLayout.
     */
    public final boolean onChangeViewModelShowList(MutableLiveData<Boolean> ViewModelShowList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that lands after this point
        // sets fresh bits, and its own rebind is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or a LiveData is null: null
        // text, and false for each flag once it is unboxed.
        String viewModelTitleGetValue = null;
        LiveData<Boolean> viewModelIsLoading = null;
        LiveData<Boolean> viewModelShowError = null;
        LiveData<Boolean> viewModelShowEmpty = null;
        LiveData<Boolean> viewModelShowList = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelNotLoadingViewVISIBLEViewGONE = 0;
        CategoryListViewModel viewModel = this.viewModel;
        int viewModelShowListViewVISIBLEViewGONE = 0;
        String viewModelMessageGetValue = null;
        Boolean viewModelShowListGetValue = null;
        boolean safeUnboxViewModelShowListGetValue = false;
        LiveData<String> viewModelTitle = null;
        Boolean viewModelIsLoadingGetValue = null;
        boolean safeUnboxViewModelIsLoadingGetValue = false;
        boolean notSafeUnboxViewModelIsLoadingGetValue = false;
        int viewModelShowErrorViewVISIBLEViewGONE = 0;
        int viewModelShowEmptyViewVISIBLEViewGONE = 0;
        LiveData<String> viewModelMessage = null;
        Boolean viewModelShowErrorGetValue = null;
        boolean safeUnboxViewModelShowErrorGetValue = false;
        Boolean viewModelShowEmptyGetValue = null;
        boolean safeUnboxViewModelShowEmptyGetValue = false;

        // 0xff covers the eight input bits, 0x1 to 0x80; if none is set, no source is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is getEnabled's bit 0x1 plus the model bit 0x40 and the invalidate bit 0x80.
            // Each block below has the same shape with its own low bit.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getEnabled();
                    }
                    // Registers or replaces the observer for field 0. With a null LiveData the old
                    // observer is dropped, so after a model swap the previous model's data no
                    // longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    // safeUnbox turns a null value into false, which gives progressBar GONE and
                    // actionButton and emptyImage VISIBLE. A value of true gives progressBar
                    // VISIBLE and the other two GONE.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read safeUnbox(viewModel.isLoading.getValue())
                    safeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(safeUnboxViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((safeUnboxViewModelIsLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
                // read !safeUnbox(viewModel.isLoading.getValue())
                notSafeUnboxViewModelIsLoadingGetValue = !safeUnboxViewModelIsLoadingGetValue;
                if((dirtyFlags & 0xc1L) != 0) {
                    if(notSafeUnboxViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read !safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                viewModelNotLoadingViewVISIBLEViewGONE = ((notSafeUnboxViewModelIsLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // getLoading feeds emptyLayout: true shows it, while false or null hides it with GONE.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, viewModelShowEmpty);


                    if (viewModelShowEmpty != null) {
                        // read viewModel.showEmpty.getValue()
                        viewModelShowEmptyGetValue = viewModelShowEmpty.getValue();
                    }


                    // read safeUnbox(viewModel.showEmpty.getValue())
                    safeUnboxViewModelShowEmptyGetValue = ViewDataBinding.safeUnbox(viewModelShowEmptyGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(safeUnboxViewModelShowEmptyGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read safeUnbox(viewModel.showEmpty.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowEmptyViewVISIBLEViewGONE = ((safeUnboxViewModelShowEmptyGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // The message string is copied as is; a null value is handed to setText as null.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateLiveDataRegistration(2, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
            // getTitle feeds titleText in the same way that the message feeds messageText.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // getHasCategories drives errorLayout: true gives VISIBLE, while false or null gives
            // GONE.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.getHasCategories();
                    }
                    updateLiveDataRegistration(4, viewModelShowError);


                    if (viewModelShowError != null) {
                        // read viewModel.showError.getValue()
                        viewModelShowErrorGetValue = viewModelShowError.getValue();
                    }


                    // read safeUnbox(viewModel.showError.getValue())
                    safeUnboxViewModelShowErrorGetValue = ViewDataBinding.safeUnbox(viewModelShowErrorGetValue);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(safeUnboxViewModelShowErrorGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read safeUnbox(viewModel.showError.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowErrorViewVISIBLEViewGONE = ((safeUnboxViewModelShowErrorGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // getFinished drives the visibility of refreshLayout; null counts as false and hides
            // it.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showList
                        viewModelShowList = viewModel.getFinished();
                    }
                    updateLiveDataRegistration(5, viewModelShowList);


                    if (viewModelShowList != null) {
                        // read viewModel.showList.getValue()
                        viewModelShowListGetValue = viewModelShowList.getValue();
                    }


                    // read safeUnbox(viewModel.showList.getValue())
                    safeUnboxViewModelShowListGetValue = ViewDataBinding.safeUnbox(viewModelShowListGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(safeUnboxViewModelShowListGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read safeUnbox(viewModel.showList.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowListViewVISIBLEViewGONE = ((safeUnboxViewModelShowListGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Views are written only for groups whose bits were set, so a change to one source leaves
        // the other views untouched. The bits 0x40 and 0x80 open every group.
        if ((dirtyFlags & 0xc1L) != 0) {
            // actionButton and emptyImage always take the opposite of progressBar's visibility, so
            // only one side shows at a time.
            this.actionButton.setVisibility(viewModelNotLoadingViewVISIBLEViewGONE);
            this.emptyImage.setVisibility(viewModelNotLoadingViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Only refreshLayout's visibility is set here; categoryList itself gets no binding.
            this.refreshLayout.setVisibility(viewModelShowListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.emptyLayout.setVisibility(viewModelShowEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.errorLayout.setVisibility(viewModelShowErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
