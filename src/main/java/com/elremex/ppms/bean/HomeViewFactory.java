/*
 * Describes one home-screen tile and binds it onto a ConstraintLayout. A tile has a title, a brief
 * text, an icon, a brief-text colour and a background. layoutAttach is the entry point: it stores
 * the fragment, then calls setType, which rewrites every display field from a fixed table keyed by
 * tile kind and builds a click listener. layoutAttach then pushes those values into the layout's
 * first three children. The listener opens ProjectActivity through the stored fragment and passes
 * the selectType it captured, so the tile's look and the type sent on click come from separate
 * arguments.
 */
package com.elremex.ppms.bean;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.ProjectActivity;
import com.elremex.ppms.fragments.main.HomeFragment;

/**
 * Description: 首页策略模式	 产生不同的首页item类型
 */
public class HomeViewFactory {
    /**
     * Tile kinds that setType and layoutAttach accept; any other value falls to the default
     * branch.
     */
    public static final int COMPANY_ITEM = 1;
    public static final int DEPT_ITEM = 2;
    public static final int MASTER_ITEM = 3;
    public static final int JOIN_ITEM = 4;
    public static final int ORHER_ITEM = 5;
    private String Title;
    private String brief;
    private int imgRes;
    /**
     * Holds a packed ARGB colour, not a resource id: setType assigns literals such as 0xFF7CB3DE,
     * and layoutAttach passes the value to setTextColor.
     */
    private int briefColorRes;
    private int bgRes;
    private View.OnClickListener mOnClickListener;
    /**
     * Read only when a tile is clicked, so it must be set before the listener fires; layoutAttach
     * sets it.
     */
    private HomeFragment mHomeFragment;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public int getBriefColorRes() {
        return briefColorRes;
    }

    public void setBriefColorRes(int briefColorRes) {
        this.briefColorRes = briefColorRes;
    }

    public int getBgRes() {
        return bgRes;
    }

    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    public HomeViewFactory() {

    }

    /**
     * Values given here are overwritten by setType whenever layoutAttach runs.
     */
    public HomeViewFactory(String title, String brief, int imgRes, int briefColorRes, int bgRes) {
        Title = title;
        this.brief = brief;
        this.imgRes = imgRes;
        this.briefColorRes = briefColorRes;
        this.bgRes = bgRes;
    }

    //首页 item的应用
    public void layoutAttach(ConstraintLayout layout, int homeItem, final int selectType, HomeFragment homeFragment
    ) {
        mHomeFragment = homeFragment;
        // Must run before the views are filled, since it rewrites every field read below.
        setType(homeItem, selectType);

        layout.setVisibility(View.VISIBLE);

        // Relies on child order: children 0 and 1 must be TextViews and child 2 an ImageView,
        // otherwise these casts throw ClassCastException.
        TextView item_txt_title = (TextView) layout.getChildAt(0);
        TextView item_txt_brief = (TextView) layout.getChildAt(1);
        ImageView item_img = (ImageView) layout.getChildAt(2);

        item_txt_title.setText(this.Title);
        item_txt_brief.setText(this.brief);
        item_txt_brief.setTextColor(this.briefColorRes);
        item_img.setImageResource(this.imgRes);

        layout.setBackgroundResource(this.bgRes);
        layout.setOnClickListener(mOnClickListener);

    }

    //首页 设置 每个布局数据
    public void setType(int cUrType, final int selectType) {
        // Each call replaces the previous listener, which captures selectType, not cUrType.
        // Example: layoutAttach(layout, MASTER_ITEM, 2, f) shows the 主导 tile, and a click starts
        // ProjectActivity with extra type = 2 and request code 1028; the result is delivered to f.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), ProjectActivity.class);
                intent.putExtra("type", selectType);
                mHomeFragment.startActivityForResult(intent, 1028);
            }
        };
        switch (cUrType) {
            case COMPANY_ITEM:
                Title = "公司";
                brief = "全公司的项目";
                imgRes = R.drawable.projectlist_company;
                briefColorRes = 0xFF7CB3DE;
                bgRes = R.drawable.project_list_type_company;
                break;
            // Same icon, colour and background as COMPANY_ITEM; only the two texts differ.
            case DEPT_ITEM:
                Title = "部门";
                brief = "全部门的项目";
                imgRes = R.drawable.projectlist_company;
                briefColorRes = 0xFF7CB3DE;
                bgRes = R.drawable.project_list_type_company;
                break;
            case MASTER_ITEM:
                Title = "主导";
                brief = "我发起的项目";
                imgRes = R.drawable.projectlist_master;
                briefColorRes = 0xFFFAB3AB;
                bgRes = R.drawable.project_list_type_leader;

                break;
            case JOIN_ITEM:
                Title = "参与";
                brief = "我参与的项目";
                imgRes = R.drawable.projectlist_join;
                briefColorRes = 0xFF89D1C3;
                bgRes = R.drawable.project_list_type_execute;

                break;
            case ORHER_ITEM:
                Title = "合作";
                brief = "我外委的项目";
                imgRes = R.drawable.projectlist_cooperation;
                briefColorRes = 0xFFF8D4A5;
                bgRes = R.drawable.project_list_type_team;
                break;
            // Unknown kinds still get a full set of values: the company styling, plus a text
            // asking the user to submit feedback.
            default:
                Title = "未知";
                brief = "出现错误，请提交反馈";
                imgRes = R.drawable.projectlist_company;
                briefColorRes = 0xFF7CB3DE;
                bgRes = R.drawable.project_list_type_company;
        }
    }
}
