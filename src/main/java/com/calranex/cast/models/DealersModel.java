/*
 * Carries a record of thirty-one string fields and implements Parcelable, but writeToParcel and
 * the Parcel constructor move only twelve of them: totalamt, dl_id, ver_id, district, grp_set,
 * block, firmname, village, gp_name, name, private_string and ossc. Any other field, such as phone
 * or licence, comes back null after a parcel round trip. The two methods share one thirteen-slot
 * order in which private_string fills both the eleventh and the thirteenth slot. The remaining
 * methods only store and return fields, plus a static getCREATOR and a toString.
 */
package com.calranex.cast.models;

import android.os.Parcel;
import android.os.Parcelable;

public  class DealersModel  implements Parcelable
{
   /**
    * Reads thirteen strings in the order writeToParcel writes them; every field not read here
    * keeps its default of null, so an unparcelled copy returns null from getPhone even if the
    * original had a phone set.
    */
   protected DealersModel(Parcel in) {
      totalamt = in.readString();
      dl_id = in.readString();
      ver_id = in.readString();
      district = in.readString();
      grp_set = in.readString();
      block = in.readString();
      firmname = in.readString();
      village = in.readString();
      gp_name = in.readString();
      name = in.readString();
      private_string=in.readString();
      ossc=in.readString();
      // The thirteenth slot holds private_string again, so this read overwrites the value from the
      // eleventh slot with the second copy the writer sent; it must stay as long as writeToParcel
      // writes that extra slot, or the reader finishes one value short of the writer.
      private_string=in.readString();
   }

   /**
    * Android's Parcelable mechanism looks up this public static CREATOR field to rebuild instances
    * and arrays from a Parcel.
    */
   public static final Creator<DealersModel> CREATOR = new Creator<DealersModel>() {
      @Override
      public DealersModel createFromParcel(Parcel in) {
         return new DealersModel(in);
      }

      @Override
      public DealersModel[] newArray(int size) {
         return new DealersModel[size];
      }
   };

   public String getPrivate_string() {
      return private_string;
   }

   public void setPrivate_string(String private_string) {
      this.private_string = private_string;
   }

   public String getOssc() {
      return ossc;
   }

   public void setOssc(String ossc) {
      this.ossc = ossc;
   }

   public String getItemval() {
      return itemval;
   }

   public void setItemval(String itemval) {
      this.itemval = itemval;
   }

   public String getRicename() {
      return ricename;
   }

   public void setRicename(String ricename) {
      this.ricename = ricename;
   }

   public String getLan_code() {
      return lan_code;
   }

   public void setLan_code(String lan_code) {
      this.lan_code = lan_code;
   }

   /**
    * Returns the same static CREATOR instance that the field holds.
    */
   public static Creator<DealersModel> getCREATOR() {
      return CREATOR;
   }

   public String getIp_call ()
    {
        return ip_call;
    }

    public void setIp_call (String ip_call)
    {
        this.ip_call = ip_call;
    }

    public String getDl_id ()
    {
        return dl_id;
    }

    public void setDl_id (String dl_id)
    {
        this.dl_id = dl_id;
    }

    public String getAdded_time ()
    {
        return added_time;
    }

    public void setAdded_time (String added_time)
    {
        this.added_time = added_time;
    }

    public String getGrp_set ()
    {
        return grp_set;
    }

    public void setGrp_set (String grp_set)
    {
        this.grp_set = grp_set;
    }

    public String getDisct ()
    {
        return disct;
    }

    public void setDisct (String disct)
    {
        this.disct = disct;
    }

    public String getGp_name ()
    {
        return gp_name;
    }

    public void setGp_name (String gp_name)
    {
        this.gp_name = gp_name;
    }

    public String getUser_type ()
    {
        return user_type;
    }

    public void setUser_type (String user_type)
    {
        this.user_type = user_type;
    }

    public String getAct ()
    {
        return act;
    }

    public void setAct (String act)
    {
        this.act = act;
    }

    public String getTotalamt ()
    {
        return totalamt;
    }

    public void setTotalamt (String totalamt)
    {
        this.totalamt = totalamt;
    }

    public String getLast_update ()
    {
        return last_update;
    }

    public void setLast_update (String last_update)
    {
        this.last_update = last_update;
    }

