package com.bigkoo.alertview;

/**
 * Replacement for the unserved library AlertView (com.bigkoo:alertview): the callback of a button.
 * position counts the destructive buttons first, then the other buttons, from 0; the cancel button is -1.
 * o is the AlertView whose button was pressed.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
