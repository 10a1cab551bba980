/*
 * Plain Serializable data holder for one 导师 record: an int id plus text fields, each set
 * separately and read back as stored, with nothing validated or derived.
 */
package com.lormerel.lane.entity;

/**
 * 导师
 */
public class Daoshi extends BaseEntity {

    /**
     * An int, so it stays 0 until setId is called.
     */
    private int id;
    private String name;
    /**
     * Stored exactly as given; no URL prefix is added here.
     */
    private String picture;
    private String company;
    private String position;
    /**
     * Free text; nothing here checks it against a list of cities.
     */
    private String city;
    private String field;
    /**
     * Education, school and background are held as free text, with setters only.
     */
    private String education;
    private String school;
    private String background;
    /**
     * Introduction and description are separate fields, each with its own getter and setter, and
     * neither is filled from the other.
     */
    private String introduction;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setSchool(String school) {
        this.school = school;
    }


    public void setBackground(String background) {
        this.background = background;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
