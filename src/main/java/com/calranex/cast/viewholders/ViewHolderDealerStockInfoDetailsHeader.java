/*
 * Holds label references for a dealer stock-info details header. Only the total quantity, firm
 * name and location labels are looked up here. The setters replace the references the holder
 * keeps, and only the dealer name has a getter to read its view back.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calranex.cast.R;

public class ViewHolderDealerStockInfoDetailsHeader extends RecyclerView.ViewHolder {
    TextView tvDealerName,tvTotalQty,tvFirmName,tvLocation;
    public ViewHolderDealerStockInfoDetailsHeader(View view) {
        super(view);

        // tvDealerName gets no lookup, so it stays null until setTvDealerName supplies a view.
        tvTotalQty=view.findViewById(R.id.tvTotalQty);
        tvFirmName=view.findViewById(R.id.tvFirmName);
        tvLocation=view.findViewById(R.id.tvLocation);
    }

    public TextView getTvDealerName() {
        return tvDealerName;
    }

    /**
     * Each setter swaps the stored TextView reference and leaves the shown text unchanged.
     */
    public void setTvDealerName(TextView tvDealerName) {
        this.tvDealerName = tvDealerName;
    }

    public void setTvTotalQty(TextView tvTotalQty) {
        this.tvTotalQty = tvTotalQty;
    }

    public void setTvFirmName(TextView tvFirmName) {
        this.tvFirmName = tvFirmName;
    }

    public void setTvLocation(TextView tvLocation) {
        this.tvLocation = tvLocation;
    }
}
