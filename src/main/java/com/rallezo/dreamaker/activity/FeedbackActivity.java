/*
 * Screen with one text box that sends feedback for the current user when the submit icon is
 * tapped. submit first checks for empty input. Otherwise it sends the user id and text through
 * ApiRequest with flag "add". onSuccess is reached through that request, the only one this class
 * makes, and thanks the user and closes the screen.
 */
package com.rallezo.dreamaker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.http.ApiCallback;
import com.rallezo.dreamaker.http.ApiRequest;
import com.rallezo.dreamaker.model.UserInfo;
import com.rallezo.dreamaker.util.KeyboardUtil;
import com.rallezo.dreamaker.util.ToastUtil;

public class FeedbackActivity extends BaseActivity implements ApiCallback {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.et)
    EditText et;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(R.mipmap.ic_submit);
        tvTitle.setText("意见反馈");
        tvTitle.setBackgroundResource(R.color.transparent);
    }

    /**
     * A failed send keeps the screen open with the text intact.
     */
    @Override
    public void onFailure() {

    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                submit();
                break;
        }
    }

    /**提交反馈*/
    private void submit() {
        KeyboardUtil.hideKeyboard(et,currentActivity);
        // Empty input shows a toast and sends nothing; whitespace-only text is not empty by this
        // check and is sent.
        if(TextUtils.isEmpty(et.getText().toString())){
            ToastUtil.showLongToast(currentActivity,"反馈内容不能为空");
        } else {
            HttpParams httpParams = new HttpParams();
            UserInfo userInfo = new UserInfo(currentActivity);
            httpParams.put("uid", userInfo.getId());
            httpParams.put("content", et.getText().toString());
            ApiRequest request = new ApiRequest(currentActivity,"feedback","add", httpParams, this);
            request.doGet();
        }
    }

    @Override
    public void onSuccess(Object returnData, String flag) {
        ToastUtil.showLongToast(currentActivity, "感谢您的反馈，我们会尽快处理~~");
        finish();
    }
}
