/*
 * Binds staff rows showing each person's name, job detail, department and photo, and makes a tap
 * on the row dial that person's phone. convert casts every item to StaffItem, so the list must
 * hold only those.
 */
package com.rallezo.dreamaker.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.imageloader.ImageLoader;
import com.rallezo.dreamaker.model.StaffItem;
import com.rallezo.dreamaker.util.CommonUtil;

public class StaffAdapter extends BaseQuickAdapter {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindStaff(helper, (StaffItem) item);
    }

    public StaffAdapter(Context context, int layoutResId) {
        super(layoutResId);
        openLoadAnimation();
        this.context = context;
    }

    protected void bindStaff(BaseViewHolder holder, final StaffItem staff) {

        holder.setText(R.id.tv_title, staff.getName()).setText(R.id.tv_zhize, staff.getJob_detail()).setText(R.id.tv_zhiwei, staff.getDepartment());

        ImageView imageView = holder.getView(R.id.img);
        ImageLoader.load(staff.getPhoto(), imageView);

        // The whole row is the tap target, and the listener is set again on each bind so a
        // recycled row dials the newly bound staff member.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.dialPhone(context, staff.getPhone());
            }
        });
    }

}
