package com.lormerel.lane.entity;

/**
 * 广告
 */
public class GGAD extends BaseEntity {

    /**
     * 广告的 code：比赛、征名，以及网址（"web" 后隔一个字符接网址，如 "web:http://..."）
     */
    public enum Code {
        lianjuMatch("lianjuMatch"), solicitationName("solicitationName"), web("web");

        private String value;

        Code(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private int id;
    private String code;
    private String addTime;
    private String description;
    private String picture;
    private String title;
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
