/*
 * Pairs the top-left menu view, which shows mic and camera state, with a presenter that the window
 * can register as its BasePresenter.
 */
package com.baijiayun.groupclassui.window.topmenu;

import com.baijiayun.groupclassui.window.BaseWindow;

public interface TopLeftMenuContract {

    interface View {
        void setPresenter(Presenter presenter);

        void showMicStatus(boolean isOpen);

        void showCameraStatus(boolean isOpen);
    }

    interface Presenter extends BaseWindow.BasePresenter {
        void exit();
    }
}
