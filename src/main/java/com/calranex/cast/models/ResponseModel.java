package com.calranex.cast.models;

import org.json.JSONArray;

/**
 * The common answer of every API call: status code, message and the data list. Built by
 * AsyncRequest from the response JSON.
 */
public class ResponseModel
{
    private String status_code;
    private String message;
    private JSONArray data;

    /**
     * Kept as text, so callers turn it into a number with Integer.valueOf.
     */
    public String getStatus_code ()
    {
        return status_code;
    }

    public void setStatus_code (String status_code)
    {
        this.status_code = status_code;
    }

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    /**
     * Null when the answer has no "data" list.
     */
    public JSONArray getData ()
    {
        return data;
    }

    public void setData (JSONArray data)
    {
        this.data = data;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [status_code = "+status_code+", message = "+message+", data = "+data+"]";
    }
}
