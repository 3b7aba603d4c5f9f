package job;

import org.greenrobot.eventbus.EventBus;

import event.BookshelfRefreshEvent;

/**
 * Run after the reading place was stored: mode 1 tells the shelf to show the books' new state.
 */
public final class RefreshTask implements Runnable {
    public final int mode;

    public RefreshTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any other mode posts nothing.
        if (mode == 1) {
            EventBus.getDefault().post(new BookshelfRefreshEvent());
        }
    }
}
