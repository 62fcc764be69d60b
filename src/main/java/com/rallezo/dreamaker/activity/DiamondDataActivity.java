/*
 * Form screen with seven text fields that loads the user's saved values on open and sends edits
 * when the submit icon is tapped. Both requests go through ApiRequest with this activity as
 * callback. The flag passed ("get" or "add") is what onSuccess uses to tell a load response from a
 * save response. The edit fields are injected by ButterKnife.bind in onCreate, before loadData
 * starts.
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

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.http.ApiCallback;
import com.rallezo.dreamaker.http.ApiRequest;
import com.rallezo.dreamaker.model.DiamonData;
import com.rallezo.dreamaker.model.UserInfo;
import com.rallezo.dreamaker.util.KeyboardUtil;
import com.rallezo.dreamaker.util.ToastUtil;

/**金刚资料*/
public class DiamondDataActivity extends BaseActivity implements ApiCallback {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.et_camera)
    EditText etCamera;
    @BindView(R.id.et_photograph)
    EditText etPhotograph;
    @BindView(R.id.et_fleet)
    EditText etFleet;
    @BindView(R.id.et_host)
    EditText etHost;
    @BindView(R.id.et_makeup)
    EditText etMakeup;
    @BindView(R.id.et_weddingdress)
    EditText etWeddingdress;
    @BindView(R.id.et_menswear)
    EditText etMenswear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamonddata);
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(R.mipmap.ic_submit);
        tvTitle.setText("金刚资料");
        tvTitle.setBackgroundResource(R.color.transparent);
        // Loading starts only after binding, so onSuccess has non-null fields to fill.
        loadData();
    }


    /**
     * Failures do nothing: the fields keep their current text and the screen stays open.
     */
    @Override
    public void onFailure() {

    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        // Both icons route here through the binding; the view id picks back (close) or submit.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                submitData();
                break;
        }
    }

    /**加载数据*/
    private void loadData() {
        HttpParams httpParams = new HttpParams();
        UserInfo userInfo = new UserInfo(currentActivity);
        // The user id comes from a new UserInfo built on the current activity, and both requests
        // send it as "uid".
        httpParams.put("uid", userInfo.getId());
        ApiRequest request = new ApiRequest("DiamondData","get", httpParams,this);
        request.doGet();
    }

    /**提交数据*/
    private void submitData() {
        // etCamera only serves as the anchor view for hiding the keyboard before submitting.
        KeyboardUtil.hideKeyboard(etCamera,currentActivity);
        HttpParams httpParams = new HttpParams();
        UserInfo userInfo = new UserInfo(currentActivity);
        httpParams.put("uid", userInfo.getId());
        // All seven fields are sent as typed, including empty strings; nothing is checked before
        // the save.
        httpParams.put("camera", etCamera.getText().toString());
        httpParams.put("photograph", etPhotograph.getText().toString());
        httpParams.put("fleet", etFleet.getText().toString());
        httpParams.put("host", etHost.getText().toString());
        httpParams.put("makeup", etMakeup.getText().toString());
        httpParams.put("menswear", etMenswear.getText().toString());
        httpParams.put("weddingdress", etWeddingdress.getText().toString());
        ApiRequest request = new ApiRequest(currentActivity,"DiamondData","add", httpParams,this);
        request.doGet();
    }

    @Override
    public void onSuccess(Object returnData, String flag) {
        if (flag.equals("get")) {
            // An empty-string response is treated as no saved record and leaves the form
            // untouched.
            if (!returnData.equals("")) {
                DiamonData data = JSON.parseObject(returnData.toString(), DiamonData.class);
                // Each field is written only when the server value is non-empty, so an empty value
                // never clears what the field already shows.
                if (!TextUtils.isEmpty(data.getWeddingdress())) {
                    etWeddingdress.setText(data.getWeddingdress());
                }
                if (!TextUtils.isEmpty(data.getMenswear())) {
                    etMenswear.setText(data.getMenswear());
                }
                if (!TextUtils.isEmpty(data.getHost())) {
                    etHost.setText(data.getHost());
                }
                if (!TextUtils.isEmpty(data.getMakeup())) {
                    etMakeup.setText(data.getMakeup());
                }
                if (!TextUtils.isEmpty(data.getCamera())) {
                    etCamera.setText(data.getCamera());
                }
                if (!TextUtils.isEmpty(data.getFleet())) {
                    etFleet.setText(data.getFleet());
                }
                if (!TextUtils.isEmpty(data.getPhotograph())) {
                    etPhotograph.setText(data.getPhotograph());
                }
            }

        } else {
            // Any flag other than "get" is treated as a successful save: show a toast, then close.
            ToastUtil.showLongToast(currentActivity, "金刚资料保存成功~~");
            finish();
        }
    }
}
