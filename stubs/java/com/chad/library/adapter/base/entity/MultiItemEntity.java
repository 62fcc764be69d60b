// Stand-in for the list adapter library (com.chad.library.adapter.base), which no registry serves: a row item of several kinds.
package com.chad.library.adapter.base.entity;

/** An item whose row layout is picked by its type (see BaseMultiItemQuickAdapter.addItemType). */
public interface MultiItemEntity {

    int getItemType();
}
