/*
 * Two-button message dialog created through builder(), set up with setTitle, setMessage and the
 * listener setters, then shown. The setters only store strings and listeners. onCreate runs on the
 * first show, inflates the layout and copies the stored values into the views, so all setup must
 * happen before show(). The static cd field holds the most recently built dialog, and button
 * clicks pass that instance to the listeners.
 */
package com.sdk.pub;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.vivo.R;

public class CustomDialog extends Dialog {
	private TextView title;
	private TextView message;
	private String titleStr;
	private String messageStr;
	private String yesStr, noStr;
	private Button yes,no;
	private LinearLayout linearLayout;
	public OnNoOnclickListener noOnclickListener;
	public OnYesOnclickListener yesOnclickListener;
	/**
	 * A non-null text and listener are stored for onCreate; otherwise the button view is hidden,
	 * which requires onCreate to have run already.
	 */
	public void setNoOnclickListener(String str,OnNoOnclickListener onNoOnclickListener){
		if(str!=null && onNoOnclickListener!=null){
			noStr = str;
			noOnclickListener = onNoOnclickListener;
		}else{
			no.setVisibility(View.GONE);
		}
	}public void setYesOnclickListener(String str, OnYesOnclickListener onYesOnclickListener){
		if(str!=null && onYesOnclickListener!=null){
			yesStr = str;
			yesOnclickListener = onYesOnclickListener;
		}else{
			yes.setVisibility(View.GONE);
		}
	}
	public static CustomDialog cd;
	/**
	 * Each call replaces cd, so listeners of older dialogs receive the newest one.
	 */
	public static CustomDialog builder(Context context ){
		cd = new CustomDialog(context);
		return cd;
	}
	private CustomDialog(Context context) {
		super(context, R.style.MyDialog);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customlayout);
		setCanceledOnTouchOutside(false);
		// initView must run first because initData and initEvent use the views it finds.
		initView();
		initData();
		initEvent();
		// With no button text set at all, the whole button row is hidden.
		if(noStr == null && yesStr == null){
			linearLayout.setVisibility(View.GONE);
		}
	}
	private void initView() {
		yes = findViewById(R.id.yes);
		no = findViewById(R.id.no);
		title = findViewById(R.id.title);
		message = findViewById(R.id.message);
		linearLayout = findViewById(R.id.linear);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		if (title != null) {
			title.setText(titleStr);
		} else {
			title.setVisibility(View.GONE);
		}
		if(message!=null){
			message.setText(messageStr);
		}else{
			message.setVisibility(View.GONE);
		}
		if(yes != null){
			yes.setText(yesStr);
		}
		if(no != null){
			no.setText(noStr);
		}
	}

	/**
	 * 初始化事件
	 */
	private void initEvent() {
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (yesOnclickListener != null) {
					yesOnclickListener.onYesClick(cd);
				}
			}
		});
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (noOnclickListener != null) {
					noOnclickListener.onNoClick(cd);
				}
			}
		});
	}

    public void setTitle(String title) {
        titleStr = title;
    }

	public void setMessage(String msg) {
		messageStr = msg;
	}
}
