/*
 * Holds a record of eleven strings and one int ver_id, and implements Parcelable so it can be
 * passed between Android components. writeToParcel and the Parcel constructor, reached through
 * CREATOR, handle the twelve values in one shared order, with ver_id third as the only int. Both
 * must change together, or later values land in the wrong fields. season is public and starts as
 * an empty string rather than null.
 */
package com.calranex.cast.models;

import android.os.Parcel;
import android.os.Parcelable;

public  class RiceNameModel  implements Parcelable {
    private String duration;
    private String added_date;
    /**
     * A primitive int, so it defaults to 0 and is parcelled with writeInt and readInt rather than
     * as a string.
     */
    private int ver_id;
    private String name;
    private String cate_id;
    private String lan_code;
    private String suitable;
    private String grain;
    private String delete_st;
    private String potential;
    private String height;
    /**
     * Public, so callers may assign it directly without going through setSeason; the empty-string
     * initializer runs before any constructor body, but the Parcel constructor replaces it with
     * whatever the parcel holds, which can be null.
     */
    public String season = "";

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    /**
     * Reads the twelve values in the order writeToParcel writes them; ver_id is read with readInt
     * at the third position to match the writeInt there.
     */
    protected RiceNameModel(Parcel in) {
        duration = in.readString();
        added_date = in.readString();
        ver_id = in.readInt();
        name = in.readString();
        cate_id = in.readString();
        lan_code = in.readString();
        suitable = in.readString();
        grain = in.readString();
        delete_st = in.readString();
        potential = in.readString();
        height = in.readString();
        // Overwrites the empty-string default; a null written by writeString comes back as null
        // here.
        season = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this public static CREATOR field to rebuild
     * instances and arrays from a Parcel.
     */
    public static final Creator<RiceNameModel> CREATOR = new Creator<RiceNameModel>() {
        @Override
        public RiceNameModel createFromParcel(Parcel in) {
            return new RiceNameModel(in);
        }

        @Override
        public RiceNameModel[] newArray(int size) {
            return new RiceNameModel[size];
        }
    };

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAdded_date() {
        return added_date;
    }

    public void setAdded_date(String added_date) {
        this.added_date = added_date;
    }

    public int getVer_id() {
        return ver_id;
    }

    public void setVer_id(int ver_id) {
        this.ver_id = ver_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public String getSuitable() {
        return suitable;
    }

    public void setSuitable(String suitable) {
        this.suitable = suitable;
    }

    public String getGrain() {
        return grain;
    }

    public void setGrain(String grain) {
        this.grain = grain;
    }

    public String getDelete_st() {
        return delete_st;
    }

    public void setDelete_st(String delete_st) {
        this.delete_st = delete_st;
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

    @Override
    public String toString() {
        return "ClassPojo [duration = " + duration + ", added_date = " + added_date + ", ver_id = " + ver_id + ", name = " + name + ", cate_id = " + cate_id + ", lan_code = " + lan_code + ", suitable = " + suitable + ", grain = " + grain + ", delete_st = " + delete_st + ", potential = " + potential + ", height = " + height+",season="+season + "]";
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(duration);
        dest.writeString(added_date);
        dest.writeInt(ver_id);
        dest.writeString(name);
        dest.writeString(cate_id);
        dest.writeString(lan_code);
        dest.writeString(suitable);
        dest.writeString(grain);
        dest.writeString(delete_st);
        dest.writeString(potential);
        dest.writeString(height);
        dest.writeString(season);
    }
}
