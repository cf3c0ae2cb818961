package com.fenvono.eurotable.views;

import android.content.Context;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.fenvono.eurotable.Logic.OnChangeScore;
import com.fenvono.eurotable.MainActivity;

/**
 * A score field that opens no system keyboard: gaining focus, or a touch while focused, opens
 * MainActivity's keyboard, whose keys type digits into this field. Each change of the text goes to
 * the change callback: OnChange with the number, or OnRemove when the text is emptied.
 */
public class FocusHidedEditText extends EditText {
    private OnChangeScore changeCallback;

    public FocusHidedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowSoftInputOnFocus(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (changeCallback == null)
                    return;
                if (s.length() == 0)
                    changeCallback.OnRemove();
                else
                    changeCallback.OnChange(Integer.parseInt(s.toString()));
            }
        });
    }

    /**
     * A null callback makes changes of the text call nothing.
     */
    public void setChangeCallback(OnChangeScore changeCallback) {
        this.changeCallback = changeCallback;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused)
            openKeyboard();
    }

    @Override
    public boolean performClick() {
        openKeyboard();
        return super.performClick();
    }

    private void openKeyboard() {
        MainActivity.openKeyboard(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable text = getText();
                if (primaryCode == Keyboard.KEYCODE_DONE)
                    MainActivity.hideSoftKeyboard();
                else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    if (text.length() > 0)
                        text.delete(text.length() - 1, text.length());
                } else
                    text.append((char) primaryCode);
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }
}
