/*
 * Settings: one logout button that clears the stored user and closes the screen, so the 我 tab
 * shows the login form again.
 */
package com.rallezo.dreamaker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.model.UserInfo;

/**设置*/
public class SettingActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    Button btnLogout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        btnLogout = findViewById(R.id.btn_logout);

        // The back arrow is shown and the title gets a transparent background. Back closes the
        // screen without touching the stored user.
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("设置");
        tvTitle.setBackgroundResource(R.color.transparent);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Logout asks for no confirmation: one tap clears the user and closes the screen.
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出登录
                new UserInfo(currentActivity).clear();
                // clear has already run, so whichever screen resumes next reads no stored user.
                // Finishing does not itself restart or refresh any screen.
                finish();
            }
        });
    }
}
