/*
 * Builds the main screen as a FragmentTabHost with four tabs. Three parallel arrays hold, by
 * index, each tab's fragment class, icon drawable and title. initTabs walks them in order,
 * inflating an indicator view per tab through createTabView. It then registers the fragment class
 * so the host creates that fragment when its tab is chosen.
 */
package com.rallezo.dreamaker.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.fragment.CaseFragment;
import com.rallezo.dreamaker.fragment.NewsFragment;
import com.rallezo.dreamaker.fragment.ShopFragment;
import com.rallezo.dreamaker.fragment.UserFragment;

public class TabMainActivity extends BaseActivity {
    private FragmentTabHost tabHost;
    private LayoutInflater inflater;
    /**
     * The three arrays are read with the same index, so they must keep the same length and order;
     * the loop takes its size from this one.
     */
    private Class fragmentClasses[] = {
            NewsFragment.class,
            CaseFragment.class,
            ShopFragment.class,
            UserFragment.class,};

    private int tabIcons[] = {R.drawable.bg_tab1, R.drawable.bg_tab2, R.drawable.bg_tab3, R.drawable.bg_tab4};
    private String tabTitles[] = {"动态", "案例", "预约", "我"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabmain);
        initTabs();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    private void initTabs() {
        inflater = LayoutInflater.from(this);
        tabHost = findViewById(android.R.id.tabhost);
        // setup must run before any addTab call, because it attaches the host to the support
        // fragment manager and to the tabcontent container.
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        for (int i = 0, size = fragmentClasses.length; i < size; i++) {
            // Each title also serves as that tab's tag.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i])
                    .setIndicator(createTabView(i));
            tabHost.addTab(tabSpec, fragmentClasses[i], null);
        }


    }

    private View createTabView(int position) {
        View tabView = inflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = tabView.findViewById(R.id.imageview);
        imageView.setImageResource(tabIcons[position]);
        TextView textView = tabView.findViewById(R.id.tv_title);
        textView.setText(tabTitles[position]);

        return tabView;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }


}
