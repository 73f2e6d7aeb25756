/*
 * Connects MoreSettingActivity's view fields to an inflated layout. The constructor looks up each
 * view by id in the source view, checks its type and assigns it to the target's field. It also
 * gives the scale row and the stage row debounced click listeners that call onViewClicked. unbind
 * reverses this: it clears every field, removes both listeners, and may be called only once per
 * binding.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class MoreSettingActivity_ViewBinding<T extends MoreSettingActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks a binding that has already been cleared.
     */
    protected T target;

    /**
     * These two rows are kept so that unbind can remove their click listeners.
     */
    private View engineeringScaleView;
    private View engineeringStageView;

    public MoreSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // quoted text names the field in that error.
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
        target.mTvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'mTvTitleMain'", TextView.class);
        target.mTvEngineeringNum = Utils.findRequiredViewAsType(source, R.id.tv_engineering_num, "field 'mTvEngineeringNum'", TextView.class);
        target.mEdtEngineeringNum = Utils.findRequiredViewAsType(source, R.id.edt_engineering_num, "field 'mEdtEngineeringNum'", EditText.class);
        target.mClEngineeringNum = Utils.findRequiredViewAsType(source, R.id.cl_engineering_num, "field 'mClEngineeringNum'", ConstraintLayout.class);
        target.mTvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'mTvTaskNum'", TextView.class);
        target.mEdtTaskNum = Utils.findRequiredViewAsType(source, R.id.edt_task_num, "field 'mEdtTaskNum'", EditText.class);
        target.mClTaskNum = Utils.findRequiredViewAsType(source, R.id.cl_task_num, "field 'mClTaskNum'", ConstraintLayout.class);
        target.mTvEngineeringScale = Utils.findRequiredViewAsType(source, R.id.tv_engineering_scale, "field 'mTvEngineeringScale'", TextView.class);
        target.mTvEngineeringScaleShow = Utils.findRequiredViewAsType(source, R.id.tv_engineering_scale_show, "field 'mTvEngineeringScaleShow'", TextView.class);

        // The row is first fetched as a plain View so that the same instance can both be cast into
        // the field and receive the click listener.
        View view = Utils.findRequiredView(source, R.id.cl_engineering_scale, "field 'mClEngineeringScale' and method 'onViewClicked'");
        target.mClEngineeringScale = Utils.castView(view, R.id.cl_engineering_scale, "field 'mClEngineeringScale'", ConstraintLayout.class);
        engineeringScaleView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap opens only one selection dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.mTvEngineeringStage = Utils.findRequiredViewAsType(source, R.id.tv_engineering_stage, "field 'mTvEngineeringStage'", TextView.class);
        target.mTvEngineeringStageShow = Utils.findRequiredViewAsType(source, R.id.tv_engineering_stage_show, "field 'mTvEngineeringStageShow'", TextView.class);

        // The stage row uses the same pattern as the scale row and calls the same onViewClicked,
        // which tells the two apart by view id.
        View view2 = Utils.findRequiredView(source, R.id.cl_engineering_stage, "field 'mClEngineeringStage' and method 'onViewClicked'");
        target.mClEngineeringStage = Utils.castView(view2, R.id.cl_engineering_stage, "field 'mClEngineeringStage'", ConstraintLayout.class);
        engineeringStageView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call reaches this check with a null target and throws, which enforces the
        // single-unbind rule.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the fields drops the activity's references to the views it was bound to.
        target.mEdtSearch = null;
        target.mTitlebarTvBackUp = null;
        target.mIvLeft = null;
        target.mTvTitleText = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mRlTitlebar = null;
        target.mTvTitleMain = null;
        target.mTvEngineeringNum = null;
        target.mEdtEngineeringNum = null;
        target.mClEngineeringNum = null;
        target.mTvTaskNum = null;
        target.mEdtTaskNum = null;
        target.mClTaskNum = null;
        target.mTvEngineeringScale = null;
        target.mTvEngineeringScaleShow = null;
        target.mClEngineeringScale = null;
        target.mTvEngineeringStage = null;
        target.mTvEngineeringStageShow = null;
        target.mClEngineeringStage = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which keep
        // a reference to the target.
        engineeringScaleView.setOnClickListener(null);
        engineeringScaleView = null;
        engineeringStageView.setOnClickListener(null);
        engineeringStageView = null;

        this.target = null;
    }
}
