/*
 * Maps the widget module's single data-binding layout to its binding class, and answers null or 0
 * for everything else. The data-binding library looks up a layout id by its root tag with
 * getLayoutId and then builds the binding with getDataBinder.
 */
package com.galnovik.ss.widget;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnovik.ss.widget.databinding.DialogMaterialWarnBindingImpl;

/** The binding mapper of the widget module: its one data-binding layout, dialog_material_warn. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The view's tag must be a String, as data-binding layouts set on their root view; any
        // other tag gives null.
        return layoutId == R.layout.dialog_material_warn && view.getTag() instanceof String
                ? new DialogMaterialWarnBindingImpl(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has more than one root view.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag gives 0, which means no binding layout.
        return "layout/dialog_material_warn_0".equals(tag) ? R.layout.dialog_material_warn : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No binding resource names are provided.
        return null;
    }
}
