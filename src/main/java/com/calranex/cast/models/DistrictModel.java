/*
 * Holds one row with an int desct_id, a name and a delete_st string, with plain accessors and a
 * toString that prints all three.
 */
package com.calranex.cast.models;

public  class DistrictModel
{
    private int desct_id;
    private String name;
    private String delete_st;

    /**
     * Boxes the primitive field, so the result is never null and is 0 when unset.
     */
    public Integer getDesct_id ()
    {
        return desct_id;
    }

    public void setDesct_id (int desct_id)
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

    @Override
    public String toString()
    {
        return "ClassPojo [desct_id = "+desct_id+", name = "+name+", delete_st = "+delete_st+"]";
    }
}
