/*
 * Data holder extending BaseEntity for one project: title, content, progress, category, region,
 * group name, votes, publisher, cover image, team details and a nested Creator. Every field is a
 * String except the int id and the Creator, and each has a plain getter and setter that store or
 * return the value unchanged. The one piece of logic is the static toVotes helper, which turns an
 * absent votes value into "0" so callers can show it directly.
 */
package com.lormerel.lane.entity;

/**
 * 项目
 */
public class IEPro extends BaseEntity {

    /**
     * Non-static inner class, so an instance can only be created through an existing IEPro
     * (outer.new Creator()). Its fields are public, so code can bypass the accessors.
     */
    public class Creator {
        public String pic;
        public String instr;
        public String name;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getInstr() {
            return instr;
        }

        public void setInstr(String instr) {
            this.instr = instr;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Kept as a String and never parsed in this class.
     */
    private String ie_pro_content;// 内容

    private int id;

    private String ie_pro_title;// 标题
    private String ie_pro_jd;// 进度
    private String ie_pro_lb;// 类别
    private String ie_pro_dq;// 地区
    /**
     * Kept as a String rather than a boolean, so its meaning depends entirely on the text the
     * caller stores.
     */
    private String isNeed;
    private String orderNum;

    /**
     * Public as well as having accessors, so it can be replaced directly; it is null until someone
     * sets it.
     */
    public Creator creator;
    private String groupName;// 项目名称
    /**
     * Stored as text and not validated; run it through toVotes before display to turn a missing
     * value into "0".
     */
    private String votes;

    private String description;// 团队成员信息
    private String publisher;// 发布人姓名
    private String iv;// 封面图片路径
    private String teamPhone;

    private String introduction;

    public String getIsNeed() {
        return isNeed;
    }

    public void setIsNeed(String isNeed) {
        this.isNeed = isNeed;
    }

    private String teamScale;
    private String teamLocation;
    private String teamDescription;

    public String getTeamScale() {
        return teamScale;
    }

    public void setTeamScale(String teamScale) {
        this.teamScale = teamScale;
    }

    public String getTeamLocation() {
        return teamLocation;
    }

    public void setTeamLocation(String teamLocation) {
        this.teamLocation = teamLocation;
    }

    public String getTeamDescription() {
        return teamDescription;
    }

    public void setTeamDescription(String teamDescription) {
        this.teamDescription = teamDescription;
    }

    public String getTeamPhone() {
        return teamPhone;
    }

    public void setTeamPhone(String teamPhone) {
        this.teamPhone = teamPhone;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getVotes() {
        return votes;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Creator getCreator() {
        return creator;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public String getIe_pro_title() {
        return ie_pro_title;
    }

    public void setIe_pro_title(String ie_pro_title) {
        this.ie_pro_title = ie_pro_title;
    }

    public String getIe_pro_jd() {
        return ie_pro_jd;
    }

    public void setIe_pro_jd(String ie_pro_jd) {
        this.ie_pro_jd = ie_pro_jd;
    }

    public String getIe_pro_lb() {
        return ie_pro_lb;
    }

    public void setIe_pro_lb(String ie_pro_lb) {
        this.ie_pro_lb = ie_pro_lb;
    }

    public String getIe_pro_dq() {
        return ie_pro_dq;
    }

    public void setIe_pro_dq(String ie_pro_dq) {
        this.ie_pro_dq = ie_pro_dq;
    }

    public String getIe_pro_content() {
        return ie_pro_content;
    }

    public void setIe_pro_content(String ie_pro_content) {
        this.ie_pro_content = ie_pro_content;
    }


    /**
     * Returns "0" when str is null, empty or the literal text "null", and otherwise returns str
     * unchanged. For example, toVotes("null") gives "0" and toVotes("12") gives "12". Whitespace
     * is not trimmed, so toVotes(" ") returns " ".
     */
    public static String toVotes(String str){

        // The null test must stay first: the || short-circuits, so length() and equals() are never
        // called on a null str.
        if(str == null || str.equals(null) || str.length() == 0||str.equals("null")){

            return "0";
        }
        return str;
    }

}
