/*
 * Four public flags, each read back negated by a query; callers must set and clear them. canClick
 * and isAvailable both test locked, so they always agree.
 */
package util;

/**
 * 畫面的點擊保護: 動作進行中時擋下重複的點擊、對話框與返回
 * (各畫面以自己的名稱標記進行中的動作, 檢查對應的名稱)
 */
public class ActionGuard {
    public boolean locked;
    public boolean busy;
    public boolean dialogShowing;
    public boolean dismissing;

    public boolean canClick() {
        return !locked;
    }

    public boolean isAvailable() {
        return !locked;
    }

    public boolean isReady() {
        return !busy;
    }

    public boolean canShowDialog() {
        return !dialogShowing;
    }

    public boolean canDismiss() {
        return !dismissing;
    }
}
