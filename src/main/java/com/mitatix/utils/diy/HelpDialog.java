/*
 * Dialog that shows the help layout with a confirm button, sized to 80% of the screen width. The
 * layout is built in onCreate, so the views exist only once the dialog is first created or shown.
 * The confirm button calls onConfirm on the listener passed to setListener.
 */
package com.mitatix.utils.diy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.zalvaro.goldplus.R;

public class HelpDialog extends Dialog {
    private Context context;
    /**
     * HelpConfirmClickListener reads this at click time, and it stays null until setListener is
     * called.
     */
    HelpDialogListener listener;

    public interface HelpDialogListener {
        public abstract void onConfirm();

        public abstract void onCancel();
    }

    public void setListener(HelpDialogListener l) {
        this.listener = l;
    }

    public HelpDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        // 加载layout
        View contentview = LayoutInflater.from(context).inflate(R.layout.dialog_help, null);
        // 设置内容显示
        setContentView(contentview);
        Button confirmBtn = (Button)contentview.findViewById(R.id.btn_dialog_help_confirm);
        confirmBtn.setOnClickListener(new HelpConfirmClickListener(this));

        //获取dialog
        Window dialogWindow = HelpDialog.this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, a display 1080 pixels wide gives a width of 864.
        p.width = (int)(dm.widthPixels*0.8);   //设置宽度
        dialogWindow.setAttributes(p);
    }
}
