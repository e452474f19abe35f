/*
 * Builds a reusable title bar that reads its colour, left icon, title and right icon or text from
 * XML attributes, inflates a fixed layout into itself and wires up click handling. The constructor
 * fills the fields from the attributes. Then initView finds the child views, bindViewData copies
 * the fields onto them and setViewListener attaches the clicks. A left click goes to a
 * LeftCallBack or else closes the hosting Activity. A right click goes to a RightCallBack with the
 * id of the child that was tapped. Among the setters, only setCenterMsg and setLeftViewVisiable
 * change what is shown.
 */
package cn.teldavel.symall.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;

/**
 * 通用标题控件
 */
public class CommonTopView extends RelativeLayout {
    private RelativeLayout layoutCommonTopView;
    private ImageView leftView;
    private TextView centerView;
    private ImageView rightImageView;
    private TextView rightTextView;
    /**
     * These are the fallbacks the constructor uses when the XML leaves out the background colour
     * or the left icon attribute.
     */
    private int defaultColorId = R.color.base_bg_red;
    private int defaultLeftImageViewId = R.drawable.ic_back_w;
    private int backGroundColor;
    private int leftImageViewId;
    private boolean leftImageViewVisible;
    private String centerMsg;
    private int rightImageViewId;
    private String rightTextViewMsg;
    /**
     * Both callbacks start null: the left one then falls back to finishing the Activity, and the
     * right one then does nothing.
     */
    private LeftCallBack leftCallBack;
    private RightCallBack rightCallBack;

    public interface LeftCallBack {
        void actionLeft();
    }

    public interface RightCallBack {
        /**
         * viewId is either R.id.common_top_view_right_text or
         * R.id.common_top_view_right_image_view, so one handler can tell which right-hand child
         * was tapped.
         */
        void actionRight(int viewId);
    }

    public CommonTopView(Context context) {
        this(context, null);
    }

    public CommonTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTopView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index into R.styleable.CommonTopView: 0 is the background colour,
        // 1 the title, 2 the left icon, 3 the left visibility, 4 the right icon and 5 the right
        // text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTopView, defStyleAttr, 0);
        //背景颜色
        backGroundColor = a.getColor(0,
                getResources().getColor(defaultColorId));
        //左侧按钮图片
        leftImageViewId = a.getResourceId(2,
                defaultLeftImageViewId);
        //左侧按钮图片是否显示
        leftImageViewVisible = a.getBoolean(3, true);
        //中间标题
        centerMsg = a.getString(1);
        //右侧按钮图片
        rightImageViewId = a.getResourceId(4, 0);
        //右侧按钮文字描述
        rightTextViewMsg = a.getString(5);
        // This must run after every field has been read, because bindViewData copies those fields
        // onto the child views.
        initView(context);
        a.recycle();
    }

    private void initView(final Context context) {
        // Inflating with this as root attaches the layout to this view and returns this view, so
        // the lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.common_top_view, this);
        layoutCommonTopView = view.findViewById(R.id.layout_common_top_view);
        leftView = view.findViewById(R.id.common_top_view_left);
        centerView = view.findViewById(R.id.common_top_view_center);
        rightTextView = view.findViewById(R.id.common_top_view_right_text);
        rightImageView = view.findViewById(R.id.common_top_view_right_image_view);
        bindViewData();
        setViewListener(context);
    }

    private void bindViewData() {
        layoutCommonTopView.setBackgroundColor(backGroundColor);
        leftView.setImageResource(leftImageViewId);
        if (leftImageViewVisible) {
            leftView.setVisibility(VISIBLE);
        } else {
            leftView.setVisibility(GONE);
        }
        centerView.setText(centerMsg);
        // A right icon id of 0, which is the attribute default, hides the image, and a null or
        // empty right text hides the text, so either, both or neither of them can appear.
        if (rightImageViewId == 0) {
            rightImageView.setVisibility(GONE);
        } else {
            rightImageView.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(rightTextViewMsg)) {
            rightTextView.setVisibility(GONE);
        } else {
            rightTextView.setVisibility(VISIBLE);
        }
        rightImageView.setImageResource(rightImageViewId);
        rightTextView.setText(rightTextViewMsg);
    }

    /**
     * The left listener keeps the context; when no LeftCallBack is set it casts the context to
     * Activity, so the view must then be created with an Activity context.
     */
    private void setViewListener(final Context context) {
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leftCallBack != null) {
                    leftCallBack.actionLeft();
                } else {
                    ((Activity) context).finish();
                }
            }
        });
        rightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightCallBack != null) {
                    rightCallBack.actionRight(R.id.common_top_view_right_text);
                }
            }
        });
        rightImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightCallBack != null) {
                    rightCallBack.actionRight(R.id.common_top_view_right_image_view);
                }
            }
        });
    }

    /**
     * This changes the shown state at once but leaves leftImageViewVisible as it was, so
     * isLeftImageViewVisible can then disagree with the screen.
     */
    public void setLeftViewVisiable(boolean visiable) {
        leftView.setVisibility(visiable ? VISIBLE : GONE);
    }

    public void setLeftCallBack(LeftCallBack leftCallBack) {
        this.leftCallBack = leftCallBack;
    }

    public void setRightCallBack(RightCallBack rightCallBack) {
        this.rightCallBack = rightCallBack;
    }

    public int getLeftImageViewId() {
        return leftImageViewId;
    }

    /**
     * This only stores the id; bindViewData runs only during construction, so the shown icon stays
     * the same.
     */
    public void setLeftImageViewId(int leftImageViewId) {
        this.leftImageViewId = leftImageViewId;
    }

    public boolean isLeftImageViewVisible() {
        return leftImageViewVisible;
    }

    /**
     * This stores the flag only; the left view keeps the visibility set at construction, while
     * setLeftViewVisiable changes the view itself.
     */
    public void setLeftImageViewVisible(boolean leftImageViewVisible) {
        this.leftImageViewVisible = leftImageViewVisible;
    }

    public String getCenterMsg() {
        return centerMsg;
    }

    /**
     * Unlike the other field setters, this one also writes the new title to the view.
     */
    public void setCenterMsg(String centerMsg) {
        this.centerMsg = centerMsg;
        centerView.setText(centerMsg);
    }

    public int getRightImageViewId() {
        return rightImageViewId;
    }

    /**
     * This stores the id only; neither the image nor its visibility is updated.
     */
    public void setRightImageViewId(int rightImageViewId) {
        this.rightImageViewId = rightImageViewId;
    }

    public String getRightTextViewMsg() {
        return rightTextViewMsg;
    }

    /**
     * This stores the text only; the right text view keeps its text and visibility from
     * construction.
     */
    public void setRightTextViewMsg(String rightTextViewMsg) {
        this.rightTextViewMsg = rightTextViewMsg;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    /**
     * This replaces the reference only: the click listener and the bound text stay on the inflated
     * child, and the new view is not added to this layout.
     */
    public void setRightTextView(TextView rightTextView) {
        this.rightTextView = rightTextView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void setRightImageView(ImageView rightImageView) {
        this.rightImageView = rightImageView;
    }

    public ImageView getLeftView() {
        return leftView;
    }

    public void setLeftView(ImageView leftView) {
        this.leftView = leftView;
    }
}
