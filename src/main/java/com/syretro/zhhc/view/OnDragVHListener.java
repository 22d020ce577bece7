package com.syretro.zhhc.view;

/**
 * A row that shows when it is picked up for dragging and when it is put down.
 */
public interface OnDragVHListener {
    void onItemSelected();

    void onItemFinish();
}
