/*
 * Holds one step's title, content and int status, with plain accessors and no checks. status is 0
 * when not set.
 */
package com.rallezo.dreamaker.model;

public class ProgressItem {
    private String title;
    private String content;
    /**
     * No range is checked for status here.
     */
    private int status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
