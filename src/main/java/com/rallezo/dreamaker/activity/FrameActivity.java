/*
 * Hosts one fragment chosen by the intent's "type" extra. "news" shows NewsEncyclopediaFragment
 * built from the "typeid" extra, "staff" shows StaffFragment, and any other value leaves the frame
 * empty.
 */
package com.rallezo.dreamaker.activity;

import android.os.Bundle;

import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.fragment.NewsEncyclopediaFragment;
import com.rallezo.dreamaker.fragment.StaffFragment;

public class FrameActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // Callers must put a "type" extra; without it getStringExtra returns null and this call
        // throws.
        if(getIntent().getStringExtra("type").equals("news")){
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, NewsEncyclopediaFragment.newInstance(getIntent().getStringExtra("typeid"))).commit();
        }else if(getIntent().getStringExtra("type").equals("staff")){
            getSupportFragmentManager().beginTransaction().replace(R.id.frame,new StaffFragment()).commit();
        }
    }
}
