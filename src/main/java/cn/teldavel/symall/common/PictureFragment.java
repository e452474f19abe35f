/*
 * A dialog shown from the bottom with three text rows: take a photo, choose from the album, and
 * cancel. Any tap first closes the dialog, then runs that row's action. The photo and album rows
 * forward to the listener set through setListener, and cancel only closes. The rows are built in
 * code, and onStart places the window at the bottom at full width.
 */
package cn.teldavel.symall.common;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.core.frg.BaseDialogFragment;

/**
 * 选择图片来源：拍照、从相册选择或取消，选中后关闭。
 */
public class PictureFragment extends BaseDialogFragment {

    /**
     * May be unset. The row actions check for null, so a tap then just closes the dialog.
     */
    private PictureClickListener listener;

    public interface PictureClickListener {
        void onAlbum();

        void onCamera();
    }

    public static PictureFragment newInstance() {
        return new PictureFragment();
    }

    public void setListener(PictureClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The title bar is removed here, before the dialog window shows its content. There is
            // no dialog when the fragment is used as a plain fragment, hence the check.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item("拍照", v -> {
            if (listener != null) {
                listener.onCamera();
            }
        }));
        root.addView(item("从相册选择", v -> {
            if (listener != null) {
                listener.onAlbum();
            }
        }));
        // A null action means the row only closes the dialog.
        root.addView(item("取消", null));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is adjusted after super.onStart. It sits at the bottom, fills the
        // width and wraps its height.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView item(String text, View.OnClickListener onClick) {
        TextView textView = new TextView(getContext());
        // 15 dp in pixels, so at density 2.0 each row gets 30 px of padding on every side.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setText(text);
        textView.setOnClickListener(v -> {
            // Closes before running the action. Allowing state loss keeps the close from throwing
            // if the tap comes after the activity has saved its state.
            dismissAllowingStateLoss();
            if (onClick != null) {
                onClick.onClick(v);
            }
        });
        return textView;
    }
}
