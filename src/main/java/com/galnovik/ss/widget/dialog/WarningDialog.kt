/*
 * Builds a full-screen alert dialog with an icon, title, message and up to three buttons,
 * configured only through its Builder. Each Builder creates one WarningDialog, and its setters
 * write straight into the dialog's private fields. build fills in a pink background and default
 * button tint when none were chosen, then returns that same instance. When the dialog is created,
 * onCreate inflates the data-bound layout, stretches the window and calls updateViews, which
 * copies every stored field onto the views. Fields changed after creation reach the screen only
 * when updateViews is called again.
 */
package com.galnovik.ss.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.galnovik.ss.widget.R
import com.galnovik.ss.widget.databinding.DialogMaterialWarnBinding
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import strings.StringDecoder

/**
 * A warning/alert dialog.
 */
class WarningDialog private constructor(
    context: Context,
) : AlertDialog(
    context,
    R.style.Common_Dialog_Theme,
) {
    /**
     * Holds the icon resource ids and the three type keys callers pass to Builder.setType, plus
     * the resource helpers that the dialog and its Builder share.
     */
    companion object {
        @JvmField
        @DrawableRes
        val bellIcon = R.drawable.ic_bell

        @JvmField
        @DrawableRes
        val blackBordIcon = R.drawable.ic_black_bord

        @JvmField
        @DrawableRes
        val errorIcon = R.drawable.ic_error

        @JvmField
        @DrawableRes
        val successIcon = R.drawable.ic_success

        @JvmField
        @DrawableRes
        val warnIcon = R.drawable.ic_warn

        @JvmField
        @DrawableRes
        val helpIcon = R.drawable.ic_help

        /**
         * setType compares its argument with this key, and with warnType and errorType, using
         * string equality.
         */
        @JvmField
        val successType: String = StringDecoder.decode("", "")

        @JvmField
        val warnType: String = StringDecoder.decode("", "")

        @JvmField
        val errorType: String = StringDecoder.decode("", "")

        /**
         * Resolves against the context's theme so that theme-dependent drawables come out right;
         * the result is nullable, and the Builder callers assert it with !!.
         */
        private fun getDrawable(
            @DrawableRes
            id: Int,
            context: Context,
        ): Drawable? = ResourcesCompat.getDrawable(
            context.resources,
            id,
            context.theme,
        )

        @ColorInt
        private fun getColor(
            @ColorRes
            id: Int,
            context: Context,
        ): Int = ResourcesCompat.getColor(context.resources, id, context.theme)

        /**
         * The tint is set on the drawable returned by DrawableCompat.wrap, so callers must use the
         * return value rather than the drawable they passed in.
         */
        fun tintDrawable(
            drawable: Drawable,
            @ColorInt
            color: Int,
        ): Drawable = DrawableCompat.wrap(drawable).also { DrawableCompat.setTint(it, color) }

        /**
         * Because the constructor is private, this and Builder(context) are the only ways to
         * obtain a dialog.
         */
        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)
    }

    private var title: String? = null
    private var spannableMessage: Spannable? = null
    /**
     * updateViews shows this text in preference to spannableMessage whenever both are set.
     */
    private var message: String? = null
    private var messageSelectable: Boolean = false

    @ColorInt
    private var highlightColor: Int? = null

    @ColorInt
    private var titleColor: Int? = null

    @ColorInt
    private var messageColor: Int? = null
    private var messageTextSize: Float? = null
    private var titleTextSize: Float? = null

    private var iconDrawable: Drawable? = null
    /**
     * When true, the icon view is set to GONE, so it takes no space; otherwise it is forced to
     * VISIBLE.
     */
    private var iconHidden: Boolean = false

    /**
     * Defaults to white, so an icon drawable is always tinted, in white unless setIconTint chose
     * another color.
     */
    @ColorInt
    private var iconTint: Int = Color.WHITE
    /**
     * Written into the icon's layout params by updateViews; the params are reassigned, which
     * triggers a new layout, only when iconHeight is also set.
     */
    private var iconWidth: Int? = null
    private var iconHeight: Int? = null

    // Primary View
    private var primaryText: String? = null
    /**
     * Can stay null; if primaryDismisses is true, the click still dismisses the dialog.
     */
    private var primaryListener: View.OnClickListener? = null

    @ColorInt
    private var primaryTextColor: Int = Color.WHITE

    /**
     * When null, updateViews falls back to defaultTint for the button background.
     */
    @ColorInt
    private var primaryTint: Int? = null
    /**
     * When true, updateViews installs a wrapper that calls primaryListener, if any, and then
     * dismisses the dialog.
     */
    private var primaryDismisses: Boolean = false
    /**
     * Null keeps the width that the inflated layout gives the button; the same holds for the
     * height fields of each button.
     */
    private var primaryWidth: Int? = null
    private var primaryHeight: Int? = null
    private var primaryTextSize: Float? = null

    // Secondary View
    private var secondaryText: String? = null
    private var secondaryListener: View.OnClickListener? = null

    @ColorInt
    private var secondaryTextColor: Int = Color.WHITE

    @ColorInt
    private var secondaryTint: Int? = null
    /**
     * Replaces the middle button's background before the tint is applied, so a tint colors this
     * drawable too.
     */
    private var secondaryDrawable: Drawable? = null
    private var secondaryDismisses: Boolean = false
    private var secondaryWidth: Int? = null
    private var secondaryHeight: Int? = null
    private var secondaryTextSize: Float? = null

    // Tertiary View
    private var tertiaryText: String? = null
    private var tertiaryListener: View.OnClickListener? = null

    @ColorInt
    private var tertiaryTextColor: Int = Color.WHITE

    @ColorInt
    private var tertiaryTint: Int? = null
    private var tertiaryDismisses: Boolean = false
    private var tertiaryWidth: Int? = null
    private var tertiaryHeight: Int? = null
    private var tertiaryTextSize: Float? = null

    /**
     * Tints the title container's background; build sets it to pink if no style or color was
     * chosen.
     */
    @ColorInt
    private var backgroundColor: Int? = null

    /**
     * The tint used by any button that has no tint of its own; build also sets it to pink when it
     * is still null.
     */
    @ColorInt
    private var defaultTint: Int? = null
    private var buttonDrawable: Drawable? = null
    private var customDrawable: Drawable? = null
    /**
     * Stays null until onCreate runs, so any updateViews call before then changes nothing.
     */
    private var binding: DialogMaterialWarnBinding? = null

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, because the root is then handed to
        // setContentView.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_material_warn,
            null,
            false,
        )

        binding?.apply {
            setContentView(root)

            window?.run {
                // Removing the decor padding and matching the parent in both directions makes the
                // window fill the screen, so the layout itself controls all spacing.
                decorView.setPadding(0, 0, 0, 0)

                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                }
            }

            // Applied once here; later changes to the fields need another explicit updateViews
            // call.
            updateViews()
        }
    }

    /**
     * Pushes every stored field onto the bound views. Most fields apply only when non-null, so
     * their layout defaults survive; button texts, text colors and visibility are always written.
     * Each call wraps and re-tints the current backgrounds again.
     */
    fun updateViews() {
        // Update main container and icon
        binding?.titleContainer?.apply {
            // Tints only when the container already has a background in the layout; a null
            // background is left alone.
            backgroundColor?.let { bg ->
                background?.let { background = tintDrawable(it, bg) }
            }
        }

        binding?.icon?.apply {
            visibility = when (iconHidden) {
                true -> View.GONE
                else -> View.VISIBLE
            }

            // If no icon drawable was set, the layout's own image stays and is not tinted.
            iconDrawable?.let { drawable ->
                iconTint.let { tint ->
                    setImageDrawable(tintDrawable(drawable, tint))
                }
            }

            // Size is only applied when both width and height are set
            layoutParams?.apply {
                // Width and height are written into the existing params object whenever they are
                // set; the takeIf step decides only whether the params are reassigned to the view.
                iconWidth?.let { width = it }
                iconHeight?.let { height = it }
            }?.takeIf { iconWidth != null && iconHeight != null }
                ?.let { layoutParams = it }
        }

        // Update title
        binding?.title?.apply {
            title?.let { title ->
                text = title
            }

            titleColor?.let { color ->
                setTextColor(color)
            }

            titleTextSize?.let { size ->
                textSize = size
            }
        }

        // Update message content
        binding?.content?.apply {
            // Lets ClickableSpans in a spannable message respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            setTextIsSelectable(messageSelectable)

            // The qualifier is needed because TextView has its own highlightColor property, which
            // the unqualified name inside apply would refer to.
            this@WarningDialog.highlightColor?.let { color ->
                highlightColor = color
            }

            // Example: with both setMessage and setSpannableMessage called, the plain string
            // shows; with neither, the text is set to null and the view is empty.
            text = message ?: spannableMessage

            messageColor?.let { color ->
                setTextColor(color)
            }

            messageTextSize?.let { size ->
                textSize = size
            }
        }

        // Update primary button
        binding?.btnStart?.apply {
            // A null text also sets the button to GONE, so a button appears only after its text
            // was set.
            text = primaryText
            visibility = if (primaryText != null) View.VISIBLE else View.GONE
            // With dismisses on, the wrapper runs the listener first and then dismiss. With
            // dismisses off and a listener, that listener is used directly. With neither, no click
            // listener is set here.
            primaryListener.let { listener ->
                when {
                    primaryDismisses -> setOnClickListener {
                        listener?.onClick(
                            it,
                        )
                        dismiss()
                    }

                    listener != null -> setOnClickListener(listener)
                }
            }
            setTextColor(primaryTextColor)
            primaryTextSize?.let { size ->
                textSize = size
            }

            // The tint comes from primaryTint, else defaultTint; for example, after build with no
            // colors chosen, the button background is tinted pink.
            background?.let { drawable ->
                (primaryTint ?: defaultTint)?.let { tint ->
                    background = tintDrawable(drawable, tint)
                }
            }

            // The params are always reassigned, which requests a layout even when neither size was
            // set.
            layoutParams?.apply {
                width = primaryWidth ?: width
                height = primaryHeight ?: height
            }?.let { layoutParams = it }
        }

        // Update secondary button
        binding?.btnMiddle?.apply {
            text = secondaryText
            visibility = if (secondaryText != null) View.VISIBLE else View.GONE
            secondaryListener.let { listener ->
                when {
                    secondaryDismisses -> setOnClickListener {
                        listener?.onClick(
                            it,
                        )
                        dismiss()
                    }

                    listener != null -> setOnClickListener(listener)
                }
            }
            setTextColor(secondaryTextColor)
            secondaryTextSize?.let { size ->
                textSize = size
            }
            // This happens before tinting, so secondaryTint or defaultTint also colors the custom
            // drawable.
            secondaryDrawable?.let { drawable ->
                background = drawable
            }

            background?.let { drawable ->
                (secondaryTint ?: defaultTint)?.let { tint ->
                    background = tintDrawable(drawable, tint)
                }
            }

            layoutParams?.apply {
                width = secondaryWidth ?: width
                height = secondaryHeight ?: height
            }?.let { layoutParams = it }
        }

        // Update tertiary button
        binding?.btnEnd?.apply {
            // Same rule as the other buttons: no text, no button.
            text = tertiaryText
            visibility = when {
                tertiaryText == null -> View.GONE
                else -> View.VISIBLE
            }

            tertiaryListener.let { listener ->
                when {
                    tertiaryDismisses -> setOnClickListener {
                        listener?.onClick(
                            it,
                        )
                        dismiss()
                    }

                    listener != null -> setOnClickListener(listener)
                }
            }
            setTextColor(tertiaryTextColor)
            tertiaryTextSize?.let { size ->
                textSize = size
            }

            // Same fallback as the other buttons: tertiaryTint, else defaultTint.
            background?.let { drawable ->
                (tertiaryTint ?: defaultTint)?.let { tint ->
                    background = tintDrawable(drawable, tint)
                }
            }

            layoutParams?.apply {
                width = tertiaryWidth ?: width
                height = tertiaryHeight ?: height
            }?.let { layoutParams = it }
        }

        // Hide buttons if none are set
        if (primaryText == null && secondaryText == null && tertiaryText == null) {
            // Runs only when none of the three buttons has text: the content container gets the
            // button container's background drawable, and the divider and button row are hidden.
            binding?.contentContainer?.background = getDrawable(
                R.drawable.material_warn_dialog_button_container_bg,
                context,
            )
            binding?.dottedDivider?.visibility = View.GONE
            binding?.buttonContainer?.visibility = View.GONE
        }
    }

    /**
     * Builder for the instance of [WarningDialog]
     */
    class Builder(val context: Context) {
        /**
         * One dialog per Builder; every setter mutates it at once, and build returns this same
         * instance each time.
         */
        private val dialog: WarningDialog = WarningDialog(context)

        /**
         * Turns a color resource id into an ARGB value using the context's theme; every color
         * setter stores the resolved value, not the id.
         */
        @ColorInt
        fun resolveColor(
            @ColorRes
            id: Int,
        ): Int = getColor(id, context)

        /**
         * Builds the dialog
         */
        fun build(): WarningDialog {
            // Fills defaults only for values still unset, so an earlier style or explicit color is
            // kept.
            if (dialog.backgroundColor == null) {
                setBackgroundColor(R.color.syojyo_pink)
            }

            if (dialog.defaultTint == null) {
                setDefaultTint(R.color.syojyo_pink)
            }

            return dialog
        }

        fun setIconHidden(iconHidden: Boolean): Builder {
            dialog.iconHidden = iconHidden
            return this
        }

        /**
         * Uses the required style for given type.
         */
        fun setType(type: String): Builder {
            // A type matching none of the three keys leaves the builder unchanged.
            if (type == successType) {
                useSuccessStyle()
            } else if (type == warnType) {
                useWarnStyle()
            } else if (type == errorType) {
                useErrorStyle()
            }

            return this
        }

        /**
         * Takes precedence over setSpannableMessage whatever order the two are called in.
         */
        fun setMessage(message: String): Builder {
            dialog.message = message
            return this
        }

        fun setHighlightColor(
            @ColorRes
            id: Int,
        ): Builder {
            dialog.highlightColor = resolveColor(id)
            return this
        }

        fun setMessageSelectable(messageSelectable: Boolean): Builder {
            dialog.messageSelectable = messageSelectable
            return this
        }

        fun setSpannableMessage(message: Spannable): Builder {
            dialog.spannableMessage = message
            return this
        }

        fun setMessageColor(
            @ColorRes
            id: Int,
        ): Builder {
            dialog.messageColor = resolveColor(id)
            return this
        }

        fun setMessageTextSize(textSize: Float): Builder {
            dialog.messageTextSize = textSize
            return this
        }

        /**
         * Sets the text, the dismiss flag and the listener in one call; the JVM overloads let Java
         * callers omit the last two.
         */
        @JvmOverloads
        fun setSecondaryButton(
            text: String,
            isDismissible: Boolean = false,
            onClick: View.OnClickListener? = null,
        ): Builder = setSecondaryText(text)
            .setSecondaryDismisses(isDismissible)
            .setSecondaryListener(onClick)

        fun setSecondaryTint(
            @ColorRes
            id: Int,
        ): Builder {
            dialog.secondaryTint = resolveColor(id)
            return this
        }

        fun setSecondaryDrawable(drawable: Drawable): Builder {
            dialog.secondaryDrawable = drawable
            return this
        }

        fun setSecondaryListener(listener: View.OnClickListener?): Builder {
            dialog.secondaryListener = listener
            return this
        }

        fun setSecondaryHeight(height: Int): Builder {
            dialog.secondaryHeight = height
            return this
        }

        fun setSecondaryText(text: String): Builder {
            dialog.secondaryText = text
            return this
        }

        fun setSecondaryTextColor(
            @ColorRes
            id: Int,
        ): Builder {
            dialog.secondaryTextColor = resolveColor(id)
            return this
        }

        fun setPrimaryTextSize(textSize: Float): Builder {
            dialog.primaryTextSize = textSize
            return this
        }

        fun setSecondaryWidth(width: Int): Builder {
            dialog.secondaryWidth = width
            return this
        }

        /**
         * Overwrites the background color and default tint, but sets the success icon only if no
         * icon was chosen. So setIconRes called before this keeps its icon, while one called after
         * replaces the success icon.
         */
        fun useSuccessStyle(): WarningDialog.Builder {
            setBaseColor(R.color.green)
            if (dialog.iconDrawable == null) {
                setIconDrawable(getDrawable(successIcon, context)!!)
            }

            return this
        }

        /**
         * Sets the listener to be called when this dialog is dismissed for any reason.
         */
        fun setOnDismissListener(listener: DialogInterface.OnDismissListener): WarningDialog.Builder {
            dialog.setOnDismissListener(listener)
            return this
        }

        @JvmOverloads
        fun setPrimaryButton(
            text: String,
            isDismissible: Boolean = false,
            onClick: View.OnClickListener? = null,
        ): WarningDialog.Builder = setPrimaryText(text)
            .setPrimaryDismisses(isDismissible)
            .setPrimaryListener(onClick)

        /**
         * Same rules as useSuccessStyle, with a light yellow color and the warn icon.
         */
        fun useWarnStyle(): WarningDialog.Builder {
            setBaseColor(R.color.light_yellow)
            if (dialog.iconDrawable == null) {
                setIconDrawable(getDrawable(warnIcon, context)!!)
            }
            return this
        }

        fun setPrimaryTint(
            @ColorRes
            id: Int,
        ): WarningDialog.Builder {
            dialog.primaryTint = resolveColor(id)
            return this
        }

        /**
         * Sets the background color and the default button tint to the same color.
         */
        private fun setBaseColor(@ColorRes id: Int): Builder {
            // Update background color and default tint
            setBackgroundColor(id)
            setDefaultTint(id)

            return this
        }

        fun setButtonDrawable(drawable: Drawable): WarningDialog.Builder {
            dialog.buttonDrawable = drawable
            return this
        }

        fun setPrimaryListener(listener: View.OnClickListener?): WarningDialog.Builder {
            dialog.primaryListener = listener
            return this
        }

        fun setPrimaryHeight(height: Int): WarningDialog.Builder {
            dialog.primaryHeight = height
            return this
        }

        @JvmOverloads
        fun setCancelable(cancelable: Boolean, canceledOnTouchOutside: Boolean? = null) = apply {
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside ?: cancelable)
        }

        fun setPrimaryText(text: String): WarningDialog.Builder {
            dialog.primaryText = text
            return this
        }

        fun setPrimaryTextColor(
            @ColorRes
            id: Int,
        ): WarningDialog.Builder {
            dialog.primaryTextColor = resolveColor(id)
            return this
        }

        /**
         * Tints the title container in updateViews; build fills this in only when it is still
         * null.
         */
        fun setBackgroundColor(
            @ColorRes
            id: Int,
        ): WarningDialog.Builder {
            dialog.backgroundColor = resolveColor(id)
            return this
        }

        fun setTertiaryTextSize(textSize: Float): WarningDialog.Builder {
            dialog.tertiaryTextSize = textSize
            return this
        }

        /**
         * Applies to every button without its own tint; setType and the use*Style methods
         * overwrite it.
         */
        fun setDefaultTint(
            @ColorRes
            id: Int,
        ): WarningDialog.Builder {
            dialog.defaultTint = resolveColor(id)
            return this
        }

        fun setPrimaryWidth(width: Int): WarningDialog.Builder {
            dialog.primaryWidth = width
            return this
        }

        fun setTertiaryDismisses(dismissible: Boolean): WarningDialog.Builder {
            dialog.tertiaryDismisses = dismissible
            return this
        }

        fun setDialogTitle(title: String): WarningDialog.Builder {
            dialog.title = title
            return this
        }

        fun setSecondaryDismisses(dismissible: Boolean): Builder {
            dialog.secondaryDismisses = dismissible
            return this
        }

        /**
         * The !! throws a NullPointerException if the resource yields no drawable.
         */
        fun setIconRes(
            @DrawableRes
            id: Int,
        ): Builder = setIconDrawable(getDrawable(id, context)!!)

        fun setPrimaryDismisses(
            dismissible: Boolean,
        ): Builder {
            dialog.primaryDismisses = dismissible
            return this
        }

        fun setIconDrawable(drawable: Drawable): Builder {
            dialog.iconDrawable = drawable
            return this
        }

        fun setIconHeight(
            height: Int,
        ): Builder {
            dialog.iconHeight = height
            return this
        }

        /**
         * Replaces the default white tint that updateViews applies to every icon.
         */
        fun setIconTint(
            @ColorRes
            id: Int,
        ): Builder {
            dialog.iconTint = resolveColor(id)
            return this
        }

        @JvmOverloads
        fun setTertiaryButton(
            text: String,
            isDismissible: Boolean = false,
            onClick: View.OnClickListener? = null,
        ): Builder = setTertiaryText(text)
            .setTertiaryDismisses(isDismissible)
            .setTertiaryListener(onClick)

        fun setIconWidth(
            width: Int,
        ): Builder {
            dialog.iconWidth = width
            return this
        }

        fun setTitleColor(
            @ColorRes
            id: Int,
        ): Builder {
            dialog.titleColor = resolveColor(id)
            return this
        }

        fun setTertiaryTint(
            @ColorRes
            id: Int,
        ): Builder {
            dialog.tertiaryTint = resolveColor(id)
            return this
        }

        fun setTitleTextSize(
            textSize: Float,
        ): Builder {
            dialog.titleTextSize = textSize
            return this
        }

        fun setCustomDrawable(drawable: Drawable): WarningDialog.Builder {
            dialog.customDrawable = drawable
            return this
        }

        fun setTertiaryListener(listener: View.OnClickListener?): WarningDialog.Builder {
            dialog.tertiaryListener = listener
            return this
        }

        fun setTertiaryHeight(height: Int): WarningDialog.Builder {
            dialog.tertiaryHeight = height
            return this
        }

        fun setTertiaryText(text: String): WarningDialog.Builder {
            dialog.tertiaryText = text
            return this
        }

        fun setTertiaryTextColor(
            @ColorRes
            id: Int,
        ): WarningDialog.Builder {
            dialog.tertiaryTextColor = resolveColor(id)
            return this
        }

        fun setSecondaryTextSize(textSize: Float): WarningDialog.Builder {
            dialog.secondaryTextSize = textSize
            return this
        }

        fun setTertiaryWidth(width: Int): WarningDialog.Builder {
            dialog.tertiaryWidth = width
            return this
        }

        /**
         * Overwrites the background color and default tint with red, and sets the error icon only
         * if none was chosen.
         */
        fun useErrorStyle(): WarningDialog.Builder {
            // Update base style values
            setBaseColor(R.color.red)

            if (dialog.iconDrawable == null) {
                setIconDrawable(getDrawable(errorIcon, context)!!)
            }

            return this
        }
    }
}
