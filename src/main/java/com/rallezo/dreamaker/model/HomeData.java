/*
 * Carries the home screen reply: one list of banners, three lists of NewsListBean and an is_final
 * int. It has only getters and setters, with no checks or conversion. Fields missing from the
 * reply stay null, or 0 for the ints. NewsListBean also gives its adapter a view type, worked out
 * from its type string.
 */
package com.rallezo.dreamaker.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeData {
    /**
     * bannerList uses its own bean, not NewsListBean, so banners carry no view type.
     */
    private List<BannerListBean> bannerList;
    private List<NewsListBean> newsList;
    /**
     * qiyewenhua and anlizhanshi reuse NewsListBean, so their rows have the same fields and the
     * same getItemType rule as newsList.
     */
    private List<NewsListBean> qiyewenhua;
    private List<NewsListBean> anlizhanshi;
    private int is_final;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }

    public List<NewsListBean> getQiyewenhua() {
        return qiyewenhua;
    }

    public void setQiyewenhua(List<NewsListBean> qiyewenhua) {
        this.qiyewenhua = qiyewenhua;
    }

    public List<NewsListBean> getAnlizhanshi() {
        return anlizhanshi;
    }

    public void setAnlizhanshi(List<NewsListBean> anlizhanshi) {
        this.anlizhanshi = anlizhanshi;
    }

    public int getIs_final() {
        return is_final;
    }

    public void setIs_final(int is_final) {
        this.is_final = is_final;
    }

    /**
     * A banner entry. jump_type and linkto are kept as strings, and this class does not interpret
     * them.
     */
    public static class BannerListBean {
        private String id;
        private String title;
        private String cover;
        private String jump_type;
        private String linkto;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getLinkto() {
            return linkto;
        }

        public void setLinkto(String linkto) {
            this.linkto = linkto;
        }
    }

    /**
     * MultiItemEntity lets a multi-type adapter ask each row for its layout through getItemType.
     */
    public static class NewsListBean implements MultiItemEntity {
        private String id;
        private String title;
        private String sub_title;
        private String description;
        private String cover;
        /**
         * ob_type is an int while type is a String. Only type decides the view type.
         */
        private int ob_type;
        private String url;
        /**
         * Compared against the strings "4" and "6", so "04" or " 4" gives 0.
         */
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getOb_type() {
            return ob_type;
        }

        public void setOb_type(int ob_type) {
            this.ob_type = ob_type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * HomeAdapter's view type: 1 for the rows that hold a nested list (type "4" or "6"), else 0.
         * There is no setter, so fastjson leaves it out when filling the bean.
         */
        @Override
        public int getItemType() {
            // The constants sit on the left of equals, so a null type yields 0 instead of an
            // exception. For example, type "6" gives 1 and type "5" gives 0.
            return "4".equals(type) || "6".equals(type) ? 1 : 0;
        }
    }
}
