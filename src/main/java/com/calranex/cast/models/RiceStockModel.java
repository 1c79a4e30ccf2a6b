/*
 * Pairs a name with an int ver_id; getVer_id boxes the primitive, so it returns 0 rather than null
 * when unset.
 */
package com.calranex.cast.models;

public class RiceStockModel {
    private String name;

    private int ver_id;

    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public Integer getVer_id ()
    {
        return ver_id;
    }

    public void setVer_id (int ver_id)
    {
        this.ver_id = ver_id;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [name = "+name+", ver_id = "+ver_id+"]";
    }
}
