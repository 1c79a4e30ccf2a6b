/*
 * Builds the navigation drawer list from three row kinds: a greeting header, menu entries and
 * dividers. Items are appended with add(item, type), which records each type in a parallel list so
 * getItemViewType can read it by position. Header and menu items must be Strings. Clicking a menu
 * row sends its displayed title to MainActivity.menuItemClicked, so the title text is what the
 * activity matches on.
 */
package com.calranex.cast.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.calranex.cast.R;
import com.calranex.cast.activities.MainActivity;
import com.calranex.cast.viewholders.ViewHolderDivider;
import com.calranex.cast.viewholders.ViewHolderHeaderMenu;
import com.calranex.cast.viewholders.ViewHolderMenu;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Object> arrayList;
    private Activity activity;
    private Context context;
    /**
     * Index i holds the view type of arrayList item i; only add keeps the two in step.
     */
    private ArrayList<Integer> arrayListViewTypes;


    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_MENU = 1;
    public static final int VIEW_TYPE_DIVIDER = 2;


    /**
     * Both the activity and the context are kept: the activity inflates rows and receives clicks,
     * and the context feeds Glide.
     */
    public NavigationAdapter(ArrayList<Object> arrayList, Activity activity, Context context) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.context = context;
        arrayListViewTypes = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                v = LayoutInflater.from(activity).inflate(R.layout.item_header_menu, parent, false);
                return new ViewHolderHeaderMenu(v);
            case VIEW_TYPE_MENU:
                v = LayoutInflater.from(activity).inflate(R.layout.item_menu_layout, parent, false);
                return new ViewHolderMenu(v);
            case VIEW_TYPE_DIVIDER:
                v = LayoutInflater.from(activity).inflate(R.layout.item_divider, parent, false);
                return new ViewHolderDivider(v);
            // Unknown types fall back to a plain menu row, so their item must also be a String.
            default:
                v = LayoutInflater.from(activity).inflate(R.layout.item_menu_layout, parent, false);
                return new ViewHolderMenu(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderHeaderMenu) {
            ViewHolderHeaderMenu holder1 = (ViewHolderHeaderMenu) holder;
            // The header item is the user's name and is shown after a fixed "Hello, " prefix.
            String userName = (String) arrayList.get(position);
            holder1.getUserName().setText("Hello, " + userName);
        } else if (holder instanceof ViewHolderMenu) {
            final ViewHolderMenu holder2 = (ViewHolderMenu) holder;
            holder2.getMenuTitle().setText((String) arrayList.get(position));
            // Every menu row loads the same drawable, cropped to a circle; the placeholder shows
            // until it loads.
            Glide.with(context).load(R.drawable.ic_menu_camera).placeholder(R.drawable.ic_profile_place_holder)
                    .centerCrop().bitmapTransform(new CropCircleTransformation(context)).into(holder2.getMenuImage());

            holder2.getMenuView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) activity).menuItemClicked(holder2.getMenuTitle().getText().toString());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return arrayListViewTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return (arrayList == null) ? 0 : arrayList.size();
    }

    /**
     * The type is recorded before the item so both lists have equal length when the refresh runs.
     */
    public void add(Object item, int type) {
        this.arrayListViewTypes.add(type);
        this.arrayList.add(item);
        notifyDataSetChanged();
    }
}
