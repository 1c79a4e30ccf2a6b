/*
 * Lets a dealer edit existing stock entries, each row bound from a string map with keys such as
 * "ricename", "itemval", "ossc", "type", "st_id" and "ver_id". A row's close icon sends a delete
 * request for its st_id. Its upload button first checks that ossc plus private equals the
 * quantity, then sends an update with the row's values and the adapter's userId, district and
 * block. Both requests are Volley GETs; on a "Success" status each shows a toast and calls
 * refreshInterface.onRefresh.
 */
package com.calranex.cast.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.calranex.cast.R;
import com.calranex.cast.utils.App;
import com.calranex.cast.utils.Constants;
import com.calranex.cast.utils.Refreshable;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class StockDealerUpdateAdapter extends RecyclerView.Adapter<StockDealerUpdateAdapter.ViewHolder> {
    private Context context;
    /**
     * Each row is a map of field names to string values; picking a variety writes "ver_id" back
     * into the row's map.
     */
    private ArrayList<HashMap<String, String>> itemList;
    /**
     * This is overwritten with the current row's map on every bind; the click handlers re-read
     * itemList by position instead.
     */
    HashMap<String, String> map = new HashMap<>();
    Boolean flag = true;
    /**
     * These are sent as upids, district and block in every update request; removeStockInfo sends
     * only the token and st_id.
     */
    String userId = "";
    String disct = "", block = "";
    RiceStockInfoAdapter riceNameAdapter;
    Refreshable refreshInterface;

    public StockDealerUpdateAdapter(Context context, ArrayList<HashMap<String, String>> itemList,
                                    String userId, String disct, String block, Refreshable refreshInterface) {
        this.context = context;
        this.itemList = itemList;
        this.userId = userId;
        this.disct = disct;
        this.block = block;
        this.refreshInterface = refreshInterface;
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dealer_stock_info_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int listPosition) {
        map = itemList.get(listPosition);

        // Only the part before the first "+" of the stored rice name is shown; a null "ricename"
        // throws here, before the try below.
        String variety = map.get("ricename").split("\\+")[0];
        holder.auto_variety.setText(variety);
        holder.et_qty.setText(map.get("itemval"));
        holder.et_ossc.setText(map.get("ossc"));
        holder.et_type.setText(map.get("type"));

        try {

            // A dropdown adapter over App.stock_verietyModelArrayList is built on every bind and
            // stored in the shared field. Any exception while wiring it is caught and ignored.
            riceNameAdapter = new RiceStockInfoAdapter(context, android.R.layout.simple_dropdown_item_1line, App.stock_verietyModelArrayList);
            holder.auto_variety.setAdapter(riceNameAdapter);
            holder.auto_variety.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the field toggles the suggestion list: it opens the list if closed,
                    // or otherwise dismisses it in a posted runnable that runs after the current
                    // click handling.
                    if (riceNameAdapter != null) {
                        if (!holder.auto_variety.isPopupShowing()) {
                            holder.auto_variety.showDropDown();
                        } else {
                            holder.auto_variety.post(new Runnable() {
                                @Override
                                public void run() {
                                    holder.auto_variety.dismissDropDown();
                                }
                            });
                        }
                    }
                }
            });
            holder.auto_variety.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a suggestion puts its name in the field and writes its id as
                    // "ver_id" into this row's map, which is the value Upload_Update sends.
                    // Without a pick, the map's existing "ver_id" is sent.
                    holder.auto_variety.setText(riceNameAdapter.getNameItem(position));
                    itemList.get(listPosition).put("ver_id", String.valueOf(riceNameAdapter.getRiceId(position)));

                }
            });


        } catch (Exception e) {
            e.getStackTrace();
        }

        // listPosition is captured at bind time, so these handlers act on whichever map sat at
        // that index when the row was bound.
        holder.closee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeStockInfo(itemList.get(listPosition).get("st_id"));
            }
        });


        holder.uplodd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The short-circuit && means calc runs only when both fields are non-empty. Its
                // sum is then compared to qty as text: ossc "30" and private "20" give "50", which
                // matches qty "50" and uploads. A qty of "050" or "50.0" fails and shows the
                // toast. A non-numeric ossc or private makes parseInt throw NumberFormatException,
                // which is not caught here.
                if (!holder.et_ossc.getText().toString().isEmpty() && !holder.et_type.getText().toString().isEmpty()
                        && calc(holder.et_ossc.getText().toString(), holder.et_type.getText().toString(),
                        holder.et_qty.getText().toString()).equalsIgnoreCase(holder.et_qty.getText().toString()))
                    Upload_Update(itemList.get(listPosition).get("ver_id"), holder.et_ossc.getText().toString(),
                            holder.et_type.getText().toString(), holder.et_qty.getText().toString(),
                            itemList.get(listPosition).get("st_id"));
                else {
                    Toast.makeText(context, "Please enter ossc and private equal to qty !",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    // deletes the stock entry on the server
    private void removeStockInfo(String st_id) {
        // st_id is URL-encoded so reserved characters stay inside one query value.
        String url = Constants.BASE_URL + "/irri_seed/api/deletedealerstock?token=" + Constants.TOKEN + "&st_id=" + Uri.encode(st_id);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    System.out.print(response);
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");

                    // Only a "Success" status, in any letter case, triggers the toast and refresh.
                    // Other statuses, and responses whose JSON parsing fails, are caught silently
                    // with no feedback.
                    if (status.equalsIgnoreCase("Success")) {
                        Toast.makeText(context, "Stock removed Succesfully!",
                                Toast.LENGTH_SHORT).show();
                        refreshInterface.onRefresh();
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            @SuppressLint("LongLogTag")
            public void onErrorResponse(VolleyError error) {
                // The error is only logged; the user sees nothing. NoConnectionError is tested
                // before NetworkError because it is a Volley subclass of NetworkError, and testing
                // the broader type first would hide it.
                System.out.println("Error [" + error + "]");
                Log.e("response Errorhome", "" + error);
                if (error instanceof NoConnectionError) {
                    Log.d("NoConnectionError>>>>>>>>>", "NoConnectionError.......");
                } else if (error instanceof AuthFailureError) {
                    Log.d("AuthFailureError>>>>>>>>>", "AuthFailureError.......");
                } else if (error instanceof ServerError) {
                    Log.d("ServerError>>>>>>>>>", "ServerError.......");
                } else if (error instanceof NetworkError) {
                    Log.d("NetworkError>>>>>>>>>", "NetworkError.......");
                } else if (error instanceof ParseError) {
                    Log.d("ParseError>>>>>>>>>", "ParseError.......");
                } else if (error instanceof TimeoutError) {
                    Log.d("TimeoutError>>>>>>>>>", "TimeoutError.......");
                }
            }
        });
        App.getRequestQueue(context).add(stringRequest);
    }

    // to update stock variety
    private void Upload_Update(String ver_id, String ossc, String privateQty, String itemval, String st_id) {

        // Each value is URL-encoded separately. itemval is the quantity text, ossc and private are
        // its two parts, and st_id names the entry being updated.
        String url = Constants.BASE_URL + "/irri_seed/api/adddealerstock?token=" + Constants.TOKEN + "&upids=" +
                Uri.encode(userId) + "&district=" + Uri.encode(disct) + "&block=" + Uri.encode(block) +
                "&ver_id=" + Uri.encode(ver_id) + "&itemval=" + Uri.encode(itemval) + "&ossc=" + Uri.encode(ossc) +
                "&private=" + Uri.encode(privateQty) + "&st_id=" + Uri.encode(st_id);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    System.out.print(response);
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");

                    // Success handling matches removeStockInfo, with an update message instead.
                    if (status.equalsIgnoreCase("Success")) {
                        Toast.makeText(context, "Updated Succesfully!",
                                Toast.LENGTH_SHORT).show();
                        refreshInterface.onRefresh();
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            @SuppressLint("LongLogTag")
            public void onErrorResponse(VolleyError error) {
                System.out.println("Error [" + error + "]");
                Log.e("response Errorhome", "" + error);

                // As in removeStockInfo, the subclass is checked before NetworkError.
                if (error instanceof NoConnectionError) {
                    Log.d("NoConnectionError>>>>>>>>>", "NoConnectionError.......");
                } else if (error instanceof AuthFailureError) {
                    Log.d("AuthFailureError>>>>>>>>>", "AuthFailureError.......");
                } else if (error instanceof ServerError) {
                    Log.d("ServerError>>>>>>>>>", "ServerError.......");
                } else if (error instanceof NetworkError) {
                    Log.d("NetworkError>>>>>>>>>", "NetworkError.......");
                } else if (error instanceof ParseError) {
                    Log.d("ParseError>>>>>>>>>", "ParseError.......");
                } else if (error instanceof TimeoutError) {
                    Log.d("TimeoutError>>>>>>>>>", "TimeoutError.......");

                }
            }
        });
        App.getRequestQueue(context).add(stringRequest);
    }

    // sum of ossc and private, compared against qty by the caller
    public String calc(String ossc, String privateQty, String qty) {
        // Integer.parseInt accepts only an optional sign and digits, so spaces or decimals throw;
        // very large values wrap around on int overflow in the sum.
        int tot = Integer.parseInt(ossc) + Integer.parseInt(privateQty);
        return String.valueOf(tot);
    }

    /**
     * Holds the row's widgets, each looked up by id in the inflated dealer stock layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView etIdCardView;
        public AutoCompleteTextView auto_variety;
        public EditText et_qty, et_ossc, et_type;
        ImageView closee;
        Button uplodd;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is registered as its own click listener, but onClick is empty, so taps
            // outside the inner controls do nothing.
            itemView.setOnClickListener(this);
            auto_variety = itemView.findViewById(R.id.auto_variety);
            et_qty = itemView.findViewById(R.id.et_qty);
            et_ossc = itemView.findViewById(R.id.et_ossc);
            et_type = itemView.findViewById(R.id.et_type);
            uplodd = itemView.findViewById(R.id.uplodd);
            closee = itemView.findViewById(R.id.closee);

        }

        @Override
        public void onClick(View view) {
        }
    }

}
