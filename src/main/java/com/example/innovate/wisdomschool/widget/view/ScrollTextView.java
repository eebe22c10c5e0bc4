package com.example.innovate.wisdomschool.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line running text (跑马灯). setSpeed(n) moves the text n pixels every step: a negative
 * n moves it to the left, a positive n to the right, 0 stops it. When the text has left the view
 * it comes in again from the other side, for as long as the view is shown.
 */
public class ScrollTextView extends TextView implements Runnable {

    private static final long STEP_MS = 30;

    private int speed;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
        removeCallbacks(this);
        if (speed != 0) {
            post(this);
        }
    }

    @Override
    public void run() {
        if (speed == 0 || !isShown()) {
            return;
        }
        float textWidth = getLayout() != null ? getLayout().getLineWidth(0)
                : getPaint().measureText(getText().toString());
        int x = getScrollX() - speed;
        if (speed < 0 && x > textWidth) {
            x = -getWidth();
        } else if (speed > 0 && x < -getWidth()) {
            x = (int) textWidth;
        }
        scrollTo(x, 0);
        postDelayed(this, STEP_MS);
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Stops stepping while hidden and resumes when shown again.
        removeCallbacks(this);
        if (speed != 0 && isShown()) {
            post(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
