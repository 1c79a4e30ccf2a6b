/*
 * Carries a record of fourteen parcelled string fields and implements Parcelable, with
 * writeToParcel and the Parcel constructor handling them in one shared order. Most accessors just
 * store and return fields, but getDate_fts passes the stored value through
 * TextUtils.convertIntoDate, so a read can differ from what was set, while the raw stored value is
 * what gets parcelled and printed by toString. The private_string field is reached through
 * getPrivate and setPrivate.
 */
package com.calranex.cast.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.calranex.cast.utils.TextUtils;

public  class DealerStockHistoryModel implements Parcelable
{
   public String getDate_update() {
      return date_update;
   }

   public void setDate_update(String date_update) {
      this.date_update = date_update;
   }

   /**
    * Reads the fourteen strings in the exact order writeToParcel writes them, ossc first and
    * date_update last; adding a field means adding it at the same position in both methods.
    */
   protected DealerStockHistoryModel(Parcel in) {
      ossc = in.readString();
      act_st = in.readString();
      private_string = in.readString();
      grp_set = in.readString();
      cate_id = in.readString();
      itemval = in.readString();
      st_id = in.readString();
      totalamt = in.readString();
      date_fts = in.readString();
      user_id = in.readString();
      district = in.readString();
      ver_id = in.readString();
      block = in.readString();
      date_update=in.readString();
   }

   /**
    * Android's Parcelable mechanism looks up this public static CREATOR field to rebuild instances
    * and arrays from a Parcel.
    */
   public static final Creator<DealerStockHistoryModel> CREATOR = new Creator<DealerStockHistoryModel>() {
      @Override
      public DealerStockHistoryModel createFromParcel(Parcel in) {
         return new DealerStockHistoryModel(in);
      }

      @Override
      public DealerStockHistoryModel[] newArray(int size) {
         return new DealerStockHistoryModel[size];
      }
   };

   public String getOssc ()
    {
        return ossc;
    }

    public void setOssc (String ossc)
    {
        this.ossc = ossc;
    }

    public String getAct_st ()
    {
        return act_st;
    }

    public void setAct_st (String act_st)
    {
        this.act_st = act_st;
    }

    /**
     * toString labels this value private, which is a Java keyword and cannot name a field, so the
     * field is private_string.
     */
    public String getPrivate ()
    {
        return private_string;
    }

    public void setPrivate (String private_string)
    {
        this.private_string = private_string;
    }

    public String getGrp_set ()
    {
        return grp_set;
    }

    public void setGrp_set (String grp_set)
    {
        this.grp_set = grp_set;
    }

    public String getCate_id ()
    {
        return cate_id;
    }

    public void setCate_id (String cate_id)
    {
        this.cate_id = cate_id;
    }

    public String getItemval ()
    {
        return itemval;
    }

    public void setItemval (String itemval)
    {
        this.itemval = itemval;
    }

    public String getSt_id ()
    {
        return st_id;
    }

    public void setSt_id (String st_id)
    {
        this.st_id = st_id;
    }

    public String getTotalamt ()
    {
        return totalamt;
    }

    public void setTotalamt (String totalamt)
    {
        this.totalamt = totalamt;
    }

    /**
     * Returns the result of TextUtils.convertIntoDate on the stored value rather than the value
     * itself, so copying with setDate_fts(getDate_fts()) stores the converted form, while toString
     * and writeToParcel keep using the raw stored value.
     */
    public String getDate_fts ()
    {
        return TextUtils.convertIntoDate(date_fts);
    }

    /**
     * Stores the value as given; conversion happens only on read in getDate_fts.
     */
    public void setDate_fts (String date_fts)
    {
        this.date_fts = date_fts;
    }

    public String getUser_id ()
    {
        return user_id;
    }

    public void setUser_id (String user_id)
    {
        this.user_id = user_id;
    }

    public String getDistrict ()
    {
        return district;
    }

    public void setDistrict (String district)
    {
        this.district = district;
    }

    public String getVer_id ()
    {
        return ver_id;
    }

    public void setVer_id (String ver_id)
    {
        this.ver_id = ver_id;
    }

    public String getBlock ()
    {
        return block;
    }

    public void setBlock (String block)
    {
        this.block = block;
    }

    private String grpsset;

    private String ossc;

    private String act_st;

    private String private_string;

    private String grp_set;

    private String cate_id;

    private String itemval;

    private String st_id;

    private String totalamt;

    private String date_fts;

    private String user_id;

    private String district;

    private String ver_id;

    private String block;
    private String date_update;

    @Override
    public String toString()
    {
        // Prints date_fts raw, without the conversion that getDate_fts applies.
        return "ClassPojo [ossc = "+ossc+", act_st = "+act_st+", private = "+private_string+", grp_set = "+grp_set+", cate_id = "+cate_id+", itemval = "+itemval+", st_id = "+st_id+", totalamt = "+totalamt+", date_fts = "+date_fts+", user_id = "+user_id+", district = "+district+", ver_id = "+ver_id+", block = "+block+"'date_update="+date_update+"]";
    }

   @Override
   public int describeContents() {
      // Zero declares that the parcel carries no special objects such as file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(ossc);
      dest.writeString(act_st);
      dest.writeString(private_string);
      dest.writeString(grp_set);
      dest.writeString(cate_id);
      dest.writeString(itemval);
      dest.writeString(st_id);
      dest.writeString(totalamt);
      dest.writeString(date_fts);
      dest.writeString(user_id);
      dest.writeString(district);
      dest.writeString(ver_id);
      dest.writeString(block);
      dest.writeString(date_update);
   }
}
