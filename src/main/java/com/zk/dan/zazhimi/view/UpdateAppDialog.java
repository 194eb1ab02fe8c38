/*
 * Modal dialog that shows an update text with an update button and a close button. Callers
 * register an OnUpdateBtnListener to act on the update button. The dialog closes itself only
 * through the close button, since back presses and outside touches are turned off.
 */
package com.zk.dan.zazhimi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zk.dan.zazhimi.R;

public class UpdateAppDialog extends Dialog {
    ImageView closeBtn;
    TextView updateText;
    TextView updateBtn;
    private Context mContext;
    private OnUpdateBtnListener listener;
    public void setUpdateBtnListener(OnUpdateBtnListener listener){
        this.listener=listener;
    }
    public UpdateAppDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up only here, when the dialog is first created, so setUpdateContent and
        // setCloseIsShow must be called after that or they hit null fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update_app);
        setCanceledOnTouchOutside(false);
        updateText = findViewById(R.id.updateText);
        updateBtn = findViewById(R.id.uptateBtn);
        closeBtn = findViewById(R.id.closeBtn);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.app_update_bg);
        window.setWindowAnimations(R.style.UpdateAppDialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set before or after showing.
                // Without one the button does nothing, and the dialog stays open either way.
                if(listener!=null){
                    listener.onClickListener();
                }
            }
        });
    }

    public void setUpdateContent(String content){
        updateText.setText(content);
    }

    public void setCloseIsShow(boolean isShow){
        if(isShow){
            closeBtn.setVisibility(View.VISIBLE);
        }else{
            // GONE also frees the button's space in the layout. With the button hidden, the dialog
            // offers no control of its own to close it, so only the listener or the caller can
            // dismiss it.
            closeBtn.setVisibility(View.GONE);
        }
    }

    public interface OnUpdateBtnListener{
        void onClickListener();
    }
}
