/*
 * Data holder extending BaseEntity for one requirement entry, with an int id and five String
 * fields: time, content, money, title and an image field. Each has a getter and setter that store
 * or return the value unchanged.
 */
package com.lormerel.lane.entity;

/**
 * 需求
 */
public class Xuqiu extends BaseEntity{

    private int id;

    /**
     * These fields are package-private, so classes in com.lormerel.lane.entity can read and write
     * them without the accessors.
     */
    String iwxuqiu_time;
    String xq_content;
    /**
     * Kept as text with no numeric parsing, so any formatting (currency signs, decimals) is
     * whatever the caller stored.
     */
    String iwxuqiu_money;
    String xq_title;
    String iv_left;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIv_left() {
        return iv_left;
    }

    public void setIv_left(String iv_left) {
        this.iv_left = iv_left;
    }

    public String getXq_title() {
        return xq_title;
    }

    public void setXq_title(String xq_title) {
        this.xq_title = xq_title;
    }

    public String getXq_content() {
        return xq_content;
    }

    public void setXq_content(String xq_content) {
        this.xq_content = xq_content;
    }

    public String getIwxuqiu_time() {
        return iwxuqiu_time;
    }

    public void setIwxuqiu_time(String iwxuqiu_time) {
        this.iwxuqiu_time = iwxuqiu_time;
    }

    public String getIwxuqiu_money() {
        return iwxuqiu_money;
    }

    public void setIwxuqiu_money(String iwxuqiu_money) {
        this.iwxuqiu_money = iwxuqiu_money;
    }

}
