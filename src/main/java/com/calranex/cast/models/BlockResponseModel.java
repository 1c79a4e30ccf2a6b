/*
 * Holds a list of BlockModel rows with one int desct_id; getDesct_id boxes the primitive field, so
 * it returns 0 rather than null when the id was never set.
 */
package com.calranex.cast.models;

import java.util.ArrayList;

public  class BlockResponseModel
{
    private ArrayList<BlockModel> blocks;

    private int desct_id;

    public Integer getDesct_id ()
    {
        return desct_id;
    }

    public void setDesct_id (int desct_id)
    {
        this.desct_id = desct_id;
    }

    public ArrayList<BlockModel> getBlocks() {
        return blocks;
    }

    public void setBlocks(ArrayList<BlockModel> blocks) {
        this.blocks = blocks;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [desct_id = "+desct_id+", blocks = "+blocks+"]";
    }
}
