/*
 * Builds the whole sheet in the constructor and shows it as a plain Dialog window at the bottom of
 * the screen, whereas the library's AlertView lays its own animated view over the activity's
 * content.
 */
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Replacement for the unserved library AlertView (com.bigkoo:alertview): a sheet of buttons at the
 * bottom of the screen (title, optional message, destructive buttons in red, other buttons, and a
 * separate cancel button), shown in a plain android Dialog. A press calls the OnItemClickListener
 * with the button's position (destructive first, then others, from 0; cancel is -1) and closes the sheet.
 */
public class AlertView {

    /**
     * Only ActionSheet exists here; the library also has Alert, a centred box.
     */
    public enum Style {
        ActionSheet
    }

    private final Dialog dialog;
    private final OnItemClickListener listener;

    /**
     * style is ignored, so every AlertView here is a bottom sheet, unlike the library, which
     * chooses its layout by style.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 8);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        if (title != null) {
            TextView tv = text(context, title, Color.GRAY);
            sheet.addView(tv);
        }
        if (msg != null) {
            TextView tv = text(context, msg, Color.DKGRAY);
            sheet.addView(tv);
        }
        int position = 0;
        if (destructive != null) {
            for (String s : destructive) {
                sheet.addView(button(context, s, Color.RED, position++));
            }
        }
        if (others != null) {
            for (String s : others) {
                sheet.addView(button(context, s, Color.rgb(0, 122, 255), position++));
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(sheet);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        if (cancel != null) {
            View cancelButton = button(context, cancel, Color.rgb(0, 122, 255), -1);
            cancelButton.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = pad;
            root.addView(cancelButton, lp);
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    private TextView text(Context context, String s, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int pad = dp(context, 12);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private TextView button(Context context, String s, int color, final int position) {
        TextView tv = text(context, s, color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setClickable(true);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(AlertView.this, position);
                }
                dialog.dismiss();
            }
        });
        return tv;
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
