/*
 * Builds the top-left menu window with exit, microphone and camera buttons, and sets it up only
 * once the room has been entered. Entering the room runs initView, which creates the presenter,
 * picks which camera button to show from the user type, and attaches click handlers that post
 * attach or detach requests on router subjects. The presenter reports media state back through
 * showMicStatus and showCameraStatus. A selected icon means the device is off, so selection is
 * always the inverse of the open state.
 */
package com.baijiayun.groupclassui.window.topmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventCode;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;

import io.reactivex.disposables.Disposable;

public class TopLeftMenuWindow extends BaseWindow implements TopLeftMenuContract.View {

    private ImageView ivClose;
    private ImageView ivMic;
    private ImageView ivCamera;
    private ImageView ivStudentCamera;
    private TopLeftMenuPresenter presenter;
    private LinearLayout llMedia;
    private Disposable disposableOfEnterRoom;
    public TopLeftMenuWindow(Context context) {
        super(context);
    }

    @Override
    protected boolean onTouchEvent(View v, MotionEvent event) {
        // Returning false leaves every touch unconsumed by this window.
        return false;
    }

    private void initView() {
        presenter = new TopLeftMenuPresenter(this);
        setBasePresenter(presenter);

        ivClose = $.id(R.id.window_top_left_menu_close).view();
        ivMic = $.id(R.id.window_top_left_menu_mic).view();
        ivCamera = $.id(R.id.window_top_left_menu_camera).view();
        ivStudentCamera = $.id(R.id.window_top_left_student_camera).view();
        llMedia = $.id(R.id.window_top_left_menu_media).view();
        // Students see only the standalone camera button, and other roles see the mic-and-camera
        // group instead, so only one of the two camera buttons is visible.
        if(iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            ivStudentCamera.setVisibility(View.VISIBLE);
        }else {
            llMedia.setVisibility(View.VISIBLE);
        }
        // All three icons start selected, meaning off, until a click or the presenter changes
        // them.
        ivMic.setSelected(true);
        ivCamera.setSelected(true);
        ivStudentCamera.setSelected(true);

        ivClose.setOnClickListener(v -> presenter.exit());
        ivMic.setOnClickListener(v -> {
            // 不是老师或者助教
            if(iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) return;

            //当前不是活跃用户
            if(!iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter.getLiveRoom().getCurrentUser())) {
                // The reminder depends on class state: before class starts the user is told the
                // class has not started; after that, that they are not on seat.
                iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(iRouter.getLiveRoom().isClassStarted() ? R.string.bjysc_microphone_not_up_seat : R.string.bjysc_microphone_class_not_not_start));
                return;
            }

            // The toggle follows the recorder's real audio state rather than the icon. When audio
            // is attached it publishes false to detach it and marks the icon off; otherwise it
            // publishes true and marks it on.
            if(iRouter.getLiveRoom().getRecorder().isAudioAttached()) {
                iRouter.getPublishSubjectByKey(EventCode.AttachAudio).onNext(false);
                ivMic.setSelected(true);
            }else {
                iRouter.getPublishSubjectByKey(EventCode.AttachAudio).onNext(true);
                ivMic.setSelected(false);
            }
        });

        // Unlike the mic handler there is no student check here, because this button is the one
        // students see.
        ivStudentCamera.setOnClickListener(v -> {
            if(!iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter.getLiveRoom().getCurrentUser())) {
                iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(iRouter.getLiveRoom().isClassStarted() ? R.string.bjysc_camera_not_up_seat : R.string.bjysc_camera_class_not_start));
                return;
            }
            // The video toggle works like the mic one: publish false and show off when video is
            // attached, otherwise publish true and show on.
            if(iRouter.getLiveRoom().getRecorder().isVideoAttached()) {
                iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(false);
                ivStudentCamera.setSelected(true);
            }else {
                iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(true);
                ivStudentCamera.setSelected(false);
            }
        });

        // This handler repeats the student camera logic for the non-student layout, keeping its
        // own icon in step.
        ivCamera.setOnClickListener(v -> {
            if(!iRouter.getLiveRoom().getOnlineUserVM().isActiveUser(iRouter.getLiveRoom().getCurrentUser())) {
                iRouter.getSubjectByKey(EventKey.ReminderMessage).onNext(getString(iRouter.getLiveRoom().isClassStarted() ? R.string.bjysc_camera_not_up_seat : R.string.bjysc_camera_class_not_start));
                return;
            }
            if(iRouter.getLiveRoom().getRecorder().isVideoAttached()) {
                iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(false);
                ivCamera.setSelected(true);
            }else {
                iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(true);
                ivCamera.setSelected(false);
            }
        });
    }

    @Override
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.bjy_group_window_top_left_menu, null);
    }

    @Override
    public void setPresenter(TopLeftMenuContract.Presenter presenter) {

    }

    @Override
    public void showMicStatus(boolean isOpen) {
        // ivMic stays null until initView runs on room entry, so a status update that arrives
        // earlier is ignored.
        if(ivMic != null) ivMic.setSelected(!isOpen);
    }

    @Override
    public void showCameraStatus(boolean isOpen) {
        // Both camera icons get the same state, so the hidden one is already correct.
        if(ivCamera != null) ivCamera.setSelected(!isOpen);
        if(ivStudentCamera != null) ivStudentCamera.setSelected(!isOpen);
    }

    @Override
    protected void onRoomStatusChange(boolean isEnterRoom) {
        // Leaving the room destroys the window rather than just hiding it.
        if(isEnterRoom) initView();
        else   onDestroy();
    }

    @Override
    public void onDestroy() {
        RxUtil.dispose(disposableOfEnterRoom);
        super.onDestroy();
    }
}
