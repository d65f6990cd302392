package com.zalrelio.moreapps.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableLayout;

/**
 * A TableLayout whose RadioButtons, placed in its TableRows, act as one radio group: checking one
 * by a tap unchecks the one checked before.
 */
public class ButtonGroupTableLayout extends TableLayout implements View.OnClickListener {
    private RadioButton mActiveRadio;

    public ButtonGroupTableLayout(Context context) {
        super(context);
    }

    public ButtonGroupTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        for (int r = 0; r < getChildCount(); r++) {
            View row = getChildAt(r);
            if (!(row instanceof ViewGroup)) continue;
            for (int c = 0; c < ((ViewGroup) row).getChildCount(); c++) {
                View v = ((ViewGroup) row).getChildAt(c);
                if (v instanceof RadioButton) v.setOnClickListener(this);
            }
        }
    }

    @Override public void onClick(View v) {
        setActiveRadio((RadioButton) v);
    }

    /**
     * Makes radio the group's checked button and unchecks the previous one.
     */
    public void setActiveRadio(RadioButton radio) {
        if (mActiveRadio != null && mActiveRadio != radio) mActiveRadio.setChecked(false);
        radio.setChecked(true);
        mActiveRadio = radio;
    }
}
