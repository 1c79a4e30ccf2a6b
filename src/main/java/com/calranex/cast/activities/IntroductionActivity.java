/*
 * Runs an intro slideshow: a ViewPager shows pages built from the string array R.array.intro, and
 * a TabLayout shows a page indicator. A page-change listener swaps which buttons are shown: Skip
 * and Next on the first two pages, and Done on the third. Next moves forward one page with
 * animation. Done and Skip share one handler, which opens LoginActivity and finishes this screen.
 */
package com.calranex.cast.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.cast.R;
import com.calranex.cast.adapters.IntroductionAdapter;

public class IntroductionActivity extends BaseActivity {


    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.btnDone)
    Button btnDone;
    Context context;
    /**
     * The intro texts, loaded once in onCreate and handed to the pager adapter.
     */
    String[] content;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.btnSkip)
    Button btnSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intoduction);
        ButterKnife.bind(this);

        context = this;
        content = getResources().getStringArray(R.array.intro);
        //setting adapter
        IntroductionAdapter introductionAdapter = new IntroductionAdapter(context, content);
        viewPager.setAdapter(introductionAdapter);
        //on page change listener.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Pages 0 and 1 show Skip and Next and hide Done, page 2 shows only Done, and any
                // page past 2 leaves the buttons as they were.
                if (position == 0) {
                    btnDone.setVisibility(View.GONE);
                    btnSkip.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    btnDone.setVisibility(View.GONE);
                    btnSkip.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    btnDone.setVisibility(View.VISIBLE);
                    btnSkip.setVisibility(View.GONE);
                    btnNext.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //set indicator
        tabLayout.setupWithViewPager(viewPager, true);
    }

    //on click of next button
    @OnClick(R.id.btnNext)
    void btnNextClicked() {
        // From the last page the target index is one past the end, and ViewPager clamps it to the
        // last page.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    //on clicking done or skip button
    @OnClick({R.id.btnDone,R.id.btnSkip})
    void btnDoneClicked() {
        // Either value of loginStatus opens LoginActivity and finishes this screen, so back does
        // not return to the intro.
        if (getReadPref().getBooleanValue("loginStatus")) {
            callActivity(context, LoginActivity.class);
            finish();
        } else {
            callActivity(context, LoginActivity.class);
            finish();
        }
    }
}
