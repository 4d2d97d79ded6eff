/*
 * Base for a screen region hosted by RoomActivity: the constructor builds the view through
 * onCreateView and sends its touches to onTouchEvent. A subclass passes its presenter to
 * setBasePresenter, which subscribes it to the activity at once, and onDestroy later destroys that
 * presenter.
 */
package com.baijiayun.groupclassui.window;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public abstract class BaseWindow {

    protected RoomActivity iRouter;
    protected View view;
    protected Query $ = new Query();
    private BasePresenter basePresenter;

    public BaseWindow(Context context) {
        // Any other Context throws ClassCastException here.
        iRouter = (RoomActivity) context;
        // This runs before the subclass's field initializers, so onCreateView must not depend on
        // them.
        view = onCreateView(context);
        view.setOnTouchListener(this::onTouchEvent);
    }

    protected abstract View onCreateView(Context context);

    protected abstract boolean onTouchEvent(View v, MotionEvent event);

    protected abstract void onRoomStatusChange(boolean isEnterRoom);

    protected void setBasePresenter(BasePresenter presenter) {
        basePresenter = presenter;
        presenter.subscribe(iRouter);
    }

    protected String getString(int resId) {
        return iRouter.getString(resId);
    }

    /**
     * setBasePresenter must have run first, or basePresenter is null.
     */
    public void onDestroy() {
        basePresenter.destroy();
    }

    public interface BasePresenter {
        void subscribe(RoomActivity router);

        void destroy();
    }

    /**
     * Usage is $.id(R.id.x).view(); the id is kept between calls, and view() yields null if the
     * window's view has no such id.
     */
    protected class Query {
        private int id;

        public Query id(int id) {
            this.id = id;
            return this;
        }

        public <T extends View> T view() {
            return view.findViewById(id);
        }
    }
}
