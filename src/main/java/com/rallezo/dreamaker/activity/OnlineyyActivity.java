/*
 * Online booking at the shop in the "id" extra: name and phone, checked before they are sent to
 * Appointment/add. Open to visitors, so no uid is sent.
 */
package com.rallezo.dreamaker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.http.ApiCallback;
import com.rallezo.dreamaker.http.ApiRequest;
import com.rallezo.dreamaker.util.CommonUtil;
import com.rallezo.dreamaker.util.KeyboardUtil;
import com.rallezo.dreamaker.util.ToastUtil;

/**在线预约*/
public class OnlineyyActivity extends BaseActivity implements ApiCallback {
    /**
     * Set once in onCreate from the "id" extra and sent unchanged as shop_id. Nothing checks it
     * for null or empty before the request.
     */
    ImageView ivBack;
    TextView tvTitle;
    EditText etName;
    EditText etPhone;
    Button btn;

    private String shopId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlineyy);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        btn = findViewById(R.id.btn);

        shopId = getIntent().getStringExtra("id");
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("在线预约");
        tvTitle.setBackgroundResource(R.color.transparent);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**提交预约*/
    private void submit() {
        // The keyboard is hidden before any check, so it closes on every tap, whether validation
        // fails or the request goes out.
        KeyboardUtil.hideKeyboard(etName, currentActivity);
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        // Checks run in order and stop at the first failure. A blank name with the phone "123"
        // shows only the name message.
        if (CommonUtil.isBlankText(name)) {
            ToastUtil.showLongToast(currentActivity, "请输入姓名");
        } else if (CommonUtil.isBlankText(phone) || !CommonUtil.isValidPhone(phone)) {
            ToastUtil.showLongToast(currentActivity, "请输入正确格式的手机号码");
        } else {
            HttpParams params = new HttpParams();
            params.put("shop_id", shopId);
            params.put("name", name);
            params.put("phone", phone);
            // Passing this as the callback sends the reply to onSuccess or onFailure below.
            new ApiRequest(currentActivity, "Appointment", "add", params, this).doGet();
        }
    }

    @Override
    public void onSuccess(Object data, String cache) {
        ToastUtil.showLongToast(currentActivity, "预约成功");
        finish();
    }

    @Override
    public void onFailure() {

    }
}
