/*
 * Binds the views of an AddSubitemActivity's layout onto the activity's fields, wires click
 * handling for three of them, and undoes all of it on request. The constructor looks up each view
 * in the given root, casts it, and stores it in the matching field of the target. The rows with
 * ids cl_project_name, cl_project_start_time and cl_project_over_time get debounced listeners that
 * all forward to the target's single onViewClicked method. The object holds the target and those
 * three views as shared state. unbind may be called only once, and afterwards the instance holds
 * no references.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.elremex.ppms.view.FourSelectText;

/**
 * The type parameter lets the same binding fill the fields of AddSubitemActivity or a subclass.
 * Those fields are assigned directly, so they must not be private.
 */
public class AddSubitemActivity_ViewBinding<T extends AddSubitemActivity> implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how a second unbind call is detected.
     */
    protected T target;
    /**
     * Kept only so unbind can detach the click listener from the project-name row. The next two
     * fields do the same for the start-time and over-time rows.
     */
    private View view2131296469;
    private View view2131296473;
    private View view2131296470;

    /**
     * source is the root searched for every id, and target receives the results. If an id is
     * missing from source, or is bound to a view of another type, the lookup throws. A layout
     * change that drops or retypes one of these views therefore fails here, at bind time, rather
     * than later as a null field.
     */
    public AddSubitemActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused as a scratch variable for the three clickable rows, where the untyped view is
        // needed both for the field cast and for setting the listener.
        View view;
        // The quoted string only labels the field in the exception message if the lookup fails. It
        // has no effect on a successful bind.
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
        target.mTvSubitemNameTitleEdit = Utils.findRequiredViewAsType(source, R.id.tv_subitem_name_title_edit, "field 'mTvSubitemNameTitleEdit'", TextView.class);
        target.mTvSubitemNameEdit = Utils.findRequiredViewAsType(source, R.id.tv_subitem_name_edit, "field 'mTvSubitemNameEdit'", TextView.class);
        // The description names both the field and onViewClicked because this one view serves both
        // roles. findRequiredView returns it untyped so it can be cast and also registered.
        view = Utils.findRequiredView(source, R.id.cl_project_name, "field 'mClProjectName' and method 'onViewClicked'");
        target.mClProjectName = Utils.castView(view, R.id.cl_project_name, "field 'mClProjectName'", ConstraintLayout.class);
        // Saved because the anonymous listener below captures target, and unbind needs this
        // reference to remove the listener again.
        view2131296469 = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier one has been
        // re-enabled, so a fast double tap on this row reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call this same method with the clicked view, so
                // onViewClicked can tell the rows apart only by inspecting v.
                target.onViewClicked(v);
            }
        });
        target.mTvPrjectStartTime = Utils.findRequiredViewAsType(source, R.id.tv_prject_start_time, "field 'mTvPrjectStartTime'", TextView.class);
        target.mTvPrjectStartTimeStar = Utils.findRequiredViewAsType(source, R.id.tv_prject_start_time_star, "field 'mTvPrjectStartTimeStar'", TextView.class);
        target.mIvArrowStartTime = Utils.findRequiredViewAsType(source, R.id.iv_arrow_start_time, "field 'mIvArrowStartTime'", ImageView.class);
        target.mTvPrjStartTime = Utils.findRequiredViewAsType(source, R.id.tv_prj_start_time, "field 'mTvPrjStartTime'", TextView.class);
        // Follows the same pattern as the project-name row: find the view, cast it, remember it
        // for unbind, and attach a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.cl_project_start_time, "field 'mClProjectStartTime' and method 'onViewClicked'");
        target.mClProjectStartTime = Utils.castView(view, R.id.cl_project_start_time, "field 'mClProjectStartTime'", ConstraintLayout.class);
        view2131296473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPrjectOverTime = Utils.findRequiredViewAsType(source, R.id.tv_prject_over_time, "field 'mTvPrjectOverTime'", TextView.class);
        target.mTvPrjectOverTimeStar = Utils.findRequiredViewAsType(source, R.id.tv_prject_over_time_star, "field 'mTvPrjectOverTimeStar'", TextView.class);
        target.mIvArrowOverTime = Utils.findRequiredViewAsType(source, R.id.iv_arrow_over_time, "field 'mIvArrowOverTime'", ImageView.class);
        target.mTvPrjOverTime = Utils.findRequiredViewAsType(source, R.id.tv_prj_over_time, "field 'mTvPrjOverTime'", TextView.class);
        // This is the third and last clickable row. Every other view in this constructor is bound
        // as a field only, with no listener.
        view = Utils.findRequiredView(source, R.id.cl_project_over_time, "field 'mClProjectOverTime' and method 'onViewClicked'");
        target.mClProjectOverTime = Utils.castView(view, R.id.cl_project_over_time, "field 'mClProjectOverTime'", ConstraintLayout.class);
        view2131296470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
        target.mTvPrjectClient = Utils.findRequiredViewAsType(source, R.id.tv_prject_client, "field 'mTvPrjectClient'", TextView.class);
        target.mTvSubitemProgress = Utils.findRequiredViewAsType(source, R.id.tv_subitem_progress, "field 'mTvSubitemProgress'", TextView.class);
        target.mClPrjectClient = Utils.findRequiredViewAsType(source, R.id.cl_prject_client, "field 'mClPrjectClient'", ConstraintLayout.class);
        target.mTvSubitemProgressType = Utils.findRequiredViewAsType(source, R.id.tv_subitem_progress_type, "field 'mTvSubitemProgressType'", TextView.class);
        // FourSelectText is one of this app's own views. The lookup checks only that the view
        // found is of that class.
        target.mFstSubitemProgressType = Utils.findRequiredViewAsType(source, R.id.fst_subitem_progress_type, "field 'mFstSubitemProgressType'", FourSelectText.class);
        target.mClSubitemProgressType = Utils.findRequiredViewAsType(source, R.id.cl_subitem_progress_type, "field 'mClSubitemProgressType'", ConstraintLayout.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        target.mEdtUnit = Utils.findRequiredViewAsType(source, R.id.edt_unit, "field 'mEdtUnit'", EditText.class);
        target.mClUnit = Utils.findRequiredViewAsType(source, R.id.cl_unit, "field 'mClUnit'", ConstraintLayout.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mEdtTotal = Utils.findRequiredViewAsType(source, R.id.edt_total, "field 'mEdtTotal'", EditText.class);
        target.mClTotal = Utils.findRequiredViewAsType(source, R.id.cl_total, "field 'mClTotal'", ConstraintLayout.class);
        target.mTvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTvDone'", TextView.class);
        target.mEdtDone = Utils.findRequiredViewAsType(source, R.id.edt_done, "field 'mEdtDone'", EditText.class);
        target.mClDone = Utils.findRequiredViewAsType(source, R.id.cl_done, "field 'mClDone'", ConstraintLayout.class);
        target.mLlProgressType1 = Utils.findRequiredViewAsType(source, R.id.ll_progress_type_1, "field 'mLlProgressType1'", LinearLayout.class);
        target.mSwDone = Utils.findRequiredViewAsType(source, R.id.sw_done, "field 'mSwDone'", Switch.class);
        target.mClProgressType2 = Utils.findRequiredViewAsType(source, R.id.cl_progress_type_2, "field 'mClProgressType2'", ConstraintLayout.class);
        target.mSb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'mSb'", SeekBar.class);
        target.mClProgressType3 = Utils.findRequiredViewAsType(source, R.id.cl_progress_type_3, "field 'mClProgressType3'", ConstraintLayout.class);
        target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
        target.mTvSubitemImportanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_subitem_importance_title, "field 'mTvSubitemImportanceTitle'", TextView.class);
        target.mTvImportanceStar = Utils.findRequiredViewAsType(source, R.id.tv_importance_star, "field 'mTvImportanceStar'", TextView.class);
        target.mTvSubitemImportance = Utils.findRequiredViewAsType(source, R.id.tv_subitem_importance, "field 'mTvSubitemImportance'", TextView.class);
        target.mClSubitemImportance = Utils.findRequiredViewAsType(source, R.id.cl_subitem_importance, "field 'mClSubitemImportance'", ConstraintLayout.class);
        target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
        target.mTvTitlePrjBrief = Utils.findRequiredViewAsType(source, R.id.tv_title_prj_brief, "field 'mTvTitlePrjBrief'", TextView.class);
        target.mClTit = Utils.findRequiredViewAsType(source, R.id.cl_tit, "field 'mClTit'", ConstraintLayout.class);
        target.mEdtBrief = Utils.findRequiredViewAsType(source, R.id.edt_brief, "field 'mEdtBrief'", EditText.class);
        target.mClSubitemDetail = Utils.findRequiredViewAsType(source, R.id.cl_subitem_detail, "field 'mClSubitemDetail'", ConstraintLayout.class);
        target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
        target.mClSave = Utils.findRequiredViewAsType(source, R.id.cl_save, "field 'mClSave'", ConstraintLayout.class);
        target.mTvSubitemNameStar = Utils.findRequiredViewAsType(source, R.id.tv_subitem_name_star, "field 'mTvSubitemNameStar'", TextView.class);
        // Lookups run in this fixed order, and the first failure aborts the constructor. Earlier
        // fields of target are then already assigned while later ones stay unset.
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and all the assignments below act on one reference.
        T target = this.target;
        // Guards against a second call. After the first unbind, target is null, so this throws
        // before the view fields below, also null by then, could be dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing each field drops the target's references to the view tree. Any code in the
        // target that reads these fields after unbind will see null.
        target.mEdtSearch = null;
        target.mTitlebarTvBackUp = null;
        target.mIvLeft = null;
        target.mTvTitleText = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mRlTitlebar = null;
        target.mTvSubitemNameTitleEdit = null;
        target.mTvSubitemNameEdit = null;
        target.mClProjectName = null;
        target.mTvPrjectStartTime = null;
        target.mTvPrjectStartTimeStar = null;
        target.mIvArrowStartTime = null;
        target.mTvPrjStartTime = null;
        target.mClProjectStartTime = null;
        target.mTvPrjectOverTime = null;
        target.mTvPrjectOverTimeStar = null;
        target.mIvArrowOverTime = null;
        target.mTvPrjOverTime = null;
        target.mClProjectOverTime = null;
        target.mLl1 = null;
        target.mTvPrjectClient = null;
        target.mTvSubitemProgress = null;
        target.mClPrjectClient = null;
        target.mTvSubitemProgressType = null;
        target.mFstSubitemProgressType = null;
        target.mClSubitemProgressType = null;
        target.mTvUnit = null;
        target.mEdtUnit = null;
        target.mClUnit = null;
        target.mTvTotal = null;
        target.mEdtTotal = null;
        target.mClTotal = null;
        target.mTvDone = null;
        target.mEdtDone = null;
        target.mClDone = null;
        target.mLlProgressType1 = null;
        target.mSwDone = null;
        target.mClProgressType2 = null;
        target.mSb = null;
        target.mClProgressType3 = null;
        target.mLl2 = null;
        target.mTvSubitemImportanceTitle = null;
        target.mTvImportanceStar = null;
        target.mTvSubitemImportance = null;
        target.mClSubitemImportance = null;
        target.mLl3 = null;
        target.mTvTitlePrjBrief = null;
        target.mClTit = null;
        target.mEdtBrief = null;
        target.mClSubitemDetail = null;
        target.mBtnSave = null;
        target.mClSave = null;
        target.mTvSubitemNameStar = null;
        target.mTvProgress = null;

        // Removing the listeners breaks the link from each view back to target, which the
        // anonymous listener objects hold. The view fields are then set to null so this object
        // keeps no views either.
        view2131296469.setOnClickListener(null);
        view2131296469 = null;
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131296470.setOnClickListener(null);
        view2131296470 = null;

        // Done last so the guard above trips only after every field and listener has been cleared.
        this.target = null;
    }
}
