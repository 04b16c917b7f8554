/*
 * Holds the state for the mine tab: a LiveData string set from the fragment, and a builder for its
 * fixed list of settings rows. buildSettings creates a fresh list on each call, one MineSetting
 * per row, in screen order. Each row carries a localized title, the string resource id the
 * fragment switches on for clicks, an icon drawable and an icon width and height in dp. The
 * context is used only during the call and is never stored.
 */
package com.galnovik.ss.ui.main.fragment.mine

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galnovik.ss.R
import com.galnovik.ss.entity.MineSetting
import app.misc.ColorUtils

class MineViewModel : ViewModel() {
    /**
     * Filled by setText with the app version name; assigning value directly requires the main
     * thread.
     */
    val text = MutableLiveData<String>()

    fun setText(text: String) {
        this.text.value = text
    }

    /**
     * Returns eight entries. Each one uses the same string resource for its title and its id,
     * which keeps the fragment's click matching aligned with what is displayed.
     */
    fun buildSettings(ctx: Context): List<MineSetting> {
        val settings = ArrayList<MineSetting>()
        // History is the only icon passed through ColorUtils.tint with common_text_color. Its
        // size, 15 by 15 dp, is converted to pixels by the fragment's adapter on every bind.
        settings.add(
            MineSetting(
                ctx.getString(R.string.mine_setting_item_history),
                R.string.mine_setting_item_history,
                ColorUtils.tint(
                    AppCompatResources.getDrawable(ctx, R.drawable.ic_history),
                    ctx.resources.getColor(R.color.common_text_color)
                ),
                15,
                15
            )
        )
        settings.add(
            MineSetting(
                ctx.getString(R.string.mine_setting_item_download),
                R.string.mine_setting_item_download,
                ColorUtils.loadDrawable(ctx, R.drawable.ic_arrow_download),
                16,
                16
            )
        )
        settings.add(
            MineSetting(
                ctx.getString(R.string.mine_setting_item_app_share),
                R.string.mine_setting_item_app_share,
                ColorUtils.loadDrawable(ctx, R.drawable.ic_share_dark),
                18,
                18
            )
        )
        settings.add(
            MineSetting(
                ctx.getString(R.string.mine_setting_item_collect),
                R.string.mine_setting_item_collect,
                ColorUtils.loadDrawable(ctx, R.drawable.ic_collect_dark),
                16,
                16
            )
        )
        settings.add(
            MineSetting(
                ctx.getString(R.string.mine_setting_app_settings),
                R.string.mine_setting_app_settings,
                ColorUtils.loadDrawable(ctx, R.drawable.ic_settings),
                18,
                18
            )
        )
        settings.add(
            MineSetting(
                ctx.getString(R.string.mine_setting_item_user_agreement),
                R.string.mine_setting_item_user_agreement,
                ColorUtils.loadDrawable(ctx, R.drawable.ic_user_agreement),
                18,
                18
            )
        )
        settings.add(
            MineSetting(
                ctx.getString(R.string.mine_setting_about_us),
                R.string.mine_setting_about_us,
                ColorUtils.loadDrawable(ctx, R.drawable.ic_about),
                18,
                18
            )
        )
        // Join group has the largest icon, 22 by 22 dp; tapping it tries to open an external link.
        settings.add(
            MineSetting(
                ctx.getString(R.string.mine_setting_join_group),
                R.string.mine_setting_join_group,
                ColorUtils.loadDrawable(ctx, R.drawable.ic_group),
                22,
                22
            )
        )
        // A new ArrayList is returned on each call; nothing is kept in the view model.
        return settings
    }
}
