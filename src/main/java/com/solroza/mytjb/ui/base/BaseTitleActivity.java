/*
 * Frame for screens with a title bar. onCreate sets the shared title layout, looks up the title
 * text and the left button, places the subclass's view in the content frame and then calls
 * initView. setOnTitle and setIBtnLeft need the views found in onCreate, so subclasses call them
 * from initView. A loading dialog is built once per activity on first use, then shown and closed
 * through showDialog and closeDialog.
 */
package com.solroza.mytjb.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solroza.mytjb.R;
import com.solroza.mytjb.weight.LoadingDialog;

/**
 * A title bar over the screen's own view. Subclasses give the view in getLayoutResView (an empty
 * one by default) and set it up in initView.
 */
public abstract class BaseTitleActivity extends BaseActivity implements View.OnClickListener {
    protected final String TAG = getClass().getSimpleName();
    private TextView tvTitle;
    private ImageView ibtnLeft;
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_title);
        tvTitle = findViewById(R.id.tv_title);
        ibtnLeft = findViewById(R.id.ibtn_left);
        FrameLayout content = findViewById(R.id.layout_content);
        // getLayoutResView runs before initView, so anything initView sets up is not yet available
        // to it.
        content.addView(getLayoutResView());
        initView(savedInstanceState);
    }

    protected View getLayoutResView() {
        return new FrameLayout(this);
    }

    protected abstract void initView(Bundle savedInstanceState);

    public void setOnTitle(String title) {
        tvTitle.setText(title);
    }

    public void setIBtnLeft(int icon) {
        ibtnLeft.setImageResource(icon);
        ibtnLeft.setVisibility(View.VISIBLE);
        // Clicks go to onClick below, which finishes the activity for this button's id.
        ibtnLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ibtn_left) {
            finish();
        }
    }

    public void showDialog() {
        // The dialog is built on the first call and reused after that, so later calls only show it
        // again.
        if (mDialog == null) {
            mDialog = LoadingDialog.createLoadingDialog(this, "加载中...");
        }
        mDialog.show();
    }

    public void closeDialog() {
        // If showDialog was never called, mDialog is null, which closeDialog ignores.
        LoadingDialog.closeDialog(mDialog);
    }
}
