/*
 * Holds one user record as twelve string fields and one int user_type, each with a getter and
 * setter, plus a toString that prints all thirteen. With no constructor declared, the strings
 * start null and user_type starts at 0.
 */
package com.calranex.cast.models;

public class UserInfoModel {
    private String ip_call;

    private String idnos;

    private String added_time;

    private String act_time;

    private String delete_st;

    private String disct;

    /**
     * A primitive int, so it is 0 until set, which matches neither USER_TYPE_DEALER (1) nor
     * USER_TYPE_FARMER (2) in Constants.
     */
    private int user_type;

    private String act;

    private String user_id;

    /**
     * Kept as text, so leading zeros or a leading plus sign stay exactly as given.
     */
    private String phone;

    private String name;

    private String questn;

    private String block;

    public String getIp_call() {
        return ip_call;
    }

    public void setIp_call(String ip_call) {
        this.ip_call = ip_call;
    }

    public String getIdnos() {
        return idnos;
    }

    public void setIdnos(String idnos) {
        this.idnos = idnos;
    }

    public String getAdded_time() {
        return added_time;
    }

    public void setAdded_time(String added_time) {
        this.added_time = added_time;
    }

    public String getAct_time() {
        return act_time;
    }

    public void setAct_time(String act_time) {
        this.act_time = act_time;
    }

    public String getDelete_st() {
        return delete_st;
    }

    public void setDelete_st(String delete_st) {
        this.delete_st = delete_st;
    }

    public String getDisct() {
        return disct;
    }

    public void setDisct(String disct) {
        this.disct = disct;
    }

    /**
     * Boxes the int into an Integer, so it never returns null.
     */
    public Integer getUser_type() {
        return user_type;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException instead of clearing the
     * field.
     */
    public void setUser_type(Integer user_type) {
        this.user_type = user_type;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuestn() {
        return questn;
    }

    public void setQuestn(String questn) {
        this.questn = questn;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    @Override
    public String toString() {
        // Concatenates fields in declaration order; an unset user_type prints as 0 and unset
        // strings as null, under the fixed ClassPojo label.
        return "ClassPojo [ip_call = "+ip_call+", idnos = "+idnos+", added_time = "+added_time+", act_time = "+act_time+", delete_st = "+delete_st+", disct = "+disct+", user_type = "+user_type+", act = "+act+", user_id = "+user_id+", phone = "+phone+", name = "+name+", questn = "+questn+", block = "+block+"]";
    }
}
