package com.calranex.cast.models;

/**
 * Plain rice category row. The name holds two language parts joined by "+".
 */
public class RiceCategoryModel
{
    private int cate_id;
    private String name;

    /**
     * Boxes the int field, so the result is never null; an unset id reads as 0.
     */
    public Integer getCate_id ()
    {
        return cate_id;
    }

    public String getName ()
    {
        return name;
    }
}
