/*
 * Pages through a fixed array of intro texts in a ViewPager, one page per string. Each page
 * inflates the same layout, fills its text view, and shows the image area only on the first page.
 * The inflated view itself is the key object for a page, which isViewFromObject and destroyItem
 * both rely on.
 */
package com.calranex.cast.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calranex.cast.R;

public class IntroductionAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    String[] content;

    public IntroductionAdapter(Context context, String[] content) {
        this.context = context;
        this.content = content;
    }

    @Override
    public int getCount() {
        return content.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is cast to RelativeLayout, so the introduction_item layout's root must be
        // a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched again on each page and kept in the field.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.introduction_item, container,
                false);
        TextView tvContent = itemView.findViewById(R.id.tvContent);
        tvContent.setText(content[position]);
        View view = itemView.findViewById(R.id.imageLayout);

        // Only page 0 shows the image area; later pages hide it and take no space.
        if (position == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        ((ViewPager) container).addView(itemView);
        // Returned as the page key so the pager can match it with the view it added.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }
}
