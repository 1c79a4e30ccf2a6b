/*
 * Carries one seed-availability record as nine string fields and lets it travel between Android
 * components as a Parcelable. Callers fill it through a constructor or setters. writeToParcel
 * flattens the fields in a fixed order, and CREATOR rebuilds an instance through the Parcel
 * constructor, which reads them back in that same order.
 */
package com.calranex.cast.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SeedAvailabilityModel implements Parcelable{
    private String totalamt;
    private String variety;
    private String ver_id;
    private String district;
    private String dealers;
    private String grp_set;
    private String lan_code;
    private String block;
    private String category;


    /**
     * Sets only ver_id; every other field stays null until a setter runs.
     */
    public SeedAvailabilityModel(String ver_id) {
        this.ver_id=ver_id;
    }

    /**
     * Like the one-argument form, but also sets category; the other seven fields stay null.
     */
    public SeedAvailabilityModel(String ver_id, String category) {
        this.ver_id=ver_id;
        this.category=category;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel strings carry no
     * names, so swapping two lines on either side, say variety and ver_id, would silently put the
     * id into variety. A null written by writeString comes back as null.
     */
    protected SeedAvailabilityModel(Parcel in) {
        totalamt = in.readString();
        variety = in.readString();
        ver_id = in.readString();
        district = in.readString();
        dealers = in.readString();
        grp_set = in.readString();
        lan_code = in.readString();
        block = in.readString();
        category = in.readString();
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, when the model is unpacked from
     * an Intent or Bundle.
     */
    public static final Creator<SeedAvailabilityModel> CREATOR = new Creator<SeedAvailabilityModel>() {
        @Override
        public SeedAvailabilityModel createFromParcel(Parcel in) {
            return new SeedAvailabilityModel(in);
        }

        @Override
        public SeedAvailabilityModel[] newArray(int size) {
            return new SeedAvailabilityModel[size];
        }
    };

    public String getTotalamt() {
        return totalamt;
    }

    public void setTotalamt(String totalamt) {
        this.totalamt = totalamt;
    }

    public String getVariety() {
        return variety;
    }

    public void setVariety(String variety) {
        this.variety = variety;
    }

    public String getVer_id() {
        return ver_id;
    }

    public void setVer_id(String ver_id) {
        this.ver_id = ver_id;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDealers() {
        return dealers;
    }

    public void setDealers(String dealers) {
        this.dealers = dealers;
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

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String toString() {
        return "ClassPojo [totalamt = "+totalamt+", variety = "+variety+", ver_id = "+ver_id+", district = "+district+", dealers = "+dealers+", grp_set = "+grp_set+", lan_code = "+lan_code+", block = "+block+", category = "+category+"]";
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be added here and in the Parcel constructor at the same position, or
        // every later field shifts by one when read back.
        dest.writeString(totalamt);
        dest.writeString(variety);
        dest.writeString(ver_id);
        dest.writeString(district);
        dest.writeString(dealers);
        dest.writeString(grp_set);
        dest.writeString(lan_code);
        dest.writeString(block);
        dest.writeString(category);
    }
}
