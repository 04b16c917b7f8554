/*
 * A single-line text box with the keyboard's search action: submitting calls the enter listener,
 * and a tap on the end compound drawable empties the text and calls the clear listener. Listeners
 * are read when the event happens, so they may be set at any time.
 */
package com.galnovik.ss.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The keyword box of the search screen: the keyboard's search key (or enter) reports the keyword, and a touch on
 * the end drawable clears the box and reports it.
 */
public class SearchView extends AppCompatEditText {
    public interface OnEnterClickListener {
        void onEnterClick(SearchView searchView);
    }

    public interface OnClearClickListener {
        void onClearClick(SearchView searchView, Drawable[] drawables);
    }

    private OnEnterClickListener enterListener;
    private OnClearClickListener clearListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener((view, actionId, event) -> {
            // The search action counts, and so does an enter key-down event; anything else returns
            // false and is left to the default handling.
            boolean enter = actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (enter && enterListener != null) {
                enterListener.onEnterClick(this);
            }
            return enter;
        });
    }

    public String getKeyword() {
        return getText() == null ? "" : getText().toString();
    }

    public void setKeyword(String keyword) {
        setText(keyword);
        if (keyword != null) {
            // Puts the cursor after the new text; for null no selection is set.
            setSelection(keyword.length());
        }
    }

    public void setOnEnterClickListener(OnEnterClickListener listener) {
        this.enterListener = listener;
    }

    public void setOnClearClickListener(OnClearClickListener listener) {
        this.clearListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Index 2 of the relative drawables is the end one.
        Drawable clear = drawables[2];
        // Only a finger lift over the drawable clears: width 500, end padding 20 and a 40-wide
        // drawable take an x of 440 or more.
        if (event.getAction() == MotionEvent.ACTION_UP && clear != null
                && event.getX() >= getWidth() - getPaddingEnd() - clear.getIntrinsicWidth()) {
            setText("");
            if (clearListener != null) {
                clearListener.onClearClick(this, drawables);
            }
            // Returning without calling super keeps the lift from the text box's own handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
