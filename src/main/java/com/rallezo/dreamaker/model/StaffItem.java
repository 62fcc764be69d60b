/*
 * Holds one staff member's name, job_detail, department, photo and phone as strings, with plain
 * accessors and no checks. Fields left unset stay null.
 */
package com.rallezo.dreamaker.model;

public class StaffItem {
    private String name;
    private String job_detail;
    private String department;
    /**
     * photo is kept as the server sends it, and no loading or path handling happens here.
     */
    private String photo;
    /**
     * No format check is made on phone.
     */
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob_detail() {
        return job_detail;
    }

    public void setJob_detail(String job_detail) {
        this.job_detail = job_detail;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
