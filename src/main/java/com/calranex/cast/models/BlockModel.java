package com.calranex.cast.models;

/**
 * Plain holder for one block row. Gson fills the fields by name from the block list's JSON, so
 * their names are its keys.
 */
public class BlockModel
{
    private int block_id;
    private String desct_id;
    private String name;
    private String delete_st;

    public String getDesct_id ()
    {
        return desct_id;
    }

    public void setDesct_id (String desct_id)
    {
        this.desct_id = desct_id;
    }

    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public String getDelete_st ()
    {
        return delete_st;
    }

    public void setDelete_st (String delete_st)
    {
        this.delete_st = delete_st;
    }

    /**
     * Boxes the int field, so the result is never null; an unset id reads as 0.
     */
    public Integer getBlock_id ()
    {
        return block_id;
    }

    public void setBlock_id (int block_id)
    {
        this.block_id = block_id;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [desct_id = "+desct_id+", name = "+name+", delete_st = "+delete_st+", block_id = "+block_id+"]";
    }
}
