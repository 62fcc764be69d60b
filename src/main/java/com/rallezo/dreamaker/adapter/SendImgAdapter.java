/*
 * Shows a grid of picked image paths plus one trailing add cell. Tapping the add cell requests
 * permission with code 7; on grant, chooserCallback opens MultiImageSelector for up to nine
 * images, with the current paths as the starting selection. Tapping a picture opens PhotoActivity
 * with the whole list and that index. Both are started for result with request code 0 on the
 * hosting Activity.
 */
package com.rallezo.dreamaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.activity.PhotoActivity;
import com.rallezo.dreamaker.imageloader.ImageLoader;
import com.rallezo.dreamaker.util.PermissionUtils;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

public class SendImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ActivityCompat.OnRequestPermissionsResultCallback {
    private Context context;
    /**
     * The initial empty list is replaced in the constructor by the caller's list, which is kept by
     * reference, not copied.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    public SendImgAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    /**
     * Only request code 7 leads anywhere here; any other code reaching this callback is ignored.
     */
    private PermissionUtils.PermissionCallback chooserCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case PermissionUtils.CODE_READ_EXTERNAL_STORAGE:
                    MultiImageSelector
                            .create()
                            .showCamera(true)
                            .count(9)
                            .multi()
                            .origin(imagePaths)
                            .start((Activity) context, 0);
                    break;
            }
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_img_choose, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ContentViewHolder) holder).bindImage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The context must be an Activity for these casts; the result goes to PermissionUtils with
        // the same callback used when asking.
        PermissionUtils.onRequestPermissionsResult((Activity) context, requestCode, permissions, grantResults, chooserCallback);
    }

    @Override
    public int getItemCount() {
        // One extra cell is added for the add button, so 0 paths still give 1 cell and 9 paths
        // give 10.
        return imagePaths.size() + 1;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;


        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position equal to imagePaths.size() is the add cell. For example, with 3
                    // paths, positions 0 to 2 open the viewer and position 3 asks for permission.
                    if (getAdapterPosition() == imagePaths.size()) {
                        PermissionUtils.requestPermission((Activity) context, PermissionUtils.CODE_READ_EXTERNAL_STORAGE, chooserCallback);
                    } else {
                        ((Activity) context).startActivityForResult(new Intent(context, PhotoActivity.class)
                                .putExtra("list", imagePaths)
                                .putExtra("id", getAdapterPosition()), 0);
                    }

                }
            });
        }


        /**
         * With 9 paths there are 10 cells and the last sits at position 9, so the add cell is
         * hidden; earlier cells load their path through ImageLoader.
         */
        public void bindImage() {
            if (getAdapterPosition() == getItemCount() - 1) {
                //当前位置如果是最后一项，则设置UI为添加图片的UI
                if (getAdapterPosition() == 9) {
                    img.setVisibility(View.GONE);
                } else {
                    //不足9张时
                    img.setVisibility(View.VISIBLE);
                    img.setImageResource(R.mipmap.icon_addpic_unfocused);
                }
            } else {
                img.setVisibility(View.VISIBLE);
                ImageLoader.load(imagePaths.get(getAdapterPosition()), img);
            }

        }
    }
}
