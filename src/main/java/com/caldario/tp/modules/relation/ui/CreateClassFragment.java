/*
 * Collects a class name, a school and a grade, then sends them to RelationManager.createClass.
 * Choosing a school stores its id, and choosing a grade name resolves both a grade index and a
 * period index through GradeEnum and PeriodEnum. Those three ints and the trimmed name are the
 * arguments createClass sends. initViews re-applies a school and grade chosen earlier to freshly
 * made views. showInviteDialog shows the new class's invite codes and saves each one in
 * AppStorage.
 */
package com.caldario.tp.modules.relation.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.bean.GradeEnum;
import com.caldario.xixinbase.bean.PeriodEnum;
import com.caldario.xixinbase.bean.School;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.InvateCodeBean;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.CustomAlertDialog;

import java.util.List;

/**
 * Screen for creating a class. School and grade are picked on the school and grade choosers, which
 * report back through onSchoolChosen and onGradeChosen (or activity results: request 1 picks the
 * school, request 2 picks the grade).
 */
public class CreateClassFragment extends TPBaseFragment {
    GroupInfo groupInfo;
    private RelativeLayout schoolLayout;
    private RelativeLayout classLayout;
    EditText classNameEdit;
    private TextView schoolText, classText;
    School school;
    String schoolName ;
    String gradeName;
    /**
     * schoolId, periodIndex and gradeIndex stay 0 until a school or grade is chosen, and
     * createClass sends whatever they hold.
     */
    private int schoolId ;
    private int periodIndex;
    private int gradeIndex;
    private Bundle arguments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_class;
    }

    @Override
    public void initConfig() {
        setShowTitleBar(true);
    }

    /**
     * 创建班级
     */
    final void createClass() {
        // The name is trimmed first, so "  Class 3 " is sent as "Class 3".
        RelationManager.getInstance().createClass(classNameEdit.getText().toString().trim(),
                periodIndex, gradeIndex, schoolId, new CreateClassRequestCallback(this));
    }

    @Override
    public void initViews() {
        schoolText = (TextView) findContentView(R.id.tv_choose_school);
        classText = (TextView) findContentView(R.id.tv_choose_class);
        schoolLayout = (RelativeLayout) findContentView(R.id.ll_choose_shcool);
        classLayout = (RelativeLayout) findContentView(R.id.ll_choose_class);
        classNameEdit = (EditText) findContentView(R.id.tv_class_name);
        // A school and grade chosen earlier are shown again when the view is made again.
        if (school != null) {
            schoolName = school.getSchoolName();
            schoolId = school.getSchoolId();
            schoolText.setText(schoolName);
        }
        if (gradeName != null) {
            if (!TextUtils.isEmpty(gradeName)) {
                gradeIndex = GradeEnum.getGradeByName(gradeName).getIndex();
                classText.setText(gradeName);
                // The period comes from the resolved grade's own name, not the raw text, and is
                // looked up by that name in PeriodEnum.
                periodIndex = PeriodEnum.getPeriodByGradeName(GradeEnum.getGradeByName(gradeName).getName()).getIndex();
            }
        }
    }

    @Override
    public void initData() {
        int goBackId = 0;

        arguments = getArguments();
        if (arguments != null) {
            goBackId = arguments.getInt("GO_BACK_ID", -1);
        }
        setTitleText("创建班级");
        setRightText("创建");
        setBackText(goBackId);
    }

    @Override
    public void initListeners() {
        // initData calls setBackText with goBackId too; whichever of the two runs later sets the
        // back text.
        setBackText(0);
        setTitleActionListener(new CreateClassButtonClickListener(this));

        // One listener instance handles both the school row and the grade row.
        CreateClassViewClickListener viewClickListener = new CreateClassViewClickListener(this);
        schoolLayout.setOnClickListener(viewClickListener);
        classLayout.setOnClickListener(viewClickListener);
    }

    @Override
    public void initTitleBar() {
    }

    /**
     * 创建班级弹出对话框
     */
    void showInviteDialog(GroupInfo groupInfo) {
        hideTitleProgressBar();
        View view = View.inflate(getActivity(), R.layout.dialog_create_item, null);
        final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), false, false);
        // The dialog can only be closed through its buttons, not by touching outside it.
        dialog.setCanceledOnTouchOutside(false);
        // 班级名称
        TextView clsName = (TextView) view.findViewById(R.id.create_dialog_title);

        TextView student = (TextView) view.findViewById(R.id.dialog_sutdent_number);
        TextView teacher = (TextView) view.findViewById(R.id.dialog_teacher_number);

        clsName.setText(groupInfo.getClassName());

        // The inflated view is attached before show so the text views filled here and below appear
        // in the dialog.
        dialog.setContentView(view);

        // 确定、取消按钮事件
        dialog.setOkButton(R.string.confirm,
                new CreateClassBackDialogListener(this));

        // 邀请
        dialog.setCancelButton(R.string.invate_member, new CreateClassGoBackDialogListener(
                this, groupInfo));

        dialog.show();

        // 班级验证码
        List<InvateCodeBean> codeList = groupInfo.getCode();
        Logger.print("debug", "code--------" + groupInfo.getCode());
        if (codeList != null) {
            // Each code is saved under userId, the role digit and classId joined as text; for
            // example userId 7, role 1 and classId 20 give the key "7120".
            for (int i = 0; i < codeList.size(); i++) {
                InvateCodeBean codeBean = codeList.get(i);
                int role = codeBean.getUserRole();
                // Role 1's code is shown in the student field and role 4's in the field held as
                // teacher; role 2's code is only saved, and other roles are ignored.
                if (role == 1) {
                    String code = codeBean.getApplyCode();
                    Logger.print("debug", "学生的验证码 = " + code);
                    AppStorage.putStringPref(getUserInfo().getUserId() + "1" + groupInfo.getClassId(), code);
                    student.setText(code);
                } else if (role == 4) {
                    String code = codeBean.getApplyCode();
                    Logger.print("debug", "家长的验证码 = " + code);
                    AppStorage.putStringPref(getUserInfo().getUserId() + "4" + groupInfo.getClassId(), code);
                    teacher.setText(code);
                } else if (role == 2) {
                    String code = codeBean.getApplyCode();
                    Logger.print("debug", "老师的验证码 = " + code);
                    AppStorage.putStringPref(getUserInfo().getUserId() + "2" + groupInfo.getClassId(), code);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both RESULT_OK and a non-null Intent are required; the request codes are checked in two
        // separate ifs, and any other code is ignored.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                onGradeChosen(data.getStringExtra("INTENT_FLAG_CONTENT"));
            }

            if (requestCode == 1) {
                onSchoolChosen((School) data.getSerializableExtra("INTENT_FLAG_CITY"));
            }

        }
    }

    /**
     * The grade name must resolve in GradeEnum.
     */
    void onGradeChosen(String grade) {
        Logger.print("debug", "-------------------->" + grade);
        gradeName = grade;
        gradeIndex = GradeEnum.getGradeByName(gradeName).getIndex();
        classText.setText(gradeName);
        periodIndex = PeriodEnum.getPeriodByGradeName(GradeEnum.getGradeByName(gradeName).getName()).getIndex();
    }

    /**
     * The school is dereferenced without a check.
     */
    void onSchoolChosen(School chosen) {
        school = chosen;
        Logger.print("debug", "-------------------->" + school.getSchoolName());
        schoolName = school.getSchoolName();
        schoolId = school.getSchoolId();
        schoolText.setText(schoolName);
    }
}
