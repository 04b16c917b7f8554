package com.galnovik.ss.entity

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes

/** One row of the "mine" page: its title, the string it came from (which tells the rows apart) and its icon. */
data class MineSetting(
    val title: String,
    @StringRes val titleRes: Int,
    val iconDrawable: Drawable?,
    val iconWidthDp: Int,
    val iconHeightDp: Int
)
