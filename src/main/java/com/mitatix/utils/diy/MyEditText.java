/*
 * Groups a card or account number into space-separated blocks as the user types, with the block
 * layout chosen by an integer rule. setRule should be called first: it stores the rule and caps
 * input length at digits plus separators; the text watcher then strips spaces, regroups with
 * formatCardNumber, writes the result back and moves the cursor to the end. A clear icon taken
 * from the right compound drawable shows when the field is focused and not empty, and tapping its
 * area empties the text. Each text change also sends MyBroadcast's textChange broadcast.
 */
package com.mitatix.utils.diy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.mitatix.utils.broadcast.MyBroadcast;
import com.mitatix.utils.tools.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyEditText extends EditText {

    private static final String TAG = MyEditText.class.getSimpleName();

    private Drawable clearDrawable;
    private int rule;

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditText(Context context) {
        super(context);
        init();
    }

    /**
     * The right drawable (index 2) is read before it is hidden so it can be shown again; the focus
     * listener set here is replaced if outside code calls setOnFocusChangeListener, since a View
     * holds only one.
     */
    private void init() {
        setLongClickable(false);
        cancelLongPress();
        clearDrawable = getCompoundDrawables()[2];
        setOnFocusChangeListener(new FocusChangeListener());
        addTextChangedListener(new TextFormatWatcher());
        setClearDrawableVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch(event.getAction()) {
            case MotionEvent.ACTION_UP:
                // True only for an x inside the right drawable's band; with the icon hidden the
                // band has zero width, so taps cannot clear the text.
                boolean touchFlag = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if(touchFlag) {
                    this.setText("");
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setRule(int rule) {
        this.rule = rule;
        // Each limit equals the rule's group sizes plus one space between groups, e.g. rule 2 is
        // 6+8+4 = 18 digits and 2 spaces, giving 20; rule 10 is 3+3 digits and one space, giving
        // 7.
        int length = 20;
        if(this.rule == 1) {
            length = 13;
        } else if(this.rule == 2) {
            length = 20;
        } else if(this.rule == 3) {
            length = 24;
        } else if(this.rule == 4) {
            length = 18;
        } else if(this.rule == 5) {
            length = 23;
        } else if(this.rule == 6) {
            length = 20;
        } else if(this.rule == 7) {
            length = 22;
        } else if(this.rule == 8) {
            length = 23;
        } else if(this.rule == 9) {
            length = 22;
        } else if(this.rule == 10) {
            length = 7;
        } else {
            // Any other rule gets a limit of 0, so the filter rejects all typed input.
            length = 0;
        }
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        // setFilters replaces every filter already on the view, including a maxLength set in the
        // layout.
        this.setFilters(filters);
    }

    public String formatCardNumber(String cardNumber) {
        Pattern cardPattern = null;
        if(this.rule == 1) {
            // Each group "(.{n}|.{0,n})" takes n characters if that many remain, otherwise
            // whatever is left, so partly typed input still matches.
            cardPattern = Pattern.compile("(.{3}|.{0,3})(.{4}|.{0,4})(.{4}|.{0,4})");
        } else if(this.rule == 2) {
            cardPattern = Pattern.compile("(.{6}|.{0,6})(.{8}|.{0,8})(.{4}|.{0,4})");
        } else if(this.rule == 3) {
            cardPattern = Pattern.compile("(.{4}|.{0,4})(.{4}|.{0,4})(.{4}|.{0,4})(.{4}|.{0,4})(.{4}|.{0,4})");
        } else if(this.rule == 4) {
            cardPattern = Pattern.compile("(.{4}|.{0,4})(.{4}|.{0,4})(.{4}|.{0,4})(.{3}|.{0,3})");
        } else if(this.rule == 5) {
            cardPattern = Pattern.compile("(.{4}|.{0,4})(.{4}|.{0,4})(.{4}|.{0,4})(.{4}|.{0,4})(.{3}|.{0,3})");
        } else if(this.rule == 6) {
            cardPattern = Pattern.compile("(.{4}|.{0,4})(.{4}|.{0,4})(.{4}|.{0,4})(.{5}|.{0,5})");
        } else if(this.rule == 7) {
            cardPattern = Pattern.compile("(.{4}|.{0,4})(.{4}|.{0,4})(.{4}|.{0,4})(.{4}|.{0,4})(.{2}|.{0,2})");
        } else if(this.rule == 8) {
            cardPattern = Pattern.compile("(.{4}|.{0,4})(.{4}|.{0,4})(.{4}|.{0,4})(.{4}|.{0,4})(.{3}|.{0,3})");
        } else if(this.rule == 9) {
            cardPattern = Pattern.compile("(.{4}|.{0,4})(.{4}|.{0,4})(.{4}|.{0,4})(.{4}|.{0,4})(.{2}|.{0,2})");
        } else if(this.rule == 10) {
            cardPattern = Pattern.compile("(.{3}|.{0,3})(.{3}|.{0,3})");
        }
        // With rule 0 or an unknown rule no pattern exists, and the input is returned as given.
        String[] result = null;
        if(cardPattern != null) {
            Matcher m = cardPattern.matcher(cardNumber);
            result = null;
            // matches() needs the whole string to fit the groups; input longer than their total
            // fails and is returned as given.
            if(m.matches()) {
                result = new String[m.groupCount()];
                for(int i = 1; i <= result.length; i++)
                    result[i - 1] = m.group(i);
            }
        }
        if((result != null) && (result.length > 0)) {
            String newStr = "";
            for(int i = 0; i < result.length; i++) {
                // Empty trailing groups are skipped; e.g. rule 2 with "1234567890" yields
                // "123456", "7890" and "", giving "123456 7890".
                if(!result[i].equals("")) {
                    newStr = newStr + result[i] + " ";
                }
            }
            newStr = newStr.trim();
            return newStr;
        } else {
            return cardNumber;
        }
    }

    protected void setClearDrawableVisible(boolean isVisible) {

        Drawable right = isVisible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    private class FocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus) {
                boolean isvisible = MyEditText.this.getText().toString().length() >= 1;
                MyEditText.this.setClearDrawableVisible(isvisible);
            } else {
                MyEditText.this.setClearDrawableVisible(false);
            }
        }
    }

    private class TextFormatWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable arg0) {
            Logger.debug(TAG, "afterTextChanged." + this);
            boolean isvisible = MyEditText.this.getText().toString().length() > 0;
            MyEditText.this.setClearDrawableVisible(isvisible);
            // Spaces are removed first so already formatted text is regrouped from the raw digits
            // instead of gaining extra separators.
            String cardNumber = MyEditText.this.getText().toString().replaceAll(" ", "");
            String newStr = MyEditText.this.formatCardNumber(cardNumber);
            Logger.debug(TAG, "newStr=" + newStr);

            // setText re-enters afterTextChanged; the nested call finds the text already equal to
            // newStr and skips setText, which ends the recursion, but both calls still send the
            // broadcast.
            if(!MyEditText.this.getText().toString().equals(newStr)) {
                MyEditText.this.setText(newStr);
                Logger.debug(TAG, "getText().toString()=" + MyEditText.this.getText().toString().length());
                Logger.debug(TAG, "newStr=" + newStr.length());
            }
            // The cursor always lands at the end of the formatted text, even when the edit was
            // made in the middle.
            Selection.setSelection(MyEditText.this.getText(), newStr.length());
            MyBroadcast.sendTextChangeBroadcast(MyEditText.this.getContext());
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            Logger.debug(TAG, "beforeTextChanged.");
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            Logger.debug(TAG, "onTextChanged.");
        }
    }

    public void shake() {
        this.startAnimation(createShakeAnimation(5));
    }

    /** 创建抖动动画 */
    public Animation createShakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
