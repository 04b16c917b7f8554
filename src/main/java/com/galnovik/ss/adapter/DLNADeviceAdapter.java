/*
 * Lists cast devices for single selection, tracking the choice by device rather than by index
 * alone. selectPosition stores both the device and its position, and isSelected compares each
 * row's device with the stored one through isSameDevice. A refreshed list with new but matching
 * device objects therefore keeps its highlight. changeSelection first clears and redraws the old
 * row, then marks and redraws the new one. Each row shows a marker, the display name and a
 * host/port subtitle, or a fallback text when the device has no base URL.
 */
package com.galnovik.ss.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovik.ss.R;
import com.galnovik.ss.adapter.base.BaseSelectableAdapter;

import dlna.CastDevice;

import java.net.URL;
import java.util.List;
import java.util.Locale;

import strings.StringDecoder;

public class DLNADeviceAdapter extends BaseSelectableAdapter<CastDevice<?, ?, ?>> {

    /**
     * Device chosen last, or null when nothing is selected; this field, not selectedPosition,
     * decides which rows isSelected reports.
     */
    @Nullable
    public CastDevice<?, ?, ?> selectedItem;

    public DLNADeviceAdapter(@NonNull Context context, @Nullable List<CastDevice<?, ?, ?>> data) {
        this(context, data, -1);
    }

    /**
     * The position goes to the base class, but selectedItem starts null, so no row shows as
     * selected until selectPosition runs.
     */
    public DLNADeviceAdapter(@NonNull Context context, @Nullable List<CastDevice<?, ?, ?>> data, int selectedPosition) {
        super(context, R.layout.layout_dialog_cast_item, data, selectedPosition);
        this.selectedItem = null;
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public boolean isSelected(int position) {
        return this.isSameDevice(getItem(position), this.selectedItem);
    }

    @Nullable
    @Override
    public CastDevice<?, ?, ?> getSelectedItem() {
        return this.selectedItem;
    }

    @Override
    public void selectPosition(int position) {
        // Out-of-range positions are ignored, leaving the previous selection as it was; nothing is
        // redrawn here.
        if (position >= 0 && position < getItemCount()) {
            this.selectedItem = getItem(position);
            this.selectedPosition = position;
        }
    }

    @Override
    public void changeSelection(int position) {
        this.deselectCurrent();
        this.selectPosition(position);
        this.notifyItemChanged(position);
    }

    @Nullable
    @Override
    public CastDevice<?, ?, ?> deselectCurrent() {
        CastDevice<?, ?, ?> current = this.getSelectedItem();
        // If the stored device is not found in the list, the index falls outside the range and
        // nothing is reset, yet the stored device is still returned.
        int currentPosition = getItemPosition(current);
        if (currentPosition >= 0 && currentPosition < getItemCount()) {
            this.selectedPosition = -1;
            this.selectedItem = null;
            this.notifyItemChanged(currentPosition);
        }
        return current;
    }

    @Override
    public void convertSelection(@NonNull BaseViewHolder helper, CastDevice<?, ?, ?> item, boolean selected) {
        helper.setVisible(R.id.cast_dialog_item_marker, selected);
        helper.setText(R.id.cast_dialog_item_title, item.getInfo().getDisplayName());
        URL baseUrl = item.getInfo().getBaseUrl();
        if (baseUrl != null) {
            String host = baseUrl.getHost();
            int port = baseUrl.getPort();
            helper.setText(R.id.cast_dialog_item_subtitle, String.format(Locale.CHINA, StringDecoder.decode("", ""), host, port));
        } else {
            helper.setText(R.id.cast_dialog_item_subtitle, R.string.cast_no_supported);
        }
    }

    public final boolean isSameDevice(CastDevice<?, ?, ?> dev, CastDevice<?, ?, ?> other) {
        if (dev != null && other != null) {
            if (dev == other) {
                return true;
            } else if (TextUtils.equals(dev.getInfo().getDisplayName(), other.getInfo().getDisplayName())) {
                URL devUrl = dev.getInfo().getBaseUrl();
                URL otherUrl = other.getInfo().getBaseUrl();
                if (devUrl == null || otherUrl == null) {
                    //无法获取设备地址时视为同一设备
                    return true;
                }
                if (TextUtils.isEmpty(devUrl.getHost()) || TextUtils.isEmpty(otherUrl.getHost())) {
                    //host 居然为空
                    return TextUtils.isEmpty(devUrl.getHost()) && TextUtils.isEmpty(otherUrl.getHost());
                }
                return TextUtils.equals(devUrl.getHost(), otherUrl.getHost()) && devUrl.getPort() == otherUrl.getPort();
            }
        }
        return false;
    }
}
