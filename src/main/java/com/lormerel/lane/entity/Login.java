package com.lormerel.lane.entity;

/**
 * 登录用户
 */
public class Login extends BaseEntity {

    private String GUUID;
    private int p_id;
    private int p_type;
    private String name;
    private String pic;

    public String getGUUID() {
        return GUUID;
    }

    public void setGUUID(String GUUID) {
        this.GUUID = GUUID;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
