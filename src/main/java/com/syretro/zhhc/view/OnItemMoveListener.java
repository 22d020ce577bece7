package com.syretro.zhhc.view;

/**
 * Told when a dragged item moves from one position to another.
 */
public interface OnItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
