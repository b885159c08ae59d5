/*
 * An empty popup subclass whose protected constructor passes a null context and three zeros to
 * BasePopupWindow.
 */
package com.galvafen.game.widget;

import razerdp.basepopup.BasePopupWindow;

public class WithdrawGearWindow extends BasePopupWindow {
    protected WithdrawGearWindow() {
        super(null, 0, 0, 0);
    }
}
