/*
 * The 策划表 entry's choice: "查看策划表" opens the project's plan page in WebActivity, "取消"
 * closes the dialog.
 */
package com.rallezo.dreamaker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.activity.WebActivity;
import com.rallezo.dreamaker.model.UserInfo;

/**
 * The whole view is built in the constructor, so the caller only has to show the dialog.
 */
public class ChoseDialog extends Dialog {
    private Context context;

    public ChoseDialog(Context context) {
        super(context);
        this.context = context;
        // Must come before setContentView, since Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_chose);

        findViewById(R.id.tv_plan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The project id is read from UserInfo when the entry is tapped, not when the
                // dialog is built. It is appended to the plan page path as returned.
                context.startActivity(new Intent(context, WebActivity.class)
                        .putExtra("title", "策划表")
                        .putExtra("url", "https://app.portal.example/app.php?s=/Wap/plan/project/" + new UserInfo(context).getProject_id()));
                // The dialog closes after the page is started.
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
