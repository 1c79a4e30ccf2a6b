/*
 * Carries a record of nineteen string fields and one int season, and implements Parcelable so
 * Android can pass it between components. writeToParcel flattens the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. A Parcel
 * stores no field names, so the two sequences must change together: a mismatch shifts every later
 * value into the wrong field. The getters and setters only store and return fields, and toString
 * prints all twenty.
 */
package com.calranex.cast.models;

import android.os.Parcel;
import android.os.Parcelable;

public  class DealerDemandHistoryModel implements Parcelable
{
   /**
    * Rebuilds an instance from a Parcel filled by writeToParcel; each read takes the next value in
    * the stream, so this sequence must mirror the write sequence exactly, for example season is
    * the fourteenth value and is read with readInt because it was written with writeInt.
    */
   protected DealerDemandHistoryModel(Parcel in) {
      ip_call = in.readString();
      qtys_mans = in.readString();
      ricename = in.readString();
      year = in.readString();
      added_date = in.readString();
      qtys = in.readString();
      lan_code = in.readString();
      delete_st = in.readString();
      rice_name = in.readString();
      date_fts = in.readString();
      demid = in.readString();
      district = in.readString();
      dealer = in.readString();
      // The only int slot; it must stay a readInt to match the writeInt at the same position in
      // writeToParcel.
      season = in.readInt();
      block = in.readString();
      rice_variety = in.readString();
      categories = in.readString();
      district_name=in.readString();
      block_name = in.readString();
      dealer_name = in.readString();
   }

   /**
    * Android's Parcelable mechanism looks up this public static CREATOR field to recreate single
    * instances and arrays when the object is unparcelled.
    */
   public static final Creator<DealerDemandHistoryModel> CREATOR = new Creator<DealerDemandHistoryModel>() {
      @Override
      public DealerDemandHistoryModel createFromParcel(Parcel in) {
         return new DealerDemandHistoryModel(in);
      }

      @Override
      public DealerDemandHistoryModel[] newArray(int size) {
         // Returns an array of the requested size whose elements all start as null.
         return new DealerDemandHistoryModel[size];
      }
   };

   public String getCategories() {
      return categories;
   }

   public void setCategories(String categories) {
      this.categories = categories;
   }

   public String getDistrict_name() {
      return district_name;
   }

   public void setDistrict_name(String district_name) {
      this.district_name = district_name;
   }

   public String getBlock_name() {
      return block_name;
   }

   public void setBlock_name(String block_name) {
      this.block_name = block_name;
   }

   public void setDealer_name(String dealer_name) {
      this.dealer_name = dealer_name;
   }

   public String getIp_call ()
    {
        return ip_call;
    }

    public void setIp_call (String ip_call)
    {
        this.ip_call = ip_call;
    }

    public String getQtys_mans ()
    {
        return qtys_mans;
    }

    public void setQtys_mans (String qtys_mans)
    {
        this.qtys_mans = qtys_mans;
    }

    public String getRicename ()
    {
        return ricename;
    }

    public void setRicename (String ricename)
    {
        this.ricename = ricename;
    }

    public String getYear ()
    {
        return year;
    }

    public void setYear (String year)
    {
        this.year = year;
    }

    public String getAdded_date ()
    {
        return added_date;
    }

    public void setAdded_date (String added_date)
    {
        this.added_date = added_date;
    }

    public String getQtys ()
    {
        return qtys;
    }

    public void setQtys (String qtys)
    {
        this.qtys = qtys;
    }

    public String getLan_code ()
    {
        return lan_code;
    }

    public void setLan_code (String lan_code)
    {
        this.lan_code = lan_code;
    }

    public String getDelete_st ()
    {
        return delete_st;
    }

    public void setDelete_st (String delete_st)
    {
        this.delete_st = delete_st;
    }

    public String getRice_name ()
    {
        return rice_name;
    }

   public String getDealer_name() {
      return dealer_name;
   }

   public void setRice_name (String rice_name)
    {
        this.rice_name = rice_name;
    }

    public String getDate_fts ()
    {
        return date_fts;
    }

    public void setDate_fts (String date_fts)
    {
        this.date_fts = date_fts;
    }

    public String getDemid ()
    {
        return demid;
    }

    public void setDemid (String demid)
    {
        this.demid = demid;
    }

    public String getDistrict ()
    {
        return district;
    }

    public void setDistrict (String district)
    {
        this.district = district;
    }

    public String getDealer ()
    {
        return dealer;
    }

    public void setDealer (String dealer)
    {
        this.dealer = dealer;
    }

    public int getSeason ()
    {
        return season;
    }

    /**
     * Takes a boxed Integer but stores it in an int field, so passing null throws
     * NullPointerException on unboxing; getSeason returns the primitive, so an unset season reads
     * as 0.
     */
    public void setSeason (Integer season)
    {
        this.season = season;
    }

    public String getBlock ()
    {
        return block;
    }

    public void setBlock (String block)
    {
        this.block = block;
    }



   public String getRice_variety() {
      return rice_variety;
   }

   public void setRice_variety(String rice_variety) {
      this.rice_variety = rice_variety;
   }

   /**
    * Field declaration order does not affect parcelling; only the order of reads in the Parcel
    * constructor and writes in writeToParcel matters.
    */
   private String ip_call;

    private String qtys_mans;

    private String ricename;

    private String year;

    private String added_date;

    private String qtys;

    private String lan_code;

    private String delete_st;

    private String rice_name;

    private String date_fts;

    private String demid;

    private String district;

    private String dealer;

    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike the String fields, which
     * default to null.
     */
    private int season;

    private String block;

    private String rice_variety;

    private String district_name;

    private String categories;
    private String block_name;
    private String dealer_name;


    @Override
    public String toString()
    {
        // String concatenation prints unset String fields as the text null and season as its
        // number.
        return "ClassPojo [ip_call = "+ip_call+", qtys_mans = "+qtys_mans+", ricename = "+ricename+", year = "+year+", added_date = "+added_date+", qtys = "+qtys+", lan_code = "+lan_code+", delete_st = "+delete_st+", rice_name = "+rice_name+", date_fts = "+date_fts+", demid = "+demid+", district = "+district+", dealer = "+dealer+", season = "+season+", block = "+block+", rice_variety = "+rice_variety+ ",categories="+categories+",district_name="+district_name+",block_name="+block_name+
         ",dealer_name="+dealer_name+"]";
    }

   @Override
   public int describeContents() {
      // Zero declares that the parcel carries no special objects such as file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(ip_call);
      dest.writeString(qtys_mans);
      dest.writeString(ricename);
      dest.writeString(year);
      dest.writeString(added_date);
      dest.writeString(qtys);
      dest.writeString(lan_code);
      dest.writeString(delete_st);
      dest.writeString(rice_name);
      dest.writeString(date_fts);
      dest.writeString(demid);
      dest.writeString(district);
      dest.writeString(dealer);
      // The single int slot; its position must match the readInt in the Parcel constructor.
      dest.writeInt(season);
      dest.writeString(block);
      dest.writeString(rice_variety);
      dest.writeString(categories);
      dest.writeString(district_name);
      dest.writeString(block_name);
      dest.writeString(dealer_name);
   }
}
