/*
 * Holds a page of case entries as the server sends them: a list of beans, each with a picture, a
 * post title and a link, plus an is_final value kept as an int. It has only plain getters and
 * setters, with no checks or defaults beyond Java's.
 */
package com.rallezo.dreamaker.model;

import java.util.List;

public class CaseData {
    private List<ListBean> list;
    private int is_final;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getIs_final() {
        return is_final;
    }

    public void setIs_final(int is_final) {
        this.is_final = is_final;
    }

    /**
     * Fields left unset stay null.
     */
    public static class ListBean {
        private String img;
        private String post_title;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
