/*
 * Mutable holder for one record of eleven string fields, each reached through a plain getter and
 * setter pair. It has no logic, validation or defaults, so every field starts as null until a
 * setter or a mapping library fills it.
 */
package com.rallezo.dreamaker.model;

/**
 * All fields are strings, including id, uid, create_time and status, so callers parse or compare
 * them as text.
 */
public class DiamonData {
    private String id;
    private String uid;
    private String photograph;
    private String camera;
    private String host;
    private String makeup;
    private String weddingdress;
    private String menswear;
    private String fleet;
    /**
     * The underscore carries into getCreate_time and setCreate_time, so anything matching by
     * property name must use create_time.
     */
    private String create_time;
    private String status;

    /**
     * No accessor checks or converts its value; null and empty strings pass through unchanged.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhotograph() {
        return photograph;
    }

    public void setPhotograph(String photograph) {
        this.photograph = photograph;
    }

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getMakeup() {
        return makeup;
    }

    public void setMakeup(String makeup) {
        this.makeup = makeup;
    }

    public String getWeddingdress() {
        return weddingdress;
    }

    public void setWeddingdress(String weddingdress) {
        this.weddingdress = weddingdress;
    }

    public String getMenswear() {
        return menswear;
    }

    public void setMenswear(String menswear) {
        this.menswear = menswear;
    }

    public String getFleet() {
        return fleet;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
