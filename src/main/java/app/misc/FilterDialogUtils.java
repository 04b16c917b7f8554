/*
 * showOptionDialog builds a bottom sheet from the layout binding, fills its list with an
 * OptionsListAdapter starting at selectedIndex, and forwards each click to the listener;
 * dismissal, by the close button or otherwise, calls onDismiss. Nothing is kept after the call.
 */
package app.misc;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnovik.ss.R;
import com.galnovik.ss.adapter.OptionsListAdapter;
import com.galnovik.ss.databinding.LayoutOptionsDialogBinding;
import com.galnovik.ss.entity.Filter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.callback.OnItemSelectedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The sheet listing one filter's options. */
public final class FilterDialogUtils {

    private FilterDialogUtils() {
    }

    public static void showOptionDialog(Context context, Filter filter, int selectedIndex,
                                        OnItemSelectedListener listener, Function0<Unit> onDismiss) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.Theme_SS_Dialog);
        LayoutOptionsDialogBinding binding = LayoutOptionsDialogBinding.inflate(dialog.getLayoutInflater());
        binding.title.setText(filter.getTitle());
        OptionsListAdapter adapter = new OptionsListAdapter(context, filter.getOptions(), selectedIndex);
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                listener.onItemSelected(adapter, view, position, adapter.isSelected(position)));
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        binding.list.setAdapter(adapter);
        binding.closeButton.setOnClickListener(v -> dialog.dismiss());
        // Set on the dialog rather than the button, so back presses and outside taps also reach
        // onDismiss.
        dialog.setOnDismissListener(d -> onDismiss.invoke());
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
