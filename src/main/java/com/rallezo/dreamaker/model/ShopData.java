/*
 * Holds a list of shops from the server and an is_final int. Each shop keeps its id, two name
 * fields, address, wechat value, cover, phone and coordinates, all as strings, with plain
 * accessors and no checks.
 */
package com.rallezo.dreamaker.model;

import java.util.List;

public class ShopData {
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

    public static class ListBean {
        /**
         * id stays a String, so it can be passed as an intent extra or request value without
         * conversion.
         */
        private String id;
        private String shop_title;
        /**
         * shop_title and shop_name are separate fields, and neither falls back to the other.
         */
        private String shop_name;
        private String address;
        private String wechat;
        private String cover;
        /**
         * phone is kept as sent, and nothing here checks its format.
         */
        private String phone;
        /**
         * lat and lon stay strings. A caller must parse them before any numeric use, and an empty
         * or malformed value fails only then.
         */
        private String lat;
        private String lon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
