/*
 * Holds one stock record as 27 plain string fields, with a getter and setter for each and a
 * toString that prints them all. Unlike SeedAvailabilityModel it is not Parcelable and declares no
 * constructor, so instances start with every field null and are filled only through setters.
 * Nothing here parses or checks any value.
 */
package com.calranex.cast.models;

/**
 * Uses the same names as SeedAvailabilityModel for grp_set, lan_code, totalamt, ver_id, block,
 * district and category, but nothing in either class links or copies them.
 */
public class StockInfoModel {
    private String ossc;

    private String act_st;

    private String dlrname;

    /**
     * Java reserves the word private, so this field cannot take that name; its accessors are
     * getPrivate and setPrivate, and toString labels it private.
     */
    private String private_string;

    private String grp_set;

    private String lan_code;

    private String itemval;

    /**
     * Kept apart from district further down; the two are separate fields, and setting one leaves
     * the other untouched.
     */
    private String disct;

    /**
     * A separate string from block: neither setter updates the other, so the two can disagree.
     */
    private String blockid;

    private String duration;

    private String totalamt;

    private String ver_id;

    private String block;

    private String grain;

    private String potential;

    private String height;

    /**
     * Stored as raw text, like date_fts; no conversion to a date happens in this class.
     */
    private String added_date;

    private String cate_id;

    private String firmname;

    private String delete_st;

    private String st_id;

    private String date_fts;

    private String user_id;

    private String district;

    private String name;

    private String suitable;

    private String category;

    /**
     * Each getter returns the stored reference as it is and each setter stores its argument with
     * no check, so null or empty strings pass straight through.
     */
    public String getOssc() {
        return ossc;
    }

    public void setOssc(String ossc) {
        this.ossc = ossc;
    }

    public String getAct_st() {
        return act_st;
    }

    public void setAct_st(String act_st) {
        this.act_st = act_st;
    }

    public String getDlrname() {
        return dlrname;
    }

    public void setDlrname(String dlrname) {
        this.dlrname = dlrname;
    }

    public String getPrivate() {
        return private_string;
    }

    public void setPrivate(String private_string) {
        this.private_string = private_string;
    }

    public String getGrp_set() {
        return grp_set;
    }

    public void setGrp_set(String grp_set) {
        this.grp_set = grp_set;
    }

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public String getItemval() {
        return itemval;
    }

    public void setItemval(String itemval) {
        this.itemval = itemval;
    }

    public String getDisct() {
        return disct;
    }

    public void setDisct(String disct) {
        this.disct = disct;
    }

    public String getBlockid() {
        return blockid;
    }

    public void setBlockid(String blockid) {
        this.blockid = blockid;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTotalamt() {
        return totalamt;
    }

    public void setTotalamt(String totalamt) {
        this.totalamt = totalamt;
    }

    public String getVer_id() {
        return ver_id;
    }

    /**
     * Plain text here too; no check ties it to a SeedAvailabilityModel holding the same id.
     */
    public void setVer_id(String ver_id) {
        this.ver_id = ver_id;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getGrain() {
        return grain;
    }

    public void setGrain(String grain) {
        this.grain = grain;
    }

    public String getPotential() {
        return potential;
    }

    public void setPotential(String potential) {
        this.potential = potential;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getAdded_date() {
        return added_date;
    }

    public void setAdded_date(String added_date) {
        this.added_date = added_date;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getFirmname() {
        return firmname;
    }

    public void setFirmname(String firmname) {
        this.firmname = firmname;
    }

    public String getDelete_st() {
        return delete_st;
    }

    public void setDelete_st(String delete_st) {
        this.delete_st = delete_st;
    }

    public String getSt_id() {
        return st_id;
    }

    public void setSt_id(String st_id) {
        this.st_id = st_id;
    }

    public String getDate_fts() {
        return date_fts;
    }

    public void setDate_fts(String date_fts) {
        this.date_fts = date_fts;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuitable() {
        return suitable;
    }

    public void setSuitable(String suitable) {
        this.suitable = suitable;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation in field declaration order, so an unset field prints as
        // the word null, and the fixed label ClassPojo does not name this class. Example: a record
        // with only name set to "X" begins ClassPojo [ossc = null, act_st = null and ends name =
        // X, suitable = null, category = null].
        return "ClassPojo [ossc = "+ossc+", act_st = "+act_st+", dlrname = "+dlrname+", private = "+private_string+", grp_set = "+grp_set+", lan_code = "+lan_code+", itemval = "+itemval+", disct = "+disct+", blockid = "+blockid+", duration = "+duration+", totalamt = "+totalamt+", ver_id = "+ver_id+", block = "+block+", grain = "+grain+", potential = "+potential+", height = "+height+", added_date = "+added_date+", cate_id = "+cate_id+", firmname = "+firmname+", delete_st = "+delete_st+", st_id = "+st_id+", date_fts = "+date_fts+", user_id = "+user_id+", district = "+district+", name = "+name+", suitable = "+suitable+", category = "+category+"]";
    }
}
