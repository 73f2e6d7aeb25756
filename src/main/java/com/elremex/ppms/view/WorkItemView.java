/*
 * Builds a three-column strip of work items. On construction it inflates view_work_layout into
 * itself and caches its containers and two arrow images; each setItem call then appends one
 * colored text box from getWorkItem to column one, two or three. setItem1 and setItem2 with LEFT
 * both set the arrow in mIv1, and setItem3 and setItem2 with RIGHT both set mIv2, so the last call
 * for an image decides its arrow. Colors are passed as the RED, GRAY or BLUE strings and matched
 * exactly; any other string leaves the images and text colors at their layout defaults.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;

public class WorkItemView extends ConstraintLayout {
    /**
     * These strings double as switch keys, so callers must pass these exact constants.
     * Color.parseColor reads RED and GRAY as #AARRGGBB and BLUE as #RRGGBB, which is fully opaque.
     */
    public static final String RED = "#FFE51C23";
    public static final String GRAY = "#FF515151";
    public static final String BLUE = "#1D78BF";
    /**
     * Direction values that setItem2 accepts; any other int sets no arrow.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    LinearLayout mLlTv1;
    ImageView mIv1;
    LinearLayout mLlIv1;
    LinearLayout mLlTv2;
    ImageView mIv2;
    LinearLayout mLlIv2;
    LinearLayout mLlTv3;
    LinearLayout mLlRootview;

    public WorkItemView(Context context) {
        this(context, null);
    }

    public WorkItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated with no parent, so its root's layout_ attributes from XML are not
     * applied, and addView gives it this ConstraintLayout's default params. Every field must be
     * set here before any setItem call.
     */
    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_work_layout, null, false);
        mLlTv1 = (LinearLayout) rootView.findViewById(R.id.ll_tv_1);
        mIv1 = (ImageView) rootView.findViewById(R.id.iv1);
        mLlIv1 = (LinearLayout) rootView.findViewById(R.id.ll_iv_1);
        mLlTv2 = (LinearLayout) rootView.findViewById(R.id.ll_tv_2);
        mIv2 = (ImageView) rootView.findViewById(R.id.iv2);
        mLlIv2 = (LinearLayout) rootView.findViewById(R.id.ll_iv_2);
        mLlTv3 = (LinearLayout) rootView.findViewById(R.id.ll_tv_3);
        mLlRootview = (LinearLayout) rootView.findViewById(R.id.ll_rootview);
        addView(rootView);
    }

    /**
     * Appends one item to the first column. When hasIphone is true the forward arrow image is left
     * unchanged. A null color throws NullPointerException, either in this switch or in
     * getWorkItem's, since Java cannot switch on a null String.
     */
    public void setItem1(String workItem, String color, boolean hasSub, boolean hasIphone) {
        if (!hasIphone) {
            switch (color) {

                case GRAY:
                    mIv1.setImageResource(R.drawable.ic_arrow_forward_black_24dp);
                    break;
                case BLUE:
                    mIv1.setImageResource(R.drawable.ic_arrow_forward_blue_24dp);
                    break;
                case RED:
                    mIv1.setImageResource(R.drawable.ic_arrow_forward_red_24dp);
                    break;
                default:
                    break;
            }
        }
        // Each call adds another view, so repeated calls stack items in the column rather than
        // replacing them.
        mLlTv1.addView(getWorkItem(workItem, color, hasSub, hasIphone));
    }

    /**
     * Works like setItem1 for the third column, but it writes a back arrow into mIv2.
     */
    public void setItem3(String workItem, String color, boolean hasSub, boolean hasIphone) {
        if (!hasIphone) {
            switch (color) {
                case GRAY:
                    mIv2.setImageResource(R.drawable.ic_arrow_back_black_24dp);
                    break;
                case RED:
                    mIv2.setImageResource(R.drawable.ic_arrow_back_red_24dp);
                    break;
                case BLUE:
                    mIv2.setImageResource(R.drawable.ic_arrow_back_blue_24dp);
                    break;
                default:
                    break;
            }
        }
        mLlTv3.addView(getWorkItem(workItem, color, hasSub, hasIphone));
    }

    /**
     * Middle column: direction picks which arrow this item sets, LEFT a back arrow in mIv1 and
     * RIGHT a forward arrow in mIv2, overwriting what setItem1 or setItem3 put there. Example:
     * setItem1 with BLUE, then setItem2 with RED and LEFT, leaves mIv1 showing the red back arrow.
     */
    public void setItem2(String workItem, String color, boolean hasSub, boolean hasIphone, int direction) {
        if (!hasIphone) {
            if (direction == LEFT) {
                switch (color) {
                    case GRAY:
                        mIv1.setImageResource(R.drawable.ic_arrow_back_black_24dp);
                        break;
                    case BLUE:
                        mIv1.setImageResource(R.drawable.ic_arrow_back_blue_24dp);
                        break;
                    case RED:
                        mIv1.setImageResource(R.drawable.ic_arrow_back_red_24dp);
                        break;
                    default:
                        break;
                }
            } else if (direction == RIGHT) {
                switch (color) {
                    case GRAY:
                        mIv2.setImageResource(R.drawable.ic_arrow_forward_black_24dp);
                        break;
                    case BLUE:
                        mIv2.setImageResource(R.drawable.ic_arrow_forward_blue_24dp);
                        break;
                    case RED:
                        mIv2.setImageResource(R.drawable.ic_arrow_forward_red_24dp);
                        break;
                    default:
                        break;
                }
            }
        }
        mLlTv2.addView(getWorkItem(workItem, color, hasSub, hasIphone));
    }

    /**
     * Inflates a fresh, unattached item view on each call and returns it for the caller to add to
     * a column. For GRAY the text, border and downward arrow all use the gray or black variants.
     * An unmatched color leaves only the text set.
     */
    public View getWorkItem(String workItem, String color, boolean hasSub, boolean hasIphone) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_work_item, null, false);
        ImageView downIv = (ImageView) itemView.findViewById(R.id.iv_bottom1);
        TextView textView = (TextView) itemView.findViewById(R.id.tv);
        textView.setText(workItem);
        switch (color) {
            case GRAY:
                textView.setTextColor(Color.parseColor(GRAY));
                textView.setBackgroundResource(R.drawable.work_gray_border);
                downIv.setImageResource(R.drawable.ic_arrow_downward_black_24dp);
                break;
            case RED:
                textView.setTextColor(Color.parseColor(RED));
                textView.setBackgroundResource(R.drawable.prj_color_red_border);
                downIv.setImageResource(R.drawable.ic_arrow_downward_red_24dp);
                break;
            case BLUE:
                textView.setTextColor(Color.parseColor(BLUE));
                textView.setBackgroundResource(R.drawable.prj_color_blue_border);
                downIv.setImageResource(R.drawable.ic_arrow_downward_blue_24dp);
                break;
            default:
                break;
        }
        return itemView;
    }
}