    public String getBlock ()
    {
        return block;
    }

    public void setBlock (String block)
    {
        this.block = block;
    }

    public String getVillage ()
    {
        return village;
    }

    public void setVillage (String village)
    {
        this.village = village;
    }

    public String getFirm_addr ()
    {
        return firm_addr;
    }

    public void setFirm_addr (String firm_addr)
    {
        this.firm_addr = firm_addr;
    }

    public String getLicence ()
    {
        return licence;
    }

    public void setLicence (String licence)
    {
        this.licence = licence;
    }

    public String getIdnos ()
    {
        return idnos;
    }

    public void setIdnos (String idnos)
    {
        this.idnos = idnos;
    }

    public String getNos_var ()
    {
        return nos_var;
    }

    public void setNos_var (String nos_var)
    {
        this.nos_var = nos_var;
    }

    public String getAct_time ()
    {
        return act_time;
    }

    public void setAct_time (String act_time)
    {
        this.act_time = act_time;
    }

    public String getFirmname ()
    {
        return firmname;
    }

    public void setFirmname (String firmname)
    {
        this.firmname = firmname;
    }

    public String getDelete_st ()
    {
        return delete_st;
    }

    public void setDelete_st (String delete_st)
    {
        this.delete_st = delete_st;
    }

    public String getUser_id ()
    {
        return user_id;
    }

    public void setUser_id (String user_id)
    {
        this.user_id = user_id;
    }

    public String getPhone ()
    {
        return phone;
    }

    public void setPhone (String phone)
    {
        this.phone = phone;
    }

    public String getDistrict ()
    {
        return district;
    }

    public void setDistrict (String district)
    {
        this.district = district;
    }

    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public String getQuestn ()
    {
        return questn;
    }

    public void setQuestn (String questn)
    {
        this.questn = questn;
    }

    public String getVal_lis ()
    {
        return val_lis;
    }

    public void setVal_lis (String val_lis)
    {
        this.val_lis = val_lis;
    }

    public String getVer_id ()
    {
        return ver_id;
    }

    public void setVer_id (String ver_id)
    {
        this.ver_id = ver_id;
    }

    /**
     * Only fields listed in writeToParcel survive parcelling; a new field declared here stays
     * local unless it is added to both parcel methods at the same slot.
     */
    private String ip_call;

    private String dl_id;

    private String added_time;

    private String grp_set;

    private String disct;

    private String gp_name;

    private String user_type;

    private String act;

    private String totalamt;

    private String last_update;

    private String block;

    private String village;

    private String firm_addr;

    private String licence;

    private String idnos;

    private String nos_var;

    private String act_time;

    private String firmname;

    private String delete_st;

    private String user_id;

    private String phone;

    private String district;

    private String name;

    private String questn;

    private String val_lis;

    private String ver_id;

    private String ossc;

    private String itemval;

    private String ricename;

    private String lan_code;
    private String private_string;

    @Override
    public String toString()
    {
        // Prints private_string under the label private and leaves out ver_id, itemval, ricename
        // and lan_code.
        return "ClassPojo [ip_call = "+ip_call+", dl_id = "+dl_id+", added_time = "+added_time+", grp_set = "+grp_set+", disct = "+disct+", gp_name = "+gp_name+", user_type = "+user_type+", act = "+act+", totalamt = "+totalamt+", last_update = "+last_update+", block = "+block+", village = "+village+", firm_addr = "+firm_addr+", licence = "+licence+", idnos = "+idnos+", nos_var = "+nos_var+", act_time = "+act_time+", firmname = "+firmname+", delete_st = "+delete_st+", user_id = "+user_id+", phone = "+phone+", district = "+district+", name = "+name+", questn = "+questn+", val_lis = "+val_lis+", ossc="+ossc+",+private="+private_string+"]";
    }

   @Override
   public int describeContents() {
      // Zero declares that the parcel carries no special objects such as file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(totalamt);
      dest.writeString(dl_id);
      dest.writeString(ver_id);
      dest.writeString(district);
      dest.writeString(grp_set);
      dest.writeString(block);
      dest.writeString(firmname);
      dest.writeString(village);
      dest.writeString(gp_name);
      dest.writeString(name);
      dest.writeString(private_string);
      dest.writeString(ossc);
      dest.writeString(private_string);
   }
}
