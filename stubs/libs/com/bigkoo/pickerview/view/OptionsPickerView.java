// Stand-in for Android-PickerView 4.1.x: a bottom dialog with the custom layout above a NumberPicker wheel of the options.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    private final OnOptionsSelectListener listener;
    private final Dialog dialog;
    private final NumberPicker wheel;
    private final int selectOption;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, int selectOption) {
        this.listener = listener;
        this.selectOption = selectOption;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
        root.addView(custom);
        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        root.addView(wheel);
        customListener.customLayout(custom);
        // Always a Dialog; the library adds the picker to the decor view unless set as a dialog.
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPicker(List<T> options) {
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            T option = options.get(i);
            texts[i] = option instanceof IPickerViewData ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(texts.length - 1, 0));
        if (texts.length > 0) {
            wheel.setDisplayedValues(texts);
            wheel.setValue(Math.min(Math.max(selectOption, 0), texts.length - 1));
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the option on the wheel to the select listener. */
    public void returnData() {
        // options2 and options3 are always 0 and the view null; the library reports all three
        // wheels and the clicked view.
        listener.onOptionsSelect(wheel.getValue(), 0, 0, null);
    }
}
