package com.calranex.cast.models;

/**
 * Plain language row, filled by Gson from the lang list.
 */
public class LanguageModel
{
    private String name;

    public String getName ()
    {
        return name;
    }
}
