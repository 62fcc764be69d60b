/*
 * A plain data holder for one user record with seven String fields, each read and written only
 * through its own getter and setter. No field is checked or converted, and any field never set
 * reads as null.
 */
package com.rallezo.dreamaker.model;

public class User {
    private String id;
    private String name;
    /**
     * The is_design, is_plan and date fields are Strings, like the rest, so any flag values or
     * date format are up to whoever fills them.
     */
    private String is_design;
    private String is_plan;
    private String hotel;
    private String desk;
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_design() {
        return is_design;
    }

    public void setIs_design(String is_design) {
        this.is_design = is_design;
    }

    public String getIs_plan() {
        return is_plan;
    }

    public void setIs_plan(String is_plan) {
        this.is_plan = is_plan;
    }

    public String getHotel() {
        return hotel;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public String getDesk() {
        return desk;
    }

    public void setDesk(String desk) {
        this.desk = desk;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
