/*
 * Plain data holder extending BaseEntity, with an int id, two int fields p_id and p_type, an int
 * count and four String fields, each reached through a getter and setter that store or return the
 * value unchanged with no checks. The field names mix the spellings "commend" and "comment", and
 * the accessors follow the field names exactly.
 */
package com.lormerel.lane.entity;

public class Commend extends BaseEntity {

    private int id;
    private int p_id;
    private int p_type;
    /**
     * Stays 0 until set; the setter accepts any int, including negative values.
     */
    private int commend_count;
    /**
     * Kept as a String and never parsed here, so its format is whatever the caller stores.
     */
    private String commend_time;
    private String comment_content;
    private String comment_icon;
    private String commend_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getP_id() {
        return p_id;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public int getP_type() {
        return p_type;
    }

    public void setP_type(int p_type) {
        this.p_type = p_type;
    }

    public int getCommend_count() {
        return commend_count;
    }

    public void setCommend_count(int commend_count) {
        this.commend_count = commend_count;
    }

    public String getCommend_name() {
        return commend_name;
    }

    public void setCommend_name(String commend_name) {
        this.commend_name = commend_name;
    }

    public String getCommend_time() {
        return commend_time;
    }

    public void setCommend_time(String commend_time) {
        this.commend_time = commend_time;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getComment_icon() {
        return comment_icon;
    }

    public void setComment_icon(String comment_icon) {
        this.comment_icon = comment_icon;
    }
}
