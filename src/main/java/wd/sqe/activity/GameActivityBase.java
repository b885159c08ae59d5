package wd.sqe.activity;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The engine's activity that the game screen extends. */
public abstract class GameActivityBase extends Cocos2dxActivity {
}
