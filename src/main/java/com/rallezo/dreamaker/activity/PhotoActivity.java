/*
 * Pages through the "list" extra's pictures, starting at the "id" index, with "position/total" in
 * the title. The delete control removes the shown picture. On back, and at once when none is
 * left, the remaining paths go back as "list" with RESULT_OK.
 */
package com.rallezo.dreamaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.imageloader.ImageLoader;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PhotoActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    TextView tvDelete;
    ViewPager viewPager;

    private ArrayList<String> imagePaths;
    private PhotoPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvDelete = findViewById(R.id.tv_delete);
        viewPager = findViewById(R.id.viewPager);

        imagePaths = getIntent().getStringArrayListExtra("list");
        adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("id", 0));
        showTitle();

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
    }

    private void showTitle() {
        tvTitle.setText((viewPager.getCurrentItem() + 1) + "/" + imagePaths.size());
    }

    /**删除当前图片*/
    private void delete() {
        int position = viewPager.getCurrentItem();
        imagePaths.remove(position);
        if (imagePaths.isEmpty()) {
            onBackPressed();
            return;
        }
        adapter.notifyDataSetChanged();
        // The next picture takes the removed one's place; after the last one, the one before it.
        viewPager.setCurrentItem(Math.min(position, imagePaths.size() - 1), false);
        showTitle();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putExtra("list", imagePaths));
        finish();
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            ImageLoader.load(imagePaths.get(position), photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Every page is rebuilt after a delete, so no page keeps a removed picture.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
