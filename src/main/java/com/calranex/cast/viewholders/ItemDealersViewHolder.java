/*
 * Holds the views of one dealer row in a RecyclerView list. The constructor looks up the name,
 * firm name and licence number labels and the view-stock and call buttons once. The getters then
 * hand those same views to the code that fills the row, so rebinding a recycled row does no new
 * lookups.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calranex.cast.R;

public class ItemDealersViewHolder extends RecyclerView.ViewHolder {
    TextView tvName,tvFirmName,tvLicenceNo;
    Button btnViewStock,btnCall;

    public ItemDealersViewHolder(View view) {
        super(view);

        // Each lookup searches the row passed in, and findViewById returns null when that layout
        // has no such id, so the matching getter would then return null.
        tvName=view.findViewById(R.id.tvName);
        tvFirmName=view.findViewById(R.id.tvFirmName);
        tvLicenceNo=view.findViewById(R.id.tvLicenceNo);
        btnViewStock=view.findViewById(R.id.btnViewStock);
        btnCall=view.findViewById(R.id.btnCall);
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvFirmName() {
        return tvFirmName;
    }

    public TextView getTvLicenceNo() {
        return tvLicenceNo;
    }

    public Button getBtnViewStock() {
        return btnViewStock;
    }

    public Button getBtnCall() {
        return btnCall;
    }
}
