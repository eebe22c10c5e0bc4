package com.example.innovate.wisdomschool.widget.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows a text longer than the trim length cut to that many characters plus
 * "...". The owner toggles between cut and full text with setIOnclickListener() (its own
 * 展开/收缩 button). Every new text starts cut.
 */
public class ExpandableTextView extends TextView {

    private static final int TRIM_LENGTH = 50;
    private static final String ELLIPSIS = "...";

    private CharSequence originalText;
    private BufferType bufferType;
    /** True while a long text is shown cut. */
    private boolean trim = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Also runs from TextView's constructor, before this class's fields are initialised.
        originalText = text;
        bufferType = type;
        trim = true;
        super.setText(getDisplayableText(), type);
    }

    /**
     * Switches between cut and full text; returns true when the text is now cut (collapsed),
     * false when it is now shown in full.
     */
    public boolean setIOnclickListener() {
        trim = !trim;
        super.setText(getDisplayableText(), bufferType);
        return trim;
    }

    /**
     * Number of characters kept when the text is cut.
     */
    public int getTrimLength() {
        return TRIM_LENGTH;
    }

    private CharSequence getDisplayableText() {
        if (trim && originalText != null && originalText.length() > TRIM_LENGTH) {
            return new SpannableStringBuilder(originalText, 0, TRIM_LENGTH).append(ELLIPSIS);
        }
        return originalText;
    }
}
