/*
 * A full-screen dialog with a title, a message and one action button, styled by the lion_dialog
 * theme. The constructor only stores the texts and listener; onCreate binds them to views from
 * easy_dialog_layout. The action button runs the optional callback and then dismisses, while the
 * close button only dismisses.
 */
package com.garnorio.lionbarsdk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.lionbarsdk.utils.Tools;

/**
 * 
 * 简单dialog
 * 
 */
public class MarketEasyDialog extends Dialog implements View.OnClickListener {
	private String titleTxt;
	private String msg;
	private String buttonTxt;
	private EasyDialogListener mEasyDialogListener;

	public MarketEasyDialog(Context context, String titleTxt, String msg,
			String buttonTxt, EasyDialogListener mEasyDialogListener) {
		// The style id is resolved from the application context before the dialog exists, because
		// the super call must come first.
		super(context, Tools.findId(context.getApplicationContext(),
				"lion_dialog", "style"));
		this.titleTxt = titleTxt;
		this.msg = msg;
		this.buttonTxt = buttonTxt;
		this.mEasyDialogListener = mEasyDialogListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Tools.findId(getContext(), "easy_dialog_layout",
				"layout"));
		findViewById(Tools.findId(getContext(), "pop_close_btn", "id"))
				.setOnClickListener(this);
		((TextView) findViewById(Tools.findId(getContext(), "easy_dialog_title",
				"id"))).setText(titleTxt);
		((TextView) findViewById(Tools.findId(getContext(), "easy_dialog_content",
				"id"))).setText(msg);
		TextView btn = ((TextView) findViewById(Tools.findId(getContext(), "easy_dialog_btn",
				"id")));
        btn.setText(buttonTxt);
        btn.setOnClickListener(this);
	}

	@Override
	public void show() {
		super.show();
		// Stretches the window to match the parent in both directions each time the dialog is
		// shown.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void onClick(View v) {
		// Ids are looked up by name on every click and compared with the clicked view's id, since
		// there are no compiled id constants to switch on.
		int _id = v.getId();
		if (_id == Tools.findId(getContext(), "pop_close_btn", "id")) {
			dismiss();
		} else if (_id == Tools.findId(getContext(), "easy_dialog_btn", "id")) {
			// A null listener is allowed; the button then just closes the dialog.
			if (mEasyDialogListener != null) {
				mEasyDialogListener.callBack();
			}
			dismiss();
		}
	}

	/**
	 * Called once when the action button is tapped, before the dialog dismisses.
	 */
	public interface EasyDialogListener {
		public void callBack();
	}
}
