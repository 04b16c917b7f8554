/*
 * Two static builders: show gives a one-button warning through WarningDialog's builder, and
 * showList fills the cast-dialog layout with any adapter. Neither keeps a reference to the dialog.
 */
package app.misc;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galnovik.ss.R;
import com.galnovik.ss.widget.dialog.WarningDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Dialogs that several screens show. */
public final class WarningDialogHelper {

    private WarningDialogHelper() {
    }

    /** Tells that videos cannot be downloaded. */
    public static void show(Context context) {
        WarningDialog.Companion.builder(context)
                .setDialogTitle(context.getString(R.string.tips))
                .setMessage(context.getString(R.string.download_unsupported))
                .useWarnStyle()
                .setPrimaryButton(context.getString(R.string.confirm), true)
                .build()
                .show();
    }

    /** A bottom sheet listing the adapter's items under a title; it is shown before it is returned. */
    public static Dialog showList(Context context, BaseQuickAdapter<?, ?> adapter, String title,
                                  OnItemClickListener listener, Runnable onDismiss) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.Theme_SS_Dialog);
        // Content must be set first, since findViewById on the dialog searches only its content.
        dialog.setContentView(R.layout.layout_dialog_cast);
        TextView titleView = dialog.findViewById(R.id.cast_dialog_title);
        // Title and list are null-checked, so a layout lacking them still shows a dialog.
        if (titleView != null) {
            titleView.setText(title);
        }
        RecyclerView list = dialog.findViewById(R.id.cast_dialog_list);
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(adapter);
        }
        // The listener is set on the adapter itself, so clicks arrive with BaseQuickAdapter's
        // adapter, view and position.
        adapter.setOnItemClickListener(listener);
        dialog.findViewById(R.id.cast_dialog_btn_close).setOnClickListener(v -> dialog.dismiss());
        // Runs on every dismissal: close button, back press, outside tap or a caller's dismiss().
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        // Returned already showing, so the caller can dismiss it, for example after an item click.
        return dialog;
    }
}
