/*
 * Fills a grid of user menu tiles from UserItem entries, using each item's id as an image resource
 * and its title as the label. Two tiles, matched by title, show a badge when the matching flag
 * stored in UserInfo reads "0"; UserInfo is read anew on every bind. Taps are routed by adapter
 * position rather than by item, opening feeds, staff, diamond data, web pages for the user's
 * project, a choice dialog, feedback or settings.
 */
package com.rallezo.dreamaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.activity.DiamondDataActivity;
import com.rallezo.dreamaker.activity.FeedbackActivity;
import com.rallezo.dreamaker.activity.FrameActivity;
import com.rallezo.dreamaker.activity.SettingActivity;
import com.rallezo.dreamaker.activity.WebActivity;
import com.rallezo.dreamaker.dialog.ChoseDialog;
import com.rallezo.dreamaker.model.UserInfo;
import com.rallezo.dreamaker.model.UserItem;

public class UserItemAdapter extends BaseQuickAdapter {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (UserItem) item);
    }

    public UserItemAdapter(Context context) {
        super(R.layout.item_grid_img);
        openLoadAnimation();
        this.context = context;
    }

    protected void bindItem(final BaseViewHolder holder, final UserItem item) {

        // The item id is passed to setImageResource, so it must be a drawable resource id rather
        // than a record id.
        holder.setImageResource(R.id.img, item.getId()).setText(R.id.tv_title, item.getTitle());

        // Titles are compared exactly, so a tile whose title changes falls through to the branch
        // that hides the badge.
        if (item.getTitle().equals("设计表")) {
            if (new UserInfo(context).getIs_design().equals("0")) {
                holder.setVisible(R.id.img_new, true);
            } else {
                holder.setVisible(R.id.img_new, false);
            }
        } else if (item.getTitle().equals("策划表")) {
            if (new UserInfo(context).getIs_plan().equals("0")) {
                holder.setVisible(R.id.img_new, true);
            } else {
                holder.setVisible(R.id.img_new, false);
            }
        } else {
            // All other tiles hide the badge explicitly because recycled holders keep the previous
            // tile's visibility.
            holder.setVisible(R.id.img_new, false);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Targets depend only on positions 0 to 7. Reordering or inserting items changes
                // what each tile opens, and any other position, including NO_POSITION (-1), does
                // nothing.
                switch (holder.getAdapterPosition()) {
                    case 0:
                        //动态
                        context.startActivity(new Intent(context, FrameActivity.class).putExtra("type", "news").putExtra("typeid", "2"));
                        break;
                    case 1:
                        // Feed and staff screens share FrameActivity and are told apart by the
                        // "type" extra; the feed case also sends typeid "2".
                        context.startActivity(new Intent(context, FrameActivity.class).putExtra("type", "staff"));
                        break;
                    case 2:
                        //钻石查看
                        context.startActivity(new Intent(context, DiamondDataActivity.class));
                        break;
                    case 3:
                        //设计表
                        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", "https://app.portal.example/app.php?s=/wap/design/project/" + new UserInfo(context).getProject_id()));
                        break;
                    case 4:
                        new ChoseDialog(context).show();
                        break;
                    // The project id is read from UserInfo at tap time, so the page always uses
                    // the currently stored project.
                    case 5:
                        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", "https://app.portal.example/app.php?s=/Wap/secretary/project/" + new UserInfo(context).getProject_id()));
                        break;
                    case 6:
                        //意见反馈
                        context.startActivity(new Intent(context, FeedbackActivity.class));
                        break;
                    case 7:
                        //设置
                        context.startActivity(new Intent(context, SettingActivity.class));
                        break;
                }
            }
        });
    }

}
