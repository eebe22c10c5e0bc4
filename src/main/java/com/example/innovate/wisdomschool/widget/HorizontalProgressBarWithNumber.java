/*
 * Draws the bar itself instead of the stock drawable. onMeasure fixes the height to the thicker of
 * the lines and the text, and onDraw places the reached line, the progress text and the unreached
 * line along one centre line. The shown number is the raw getProgress() value with "%" added.
 */
package com.example.innovate.wisdomschool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar that draws the progress as "NN%" text riding at the end of the
 * reached part: reached line, the number, then the unreached line.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private static final int REACHED_COLOR = Color.parseColor("#db261b");
    private static final int UNREACHED_COLOR = Color.parseColor("#d3d6da");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textSize;
    /**
     * Gap in pixels around the text: half before it, half after it.
     */
    private final int textOffset;
    private final int reachedHeight;
    private final int unreachedHeight;

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        // The horizontal style makes the bar determinate, so setProgress takes effect.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        textOffset = dp2px(10);
        reachedHeight = dp2px(2);
        unreachedHeight = dp2px(2);
        paint.setTextSize(textSize);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int textHeight = (int) (paint.descent() - paint.ascent());
        // Height is the padding plus the tallest of the two lines and the text. The width is taken
        // as given by the spec.
        int height = getPaddingTop() + getPaddingBottom() + Math.max(Math.max(reachedHeight, unreachedHeight), textHeight);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // From here on, y 0 is the vertical centre of the view and x 0 is the left padding edge.
        canvas.translate(getPaddingLeft(), getHeight() / 2);

        int realWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // A max of 0 gives ratio 0 instead of a division by zero. For example, progress 50 of 100
        // on a 300px width puts the text at x 150.
        float ratio = getMax() == 0 ? 0 : getProgress() * 1.0f / getMax();
        float progressPosX = realWidth * ratio;
        String text = getProgress() + "%";
        float textWidth = paint.measureText(text);
        // The sum of ascent (negative) and descent, halved. Drawing the baseline at its negation
        // centres the text on the line.
        float textHeight = (paint.descent() + paint.ascent()) / 2;

        boolean noUnreached = false;
        // When the text would run past the end, it is pinned to the right edge and no unreached
        // line is drawn. For example, 100% with 30px of text on 300px puts the text at x 270.
        if (progressPosX + textWidth > realWidth) {
            progressPosX = realWidth - textWidth;
            noUnreached = true;
        }

        float endX = progressPosX - textOffset / 2;
        // At very low progress the reached line would end before x 0, so it is skipped.
        if (endX > 0) {
            paint.setColor(REACHED_COLOR);
            paint.setStrokeWidth(reachedHeight);
            canvas.drawLine(0, 0, endX, 0, paint);
        }

        paint.setColor(REACHED_COLOR);
        canvas.drawText(text, progressPosX, -textHeight, paint);

        if (!noUnreached) {
            float start = progressPosX + textOffset / 2 + textWidth;
            paint.setColor(UNREACHED_COLOR);
            paint.setStrokeWidth(unreachedHeight);
            canvas.drawLine(start, 0, realWidth, 0, paint);
        }
        // Undoes the translate so padding offsets do not build up across draws.
        canvas.restore();
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
