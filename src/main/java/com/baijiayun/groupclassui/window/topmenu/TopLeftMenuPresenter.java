/*
 * Presenter for the top-left menu: subscribe stores the activity and mirrors the recorder's micOn
 * and cameraOn streams onto the view, exit finishes the activity, and destroy cancels both mirrors
 * together. subscribe must run before exit, which otherwise hits a null router.
 */
package com.baijiayun.groupclassui.window.topmenu;

import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.groupclassui.window.RoomActivity;

import io.reactivex.disposables.CompositeDisposable;

public class TopLeftMenuPresenter implements TopLeftMenuContract.Presenter {

    private final TopLeftMenuContract.View view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RoomActivity router;

    public TopLeftMenuPresenter(TopLeftMenuContract.View view) {
        this.view = view;
    }

    @Override
    public void subscribe(RoomActivity router) {
        this.router = router;
        disposables.add(router.getLiveRoom().getRecorder().micOn.subscribe(view::showMicStatus));
        disposables.add(router.getLiveRoom().getRecorder().cameraOn.subscribe(view::showCameraStatus));
    }

    @Override
    public void exit() {
        router.finish();
    }

    @Override
    public void destroy() {
        // A disposed CompositeDisposable disposes anything added to it later, so calling subscribe
        // again after destroy would not reconnect.
        RxUtil.dispose(disposables);
    }
}
