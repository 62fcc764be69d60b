package com.rallezo.dreamaker.model;

/**
 * One cell of the 我 tab's menu grid: id is the icon's drawable id (0 for an empty cell).
 */
public class UserItem {
    private int id;
    private String title;

    public UserItem(int iconResId, String title) {
        this.id = iconResId;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
