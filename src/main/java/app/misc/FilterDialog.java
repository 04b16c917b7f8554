/*
 * Builds and immediately shows a bottom sheet that lists the filter groups from
 * SampleDataFactory.getFilters, each drawn by FilterOptionAdapter. Taps on an item's option
 * container go to the adapter listener. The close, clear and save buttons all go to one
 * OnFilterClickListener along with the dialog, so the caller tells them apart by the view. The
 * binding is returned so the caller can reach the views once the sheet is on screen.
 */
package app.misc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnovik.ss.R;
import com.galnovik.ss.adapter.FilterOptionAdapter;
import com.galnovik.ss.databinding.LayoutFilterDialogBinding;
import com.galnovik.ss.entity.Filter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class FilterDialog {

	public static LayoutFilterDialogBinding createFilterDialog(Context context,
															   OnFilterClickListener listener,
															   OnItemChildClickListener adapterListener) {
		BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.Theme_SS_Dialog);
		LayoutFilterDialogBinding binding = LayoutFilterDialogBinding.inflate(dialog.getLayoutInflater());
		RecyclerView recyclerView = binding.list;
		BaseQuickAdapter<Filter, BaseViewHolder> adapter = new FilterOptionAdapter(context, SampleDataFactory.getFilters(context));
		recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				// Only the row at adapter position 1 gets 5 dp above and below it. With the three
				// groups from getFilters, that is the middle group, which is set apart from its
				// neighbours.
				if (parent.getChildAdapterPosition(view) == 1) {
					outRect.top = outRect.bottom = DimensionUtils.dpToPxInt(5, context);
				}
			}
		});
		// The container id must be registered here, or the child click listener set below never
		// fires for it.
		adapter.addChildClickViewIds(R.id.filter_dialog_item_option_container);
		if (adapterListener != null) {
			adapter.setOnItemChildClickListener(adapterListener);
		}
		recyclerView.setAdapter(adapter);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setDismissWithAnimation(true);
		dialog.setContentView(binding.getRoot());
		if (listener != null) {
			// Each button gets its own lambda, but all of them call the same listener, which
			// receives the dialog so it can dismiss it.
			for (View itemview : new View[]{binding.closeButton, binding.clearButton, binding.saveButton}) {
				itemview.setOnClickListener(view -> listener.onOptionClick(dialog, view));
			}
		}
		((View) binding.getRoot().getParent()).setBackgroundColor(Color.TRANSPARENT);
		dialog.show();
		return binding;
	}

    public interface OnFilterClickListener {
		void onOptionClick(Dialog dialog, View view);
	}

}
