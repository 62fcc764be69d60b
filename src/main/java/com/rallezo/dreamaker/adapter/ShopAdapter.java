/*
 * Binds shop rows in a BaseQuickAdapter list, showing each shop's title, name, address, WeChat id
 * and cover image. Each row wires four tap targets: dialing the shop's phone, opening map
 * navigation to its coordinates, starting OnlineyyActivity with the shop id, and copying the
 * WeChat id to the clipboard. The raw adapter type means convert casts every item to
 * ShopData.ListBean, so the list must hold only those.
 */
package com.rallezo.dreamaker.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.activity.OnlineyyActivity;
import com.rallezo.dreamaker.imageloader.ImageLoader;
import com.rallezo.dreamaker.model.ShopData;
import com.rallezo.dreamaker.util.CommonUtil;
import com.rallezo.dreamaker.util.MapNavigator;
import com.rallezo.dreamaker.util.ToastUtil;

public class ShopAdapter extends BaseQuickAdapter {

    /**
     * Needed by the click listeners to start activities, dial, and reach the clipboard service.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An item of any other type added to the list fails here with a ClassCastException.
        bindShop(helper, (ShopData.ListBean) item);
    }

    public ShopAdapter(Context context, int layoutResId) {
        super(layoutResId);
        // Turns on the library's appearance animation for rows as they are shown.
        openLoadAnimation();
        this.context = context;
    }

    protected void bindShop(final BaseViewHolder holder, final ShopData.ListBean shop) {

        holder.setText(R.id.tv_title, shop.getShop_title()).setText(R.id.tv_shop_title, shop.getShop_name())
                .setText(R.id.tv_map, shop.getAddress()).setText(R.id.tv_wehat, shop.getWechat()).setText(R.id.tv_desc, shop.getShop_name());

        ImageView imageView = holder.getView(R.id.img);
        ImageLoader.load(shop.getCover(), imageView);

        // Only the last row shows the bottom spacer.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            // Visibility is set in both branches because holders are recycled, so a spacer shown
            // for an earlier last row must be hidden again.
            holder.setVisible(R.id.view_bottom, true);
        } else {
            holder.setVisible(R.id.view_bottom, false);
        }

        // Listeners are replaced on every bind and capture the final shop parameter, so a recycled
        // row acts on the shop bound most recently.
        holder.getView(R.id.img_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.dialPhone(context, shop.getPhone());
            }
        });

        holder.getView(R.id.rl_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到地图导航
                MapNavigator.openMapApp(context, shop.getAddress(), shop.getLat(), shop.getLon());
            }
        });

        holder.getView(R.id.rl_yy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, OnlineyyActivity.class)
                        .putExtra("id", shop.getId()));
            }
        });

        holder.getView(R.id.rl_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showLongToast(context, "微信号码已复制");
                // Uses the legacy setText on ClipboardManager, which replaces the current
                // clipboard contents with the WeChat id.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(shop.getWechat());
            }
        });

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
