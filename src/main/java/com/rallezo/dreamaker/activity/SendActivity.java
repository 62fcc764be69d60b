/*
 * Sends pictures for the "id" extra. A grid of picked paths through SendImgAdapter, whose add cell
 * opens the picker and whose pictures open PhotoActivity, both with request code 0. The submit
 * icon posts the id and one "img" part per picture to Upload/add.
 */
package com.rallezo.dreamaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.adapter.SendImgAdapter;
import com.rallezo.dreamaker.http.ApiCallback;
import com.rallezo.dreamaker.http.ApiRequest;
import com.rallezo.dreamaker.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * imagePaths is handed to SendImgAdapter at creation and handed again each time a result replaces
 * it, so the two stay in step.
 */
public class SendActivity extends BaseActivity implements ApiCallback {
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivMore;
    RecyclerView recyclerView;

    private SendImgAdapter adapter;
    /**
     * Starts empty and is replaced, not changed in place, by onActivityResult. submit always reads
     * the current instance.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivMore = findViewById(R.id.iv_more);
        recyclerView = findViewById(R.id.recyclerView);

        id = getIntent().getStringExtra("id");
        ivBack.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(R.mipmap.ic_submit);
        tvTitle.setText("上传图片");
        tvTitle.setBackgroundResource(R.color.transparent);

        // Four cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new SendImgAdapter(this, imagePaths);
        recyclerView.setAdapter(adapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**上传图片*/
    private void submit() {
        // With no picture picked, only a toast is shown and nothing is sent.
        if (imagePaths.isEmpty()) {
            ToastUtil.showLongToast(currentActivity, "请选择图片");
        } else {
            HttpParams params = new HttpParams();
            params.put("id", id);
            // Each path adds its own "img" entry, so three pictures give three values under one
            // key. The File is not checked for existence here.
            for (String path : imagePaths) {
                params.put("img", new File(path));
            }
            // Sent as POST with this activity as the callback, so the reply arrives in onSuccess
            // or onFailure.
            new ApiRequest(this, "Upload", "add", params, this).doPost();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class handles the result first, then the adapter gets the same arguments.
        adapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker and PhotoActivity both use request code 0, so a result is told apart by the
        // extra it carries, not by the code. A cancelled result leaves the list as it was.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The picker returns EXTRA_RESULT; PhotoActivity returns "list".
            ArrayList<String> paths = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
            if (paths == null) {
                paths = data.getStringArrayListExtra("list");
            }
            // The returned list replaces the whole selection. If the picker gave 3 paths and one
            // is deleted in PhotoActivity, the 2 it returns become the new list.
            imagePaths = paths;
            adapter.setImagePaths(imagePaths);
        }
    }

    @Override
    public void onSuccess(Object data, String cache) {
        // data and cache are ignored, and the screen closes on any success.
        ToastUtil.showLongToast(currentActivity, "上传成功");
        finish();
    }

    @Override
    public void onFailure() {

    }
}
