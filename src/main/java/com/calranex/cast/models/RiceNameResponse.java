/*
 * Holds a list of RiceNameModel entries in the field varieties, read and written through
 * getRiceNameModel and setRiceNameModel, together with an int cate_id.
 */
package com.calranex.cast.models;

import java.util.ArrayList;

public  class RiceNameResponse {
    private ArrayList<RiceNameModel> varieties;
    private int cate_id;

    public ArrayList<RiceNameModel> getRiceNameModel() {
        return varieties;
    }

    public void setRiceNameModel(ArrayList<RiceNameModel> varieties) {
        this.varieties = varieties;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }
}
